package org.cocos2dx.javascript.permission;

/**
 * The answer to HGPermissionUtil.request.
 */
public interface HGPermissionResultCallBack {
    // Every permission asked for is granted.
    void onPermissionGranted();

    // Some, not all, are granted: these ones.
    void onPermissionGranted(String... permissions);

    // Refused, with no rationale to show.
    void onPermissionDenied(String... permissions);

    // Refused, and the activity should show why it asks.
    void onRationalShow(String... permissions);
}
