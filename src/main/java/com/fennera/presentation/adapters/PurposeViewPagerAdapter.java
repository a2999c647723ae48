/*
 * Splits a list of purposes into pages of nine. Each page is shown by a PurposeFragment, which
 * also gets the start time and tab type given at construction.
 */
package com.fennera.presentation.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fennera.data.entities.network.Purpose;
import com.fennera.presentation.fragments.trips.PurposeFragment;

import java.util.ArrayList;
import java.util.List;

public class PurposeViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Purpose> mPurposeArrayList = new ArrayList<>();
    private String mStartTime;
    private final String mTabType;

    public PurposeViewPagerAdapter(FragmentManager fm, List<Purpose> purposeArrayList, String startTime, String tabType) {
        super(fm);
        this.mPurposeArrayList = purposeArrayList;
        this.mStartTime = startTime;
        this.mTabType = tabType;
    }

    @Override
    public Fragment getItem(int position) {
        ArrayList<Purpose> list = new ArrayList<>();
        // Page p takes indices 9p through 9p+8 and stops at the end of the list. With 20 purposes,
        // page 2 gets only indices 18 and 19.
        for(int i = (9 * position); i < ((9 * position) + 9) && (i != mPurposeArrayList.size()); i++) {
            list.add(mPurposeArrayList.get(i));
        }
        return PurposeFragment.newInstance(list, mStartTime, mTabType);
    }

    @Override
    public int getCount() {
        // Round up to whole pages; for example, 20 purposes give 3 pages.
        return (mPurposeArrayList.size() + 8) / 9;
    }
}
