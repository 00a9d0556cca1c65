/*
 * Checks the list adapters under Robolectric. Each music adapter variant shows a track's song,
 * artist and duration and refills a passed-in row instead of inflating a new one.
 * ClearableMusicAdapter.clearTracks empties its list and notifies observers, and DownloadedAdapter
 * shows a track's title and path. Rows are read back by view id through text.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.main.Track;

import com.videoconverter.jvideotomp3converter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * The Robolectric application context; the adapters inflate their row layouts from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Parent handed to getView so rows are inflated against a real ViewGroup.
     */
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * Builds a search-result track with only the three fields the music rows show.
     */
    private static Track track(String songName, String artist, String duration) {
        Track track = new Track();
        track.songName = songName;
        track.artist = artist;
        track.duration = duration;
        return track;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void musicRowsShowSongArtistAndDurationAndReuseARecycledRow() {
        // One fixed-size list is shared by all three adapters; nothing here adds to it.
        List<Track> tracks = Arrays.asList(track("Song A", "Artist A", "3:01"), track("Song B", "Artist B", "4:02"));
        MusicAdapter music = new MusicAdapter(context);
        music.tracks = tracks;
        SimpleMusicAdapter simple = new SimpleMusicAdapter(context);
        simple.tracks = tracks;
        ClearableMusicAdapter clearable = new ClearableMusicAdapter(context);
        clearable.tracks = tracks;
        // All three adapters run the same assertions through the BaseAdapter type, so they must
        // lay out rows alike.
        for (BaseAdapter adapter : new BaseAdapter[]{music, simple, clearable}) {
            assertEquals(2, adapter.getCount());
            View row = adapter.getView(0, null, parent);
            assertEquals("Song A", text(row, R.id.tv_songname));
            assertEquals("Artist A", text(row, R.id.tv_artist));
            assertEquals("3:01", text(row, R.id.tv_time));
            // Passing the first row back as convertView must return that same view, now bound to
            // the second track, so the checks that follow read the reused row.
            assertSame(row, adapter.getView(1, row, parent));
            assertEquals("Song B", text(row, R.id.tv_songname));
            assertEquals("Artist B", text(row, R.id.tv_artist));
            assertEquals("4:02", text(row, R.id.tv_time));
        }
    }

    @Test
    public void clearTracksEmptiesTheListAndRedraws() {
        ClearableMusicAdapter adapter = new ClearableMusicAdapter(context);
        // Adds to the adapter's own default list, which must therefore be mutable and which
        // clearTracks must empty.
        adapter.tracks.add(track("Song A", "Artist A", "3:01"));
        // A one-element array lets the anonymous observer set a flag that the test can read.
        boolean[] changed = {false};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        adapter.clearTracks();
        assertEquals(0, adapter.getCount());
        assertTrue(changed[0]);
    }

    @Test
    public void downloadedRowsShowTitleAndPath() {
        Track track = new Track();
        track.title = "Song A";
        track.path = "/music/song-a.mp3";
        DownloadedAdapter adapter = new DownloadedAdapter(context);
        // Wrapped in an ArrayList so the adapter gets a mutable list.
        adapter.tracks = new ArrayList<>(Arrays.asList(track));
        View row = adapter.getView(0, null, parent);
        assertEquals("Song A", text(row, R.id.tv_title));
        assertEquals("/music/song-a.mp3", text(row, R.id.tv_path));
    }
}
