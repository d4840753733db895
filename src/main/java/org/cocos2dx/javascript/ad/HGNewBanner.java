/*
 * Shows a banner through the unified vivo banner API, inside a full-width FrameLayout anchored at
 * the bottom of the activity's content. init must run first to create that container. load
 * destroys any previous banner, rebuilds the parameters with a 50-second refresh interval, creates
 * the ad and requests it. The ad view arrives in onAdReady, where it is stored and added to the
 * container, so show and close do nothing until then. destroy releases the banner and empties the
 * container.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class HGNewBanner {

    private static final String TAG = "-----";
    private Activity activity;
    private View adView;
    private UnifiedVivoBannerAd mBannerAd;
    private HGNewBannerCallback hgNewBannerCallback;
    private FrameLayout rl;
    /**
     * Used both for the container in init and for each ad view in onAdReady: full width, wrapped
     * height, bottom-centre gravity.
     */
    FrameLayout.LayoutParams params;
    private AdParams adParams;

    public HGNewBanner() {

    }

    public void init(Activity act, HGNewBannerCallback hgNewBannerCallback) {
        this.activity = act;
        this.hgNewBannerCallback = hgNewBannerCallback;

        rl = new FrameLayout(activity);
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity=Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;

        // addContentView places the container above the existing content, so the banner overlays
        // the activity's layout rather than pushing it aside.
        activity.addContentView(rl, params);

    }

    /**
     * Rebuilt on every load, so adParams always holds a fresh builder result when the banner is
     * constructed.
     */
    private void initParams(){
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POS_ID");
        builder.setRefreshIntervalSeconds(50);
        adParams = builder.build();
    }

    /**
     * Unlike load, this clears every child of the container, not just the stored ad view.
     */
    public void destroy() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }

        rl.removeAllViews();
    }

    public void load() {

        // Destroys the prior banner and removes its view. onAdReady supplies and records the new
        // one.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        rl.removeView(adView);

        // Must come before the constructor below, which reads adParams.
        initParams();

        mBannerAd = new UnifiedVivoBannerAd(activity, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                hgNewBannerCallback.onAdShow();
                Log.e(TAG,"onAdShow");
            }

            @Override
            public void onAdReady(View view) {
                hgNewBannerCallback.onAdReady();
                // The stored view is the one that show, close and the next load act on.
                adView = view;
                rl.addView(view, params);
                Log.e(TAG,"onAdReady");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                hgNewBannerCallback.onAdFailed();
                // The error code and message are only logged; the callback receives no details.
                Log.d(TAG, "广告加载失败：" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());
            }

            @Override
            public void onAdClick() {
                hgNewBannerCallback.onAdClick();

            }

            @Override
            public void onAdClose() {
                hgNewBannerCallback.onAdClosed();
            }
        });
        // The request is asynchronous; onAdReady or onAdFailed reports the result.
        mBannerAd.loadAd();
    }

    public void show() {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    public void close() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }
}
