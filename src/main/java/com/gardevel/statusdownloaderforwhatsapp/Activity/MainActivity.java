/*
 * Builds the main screen as a ViewPager of three fragments with a TabLayout above it. onCreate
 * hands the pager a SavePageAdapter holding the fragments and their titles in matching order.
 * setupWithViewPager then creates one tab per page, labelled from getPageTitle.
 */
package com.gardevel.statusdownloaderforwhatsapp.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gardevel.statusdownloaderforwhatsapp.Adapter.SavePageAdapter;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments.ImageFragment;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments.SaveFragment;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments.VideoFragment;
import com.gardevel.statusdownloaderforwhatsapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Tabs of the status images, status videos and saved files; the viewers read the current one.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it points at the pager of the most recently created MainActivity and stays null
     * until onCreate has run.
     */
    public static ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = (ViewPager) findViewById(R.id.idMainViewPager);
        // Fragments and titles are matched by index (0 Images, 1 Videos, 2 Saved), so a fragment
        // added here needs a title as well.
        viewPager.setAdapter(new SavePageAdapter(getSupportFragmentManager(),
                new Fragment[]{new ImageFragment(), new VideoFragment(), new SaveFragment()}, "Images", "Videos", "Saved"));
        ((TabLayout) findViewById(R.id.idMainTablayout)).setupWithViewPager(viewPager);
    }
}
