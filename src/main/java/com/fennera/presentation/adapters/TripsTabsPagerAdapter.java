package com.fennera.presentation.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennera.presentation.fragments.trips.AutoClassifyTripsFragment;
import com.fennera.presentation.fragments.trips.BusinessTripsFragment;
import com.fennera.presentation.fragments.trips.PersonalTripsFragment;
import com.fennera.presentation.fragments.trips.UnclassifiedTripsFragment;

/**
 * The four trip tabs: 0 unclassified, 1 personal, 2 business, 3 auto-classified. Each page is
 * made once and getItem keeps returning it, so the trips screen can reach the live page; a page
 * the fragment manager restored replaces the cached one in instantiateItem.
 */
public class TripsTabsPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] mFragments = new Fragment[4];

    public TripsTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments[position] == null) {
            switch (position) {
                case 1:
                    mFragments[position] = new PersonalTripsFragment();
                    break;
                case 2:
                    mFragments[position] = new BusinessTripsFragment();
                    break;
                case 3:
                    mFragments[position] = new AutoClassifyTripsFragment();
                    break;
                case 0:
                default:
                    mFragments[position] = new UnclassifiedTripsFragment();
                    break;
            }
        }
        return mFragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
