/*
 * Receives reward-video load and playback outcomes reported by HGMovie, one method per event.
 */
package org.cocos2dx.javascript.ad;

public interface HGMovieCallback {
    void onAdSuccess();

    void onAdFailed();

    void onFrequency();

    void onAdClick();

    void onLandingPageOpen();

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError();

    void onVideoPlayClose();

    void onLandingPageClose();

}
