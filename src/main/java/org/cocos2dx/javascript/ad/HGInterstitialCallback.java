/*
 * Receives interstitial ad events that HGInterstitial forwards, one method per event.
 */
package org.cocos2dx.javascript.ad;

public interface HGInterstitialCallback {
    void onAdShow();

    void onAdReady();

    void onAdFailed();

    void onAdClick();

    void onAdClosed();
}
