/*
 * Pages are stored fragment instances that notifyFragmentList replaces as a whole. createFragment
 * hands back the stored instance for a position instead of building a new one, and getItemCount is
 * the current list size.
 */
package com.lib.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 pages made of a fixed list of fragments, one page each in list order.
 */
public class MainFragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();

    public MainFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void notifyFragmentList(List<Fragment> fragmentList) {
        mFragmentList.clear();
        // A null list empties the pager instead of throwing.
        if (fragmentList != null) {
            mFragmentList.addAll(fragmentList);
        }
        // Refreshes every page, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }
}
