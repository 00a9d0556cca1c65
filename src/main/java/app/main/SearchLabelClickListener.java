/*
 * Runs a search for one chart label when it is tapped: the label fills the search box, the search
 * runs on that text, the keyboard hides and the results replace the labels.
 */
package app.main;

import android.view.View;

import java.util.List;

public class SearchLabelClickListener implements View.OnClickListener {
    public final ChartLoader loader;
    public final List<String> labels;
    public final int index;

    public SearchLabelClickListener(ChartLoader loader, List<String> list, int index) {
        this.loader = loader;
        this.labels = list;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.loader.activity.searchInput.setText(this.labels.get(this.index));
        // Reads the text back from the input, so the search uses exactly what the box now shows.
        this.loader.activity.search(this.loader.activity.searchInput.getText().toString());
        this.loader.activity.hideKeyboard(this.loader.activity.searchInput);
        this.loader.activity.resultLayout.setVisibility(View.VISIBLE);
        this.loader.activity.labelLayout.setVisibility(View.GONE);
    }
}
