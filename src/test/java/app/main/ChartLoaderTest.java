/*
 * Checks ChartLoader: d reads chart titles from an HTML page, and c turns them into labels in the
 * activity's labelLayout. Pages are built from list items carrying the chart's class names, and
 * Responses.of wraps them as an HTTP 200 body so d runs without a server.
 */
package app.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.videoconverter.jvideotomp3converter.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartLoaderTest {

    /**
     * A fully set-up MainActivity, since c writes into its labelLayout.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ChartLoader loader = new ChartLoader(activity);

    /**
     * The title span's class string; items below use it to mark where a title sits.
     */
    private static final String SONG =
            "<span class=\"chart-element__information__song text--truncate color--primary\">";

    /** a chart list item holding the given title spans */
    private static String item(String spans) {
        return "<li><button class=\"chart-element__wrapper display--flex flex--grow sort--default\">"
                + "<span class=\"chart-element__information\">" + spans + "</span></button></li>";
    }

    @Test
    public void keepsTwentyTitlesEachTheFirstTitleSpanTrimmed() throws Exception {
        StringBuilder html = new StringBuilder("<ol class=\"chart-list__elements\">");
        for (int i = 0; i < 25; i++) {
            // Each item has a padded first title span and a second one; the expected values show
            // that only the first is kept, trimmed.
            html.append(item(SONG + "  Song " + i + " </span>" + SONG + "Other</span>"));
        }
        List<String> titles = (List<String>) loader.d(Responses.of(html.append("</ol>").toString()), 0);
        // 25 items go in and 20 titles come out, the first 20 in page order.
        assertEquals(20, titles.size());
        assertEquals("Song 0", titles.get(0));
        assertEquals("Song 19", titles.get(19));
    }

    @Test
    public void anItemWithoutTheTitleSpanIsSkipped() throws Exception {
        String html = "<ol class=\"chart-list__elements\"><li><div class=\"ad\">Ad</div></li>"
                + item(SONG + "Song A</span>") + "</ol>";
        // The ad item has no title span and adds nothing, not even an empty title.
        assertEquals(Arrays.asList("Song A"), loader.d(Responses.of(html), 0));
    }

    @Test
    public void titlesBecomeLabelsAndAnEmptyPageHidesThem() throws Exception {
        loader.c(Arrays.asList("Song A", "Song B"), 0);
        assertEquals(2, activity.labelLayout.getChildCount());
        assertEquals("Song B", ((TextView) activity.labelLayout.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, activity.labelLayout.getVisibility());

        // An empty page gives no titles, and c then hides the label area.
        loader.c(loader.d(Responses.of("<html><body></body></html>"), 0), 0);
        assertEquals(View.GONE, activity.labelLayout.getVisibility());
    }
}
