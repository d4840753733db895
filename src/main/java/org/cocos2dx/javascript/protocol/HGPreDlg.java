/*
 * Shows the agreement layout. Agree stores the consent through SharedInfoService and then calls
 * onOk. Exit calls onBtnExit and stores nothing. Because the dialog is not cancelable, back and
 * outside taps leave it open.
 */
package org.cocos2dx.javascript.protocol;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.obreria.xklsgmx.vivo.R;

/**
 * The user-agreement dialog. It cannot be cancelled: only "agree" or "exit" leads on.
 */
public class HGPreDlg extends Dialog {

    private final HGXieyiCallback callback;

    public HGPreDlg(Activity activity, HGXieyiCallback callback) {
        super(activity);
        this.callback = callback;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hg_pre_dlg);
        findViewById(R.id.xieyi_agree).setOnClickListener(v -> {
            // The consent is saved before onOk runs, so getIsAgreeProtocol already reads true
            // inside the callback.
            SharedInfoService.getInstance(getContext()).setIsAgreeProtocol(true);
            callback.onOk();
        });
        findViewById(R.id.xieyi_exit).setOnClickListener(v -> callback.onBtnExit());
    }
}
