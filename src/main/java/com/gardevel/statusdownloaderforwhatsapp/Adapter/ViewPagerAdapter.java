/*
 * Builds viewer pages straight from a list of file paths, picking the view type by file extension.
 * instantiateItem creates a new view on each call, adds it to the container and returns the view
 * itself as the page key. isViewFromObject compares that key by identity, and destroyItem removes
 * it again.
 */
package com.gardevel.statusdownloaderforwhatsapp.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.gardevel.statusdownloaderforwhatsapp.Model.WhatsappImageModel;

import java.util.ArrayList;

/**
 * One page per entry: the image at its path, or for an .mp4 a video that plays from its controls.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<WhatsappImageModel> arrayList;

    public ViewPagerAdapter(Context context, ArrayList<WhatsappImageModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds only because instantiateItem returns the view it added rather than a separate key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String path = arrayList.get(position).getPath();
        View view;
        // A case-sensitive suffix test: a file named "clip.MP4", or any other video format, goes
        // to the image branch.
        if (path.endsWith(".mp4")) {
            VideoView videoView = new VideoView(context);
            videoView.setMediaController(new MediaController(context));
            videoView.setVideoPath(path);
            view = videoView;
        } else {
            ImageView imageView = new ImageView(context);
            // decodeFile reads the whole file at full size on the calling thread each time the
            // page is built. A file it cannot decode gives null, which leaves the page blank
            // instead of throwing.
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            view = imageView;
        }
        // The page must be in the container before it is returned, because the pager then looks it
        // up by the returned object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast matches what instantiateItem returned; it removes the view but keeps no cache,
        // so revisiting a page decodes or loads it again.
        container.removeView((View) object);
    }
}
