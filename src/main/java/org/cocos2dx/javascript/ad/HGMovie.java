/*
 * Loads a vivo reward video ad in create and plays it as soon as it has loaded, reporting outcomes
 * to an HGMovieCallback and showing Toast messages for failures. create stores the activity and
 * callback, builds the ad object and starts the load, so show works only after create. The
 * listener ignores several events: the request limit, caching, playback start, plain completion
 * and reward verification. A network error only shows a toast and does not reach the callback.
 * Completion is reported when the user closes after the video ends, and closing during playback
 * goes to onVideoPlayClose instead.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class HGMovie {

    private Activity activity;
    private HGMovieCallback hGMovieCallback;
    private VivoVideoAd mRewardVideoAd; //激励视频对象

    public HGMovie() {
    }

    /**
     * Every call replaces the ad object and starts a new load, so repeated calls each play a new
     * ad once it loads.
     */
    public void create(Activity activity, HGMovieCallback hGMovieCallback) {
        this.activity = activity;
        this.hGMovieCallback = hGMovieCallback;

        final String rewardVideoPosId = "YOUR_REWARD_VIDEO_POS_ID";
        VideoAdParams.Builder builder = new VideoAdParams.Builder(rewardVideoPosId);
        //为激励视频对象设置监听
        mRewardVideoAd = new VivoVideoAd(activity, builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad() {
                //广告加载成功
                hGMovieCallback.onAdSuccess();
                //加载成功后直接展示
                show();
            }

            @Override
            public void onRequestLimit() {
                //广告请求次数达到上限
            }

            @Override
            public void onFrequency() {
                //广告请求过于频繁，返回无广告。
                printStatusMsg("广告请求过于频繁");
                // The same outcome is reported separately from onAdFailed, so the caller can tell
                // throttling apart from a plain failure.
                hGMovieCallback.onFrequency();
            }

            @Override
            public void onNetError(String s) {
                //网络错误，返回无广告。
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }

            @Override
            public void onAdFailed(String s) {
                //广告加载失败，返回无广告。
                hGMovieCallback.onAdFailed();
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }

            @Override
            public void onVideoCached() {
                //视频缓存成功
            }

            @Override
            public void onVideoStart() {
                //视频开始播放
            }

            @Override
            public void onVideoCompletion() {
                //视频播放完成
            }

            @Override
            public void onVideoCloseAfterComplete() {
                //视频播放完成后点击关闭
                hGMovieCallback.onVideoPlayComplete();
            }

            @Override
            public void onVideoError(String s) {
                //视频播放出错
                hGMovieCallback.onVideoPlayError();
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }

            @Override
            public void onVideoClose(int playTime) {
                //视频播放过程中被关闭
                hGMovieCallback.onVideoPlayClose();
            }

            @Override
            public void onRewardVerify() {
                //激励验证下发
            }
        });
        // Load starts here; the listener then either shows the ad through onAdLoad or reports a
        // failure.
        mRewardVideoAd.loadAd(); //广告加载接口
    }


    /**
     * mRewardVideoAd is null only before create has run, so an earlier call just shows a toast.
     */
    public void show() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.showAd(activity);
        } else {
            printStatusMsg("暂无可用广告");
        }
    }

    /**
     * Null messages are skipped; a non-null message is shown as a long toast in the stored
     * activity.
     */
    private void printStatusMsg(String msg) {
        if (msg != null){
            Toast.makeText(activity,msg,Toast.LENGTH_LONG).show();
        }
    }

}
