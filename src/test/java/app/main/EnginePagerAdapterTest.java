/*
 * Checks that EnginePagerAdapter serves the very fragment instances MainActivity put in its static
 * list, titled Engine 1 to Engine 4.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.videoconverter.jvideotomp3converter.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnginePagerAdapterTest {

    @Test
    public void pagesAreTheSharedEngineFragmentsUnderTheirTitles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EnginePagerAdapter adapter = new EnginePagerAdapter(activity, activity.getSupportFragmentManager());
        // onCreate already filled the static list, so this second adapter sees the same four
        // pages.
        assertEquals(4, adapter.getCount());
        for (int i = 0; i < 4; i++) {
            assertSame(EnginePagerAdapter.fragments.get(i), adapter.getItem(i));
            assertEquals("Engine " + (i + 1), adapter.getPageTitle(i));
        }
    }
}
