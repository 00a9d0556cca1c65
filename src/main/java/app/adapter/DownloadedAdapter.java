/*
 * Backs a list view of downloaded tracks, showing each track's title and file path in a row
 * inflated from the downloaded layout. A new row stores a holder of its two text views as its tag,
 * and a recycled row reads that holder back, so the views are looked up once per row. Rows are
 * filled by position from the public tracks list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.videoconverter.jvideotomp3converter.R;

import app.main.Track;

import java.util.ArrayList;
import java.util.List;

public class DownloadedAdapter extends BaseAdapter {

    public Context context;

    public List<Track> tracks = new ArrayList<>();

    public int mode = 1;

    public class DownloadHolder {
        public TextView pathView;
        public TextView titleView;
    }

    public DownloadedAdapter(Context context) {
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


    public View getView(final int position, View view, ViewGroup viewGroup) {
        DownloadHolder downloadHolder;
        if (view == null) {
            // Inflates with the parent but without attaching, so the parent's layout params apply
            // while the list itself adds the row.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_downloaded, viewGroup, false);
            downloadHolder = new DownloadHolder();
            downloadHolder.titleView = view.findViewById(R.id.tv_title);
            downloadHolder.pathView = view.findViewById(R.id.tv_path);
            view.setTag(downloadHolder);
        } else {
            downloadHolder = (DownloadHolder) view.getTag();
        }

        downloadHolder.titleView.setText(tracks.get(position).title);
        downloadHolder.pathView.setText(tracks.get(position).path);
        return view;
    }

}
