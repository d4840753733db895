/*
 * Receives unified banner events that HGNewBanner forwards, one method per event.
 */
package org.cocos2dx.javascript.ad;

public interface HGNewBannerCallback {
    void onAdShow();

    void onAdReady();

    void onAdFailed();

    void onAdClick();

    void onAdClosed();
}
