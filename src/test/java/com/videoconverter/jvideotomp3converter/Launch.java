/*
 * Drives the app end to end against StubServer, on the port named in the app's chart_url, and
 * prints or saves the result. The HTTP answers arrive on OkHttp threads and reach the activity
 * only through posts to the main looper, so Served.await idles that looper while it waits. Native
 * graphics mode lets the screen be drawn into a real bitmap, and the server is stopped in finally
 * whatever fails.
 */
package com.videoconverter.jvideotomp3converter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.adapter.ClearableMusicAdapter;
import app.main.EnginePagerAdapter;
import app.main.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.StubServer;

/**
 * The start command (README), not one of the tests: starts the stand-in server, launches MainActivity
 * under Robolectric, lets its requests finish, prints what the screen shows and writes
 * target/screen.png. Given -Dquery=TEXT, it then types TEXT into the search field, presses the
 * keyboard's search action and prints each engine tab's rows and the count message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        StubServer server = Served.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Either outcome means the chart request finished: labels were added, or an empty page
            // hid the layout.
            Served.await(() -> activity.labelLayout.getChildCount() > 0
                    || activity.labelLayout.getVisibility() == View.GONE, 10000);
            // The update check may show no dialog, so this waits at most 2 seconds and goes on.
            Served.await(() -> ShadowDialog.getLatestDialog() != null, 2000);

            System.out.println("== Chart labels:");
            for (int i = 0; i < activity.labelLayout.getChildCount(); i++) {
                System.out.println("  " + ((TextView) activity.labelLayout.getChildAt(i)).getText());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog exists only when the answer named a newer version, and Cancel is visible
            // only when the update is not forced.
            if (dialog != null && dialog.isShowing()) {
                TextView cancel = dialog.findViewById(R.id.bt_cancel);
                System.out.println("== Update dialog: "
                        + ((TextView) dialog.findViewById(android.R.id.message)).getText()
                        + (cancel.getVisibility() == View.VISIBLE ? " [Cancel] " : " ") + "[Go]");
            }

            String query = System.getProperty("query");
            if (query != null) {
                if (dialog != null && dialog.isShowing()) {
                    // Closes the dialog first so it does not sit over the search results.
                    dialog.findViewById(R.id.bt_cancel).performClick();
                }
                int[] answers = {0};
                // Each EngineLoader.c sets the count once, so the number of messages tells how
                // many engines have answered.
                activity.countViewModel.message.observeForever(message -> answers[0]++);
                activity.searchInput.setText(query);
                // onEditorAction goes through the listener set in onCreate, just as the keyboard's
                // search key would.
                activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                // Waits for one message per adapter; a failed engine request reaches
                // EngineLoader.b, which sets no count, so the wait then runs to its 10-second
                // limit.
                Served.await(() -> answers[0] >= activity.adapters.size(), 10000);
                System.out.println("== Search: " + query);
                for (int i = 0; i < activity.adapters.size(); i++) {
                    System.out.println("  " + EnginePagerAdapter.engineNames[i] + ":");
                    ClearableMusicAdapter adapter = activity.adapters.get(i);
                    for (int row = 0; row < adapter.getCount(); row++) {
                        Track track = adapter.tracks.get(row);
                        System.out.println("    " + track.songName + " - " + track.artist + " (" + track.duration + ")");
                    }
                }
                System.out.println("  " + ((TextView) activity.findViewById(R.id.countView)).getText());
            }

            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, so it matches the window.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                // The dialog has its own window outside the activity's view tree, so it is drawn
                // on top and centred; for example, a 1080x1920 screen and an 800x600 dialog give
                // an offset of 140, 660.
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
            // The target directory must already exist, because FileOutputStream does not create
            // it.
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Screen written to target/screen.png");
        } finally {
            // Stopping in finally frees the port even when a wait or a print throws.
            server.stop();
        }
    }
}
