/*
 * Checks the whole flow of MainActivity against StubServer: the start screen's chart labels and
 * update dialog, label and typed searches across every engine tab, and a second search replacing
 * the first one's rows. Each test waits through Served.await for the count message to show the
 * expected total, then reads each tab's song names. The answers are real HTTP traffic, so the
 * looper must be idled for them to land.
 */
package com.videoconverter.jvideotomp3converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.adapter.ClearableMusicAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** the app as started against the stand-in server (stubs/server) */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = Served.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the labels and the update dialog must be in before a test runs, so every test
        // starts from the finished start screen.
        Served.await(() -> activity.labelLayout.getChildCount() > 0 && ShadowDialog.getLatestDialog() != null, 10000);
    }

    @After
    public void stop() {
        // Stopped after each test so that the next start can bind the same port.
        server.stop();
    }

    private String countMessage() {
        return ((TextView) activity.findViewById(R.id.countView)).getText().toString();
    }

    /** waits for the count message, then lists each engine tab's song names */
    private List<List<String>> tabsOnceCountIs(int count) throws InterruptedException {
        // Waits for the exact message and then asserts it, so a timeout fails here showing the
        // message actually seen.
        Served.await(() -> countMessage().equals("Count is " + count), 10000);
        assertEquals("Count is " + count, countMessage());
        List<List<String>> tabs = new ArrayList<>();
        for (ClearableMusicAdapter adapter : activity.adapters) {
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                // Reads rows through getCount and the tracks list, the same data the ListFragment
                // shows.
                rows.add(adapter.tracks.get(i).songName);
            }
            tabs.add(rows);
        }
        return tabs;
    }

    @Test
    public void startShowsTheChartLabelsAndTheUpdateDialog() {
        // 20 labels, the most that ChartLoader keeps.
        assertEquals(20, activity.labelLayout.getChildCount());
        assertEquals("Paper Lanterns", ((TextView) activity.labelLayout.getChildAt(0)).getText().toString());
        // The results area stays hidden until a search runs.
        assertEquals(View.GONE, activity.resultLayout.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A new version is available.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aLabelClickSearchesItsTitleInEveryEngine() throws Exception {
        // The click puts the label's title in the search field and runs the same search as the
        // keyboard action.
        activity.labelLayout.getChildAt(0).performClick();
        assertEquals("Paper Lanterns", activity.searchInput.getText().toString());
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
        assertEquals(View.GONE, activity.labelLayout.getVisibility());
        // Three engines match and Engine 4's tab stays empty, giving a total of 3 rows.
        assertEquals(Arrays.asList(Arrays.asList("Paper Lanterns"), Arrays.asList("Paper Lanterns (Live)"),
                Arrays.asList("Paper Lanterns"), Arrays.asList()), tabsOnceCountIs(3));
    }

    @Test
    public void aTypedSearchThatMatchesNothingCountsZero() throws Exception {
        activity.searchInput.setText("no such song");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
        assertEquals(View.GONE, activity.labelLayout.getVisibility());
        // With every tab empty, each answer still sets the count, so "Count is 0" arrives and ends
        // the wait.
        assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList(), Arrays.asList(), Arrays.asList()), tabsOnceCountIs(0));
    }

    @Test
    public void aSecondSearchReplacesTheFirstOnesRows() throws Exception {
        activity.labelLayout.getChildAt(0).performClick();
        // The first search must finish before the second starts, so that its rows are there to be
        // replaced.
        tabsOnceCountIs(3);
        activity.searchInput.setText("mira sol");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the second query's rows remain because search cleared every tab first; the count is
        // 2, not 3 plus 2.
        assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList(), Arrays.asList("Glass Orchard"),
                Arrays.asList("Copper Moon")), tabsOnceCountIs(2));
    }
}
