/*
 * Feeds a list view with one row per track, binding song name, artist and duration into the music
 * layout. Each newly inflated row keeps a holder of its views as its tag; a recycled row reuses
 * that holder, so findViewById runs once per row rather than on every bind.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.videoconverter.jvideotomp3converter.R;

import app.main.Track;

import java.util.ArrayList;
import java.util.List;

public class SimpleMusicAdapter extends BaseAdapter {

    public Context context;

    /**
     * Read by getCount and getView; changes made here show only after notifyDataSetChanged, which
     * this class never calls itself.
     */
    public List<Track> tracks = new ArrayList<>();

    public int mode = 1;

    @Override
    public Object getItem(int i) {
        return tracks.get(i);
    }

    /**
     * Holds a row's four child views so binding a recycled row needs no view lookups.
     */
    public class TrackHolder {
        public TextView songNameView;
        public TextView artistView;
        public ImageView downloadButton;
        public TextView timeView;
    }


    public SimpleMusicAdapter(Context context) {

        this.context = context;
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public int getCount() {

        return this.tracks.size();
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        TrackHolder trackHolder;
        // The list passes null when it has no spare row; otherwise the passed row was built here
        // and already holds its TrackHolder tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_music, viewGroup, false);
            trackHolder = new TrackHolder();
            trackHolder.songNameView = view.findViewById(R.id.tv_songname);
            trackHolder.artistView = view.findViewById(R.id.tv_artist);
            trackHolder.downloadButton = view.findViewById(R.id.iv_download);
            trackHolder.timeView = view.findViewById(R.id.tv_time);
            view.setTag(trackHolder);
        } else {
            trackHolder = (TrackHolder) view.getTag();
        }

        trackHolder.songNameView.setText(tracks.get(position).songName);
        trackHolder.artistView.setText(tracks.get(position).artist);

        trackHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        trackHolder.timeView.setText(tracks.get(position).duration);
        return view;
    }

}
