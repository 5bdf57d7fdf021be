/*
 * Shows a tab strip above a swipeable pager whose pages come from SavePageAdapter. Each
 * onCreateView inflates the layout, builds a new adapter and links the tabs to the pager. It
 * publishes the view, tabs, pager and adapter through static fields that other classes can read.
 */
package com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.gardevel.statusdownloaderforwhatsapp.Adapter.SavePageAdapter;
import com.gardevel.statusdownloaderforwhatsapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The static fields are replaced on every onCreateView.
 */
public class SaveFragment extends Fragment {
    private static View view;
    FragmentActivity activity;
    public static SavePageAdapter savePageAdapter;
    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    ActionMode mActionMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_save, container, false);

        activity=getActivity();
        tabLayout=(TabLayout)view.findViewById(R.id.idSaveTablayout);
        viewPager=(ViewPager)view.findViewById(R.id.idSaveViewPager);
        // The child fragment manager keeps the page fragments nested under this fragment.
        savePageAdapter=new SavePageAdapter(getChildFragmentManager());
        viewPager.setAdapter(savePageAdapter);
        // The adapter is set first so that setupWithViewPager can build one tab per adapter page
        // and keep the selected tab in step with swipes.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }



}
