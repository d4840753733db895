/*
 * Gates app start on a stored protocol-agreement flag. If SharedInfoService reports it not agreed,
 * an HGPreDlg is shown: its OK callback dismisses the dialog and calls quanxian, which requests
 * storage write permission, and its exit callback ends the activity and the process. Once the flag
 * is agreed, or once the permission request answers, tiaozhuan opens AppActivity and finishes this
 * activity.
 */
package org.cocos2dx.javascript.protocol;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.permission.HGPermissionResultCallBack;
import org.cocos2dx.javascript.permission.HGPermissionUtil;

public class HGPreActivity extends Activity {

    /**
     * Assigned before show() and read inside the onOk callback, which dismisses this same dialog.
     */
    HGPreDlg hgPreDlg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDlg();
    }

    private void initDlg() {
        if (SharedInfoService.getInstance(this).getIsAgreeProtocol() == false) {
            hgPreDlg = new HGPreDlg(this, new HGXieyiCallback() {
                @Override
                public void onOk() {
                    hgPreDlg.dismiss();
                    quanxian();
                }

                @Override
                public void onBtnExit() {
                    finish();
                    // finish() alone would only close the activity; System.exit(0) also terminates
                    // the process.
                    System.exit(0);
                }
            });
            hgPreDlg.show();
        }else{
            tiaozhuan();
        }
    }

    private void tiaozhuan(){
        Intent intent = new Intent();
        intent.setClass(this, AppActivity.class);
        startActivity(intent);
        // Finishing here removes this activity, so Back from AppActivity does not return to the
        // agreement screen.
        finish();
    }


    private void quanxian() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        // The no-argument granted, denied and rationale callbacks each call tiaozhuan, so the game
        // starts whether or not storage access is given.
        HGPermissionUtil.getInstance().request(this, permissions, new HGPermissionResultCallBack() {
            @Override
            public void onPermissionGranted() {
                tiaozhuan();
            }

            @Override
            public void onPermissionGranted(String... permissions) {
                StringBuilder sb = new StringBuilder();
                for (String p : permissions) {
                    // Keeps the text after the last dot, so
                    // "android.permission.WRITE_EXTERNAL_STORAGE" becomes "WRITE_EXTERNAL_STORAGE
                    // ".
                    String permission = p.substring(p.lastIndexOf(".") + 1) + " ";
                    sb.append(permission);
                }
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                StringBuilder sb = new StringBuilder();
                for (String p : permissions) {
                    String permission = p.substring(p.lastIndexOf(".") + 1) + " ";
                    sb.append(permission);
                }
                tiaozhuan();
            }

            @Override
            public void onRationalShow(String... permissions) {
                StringBuilder sb = new StringBuilder();
                for (String p : permissions) {
                    String permission = p.substring(p.lastIndexOf(".") + 1) + " ";
                    sb.append(permission);
                }
                tiaozhuan();
            }
        });
    }
}
