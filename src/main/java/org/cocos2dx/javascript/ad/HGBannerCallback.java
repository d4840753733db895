/*
 * Receives banner ad events that HGBanner forwards, one method per event.
 */
package org.cocos2dx.javascript.ad;

public interface HGBannerCallback {
    void onAdShow();

    void onAdReady();

    void onAdFailed();

    void onAdClick();

    void onAdClosed();
}
