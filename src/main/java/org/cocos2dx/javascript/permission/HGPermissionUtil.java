/*
 * Asks the system only for the permissions the activity does not hold yet, and answers at once
 * when every one is held. For the rest it adds a view-less ResultFragment that carries the
 * callback. The fragment makes the request, and the result comes back to it. It sorts each answer
 * into granted, rationale or denied. The singleton keeps no per-request state: each request has
 * its own fragment.
 */
package org.cocos2dx.javascript.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions. The answer comes back to a headless fragment that the util adds
 * to the activity, so the activity need not forward it.
 */
public class HGPermissionUtil {

    /**
     * Sent with every request. The result handler does not look at it.
     */
    private static final int REQUEST_CODE = 1;
    private static HGPermissionUtil instance;

    /**
     * Lazy creation under the class lock, so two threads cannot make two instances.
     */
    public static synchronized HGPermissionUtil getInstance() {
        if (instance == null) {
            instance = new HGPermissionUtil();
        }
        return instance;
    }

    public void request(Activity activity, String[] permissions, HGPermissionResultCallBack callBack) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // An empty permissions array also ends here. Example: asking for [A, B] with A already
        // held asks the system only for B.
        if (missing.isEmpty()) {
            callBack.onPermissionGranted();
            return;
        }
        ResultFragment fragment = new ResultFragment();
        fragment.callBack = callBack;
        // commitNow attaches the fragment synchronously. Fragment.requestPermissions throws
        // IllegalStateException on a fragment that is not yet attached.
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static class ResultFragment extends Fragment {
        HGPermissionResultCallBack callBack;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> rational = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // The arrays hold only the permissions that were asked for, not every one passed to
            // request.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                    rational.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
            // Zero permissions also passes this check. Otherwise each non-empty list gets one
            // call, in this order. Example: [B, C, D] with B granted, C refused with rationale and
            // D refused calls onPermissionGranted(B), then onRationalShow(C), then
            // onPermissionDenied(D).
            if (granted.size() == permissions.length) {
                callBack.onPermissionGranted();
                return;
            }
            if (!granted.isEmpty()) {
                callBack.onPermissionGranted(granted.toArray(new String[0]));
            }
            if (!rational.isEmpty()) {
                callBack.onRationalShow(rational.toArray(new String[0]));
            }
            if (!denied.isEmpty()) {
                callBack.onPermissionDenied(denied.toArray(new String[0]));
            }
        }
    }
}
