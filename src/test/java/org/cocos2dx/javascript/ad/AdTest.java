/*
 * Robolectric tests that drive each ad wrapper against a running AppActivity. They check the order
 * of callback events, where ad views are attached, and what happens with no active network.
 * Callbacks are proxies that record method names into calls, so assertions compare lists of names.
 * Ad answers are posted to the main looper, so each test advances it with idle before asserting.
 * Views are found by their text ("AD", "skip", "close").
 */
package org.cocos2dx.javascript.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VivoVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.protocol.UnifiedBannerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each wrapper called as the game calls it, on the running AppActivity, against the SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * The gravity AppActivity.AddView uses. The banner tests expect it on their containers.
     */
    private static final int BOTTOM_CENTRE = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private final List<String> calls = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity. setup() runs
     * onCreate, which sets AppActivity.m_activity.
     */
    private final AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();

    /** The game's callback: records the names of the events. */
    private <T> T callback(Class<T> type) {
        // Each method call, whatever its name, is recorded and returns null. That suits only void
        // callbacks, since a primitive return type would fail on the null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            return null;
        }));
    }

    private static void idle(long ms) {
        // Runs main-looper tasks due within ms. idle(0) runs only what is already posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View find(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // Matches views whose text contains the string, ignoring case, and returns the first in
        // traversal order. The splash's "title\nAD" text also matches "AD".
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.isEmpty() ? null : views.get(0);
    }

    /** The whole placeholder: the frame around its "AD" box. */
    private static View adView(Activity activity) {
        View box = find(activity, "AD");
        // The frame is what gets attached and removed, so null here means no ad is on screen.
        return box == null ? null : (View) box.getParent();
    }

    /** Takes the network away; returns it, to be handed back. */
    private NetworkInfo offline() {
        ConnectivityManager connectivity = game.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network info, every wrapper under test takes its failure path. The old
        // value is returned so a test can restore it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return network;
    }

    private ActivityController<HGSplash> splash() {
        ActivityController<HGSplash> controller = Robolectric.buildActivity(HGSplash.class).setup();
        // Lets the splash ad's posted answer run before the test looks at the screen.
        idle(0);
        return controller;
    }

    private static void assertOpensTheGame(HGSplash splash) {
        assertTrue(splash.isFinishing());
        // getNextStartedActivity consumes the intent, so each started activity can be checked
        // once.
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashShowsTheAppNameAndOpensTheGameWhenDismissed() {
        HGSplash splash = splash().get();
        assertNotNull(find(splash, splash.getString(com.qq.e.R.string.app_name)));
        // Back is consumed (true) but does not finish the splash.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        find(splash, "skip").performClick();
        assertOpensTheGame(splash);
    }

    @Test
    public void splashWithoutAdOpensTheGame() {
        offline();
        assertOpensTheGame(splash().get());
    }

    @Test
    public void splashClickOpensTheGame200msLaterOrOnReturn() {
        HGSplash splash = splash().get();
        // The game opens exactly 200 ms after the click: not at 199 ms, but after one more.
        find(splash, "AD").performClick();
        idle(199);
        assertFalse(splash.isFinishing());
        idle(1);
        assertOpensTheGame(splash);

        ActivityController<HGSplash> left = splash();
        find(left.get(), "AD").performClick();
        // While paused, the 200 ms timer does not finish the splash. Resuming does.
        left.pause();
        idle(200);
        assertFalse(left.get().isFinishing());
        left.resume();
        assertOpensTheGame(left.get());
    }

    @Test
    public void splashNeedsStatistics() {
        ActivityController<HGSplash> controller = Robolectric.buildActivity(HGSplash.class).create();
        // Fixes the answers across the lifecycle. After create, true gives true. After start, true
        // gives false and false gives true. After a stop and restart, false gives false.
        assertTrue(controller.get().needStatistics(true));
        controller.start();
        assertFalse(controller.get().needStatistics(true));
        assertTrue(controller.get().needStatistics(false));
        controller.stop().start();
        assertFalse(controller.get().needStatistics(false));
    }

    @Test
    public void bannerLoadsAtTheBottomAndToggles() {
        HGBanner banner = new HGBanner();
        banner.init(game, callback(HGBannerCallback.class));
        banner.load();
        idle(0);
        View ad = adView(game);
        assertEquals(asList("onAdReady", "onAdShow"), calls);
        View container = (View) ad.getParent();
        // The ad sits in a container, and the container sits directly in the content view at
        // bottom-centre.
        assertSame(game.findViewById(android.R.id.content), container.getParent());
        assertEquals(BOTTOM_CENTRE, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        banner.close();
        // close hides with GONE, show brings the view back, and destroy detaches it.
        assertEquals(View.GONE, ad.getVisibility());
        banner.show();
        assertEquals(View.VISIBLE, ad.getVisibility());
        banner.destroy();
        assertNull(adView(game));
    }

    @Test
    public void bannerWithoutNetworkFails() {
        offline();
        HGBanner banner = new HGBanner();
        banner.init(game, callback(HGBannerCallback.class));
        banner.load();
        idle(0);
        // Offline, the only event is the failure, and nothing is attached.
        assertEquals(asList("onAdFailed"), calls);
        assertNull(adView(game));
    }

    @Test
    public void newBannerAddsTheViewWhenReadyAndDestroyEmptiesIt() {
        HGNewBanner banner = new HGNewBanner();
        banner.init(game, callback(HGNewBannerCallback.class));
        banner.load();
        // Nothing is attached until the posted ready event has run.
        assertNull(adView(game));
        idle(0);
        assertEquals(asList("onAdReady", "onAdShow"), calls);
        FrameLayout container = (FrameLayout) adView(game).getParent();
        banner.destroy();
        // destroy empties the container but leaves the container in place.
        assertEquals(0, container.getChildCount());

        banner.load();
        banner.load();
        idle(0);
        // Two loads before the looper runs still leave a single child.
        assertEquals(1, container.getChildCount());

        offline();
        banner.load();
        idle(0);
        assertEquals("onAdFailed", calls.get(calls.size() - 1));
    }

    @Test
    public void interstitialShowsWhenReadyAndCloses() {
        HGInterstitial interstitial = new HGInterstitial();
        interstitial.init(game, callback(HGInterstitialCallback.class));
        interstitial.load();
        idle(0);
        assertEquals(asList("onAdReady", "onAdShow"), calls);
        find(game, "close").performClick();
        // The close control detaches the overlay and adds onAdClosed as the third event.
        assertEquals("onAdClosed", calls.get(2));
        assertNull(adView(game));

        offline();
        interstitial.load();
        idle(0);
        assertEquals("onAdFailed", calls.get(3));
    }

    @Test
    public void movieWatchedToTheEndCompletesAndClosedEarlyCloses() {
        HGMovie movie = new HGMovie();
        movie.create(game, callback(HGMovieCallback.class));
        idle(0);
        assertEquals(asList("onAdSuccess"), calls);
        // Waiting the full play time before closing reports completion. The second run closes 1000
        // ms early and gets onVideoPlayClose at index 3, after the second onAdSuccess.
        idle(VivoVideoAd.PLAY_MS);
        find(game, "close").performClick();
        assertEquals(asList("onAdSuccess", "onVideoPlayComplete"), calls);

        movie.create(game, callback(HGMovieCallback.class));
        idle(VivoVideoAd.PLAY_MS - 1000);
        find(game, "close").performClick();
        assertEquals("onVideoPlayClose", calls.get(3));
    }

    @Test
    public void movieWithoutNetworkToastsOnly() {
        offline();
        new HGMovie().create(game, callback(HGMovieCallback.class));
        idle(0);
        // Offline, the user sees only a toast. No callback fires and no view is added.
        assertEquals("暂无可用广告可以播放，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());
        assertNull(adView(game));
    }

    @Test
    public void unifiedBannerOnTheMainScreen() {
        // The unified banner is built with no activity, and the test expects its view on this one.
        assertSame(game, AppActivity.m_activity);
        UnifiedBannerActivity banner = new UnifiedBannerActivity();
        banner.initAdParams();
        NetworkInfo network = offline();
        banner.loadAd();
        idle(0);
        // The failed load attaches nothing. The saved network is restored for the next load.
        assertNull(adView(game));

        shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        banner.loadAd();
        idle(0);
        View ad = adView(game);
        // Unlike HGBanner, the view goes straight into the content view, with no container.
        assertSame(game.findViewById(android.R.id.content), ad.getParent());
        assertEquals(BOTTOM_CENTRE, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        banner.loadAd();
        idle(0);
        assertSame(ad, adView(game));
        // A repeat load keeps the same view, and the content view still has a single child.
        assertEquals(1, ((FrameLayout) ad.getParent()).getChildCount());
        banner.setShow(false);
        // Hiding uses INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, ad.getVisibility());
        banner.destroyAd();
        assertNull(adView(game));
    }
}
