/*
 * Checks a JSON update response against the installed version and shows an update dialog when the
 * response is newer. d parses the body into an UpdateInfo and throws JSONException if any of the
 * six keys is missing or cannot be read as the requested type. c compares that versionCode with
 * the package's versionCode and builds a non-cancelable dialog: its go button opens the new app,
 * and its cancel button, hidden for forced updates, dismisses it.
 */
package app.main;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.videoconverter.jvideotomp3converter.MainActivity;
import com.videoconverter.jvideotomp3converter.R;

import e.e.a.a.e.a;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class UpdateChecker extends a {

    public final MainActivity activity;

    @Override
    public void c(Object info, int id) {
        UpdateInfo updateInfo = (UpdateInfo) info;
        int newVersion = updateInfo.versionCode;
        // Stays -1 if the package lookup fails, so any non-negative new version then counts as
        // newer.
        int version = -1;
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Example: a response with version_code 12 on installed build 11 shows the dialog; 11 or
        // lower shows nothing.
        if (newVersion > version) {
            View view = View.inflate(activity, R.layout.view_alert, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(updateInfo.description);
            builder.setView(view);
            // Not cancelable, so back and outside taps do nothing by default; DialogKeyListener
            // handles back instead.
            builder.setCancelable(false);
            builder.setOnKeyListener(new DialogKeyListener(this, updateInfo));
            AlertDialog dialog = builder.create();
            dialog.show();
            RadioButton cancel = view.findViewById(R.id.bt_cancel);
            RadioButton go = view.findViewById(R.id.bt_go);
            cancel.setOnClickListener(new CancelClickListener(this, dialog));
            go.setOnClickListener(new GoClickListener(this, updateInfo));

            if (updateInfo.forceUpdate) {
                cancel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void b(Call call, Exception e, int id) {

    }

    @Override
    public Object d(Response response, int id) throws IOException, JSONException {
        String resp = response.body().string();
        JSONObject json = new JSONObject(resp);
        UpdateInfo updateInfo = new UpdateInfo();
        // required keys; their values are not used
        json.getString("app_id");
        updateInfo.appId = json.getString("app_id_new");
        updateInfo.versionCode = json.getInt("version_code");
        json.getString("version_name");
        updateInfo.description = json.getString("desc");
        updateInfo.forceUpdate = json.getBoolean("is_force");
        return updateInfo;
    }

    public UpdateChecker(MainActivity activity) {
        this.activity = activity;
    }
}
