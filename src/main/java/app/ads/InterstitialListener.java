/*
 * Receives one InterstitialAdManager's ad events, logging load results and acting only when the ad
 * is dismissed.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener {
    public final InterstitialAdManager owner;

    public InterstitialListener(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloads the same ad right away so the next show finds it loaded, then runs the callback
        // only if a showAdWithCallback call is still pending.
        owner.interstitialAd.loadAd();
        if (owner.callback != null && owner.pending) {
            owner.callback.onAdClosed();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("AdNetword", "facebook ad failed to load: ");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.i("AdNetword", "facebook ad load: ");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
