/*
 * Tests the launch flow from the manifest's launcher activity. Without stored consent, an
 * agreement dialog appears. Agreeing stores consent and then asks for WRITE_EXTERNAL_STORAGE.
 * Granted, refused, or refused with rationale, the gate finishes and starts AppActivity. With
 * consent already stored, it opens the game with no dialog and no request. @Before clears the
 * consent so each test starts as a first launch.
 */
package org.cocos2dx.javascript.protocol;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obreria.xklsgmx.vivo.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HGPreActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void notAgreedYet() {
        SharedInfoService.getInstance(app).setIsAgreeProtocol(false);
    }

    /** Starts the app as the launcher does: the activity that its launch intent names. */
    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, so the test follows whichever
        // activity the manifest declares.
        Class<?> gate = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(gate.asSubclass(Activity.class), intent).setup().get();
    }

    /** Agrees on the dialog, then answers the storage request that follows. */
    private Activity agreeAndAnswer(int answer) throws Exception {
        Activity gate = launch();
        Dialog dlg = ShadowDialog.getLatestDialog();
        System.out.println("Dialog: " + ((TextView) dlg.findViewById(R.id.xieyi_text)).getText());
        dlg.findViewById(R.id.xieyi_agree).performClick();
        assertTrue(SharedInfoService.getInstance(app).getIsAgreeProtocol());
        // The platform sends requestPermissions through startActivityForResult with the names in
        // this extra, so the request shows up as a started intent.
        IntentForResult request = shadowOf(gate).getNextStartedActivityForResult();
        String[] asked = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(WRITE_EXTERNAL_STORAGE, asked[0]);
        if (answer == PERMISSION_GRANTED) {
            // Granting in the shadow application makes later checkSelfPermission calls agree with
            // the result array.
            shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        }
        // Delivering a result for the request intent is how the platform reaches
        // onRequestPermissionsResult.
        shadowOf(gate).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer}));
        return gate;
    }

    private static String endsOn(Activity gate) {
        assertTrue(gate.isFinishing());
        return shadowOf(gate).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchAgreedAndGrantedOpensTheGame() throws Exception {
        String end = endsOn(agreeAndAnswer(PERMISSION_GRANTED));
        System.out.println("Ends on: " + end);
        assertEquals(AppActivity.class.getName(), end);
    }

    @Test
    public void refusedStorageStillOpensTheGame() throws Exception {
        assertEquals(AppActivity.class.getName(), endsOn(agreeAndAnswer(PERMISSION_DENIED)));
    }

    @Test
    public void refusedWithRationaleStillOpensTheGame() throws Exception {
        // With the rationale flag set, a refusal takes the rationale path instead of the plain
        // denied one.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        assertEquals(AppActivity.class.getName(), endsOn(agreeAndAnswer(PERMISSION_DENIED)));
    }

    @Test
    public void laterLaunchGoesStraightToTheGame() throws Exception {
        SharedInfoService.getInstance(app).setIsAgreeProtocol(true);
        Activity gate = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(AppActivity.class.getName(), endsOn(gate));
        // endsOn consumed the game's intent, so null here means nothing else, including a
        // permission request, was started.
        assertNull("no permission request", shadowOf(gate).getNextStartedActivity());
    }
}
