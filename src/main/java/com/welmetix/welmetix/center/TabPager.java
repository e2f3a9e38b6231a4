/*
 * getItem picks the fragment class by position (0, 1, or any other for the third) and gives each
 * one the same bundle. Each page reads only its own key from it.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps pages that are not current below the resumed state.
 */
package com.welmetix.welmetix.center;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welmetix.welmetix.center.fragments.NVFilteredFragment1;
import com.welmetix.welmetix.center.fragments.NVFilteredFragment2;
import com.welmetix.welmetix.center.fragments.NVFilteredFragment3;

/**
 * Pages of the centre's tabs. Every page gets the bundle of NVTabConfig.getDataForFragments and
 * shows its own list from it ("tabOne", "tabTwo", "tabThree").
 */
public class TabPager extends FragmentStatePagerAdapter {
    private final int tabCount;
    private final Bundle bundle;

    public TabPager(FragmentManager fm, int tabCount, Bundle bundle) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
        this.bundle = bundle;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // tabCount bounds the positions asked for, so it decides how many of the three fragment
        // classes appear.
        Fragment fragment = position == 0 ? new NVFilteredFragment1() : position == 1 ? new NVFilteredFragment2() : new NVFilteredFragment3();
        // The same Bundle instance is set on every page.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
