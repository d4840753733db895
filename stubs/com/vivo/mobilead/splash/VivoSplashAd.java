// Stand-in for the vivo ad SDK, which no registry serves: a plain placeholder ad, no ad service.
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.AdStandIn;

/**
 * Shows the app's title over the activity; "skip" or the end of the countdown dismisses it.
 */
public class VivoSplashAd extends AdStandIn {
    public static final long COUNTDOWN_MS = 5000;

    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Runnable dismiss = this::dismiss;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        super(activity);
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        fill(() -> {
            makeView(params.builder.appTitle + "\nAD", "skip", v -> listener.onADClicked(), dismiss);
            overlay(activity);
            listener.onADPresent();
            handler.postDelayed(dismiss, COUNTDOWN_MS);
        }, () -> listener.onNoAD(new AdError(NO_NETWORK)));
    }

    private void dismiss() {
        close();
        listener.onADDismissed();
    }

    public void close() {
        handler.removeCallbacks(dismiss);
        remove();
    }
}
