// Stand-in for the vivo ad SDK, which no registry serves: a plain placeholder ad, no ad service.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.SystemClock;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.AdStandIn;

/**
 * Plays for PLAY_MS over the activity; closing it before then is an early close.
 */
public class VivoVideoAd extends AdStandIn {
    public static final long PLAY_MS = 3000;

    private final VideoAdListener listener;
    private long startedAt;
    private boolean completed;
    private final Runnable end = this::end;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd() {
        fill(() -> {
            listener.onAdLoad();
            listener.onVideoCached();
        }, () -> listener.onNetError(NO_NETWORK));
    }

    public void showAd(Activity host) {
        makeView("AD", "close", null, () -> {
            handler.removeCallbacks(end);
            if (completed) {
                listener.onVideoCloseAfterComplete();
            } else {
                listener.onVideoClose((int) ((SystemClock.uptimeMillis() - startedAt) / 1000));
            }
        });
        overlay(host);
        startedAt = SystemClock.uptimeMillis();
        handler.post(listener::onVideoStart);
        handler.postDelayed(end, PLAY_MS);
    }

    private void end() {
        completed = true;
        listener.onVideoCompletion();
        listener.onRewardVerify();
    }
}
