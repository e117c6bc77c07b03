/*
 * Pager adapter that shows the given fragments in list order, one page per entry.
 */
package com.edu.xfx.member.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.edu.xfx.member.base.BaseFragment;

import java.util.List;

/**
 * ViewPager通用的Fragment适配器，每页就是传入列表里的Fragment
 */
public class CommonFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public CommonFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance each time; the pager asks only for positions below getCount,
        // which follows the list size.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
