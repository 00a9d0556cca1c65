/*
 * Handles the back key on the update dialog: it dismisses the dialog and, for a forced update,
 * also finishes the activity.
 */
package app.main;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final UpdateChecker owner;
    public final UpdateInfo info;

    public DialogKeyListener(UpdateChecker owner, UpdateInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dialog.dismiss();
                if (info.forceUpdate) {
                    owner.activity.finish();
                }
                // Returning true consumes back; other keys return false and get default handling.
                return true;
        }
        return false;
    }
}
