/*
 * Supplies the pages of a view pager from the static fragments list, titling each page from
 * engineNames at the same position.
 */
package app.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EnginePagerAdapter extends FragmentPagerAdapter {

    public static final String[] engineNames = new String[]{
            "Engine 1",
            "Engine 2",
            "Engine 3",
            "Engine 4",
    };

    /**
     * Static, so the list is shared by every instance and outlives any one adapter; getPageTitle
     * needs it to hold at most four fragments, one per name.
     */
    public static List<Fragment> fragments = new ArrayList<>();

    public EnginePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return engineNames[position];
    }
}
