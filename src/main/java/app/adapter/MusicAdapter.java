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

/**
 * rows show song name, artist and duration; callers fill tracks and must call notifyDataSetChanged
 * after changing it
 */
public class MusicAdapter extends BaseAdapter {

    public Context context;

    public List<Track> tracks = new ArrayList();

    public int mode = 1;

    public class MusicViewHolder {
        public TextView songNameView;
        public TextView artistView;
        public ImageView downloadButton;
        public TextView timeView;
    }


    public MusicAdapter(Context context2) {

        context = context2;
    }

    public Object getItem(int i) {

        return (Track) tracks.get(i);
    }

    /**
     * the position doubles as the id, so ids shift when the list changes
     */
    public long getItemId(int i) {

        return (long) i;
    }

    public int getCount() {


        return this.tracks.size();
    }

    @SuppressLint({"SetTextI18n"})
    public View getView(final int position, View view, ViewGroup viewGroup) {

        MusicViewHolder MusicViewHolder;
        // a recycled row carries its holder in the tag, so views are looked up only once
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_music, viewGroup, false);
            MusicViewHolder = new MusicViewHolder();
            MusicViewHolder.songNameView = view.findViewById(R.id.tv_songname);
            MusicViewHolder.artistView = view.findViewById(R.id.tv_artist);
            MusicViewHolder.downloadButton = view.findViewById(R.id.iv_download);
            MusicViewHolder.timeView = view.findViewById(R.id.tv_time);
            view.setTag(MusicViewHolder);
        } else {
            MusicViewHolder = (MusicViewHolder) view.getTag();
        }

        MusicViewHolder.songNameView.setText(tracks.get(position).songName);
        MusicViewHolder.artistView.setText(tracks.get(position).artist);

        // set on every bind, so a recycled row never keeps a listener from an earlier position
        MusicViewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        MusicViewHolder.timeView.setText(tracks.get(position).duration);
        return view;
    }

}
