/*
 * Requests a vivo interstitial ad and shows it as soon as the SDK reports it ready, passing every
 * listener event on to an HGInterstitialCallback. init stores the activity and callback and must
 * run before load. Each load builds a new ad object with a back-URL setting and starts loading it.
 * The previous object is simply replaced, not destroyed.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

public class HGInterstitial {

    private Activity activity;
    private HGInterstitialCallback hGInterstitialCallback;

    private VivoInterstitialAd mInterstitialAd;

    public HGInterstitial() {
    }

    public void init(Activity act, HGInterstitialCallback hGInterstitialCallback) {
        this.activity = act;
        this.hGInterstitialCallback = hGInterstitialCallback;
    }

    public void load() {

        // Debug log marking each load request.
        Log.d("MetaAdApi", "SHOW_TITIALAD:load");

        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("YOUR_INTERSTITIAL_POS_ID");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "1"));

        // A one-element array lets the anonymous listener reach the ad object, which is assigned
        // only after the listener is built; a final local could not be referenced in its own
        // initializer.
        final VivoInterstitialAd[] ad = new VivoInterstitialAd[1];
        mInterstitialAd = ad[0] = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                hGInterstitialCallback.onAdShow();
            }

            @Override
            public void onAdReady() {
                hGInterstitialCallback.onAdReady();
                // mInterstitialAd is reassigned on every load, so this shows the ad object that
                // this listener was made for.
                if (ad[0] != null) {
                    ad[0].showAd();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                hGInterstitialCallback.onAdFailed();
            }

            @Override
            public void onAdClick() {
                hGInterstitialCallback.onAdClick();
            }

            @Override
            public void onAdClosed() {
                hGInterstitialCallback.onAdClosed();
            }
        });
        // Loading is asynchronous; the result arrives through onAdReady, which shows the ad, or
        // through onAdFailed.
        mInterstitialAd.load();
    }
}
