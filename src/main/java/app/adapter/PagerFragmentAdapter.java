/*
 * Supplies ViewPager pages from two parallel public lists that addFragment fills in step, so a
 * fragment and its title share an index. The page count comes from the fragment list alone.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Fragment列表
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * 菜单标题
     */
    public final List<String> titles = new ArrayList<>();

    public PagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If fragments is added to directly without a matching title, this throws for the
        // positions that have no title.
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Adding through this method keeps both lists the same length.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
