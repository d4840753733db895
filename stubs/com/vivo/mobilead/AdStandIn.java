// Stand-in for the vivo ad SDK, which no registry serves: a plain placeholder ad, no ad service.
package com.vivo.mobilead;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * What every stand-in ad shares: it fills only on a connected network, it answers on the main
 * looper after the call that asked, and it is a solid box with its word and a close control.
 */
public class AdStandIn {
    protected static final int NO_NETWORK_CODE = 1;
    protected static final String NO_NETWORK = "no network connection";

    protected final Activity activity;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected View view;

    protected AdStandIn(Activity activity) {
        this.activity = activity;
    }

    protected boolean online() {
        NetworkInfo info = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Runs filled or failed on the main looper, as the network allows.
     */
    protected void fill(Runnable filled, Runnable failed) {
        handler.post(() -> (online() ? filled : failed).run());
    }

    /**
     * A tap on the box goes to click (if any); the close control takes the view away, then runs
     * closed.
     */
    protected View makeView(String text, String closeWord, View.OnClickListener click, Runnable closed) {
        FrameLayout frame = new FrameLayout(activity);
        TextView box = new TextView(activity);
        box.setText(text);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.rgb(0xE6, 0x51, 0x00));
        box.setGravity(Gravity.CENTER);
        box.setPadding(48, 48, 48, 48);
        box.setOnClickListener(click);
        Button close = new Button(activity);
        close.setText(closeWord);
        close.setOnClickListener(v -> {
            remove();
            closed.run();
        });
        frame.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view = frame;
    }

    protected void overlay(Activity host) {
        host.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void remove() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
