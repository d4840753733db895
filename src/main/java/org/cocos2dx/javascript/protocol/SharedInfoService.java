/*
 * A process-wide singleton over the private "SharedInfo" preferences file. It holds one flag,
 * whether the user agreed, which reads false until something sets it.
 */
package org.cocos2dx.javascript.protocol;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's answers in SharedPreferences, so that they last across launches.
 */
public class SharedInfoService {

    private static final String KEY_AGREE_PROTOCOL = "isAgreeProtocol";
    private static SharedInfoService instance;
    private final SharedPreferences sp;

    private SharedInfoService(Context context) {
        sp = context.getSharedPreferences("SharedInfo", Context.MODE_PRIVATE);
    }

    public static synchronized SharedInfoService getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding the first caller's
            // activity. Later callers' contexts are ignored.
            instance = new SharedInfoService(context.getApplicationContext());
        }
        return instance;
    }

    public boolean getIsAgreeProtocol() {
        return sp.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean isAgree) {
        // apply updates the in-memory copy at once and writes to disk later, so an immediate get
        // already returns the new value.
        sp.edit().putBoolean(KEY_AGREE_PROTOCOL, isAgree).apply();
    }
}
