// Stand-in for the vivo ad SDK, which no registry serves: a plain placeholder ad, no ad service.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * The view is handed over in onAdReady.
 */
public class UnifiedVivoBannerAd extends AdStandIn {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd() {
        fill(() -> {
            listener.onAdReady(makeView("AD", "close", v -> listener.onAdClick(), listener::onAdClose));
            listener.onAdShow();
        }, () -> listener.onAdFailed(new VivoAdError(NO_NETWORK_CODE, NO_NETWORK)));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        remove();
    }
}
