/*
 * Dismisses the update dialog it was built with; UpdateChecker sets it on the dialog's cancel
 * button.
 */
package app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class CancelClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public CancelClickListener(UpdateChecker owner, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
