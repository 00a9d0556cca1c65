package app.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * opens an app's entry in the store
 */
public class MarketLauncher {

    public static void openApp(Activity activity, String appId) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
    }
}
