/*
 * Checks UpdateChecker's handling of an update answer: d parses the JSON and fails on a missing
 * key, and c shows a dialog only when version_code is above the app's. Go opens the store entry
 * for app_id_new and keeps the dialog up, while Cancel and Back close it. A forced update hides
 * Cancel and makes Back finish the activity.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.videoconverter.jvideotomp3converter.MainActivity;
import com.videoconverter.jvideotomp3converter.R;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final UpdateChecker checker = new UpdateChecker(activity);

    /** runs an update answer through the checker; the app's versionCode is 1 */
    private Dialog answer(int versionCode, boolean force) throws Exception {
        // Runs d and then c directly, with no network, on a full answer that varies only the
        // version and the force flag.
        checker.c(checker.d(Responses.of("{\"app_id\":\"old\",\"app_id_new\":\"com.example.next\",\"version_code\":"
                + versionCode + ",\"version_name\":\"2.0\",\"desc\":\"News\",\"is_force\":" + force + "}"), 0), 0);
        return ShadowDialog.getLatestDialog();
    }

    private static void back(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void aMissingKeyFails() {
        // The other keys are absent, so d throws JSONException instead of returning a result.
        assertThrows(JSONException.class, () -> checker.d(Responses.of("{\"app_id\":\"old\",\"version_code\":2}"), 0));
    }

    @Test
    public void onlyANewerVersionShowsTheDialogAndBackClosesIt() throws Exception {
        // Version 1 equals the app's own, so no dialog is created at all.
        assertNull(answer(1, false));
        Dialog dialog = answer(2, false);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_cancel).getVisibility());
        back(dialog);
        assertFalse(dialog.isShowing());
        // A plain Back only closes the dialog; the activity goes on.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void goOpensTheStoreEntryAndCancelCloses() throws Exception {
        Dialog dialog = answer(2, false);
        dialog.findViewById(R.id.bt_go).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link is built from app_id_new, not app_id.
        assertEquals("market://details?id=com.example.next", intent.getDataString());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aForcedUpdateHidesCancelAndBackFinishes() throws Exception {
        Dialog dialog = answer(2, true);
        assertEquals(View.GONE, dialog.findViewById(R.id.bt_cancel).getVisibility());
        back(dialog);
        assertFalse(dialog.isShowing());
        // On a forced update, Back closes the dialog and also finishes the activity, so the update
        // cannot be passed by.
        assertTrue(activity.isFinishing());
    }
}
