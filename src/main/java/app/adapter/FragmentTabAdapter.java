/*
 * Holds a list of fragments for a ViewPager: the page count is the list size, and each position
 * returns the fragment stored at that index, in the order they were added.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // 页数
    @Override
    public int getCount() {
        return fragments.size();
    }

    // 获取对应位置的 Fragment
    @org.jetbrains.annotations.NotNull
    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws from List.get.
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment){
        fragments.add(fragment);
    }
}
