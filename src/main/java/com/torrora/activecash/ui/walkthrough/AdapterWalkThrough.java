/*
 * Pager adapter for the walkthrough. Pages 0 and 1 show the two images, and one extra page past
 * them is inflated with no image set, which ActivityWalkThrough treats as the cue to move on. Each
 * page is inflated when requested and removed in destroyItem.
 */
package com.torrora.activecash.ui.walkthrough;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.torrora.activecash.R;

public class AdapterWalkThrough extends PagerAdapter {

    private final int[] backgroundImageList = {R.drawable.first_walkthrough_new, R.drawable.second_walkthrough_new};

    public Activity context;

    public AdapterWalkThrough(Activity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // One more than the image count; getScreensCount gives the count without the extra page.
        // Example: two images give 3 pages.
        return backgroundImageList.length + 1;
    }

    public int getScreensCount() {
        return backgroundImageList.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container
                .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, then added to the container by hand below.
        View view = inflater.inflate(R.layout.walkthrough_pager_item, null);

        if(position < backgroundImageList.length) {
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            imageView.setImageResource(backgroundImageList[position]);
        }

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
