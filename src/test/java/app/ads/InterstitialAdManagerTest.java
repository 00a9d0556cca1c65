/*
 * Checks when InterstitialAdManager shows its ad: on request 0 and every fourth after it, with the
 * count carried across managers through preferences. It also checks that showAdWithCallback runs
 * its callback at once when no ad shows and after dismissal when one does. InterstitialAd here
 * fires displayed and then dismissed inside show, so counts can be checked right after each call.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.facebook.ads.Ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * shown counts displays, closed counts callbacks run, and closedWhenShown records closed at
     * the latest display, staying -1 until one happens.
     */
    private int shown;
    private int closed;
    private int closedWhenShown = -1;

    /** a manager with its ad loaded, whose listener also counts the ads displayed */
    private InterstitialAdManager loaded() {
        InterstitialAdManager manager = new InterstitialAdManager(context);
        manager.loadAd();
        // Set after loadAd, so the load event already reached the manager's own listener; the
        // subclass only adds counting to onInterstitialDisplayed.
        manager.interstitialAd.setAdListener(new InterstitialListener(manager) {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                shown++;
                closedWhenShown = closed;
            }
        });
        return manager;
    }

    @Test
    public void showsOnRequestsZeroFourAndEightCountedInPreferences() {
        List<Integer> showing = new ArrayList<>();
        InterstitialAdManager manager = loaded();
        for (int request = 0; request < 9; request++) {
            if (request == 5) {
                manager = loaded(); // a new manager goes on from the stored count
            }
            int before = shown;
            manager.showAd();
            if (shown > before) {
                showing.add(request);
            }
        }
        // The count runs on across the swap at request 5, so the fresh manager waits until request
        // 8 rather than showing at once.
        assertEquals(Arrays.asList(0, 4, 8), showing);
    }

    @Test
    public void showAdWithCallbackCallsBackAtOnceWhenNothingShowsAndOnDismissalWhenShown() {
        new InterstitialAdManager(context).showAdWithCallback(() -> closed++); // request 0, no ad loaded
        assertEquals(1, closed);
        InterstitialAdManager manager = loaded();
        manager.showAdWithCallback(() -> closed++); // request 1 skips the ad
        assertEquals(2, closed);
        manager.showAd();
        manager.showAd();
        manager.showAdWithCallback(() -> closed++); // request 4 shows it
        assertEquals(1, shown);
        // The ad displayed while closed was still 2, so the third callback waited for the
        // dismissal.
        assertEquals(2, closedWhenShown);
        assertEquals(3, closed);
    }

    @Test
    public void showAdNeverFiresAWaitingCallback() {
        InterstitialAdManager manager = loaded();
        manager.showAdWithCallback(() -> closed++); // request 0 shows the ad
        assertEquals(1, closed);
        for (int request = 1; request <= 4; request++) {
            manager.showAd();
        }
        // Requests 0 and 4 show the ad, but the later show does not run request 0's callback a
        // second time.
        assertEquals(2, shown);
        assertEquals(1, closed);
    }
}
