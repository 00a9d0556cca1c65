/*
 * Shows a Facebook interstitial ad on every fourth request, counted in a persisted "ads" integer.
 * loadAd must run first to create and load the ad; both show methods skip showing while it is null
 * or not loaded. InterstitialListener reloads the ad after each dismissal and, while pending is
 * true, runs the stored callback, so a showAdWithCallback caller gets onAdClosed either at once or
 * after the shown ad closes.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.videoconverter.jvideotomp3converter.R;

public class InterstitialAdManager{
    public InterstitialAd interstitialAd;
    public AdCallback callback;
    public Context context;
    public Boolean pending = true;

    public AdPreferences prefs;


    public void loadAd() {
        interstitialAd = new InterstitialAd(context, context.getString(R.string.interstitial));
        interstitialAd.setAdListener(new InterstitialListener(this));
        interstitialAd.loadAd();
        Log.i("AdNetword", " facebook "+prefs.preferences.getInt("ads", 0));
    }

    public void showAd() {
        // Clearing pending stops the dismissal of this ad from running a callback left by an
        // earlier showAdWithCallback.
        pending = false;
        int i = prefs.preferences.getInt("ads", 0);

        // Example: counts 0, 4 and 8 show the ad and counts 1 to 3 do not; the count rises by one
        // on every call either way.
        if(i %4 == 0) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                Log.i("AdNetword", " facebook" + interstitialAd.isAdLoaded());
            }
        }

        int j = prefs.preferences.getInt("ads", 0) + 1;
        SharedPreferences.Editor  editor = prefs.preferences.edit();
        editor.putInt("ads", j);
        editor.commit();
        Log.i("AdNetword", " facebook "+prefs.preferences.getInt("ads", 0));
    }

    public void showAdWithCallback(AdCallback callback) {
        pending = true;
        this.callback = callback;

        Log.i("AdNetword", " "+prefs.preferences.getInt("ads", 0));

        int i = prefs.preferences.getInt("ads", 0);

        if(i %4 == 0) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                Log.i("AdNetword", " facebook" + interstitialAd.isAdLoaded());
            }else {
                if (this.callback != null) {
                    this.callback.onAdClosed();
                }
            }
        }else {
            if (this.callback != null) {
                this.callback.onAdClosed();
            }
        }

        int j = prefs.preferences.getInt("ads", 0) + 1;
        SharedPreferences.Editor  editor = prefs.preferences.edit();
        editor.putInt("ads", j);
        editor.commit();
    }



    public InterstitialAdManager(Context context) {
        this.context = context;
        prefs = new AdPreferences(context);
    }

    public interface AdCallback {
        void onAdClosed();

    }
}
