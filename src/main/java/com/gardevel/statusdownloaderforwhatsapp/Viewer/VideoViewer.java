package com.gardevel.statusdownloaderforwhatsapp.Viewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.gardevel.statusdownloaderforwhatsapp.Adapter.ViewPagerAdapter;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.SaveVideoFragment;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments.ImageFragment;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments.SaveFragment;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments.VideoFragment;
import com.gardevel.statusdownloaderforwhatsapp.R;

/**
 * Pager over video entries, opened at the index from the intent.
 */
public class VideoViewer extends AppCompatActivity {
    ViewPager viewPager;
    public ViewPagerAdapter adp;
    static Activity ac;
    ImageView imageWhatsapp;
    ImageView imageShare;
    ImageView imageDownload;
    ImageView imageDelete;
    int Position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_viewer);
        ac=this;

        viewPager=(ViewPager)findViewById(R.id.idViewpager);
        imageWhatsapp=(ImageView)findViewById(R.id.idwhatsapp);
        imageShare=(ImageView)findViewById(R.id.idshare);
        imageDownload=(ImageView)findViewById(R.id.iddownload);
        imageDelete=(ImageView)findViewById(R.id.iddelete);

        Intent intent=getIntent();
        // The index arrives as an int under the "video_path" key and defaults to 0.
        Position=intent.getIntExtra("video_path",0);

        // This reads SaveFragment's static pager, so that fragment must have been created first.
        // The append does not clear the list, so each launch on tab 0 adds the entries again.
        if(SaveFragment.viewPager.getCurrentItem()==0)
        {
            SaveVideoFragment.arrayList.addAll(ImageFragment.arrayList);

            imageDownload.setVisibility(View.GONE);
            imageDelete.setVisibility(View.VISIBLE);
        }


        // The pager always shows VideoFragment.arrayList, whatever branch ran above.
        viewPager.setAdapter(new ViewPagerAdapter(VideoViewer.ac,VideoFragment.arrayList));
        viewPager.setCurrentItem(Position);
    }
}
