/*
 * An activity that shows a vivo splash ad at launch, then starts AppActivity and finishes.
 * onCreate builds the parameters in fetchSplashAd, then creates and loads the ad with the shared
 * listener; subclasses can override these protected steps. The clicked and paused flags decide
 * when to move on. After a click it leaves either 200 ms later if the activity has not paused, or
 * at the next onResume. Dismissal leaves only if there was no click, and a failed load closes the
 * ad and leaves at once. Back and Home key events are consumed, so they do not end the splash.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.qq.e.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.cocos2dx.javascript.AppActivity;

public class HGSplash extends Activity {
    private static final String TAG = "SplashActivity";
    /**
     * Created in loadAd; onNoAD checks it for null before closing it.
     */
    protected VivoSplashAd vivoSplashAd;

    /**
     * Set by a click; it stops onADDismissed from navigating and makes onResume navigate instead.
     */
    public boolean clicked = false;

    // 页面是否已进入暂停状态
    public boolean paused = false;

    /**
     * Counts onStart calls; needStatistics reads it.
     */
    private int mStartedCount = 0;
    /**
     * Created without a Looper argument, so it posts to the thread that builds the activity,
     * normally the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Filled by fetchSplashAd and consumed by loadAd, so fetchSplashAd must run first.
     */
    protected SplashAdParams.Builder builder;

    private SplashAdListener mSplashAdListener = new SplashAdListener() {

        //广告展示成功时的回调
        @Override
        public void onADPresent() {
            Log.d(TAG, "onADPresent");
        }

        //广告被点击时的回调
        @Override
        public void onADClicked() {
            Log.d(TAG, "onADClicked");
            clicked = true;
            // 延迟200ms，若页面仍未暂停则直接跳转主Activity
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!paused) {
                        toNextActivity();
                    }
                }
            }, 200);
        }

        //广告被关闭时的回调
        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            next();
        }

        //广告加载失败时的回调
        @Override
        public void onNoAD(AdError error) {
            Log.d(TAG, "onNoAD:" + error.getErrorMsg());
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doInit();
    }

    /**
     * The order matters: loadAd calls builder.build(), which is null until fetchSplashAd has run.
     */
    protected void doInit() {
        fetchSplashAd();
        loadAd(this, mSplashAdListener);
    }


    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }


    /**
     * 设置开屏广告参数
     */
    protected void fetchSplashAd() {
        // 设置开屏拉取超时时间（毫秒）
        builder = new SplashAdParams.Builder("");
        builder.setFetchTimeout(3000);
        builder.setAppTitle(getString(R.string.app_name));
        builder.setAppDesc("");

        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        // 竖屏
        builder.setSplashOrientation(1);
    }

    protected void loadAd(Activity context, SplashAdListener splashAdListener) {
        vivoSplashAd = new VivoSplashAd(context, splashAdListener, builder.build());
        //拉取广告，如果拉取到广告则回调onADPresent()
        vivoSplashAd.loadAd();
    }

    /**
     * Handles dismissal; after a click, the delayed runnable or onResume does the navigation
     * instead.
     */
    private void next() {
        if (!clicked) {
            toNextActivity();
        }
    }

    /**
     * Finishing the splash means it is not left on the back stack under AppActivity.
     */
    private void toNextActivity() {
        Intent intent = new Intent();
        intent.setClass(this, AppActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Set when the ad's click opens another screen; the delayed runnable then skips navigation
        // and leaves it to onResume.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the return from the page a click opened: coming back here continues to the main
        // activity.
        if (clicked) {
            toNextActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            // Returning true marks these keys as handled, so the default Back handling does not
            // close the splash.
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * With an ad it is true only before the first onStart (count 0); without an ad it is true for
     * counts 0 or 1. For example, a count of 1 gives false with an ad and true without one.
     */
    public boolean needStatistics(boolean hasAD) {
        return hasAD ? mStartedCount < 1 : mStartedCount < 2;
    }
}
