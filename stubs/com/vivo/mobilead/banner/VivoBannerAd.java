// Stand-in for the vivo ad SDK, which no registry serves: a plain placeholder ad, no ad service.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Its view is there at once after construction, when the network allows; the events follow.
 */
public class VivoBannerAd extends AdStandIn {

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        super(activity);
        if (!online()) {
            handler.post(() -> listener.onAdFailed(new VivoAdError(NO_NETWORK_CODE, NO_NETWORK)));
            return;
        }
        makeView("AD", "close", v -> listener.onAdClick(), listener::onAdClosed);
        handler.post(() -> {
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        remove();
    }
}
