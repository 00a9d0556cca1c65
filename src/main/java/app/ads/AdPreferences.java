/*
 * Opens the app-private preferences file named "filename", where InterstitialAdManager keeps its
 * "ads" counter.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {

    public SharedPreferences preferences;

    public AdPreferences(Context context) {
        this.preferences = context.getSharedPreferences("filename", Context.MODE_PRIVATE);
    }
}
