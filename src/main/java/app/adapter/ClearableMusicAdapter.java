/*
 * Backs a list view of tracks, showing each track's song name, artist and duration in a row
 * inflated from the music layout. Rows are recycled: a new row gets a holder of its child views
 * stored as its tag, and a reused row gets that holder back from the tag, so each row looks up its
 * views once. Callers fill the public tracks list; clearTracks empties it and refreshes the list.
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

public class ClearableMusicAdapter extends BaseAdapter {

    public Context context;

    public List<Track> tracks = new ArrayList<>();

    public int mode = 0;

    /**
     * Cached child views of one row, kept in the row's tag so a recycled row skips the
     * findViewById lookups.
     */
    public class ListHolder {
        public TextView songNameView;
        public TextView artistView;
        public ImageView downloadButton;
        public TextView timeView;
    }


    public ClearableMusicAdapter(Context context) {

        this.context = context;
    }

    public Object getItem(int i) {

        return tracks.get(i);
    }

    public long getItemId(int i) {

        return i;
    }

    public int getCount() {


        return this.tracks.size();
    }

    @SuppressLint({"SetTextI18n"})
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ListHolder listHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_music, viewGroup, false);
            listHolder = new ListHolder();
            listHolder.songNameView = view.findViewById(R.id.tv_songname);
            listHolder.artistView = view.findViewById(R.id.tv_artist);
            listHolder.downloadButton = view.findViewById(R.id.iv_download);
            listHolder.timeView = view.findViewById(R.id.tv_time);
            view.setTag(listHolder);
        } else {
            listHolder = (ListHolder) view.getTag();
        }

        listHolder.songNameView.setText(tracks.get(position).songName);
        listHolder.artistView.setText(tracks.get(position).artist);

        listHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        listHolder.timeView.setText(tracks.get(position).duration);
        return view;
    }


    /**
     * Sets mode back to 0 and empties tracks; notifyDataSetChanged makes the list re-read
     * getCount, which is now 0, so every row disappears.
     */
    public void clearTracks() {
        mode = 0;
        tracks.clear();
        notifyDataSetChanged();
    }
}
