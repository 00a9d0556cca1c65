/*
 * Backs a list view of tracks, filling a row from the music layout with each track's song name,
 * artist and duration. A holder of the row's views is created for each newly inflated row and kept
 * as its tag, so a recycled row is rebound from the holder without new lookups. Callers put tracks
 * in the public list directly.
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

public class MusicAdapter extends BaseAdapter {

    public Context context;

    public List<Track> tracks = new ArrayList<>();

    public int mode = 1;

    /**
     * Per-row cache of the four child views, attached as the row's tag when the row is first
     * inflated.
     */
    public class MusicViewHolder {
        public TextView songNameView;
        public TextView artistView;
        public ImageView downloadButton;
        public TextView timeView;
    }


    public MusicAdapter(Context context) {

        this.context = context;
    }

    public Object getItem(int i) {

        return tracks.get(i);
    }

    /**
     * Uses the position as the id, so ids shift when tracks are inserted or removed.
     */
    public long getItemId(int i) {

        return i;
    }

    public int getCount() {


        return this.tracks.size();
    }

    @SuppressLint({"SetTextI18n"})
    public View getView(final int position, View view, ViewGroup viewGroup) {

        MusicViewHolder musicViewHolder;
        // A null view means there is no row to recycle; a recycled row came from this adapter and
        // so carries the holder tag set below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_music, viewGroup, false);
            musicViewHolder = new MusicViewHolder();
            musicViewHolder.songNameView = view.findViewById(R.id.tv_songname);
            musicViewHolder.artistView = view.findViewById(R.id.tv_artist);
            musicViewHolder.downloadButton = view.findViewById(R.id.iv_download);
            musicViewHolder.timeView = view.findViewById(R.id.tv_time);
            view.setTag(musicViewHolder);
        } else {
            musicViewHolder = (MusicViewHolder) view.getTag();
        }

        musicViewHolder.songNameView.setText(tracks.get(position).songName);
        musicViewHolder.artistView.setText(tracks.get(position).artist);

        musicViewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        musicViewHolder.timeView.setText(tracks.get(position).duration);
        return view;
    }

}
