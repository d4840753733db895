// Stand-in for the vivo ad SDK, which no registry serves: a plain placeholder ad, no ad service.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Shown over the whole activity.
 */
public class VivoInterstitialAd extends AdStandIn {
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void load() {
        fill(listener::onAdReady, () -> listener.onAdFailed(new VivoAdError(NO_NETWORK_CODE, NO_NETWORK)));
    }

    public void showAd() {
        makeView("AD", "close", v -> listener.onAdClick(), listener::onAdClosed);
        overlay(activity);
        handler.post(listener::onAdShow);
    }
}
