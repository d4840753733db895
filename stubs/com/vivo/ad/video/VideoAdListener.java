// Stand-in for the vivo ad SDK, which no registry serves: a plain placeholder ad, no ad service.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onRequestLimit();

    void onFrequency();

    void onNetError(String s);

    void onAdFailed(String s);

    void onVideoCached();

    void onVideoStart();

    void onVideoCompletion();

    void onVideoCloseAfterComplete();

    void onVideoError(String s);

    void onVideoClose(int playTime);

    void onRewardVerify();
}
