package app.main;

import android.content.Context;

import androidx.fragment.app.Fragment;

import d.l.d.r;
import d.l.d.w;

import java.util.ArrayList;
import java.util.List;

public class EnginePagerAdapter extends w {

    /**
     * four fixed tab titles
     */
    public static final String[] engineNames = new String[]{
            "Engine 1",
            "Engine 2",
            "Engine 3",
            "Engine 4",
    };

    /**
     * static, so every adapter instance shares this one fragment list
     */
    public static List<Fragment> fragments = new ArrayList<>();

    public EnginePagerAdapter(Context context, r fm) {
        super(fm);
    }
}
