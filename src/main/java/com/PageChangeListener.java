/*
 * Follows the ViewPager's selection: records the index in SingleViewActivity.currentPage and shows
 * the path at that index of MyAlbumActivity.imagePaths, so the pager's pages must follow that
 * list's order.
 */
package com;

import androidx.viewpager.widget.ViewPager;

import com.talteren.cuttigphoto.waterreflection.MyAlbumActivity;
import com.talteren.cuttigphoto.waterreflection.SingleViewActivity;

/**
 * Keeps currentPage and the path text on the page shown.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public SingleViewActivity activity;

    public PageChangeListener(SingleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        // Selecting page 2 shows imagePaths.get(2); scroll callbacks do nothing.
        activity.pathText.setText(MyAlbumActivity.imagePaths.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
