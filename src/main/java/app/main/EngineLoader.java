/*
 * Fetches one engine's search results and shows them. The base class a runs the GET through
 * OkHttp. d then parses the JSON array body into Track objects off the main thread, and c adds
 * them to the adapter picked by the request id on the main thread. The id is both the engine
 * number and the adapter index plus one, so ids start at 1 in adapter order.
 */
package app.main;

import com.videoconverter.jvideotomp3converter.MainActivity;

import e.e.a.a.e.a;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * d turns one engine's JSON answer into tracks; c lists them in that engine's tab (id is the engine
 * number, 1 to 4) and counts every row shown
 */
public class EngineLoader extends a {
    public final MainActivity activity;

    @Override
    public void c(Object resp, int id) {
        activity.adapters.get(id - 1).tracks.addAll((List<Track>) resp);
        activity.adapters.get(id - 1).notifyDataSetChanged();
        // Sums every tab, not just this one, so the total is right whatever order the answers
        // arrive in; for example, answers of 1, 2 and 0 rows give counts of 1, 3 and 3.
        int shown = 0;
        for (int i = 0; i < activity.adapters.size(); i++) {
            shown += activity.adapters.get(i).getCount();
        }
        activity.countViewModel.setCount(shown);
    }

    @Override
    public void b(Call call, Exception e, int id) {

    }

    @Override
    public Object d(Response response, int id) throws Exception {
        JSONArray items = new JSONArray(response.body().string());
        List<Track> tracks = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            Track track = new Track();
            track.songName = item.getString("songName");
            track.artist = item.getString("artist");
            track.duration = item.getString("duration");
            tracks.add(track);
        }
        return tracks;
    }

    public EngineLoader(MainActivity activity) {
        this.activity = activity;
    }
}
