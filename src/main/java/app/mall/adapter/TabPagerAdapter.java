/*
 * Gives a ViewPager one page per fragment, in the order the list holds them.
 */
package app.mall.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** One page per tab fragment, in list order. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    /**
     * The list is kept as it is, not copied. If it changes, the pager must be told through
     * notifyDataSetChanged.
     */
    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
