/*
 * Manages one vivo unified banner ad shown inside AppActivity.m_activity. initAdParams must run
 * before the first loadAd, because loadAd passes adParams to the ad constructor. loadAd either
 * makes an existing ad's view visible again or creates and loads a new ad. onAdReady then stores
 * the view, and showAd makes it visible and adds it to the activity. A failure, a close or
 * destroyAd clears the ad object, so the next loadAd builds a new one.
 */
package org.cocos2dx.javascript.protocol;

import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.cocos2dx.javascript.AppActivity;

public class UnifiedBannerActivity implements View.OnClickListener {
    private static final String TAG = UnifiedBannerActivity.class.getSimpleName();
    private AdParams adParams;
    private View adView;
    // 横幅广告对象
    private UnifiedVivoBannerAd vivoBannerAd;

    // 广告回调
    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(View view) {
            adView = view;
            showAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "加载失败:" + vivoAdError);
            // Clearing the ad object sends the next loadAd down the create-and-load path; adView
            // keeps any earlier view.
            vivoBannerAd = null;
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClose() {
            vivoBannerAd = null;
        }
    };


    public void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POS_ID");
        // The ad asks for a new banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }


    @Override
    public void onClick(View view) {
    }

    public void loadAd() {
        Log.d(TAG, "loadAd: ");
        // 已有广告对象时只需重新显示
        if (vivoBannerAd != null) {
            // If the ad has not become ready yet, adView is still null and setShow returns without
            // doing anything.
            setShow(true);
        } else {
            vivoBannerAd = new UnifiedVivoBannerAd(AppActivity.m_activity, adParams, bannerAdListener);
            vivoBannerAd.loadAd();
        }
        Log.d(TAG, "loadAdend: ");
    }

    public void showAd() {
        if (adView != null) {
            setShow(true);
            // AddView runs on every call, including each time onAdReady fires.
            AppActivity.m_activity.AddView(adView);
        }
    }

    public void destroyAd() {
        // 释放对象
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            vivoBannerAd = null;
            adView = null;
        }
    }

    public void setShow(boolean isShow) {
        if (adView == null) {
            return;
        }
        if (isShow) {
            adView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the banner but keeps its layout space, unlike GONE.
            adView.setVisibility(View.INVISIBLE);
        }
    }
}
