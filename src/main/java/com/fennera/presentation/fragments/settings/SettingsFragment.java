/*
 * Shows the settings screen as four swipeable pages under a tab bar: general, rates, purposes and
 * admin access. onCreateView wires the pager, its adapter and the tab layout, then selects the tab
 * named in the arguments. A tab selection updates the current and previous positions and calls
 * setTab, which moves the pager and tells that page it was selected. The adapter keeps a
 * position-to-page map, which setTab reads; it is filled as pages are created or restored and
 * emptied in onDestroy.
 */
package com.fennera.presentation.fragments.settings;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.SettingsFragmentContract;
import com.fennera.presentation.fragments.BaseMenuFragment;
import com.fennera.presentation.widgets.TripsViewPager;

/**
 * this is the fragment class for setting menu
 */
public class SettingsFragment extends BaseMenuFragment<SettingsFragmentContract.Actions> implements SettingsFragmentContract.View {

    /**
     * Argument key for the tab to open first; getBundleData reads it once the tabs exist.
     */
    private static final String ARG_TAB_POSITION = "ARG_TAB_POSITION";
    /**
     * Position of the admin access page, used in the adapter's switch.
     */
    private static final int TAB_POSITION_ADMIN_ACCESS = 3;

    /**
     * Tab labels, applied in setTabsPagerAdapter because the adapter gives no page titles.
     */
    private static final String GENERAL = "General";
    private static final String RATES = "Rates";
    private static final String PURPOSES = "Purposes";
    private static final String ADMIN_ACCESS = "Admin access";

    private final String CURRENT_TAB_KEY = "CURRENT_TAB_KEY";
    private final String PREVIOUS_TAB_KEY = "PREVIOUS_TAB_KEY";
    private final String SAVED_STATE_KEY = "SAVED_STATE_KEY";
    /**
     * The current and previous selections; switchToPreviousTab uses the pair to go back one step.
     */
    private int mCurrentTabPosition;
    private int mPreviousTabPosition;

    private TabsPagerAdapter mTabsPagerAdapter;
    private TripsViewPager mTripsViewPager;
    private TabLayout mTabLayout;

//<editor-fold desc="android life-cycle">
//--------------------------------------------------
// android life-cycle
//--------------------------------------------------

    public SettingsFragment() {
    }


    /**
     * Valid positions are 0 to 3, matching the adapter. Passing 0, or a position with no tab,
     * leaves the first tab selected.
     */
    public static SettingsFragment newInstance(int tabPosition) {
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_POSITION, tabPosition);
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.settings);
    }

    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, because the fragment manager adds it to the container.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        //set title
        setToolbarTitle(getFragmentTitle());


        //init tabs
        mPreviousTabPosition = 0;
        // Both start at 0 on every view creation, since the pager first shows page 0.
        mCurrentTabPosition = 0;


        //--------------------------------------------------
        //setup tabs
        //--------------------------------------------------
        //init tab widget
        mTabLayout = view.findViewById(R.id.tabs);


        mTripsViewPager = view.findViewById(R.id.viewpager);

        // Three pages are kept on each side of the visible one, so with four pages all of them are
        // created and kept, and getFragment finds any of them.
        mTripsViewPager.setOffscreenPageLimit(3);

        // The child fragment manager makes the pages belong to this fragment.
        mTabsPagerAdapter = new TabsPagerAdapter(getChildFragmentManager());

        setTabsPagerAdapter();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d(TAG, "onTabSelected -> tab.getPosition(): " + tab.getPosition());
                // This skips reselecting the current tab, which happens when setTab moves the
                // pager and the linked tab layout follows it. Without the check, previous would be
                // overwritten with current.
                if(mCurrentTabPosition == tab.getPosition()) {
                    return;
                }

                // For example, on tab 2 a tap on tab 0 gives previous 2 and current 0.
                mPreviousTabPosition = mCurrentTabPosition;
                mCurrentTabPosition = tab.getPosition();

                setTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        //select the tab passed in the arguments, if any
        getBundleData();

        return view;
    }

    @Override
    public void onStart() {
        // The adapter and labels are set again only when the pager has lost its adapter. Normally
        // onCreateView has already set them.
        if(mTripsViewPager.getAdapter() == null) {
            setTabsPagerAdapter();
        }

        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // The map is emptied so it no longer holds references to the page fragments.
        mTabsPagerAdapter.destroy();
        super.onDestroy();
    }

    //</editor-fold>

//<editor-fold desc="implements">
//--------------------------------------------------
// implements
//--------------------------------------------------

    public void switchToPreviousTab() {
        // Continuing the example: current becomes 2 and the pager returns to page 2. Previous
        // stays 2, so a second call does nothing.
        if(mCurrentTabPosition != mPreviousTabPosition) {
            mCurrentTabPosition = mPreviousTabPosition;

            setTab(mCurrentTabPosition);
        }
    }


//</editor-fold>

//<editor-fold desc="private">
//--------------------------------------------------
// private
//--------------------------------------------------

    private void setTab(int tabPosition) {
        Log.d(TAG, "setTab -> tabPosition: " + tabPosition);

        //--------------------------------------------------
        //set tab and send notification to inner fragment the tab event
        //--------------------------------------------------

        // scroll to that tab
        mTripsViewPager.setCurrentItem(tabPosition);

        // This is null if that page has not been created or was destroyed; then no notification is
        // sent.
        BaseSettingFragment fragment = mTabsPagerAdapter.getFragment(tabPosition);
        if(fragment != null) {
            fragment.onFragmentSelected();
        }
    }

    private void setTabsPagerAdapter() {
        mTripsViewPager.setAdapter(mTabsPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, whose titles are null, so the
        // icons and labels must be set after it. getTabAt 0 to 3 relies on getCount returning 4.
        mTabLayout.setupWithViewPager(mTripsViewPager);

        mTabLayout.getTabAt(0).setIcon(R.drawable.selector_tab_general_settings).setText(GENERAL);
        mTabLayout.getTabAt(1).setIcon(R.drawable.selector_tab_rates_settings).setText(RATES);
        mTabLayout.getTabAt(2).setIcon(R.drawable.selector_tab_purpose_settings).setText(PURPOSES);
        mTabLayout.getTabAt(3).setIcon(R.drawable.selector_tab_admin_access_settings).setText(ADMIN_ACCESS);
    }


    private void getBundleData() {
        // A missing key or missing arguments leaves the first tab as it is.
        if(getArguments() != null && getArguments().containsKey(ARG_TAB_POSITION)) {
            int tabPosition = getArguments().getInt(ARG_TAB_POSITION, 0);
            // Position 0 is already selected after setup. Selecting another tab goes through
            // onTabSelected, so newInstance(3) ends with previous 0 and current 3.
            if(tabPosition != 0) {
                TabLayout.Tab tab = mTabLayout.getTabAt(tabPosition);

                if(tab != null) {
                    tab.select();
                }
            }
        }
    }
//</editor-fold>

//<editor-fold desc="nested classes">
//--------------------------------------------------
// nested classes
//--------------------------------------------------
    /**
     * Adapter class to show tabs in Settings Fragment
     */
    private class TabsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps page position to page for setTab; its capacity comes from getCount, which is the
         * constant 4.
         */
        private SparseArray<BaseSettingFragment> mFragmentSparseArray = new SparseArray<>(getCount());

        TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseSettingFragment fragment;

            // Positions 1 to 3 map to rates, purposes and admin access; 0 and any other position
            // give the general page.
            switch(position) {
                case 1:
                    fragment = new RatesSettingsFragment();
                    break;

                case 2:
                    fragment = new PurposesSettingsFragment();
                    break;

                case TAB_POSITION_ADMIN_ACCESS:
                    fragment = new AdminAccessFragment();
                    break;

                case 0:
                default:
                    fragment = new GeneralSettingsFragment();
                    break;
            }

            //collect item
            mFragmentSparseArray.append(position, fragment);

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class can return a page restored by the fragment manager without calling
            // getItem. The cast holds because getItem only creates BaseSettingFragment subclasses.
            BaseSettingFragment fragment = (BaseSettingFragment) super.instantiateItem(container, position);
            //collect item, including pages restored from saved state
            mFragmentSparseArray.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The null title leaves labelling to setTabsPagerAdapter, which runs after the tabs
            // are rebuilt.
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the entry stops getFragment from returning a page that has been torn down.
            super.destroyItem(container, position, object);

            //remove it
            mFragmentSparseArray.remove(position);
        }

        public void destroy() {
            mFragmentSparseArray.clear();
        }

        /**
         * Returns null for any position not currently in the map.
         */
        public BaseSettingFragment getFragment(int position) {
            return mFragmentSparseArray.get(position);
        }
    }
//</editor-fold>
}
