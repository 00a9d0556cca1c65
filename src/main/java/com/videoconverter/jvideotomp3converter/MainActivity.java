/*
 * Runs the search screen. onCreate builds one ClearableMusicAdapter and ListFragment per engine
 * name, hands the fragments to EnginePagerAdapter through its static list, and starts the chart
 * and update requests. A keyboard search or a chart label click leads to search, which clears
 * every tab and then, through the interstitial step, starts one EngineLoader per adapter. Those
 * loaders fill the tabs and set the CountViewModel, whose message the count view observes.
 */
package com.videoconverter.jvideotomp3converter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ClearableMusicAdapter;
import app.ads.InterstitialAdManager;
import app.main.ChartLoader;
import app.main.CountViewModel;
import app.main.EngineLoader;
import app.main.EnginePagerAdapter;
import app.main.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * the search screen: chart labels under the search field at start, then one results tab per engine
 */
public class MainActivity extends AppCompatActivity {

    public LayoutInflater inflater;
    public EditText searchInput;
    public LinearLayout labelLayout;
    public LinearLayout resultLayout;
    public InterstitialAdManager adManager;
    /**
     * Holds the row total that EngineLoader.c sets; its message LiveData drives the count view.
     */
    public CountViewModel countViewModel;

    /**
     * one per engine, in engine order, each behind that engine's ListFragment
     */
    public List<ClearableMusicAdapter> adapters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        inflater = getLayoutInflater();
        searchInput = findViewById(R.id.searchInput);
        labelLayout = findViewById(R.id.labelLayout);
        resultLayout = findViewById(R.id.resultLayout);

        adManager = new InterstitialAdManager(this);
        adManager.loadAd();

        countViewModel = new ViewModelProvider(this).get(CountViewModel.class);
        TextView countView = findViewById(R.id.countView);
        countViewModel.message.observe(this, countView::setText);

        // The fragment list is static, so it is emptied first; otherwise fragments from an earlier
        // activity would stay ahead of this one's and fall out of step with adapters.
        EnginePagerAdapter.fragments.clear();
        for (int i = 0; i < EnginePagerAdapter.engineNames.length; i++) {
            ClearableMusicAdapter adapter = new ClearableMusicAdapter(this);
            ListFragment fragment = new ListFragment();
            fragment.setListAdapter(adapter);
            // Adapters and fragments are added in the same order, so adapter i backs fragment i
            // and engine number i + 1.
            adapters.add(adapter);
            EnginePagerAdapter.fragments.add(fragment);
        }
        ViewPager pager = findViewById(R.id.enginePager);
        pager.setAdapter(new EnginePagerAdapter(this, getSupportFragmentManager()));

        // the keyboard's search action runs the field's text as a label click does
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves every other IME action to its default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(searchInput.getText().toString());
            hideKeyboard(searchInput);
            // Swapping the two layouts moves the screen from the chart labels to the engine tabs.
            resultLayout.setVisibility(View.VISIBLE);
            labelLayout.setVisibility(View.GONE);
            return true;
        });

        // Id 0 only comes back to each loader's own callbacks; engine ids start at 1.
        new ChartLoader(this).get(getString(R.string.chart_url), 0);
        new UpdateChecker(this).get(getString(R.string.update_url), 0);
    }

    /**
     * empties every tab, then, once the interstitial allows, asks each engine for the query
     */
    public void search(String query) {
        // Old rows go at once, before the ad step decides when the new requests start.
        for (ClearableMusicAdapter adapter : adapters) {
            adapter.clearTracks();
        }
        // The engine requests start only when the callback runs: at once when no ad shows, or
        // after the ad is dismissed.
        adManager.showAdWithCallback(() -> {
            for (int engine = 1; engine <= adapters.size(); engine++) {
                // The search_url format gets the engine number and the encoded query; for example,
                // "mira sol" goes in as "mira%20sol".
                new EngineLoader(this).get(getString(R.string.search_url, engine, Uri.encode(query)), engine);
            }
        });
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
