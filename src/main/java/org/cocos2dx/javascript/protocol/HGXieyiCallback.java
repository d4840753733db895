package org.cocos2dx.javascript.protocol;

/**
 * The two answers of the agreement dialog.
 */
public interface HGXieyiCallback {
    void onOk();

    void onBtnExit();
}
