/*
 * Serves a fixed array of fragments to a ViewPager, with getPageTitle giving the tab label at the
 * same index. The no-argument form pages the saved images and saved videos, while MainActivity
 * passes its own three fragments and titles.
 */
package com.gardevel.statusdownloaderforwhatsapp.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gardevel.statusdownloaderforwhatsapp.Fragment.SaveImageFragment;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.SaveVideoFragment;

/**
 * Pages of fragments with their tab titles: by default the saved images and the saved videos.
 */
public class SavePageAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    private final String[] titles;

    public SavePageAdapter(FragmentManager fm) {
        this(fm, new Fragment[]{new SaveImageFragment(), new SaveVideoFragment()}, "Images", "Videos");
    }

    /**
     * The arrays are stored as passed. getCount looks only at fragments, so fewer titles than
     * fragments makes getPageTitle throw ArrayIndexOutOfBoundsException, and surplus titles are
     * never read.
     */
    public SavePageAdapter(FragmentManager fm, Fragment[] fragments, String... titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Always the same instance per position; FragmentPagerAdapter only calls this when its
        // FragmentManager does not already hold a fragment for that position.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
