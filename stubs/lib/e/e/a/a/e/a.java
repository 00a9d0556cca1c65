/*
 * Stand-in for the HTTP callback base that the app was built against, which no registry serves.
 * get runs a GET through OkHttp; d turns the response into a result off the main thread, then c gets
 * that result on the main thread, or b gets the failure when the request or d fails.
 */
package e.e.a.a.e;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class a {

    private static final OkHttpClient client = new OkHttpClient();

    public abstract void c(Object result, int id);

    public abstract void b(Call call, Exception e, int id);

    public abstract Object d(Response response, int id) throws Exception;

    public void get(String url, final int id) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> b(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " from " + r.request().url());
                    }
                    final Object result = d(r, id);
                    main.post(() -> c(result, id));
                } catch (final Exception e) {
                    main.post(() -> b(call, e, id));
                }
            }
        });
    }
}
