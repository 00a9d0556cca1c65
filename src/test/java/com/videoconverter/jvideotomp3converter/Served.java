package com.videoconverter.jvideotomp3converter;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** test helper: the stand-in server on the port that the app's settings name, and a wait for its answers */
final class Served {

    static StubServer start() throws IOException {
        return new StubServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.chart_url)).getPort());
    }

    /** lets the main looper run the answers that come back, until done holds or ms pass */
    static void await(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
