/*
 * Animates ViewPager page turns as rotations about a vertical axis, driven by each page's offset
 * from the centre.
 */
package com.gardevel.statusdownloaderforwhatsapp;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns pages like a book's leaves: each page swings about its edge on the spine side, and fades
 * as it turns away.
 */
public class BookFlipPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setPivotY(page.getHeight() / 2f);
        // At position 0.5 the page turns to -45 degrees with alpha 0.5; at -1 or 1 it is edge-on
        // at 90 or -90 and fully transparent.
        page.setRotationY(-90f * position);
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
