package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The game's main screen. The engine that draws the game is not part of this project; the screen
 * hosts the banners that the ad wrappers hand it.
 */
public class AppActivity extends Activity {

    // The running instance, for code that has no activity of its own.
    public static AppActivity m_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_activity = this;
    }

    /**
     * Lays the view over the content, bottom-centre.
     */
    public void AddView(View view) {
        addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }
}
