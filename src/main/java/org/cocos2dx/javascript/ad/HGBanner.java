/*
 * Shows a vivo banner ad in a bottom-centred RelativeLayout added over the activity's content, and
 * passes every listener event on to an HGBannerCallback. init must run first, because it stores
 * the activity and callback and creates the container and layout params that load uses. Each load
 * destroys any earlier banner and builds a new one with a 50-second refresh interval. It adds the
 * banner's view only if the SDK returns one. show and close only toggle that view's visibility,
 * and destroy releases the banner object without removing its view from the container.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class HGBanner {

    private Activity activity;
    private View adView;
    private VivoBannerAd mBannerAd;
    private HGBannerCallback hGBannerCallback;
    private RelativeLayout rl;
    /**
     * Built once in init and shared by the container and every ad view added in load; it carries
     * the horizontal-centre and parent-bottom rules.
     */
    RelativeLayout.LayoutParams params;

    public HGBanner() {

    }

    public void init(Activity act, HGBannerCallback hGBannerCallback) {
        this.activity = act;
        this.hGBannerCallback = hGBannerCallback;

        rl = new RelativeLayout(activity);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        rl.setLayoutParams(params);
        // The same params object is reused for the ad view in load, which centres the ad at the
        // container's bottom.
        // The content frame reads no RelativeLayout rules: the container itself sits bottom-centre
        // by gravity.
        activity.addContentView(rl, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));

    }

    /**
     * Releases the current banner only; the container and the last ad view stay attached, so show
     * and close still act on that view.
     */
    public void destroy() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    public void load() {

        // Destroys the previous banner and drops its view before the new banner object replaces it.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        rl.removeView(adView);

        BannerAdParams.Builder builder = new BannerAdParams.Builder("");
        // Asks the SDK to refresh the banner contents every 50 seconds without another call to
        // load.
        builder.setRefreshIntervalSeconds(50);
        mBannerAd = new VivoBannerAd(activity, builder.build(), new IAdListener() {

            @Override
            public void onAdShow() {
                hGBannerCallback.onAdShow();
            }

            @Override
            public void onAdReady() {
                hGBannerCallback.onAdReady();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                hGBannerCallback.onAdFailed();
            }

            @Override
            public void onAdClick() {
                hGBannerCallback.onAdClick();
            }

            @Override
            public void onAdClosed() {
                hGBannerCallback.onAdClosed();
            }
        });
        // The view is read straight after construction, not from a ready callback; if it is null
        // nothing is added, and show and close then do nothing.
        adView = mBannerAd.getAdView();
        if (adView != null) {
            rl.addView(adView, params);
        }
    }

    /**
     * Visibility changes only; the banner object keeps running whether the view is VISIBLE or
     * GONE.
     */
    public void show() {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    public void close() {
        if (adView != null) {
            // GONE rather than INVISIBLE, so the hidden banner takes no space in the container.
            adView.setVisibility(View.GONE);
        }
    }
}
