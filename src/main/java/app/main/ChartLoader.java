/*
 * Turns a chart web page into search suggestions. d reads the response body, parses it with Jsoup
 * and collects up to twenty trimmed song titles. c casts its argument to a list of strings, the
 * type d returns, and adds one clickable label per string to the activity's label layout, hiding
 * that layout when the list is null or empty. A tap on a label goes to SearchLabelClickListener
 * with the full list and the label's index.
 */
package app.main;

import android.view.View;
import android.widget.TextView;

import com.videoconverter.jvideotomp3converter.MainActivity;
import com.videoconverter.jvideotomp3converter.R;

import e.e.a.a.e.a;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChartLoader extends a {
    public final MainActivity activity;

    @Override
    public void c(Object resp, int id) {
        List<String> labels = (List<String>) resp;
        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                TextView tv = (TextView) this.activity.inflater.inflate(R.layout.search_label_tv, this.activity.labelLayout, false);
                tv.setText(labels.get(i));
                // Each listener keeps the whole list plus its own index, so it reads its label
                // text only when tapped.
                tv.setOnClickListener(new SearchLabelClickListener(this, labels, i));
                this.activity.labelLayout.addView(tv);
            }
        } else {
            this.activity.labelLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void b(Call call, Exception e, int id) {

    }

    @Override
    public Object d(Response response, int id) throws IOException {
        String string = response.body().string();

        // Selects every li inside an ol with class chart-list__elements; each li is one chart
        // entry.
        ArrayList<Element> eleList = Jsoup.parse(string).select("ol.chart-list__elements li");
        ArrayList<String> retList = new ArrayList<>();

        if (eleList.size() > 0) {
            for (int i = 0; i < eleList.size(); i++) {
                // only the first 20 items are kept; 50 list items still yield at most 20 titles
                if (i < 20) {
                    ArrayList<Element> titles = eleList.get(i).select("button.chart-element__wrapper.display--flex.flex--grow.sort--default span.chart-element__information span.chart-element__information__song.text--truncate.color--primary");
                    // an item without the title span (an ad or placeholder) is skipped; only the
                    // first match is used, trimmed
                    if (titles.isEmpty()) continue;
                    String title = titles.get(0).text().trim();
                    retList.add(title);
                }
            }
        }

        return retList;
    }

    public ChartLoader(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
