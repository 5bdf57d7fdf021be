/*
 * Shows video items in a swipeable pager, starting at the index passed in the intent. When
 * MainActivity's tab 2 is selected, it pages through SaveVideoFragment.arrayList and swaps the
 * download button for delete. Otherwise it pages through VideoFragment.arrayList.
 */
package com.gardevel.statusdownloaderforwhatsapp.Viewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.gardevel.statusdownloaderforwhatsapp.Activity.MainActivity;
import com.gardevel.statusdownloaderforwhatsapp.Adapter.ViewPagerAdapter;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.SaveVideoFragment;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments.VideoFragment;
import com.gardevel.statusdownloaderforwhatsapp.R;

public class VideoViewer extends AppCompatActivity {
    ViewPager viewPager;
    public ViewPagerAdapter adp;
    /**
     * Static reference to the latest VideoViewer, set in onCreate and handed to the adapter as its
     * context.
     */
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
        // The extra named video_path carries an int page index, which defaults to 0.
        Position=intent.getIntExtra("video_path",0);

        // Opened from MainActivity's saved tab, the index refers to the saved videos.
        boolean saved=MainActivity.viewPager.getCurrentItem()==2;
        if(saved)
        {
            imageDownload.setVisibility(View.GONE);
            imageDelete.setVisibility(View.VISIBLE);
        }


        // The fragment's list is passed as is, not copied, so the adapter works on the same list
        // object that the fragment holds.
        viewPager.setAdapter(new ViewPagerAdapter(ac,saved?SaveVideoFragment.arrayList:VideoFragment.arrayList));
        viewPager.setCurrentItem(Position);
    }
}
