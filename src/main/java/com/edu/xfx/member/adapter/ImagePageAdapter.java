/*
 * Pages through a list of image files in a ViewPager, creating one zoomable PhotoView per page and
 * loading its image with Glide. Tapping any page finishes the hosting activity. Each page is keyed
 * by its own view, and every page counts as stale after a data change, so the pager rebuilds them
 * all.
 */
package com.edu.xfx.member.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.FileListEntity;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ImagePageAdapter extends PagerAdapter {
    private List<FileListEntity> imageUrls;
    private Activity context;

    public ImagePageAdapter(List<FileListEntity> imageUrls, Activity ctx) {
        this.imageUrls = imageUrls;
        context = ctx;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        String url = imageUrls.get(position).getFileUrl();
        final PhotoView photoView = new PhotoView(context);
        container.addView(photoView);
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.default_img_plachode)
                .placeholder(R.mipmap.default_img_plachode)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        photoView.setImageDrawable(resource);
                        // The view is added to the container before loading starts, so the page
                        // always has its child.
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // When loading fails, the error drawable (the default image here) replaces
                        // the placeholder.
                        photoView.setImageDrawable(errorDrawable);
                    }
                });
        photoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
        return photoView;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so instantiateItem is never asked for a position.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page after
        // notifyDataSetChanged, so a replaced list shows its new images.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the same PhotoView it added to the container.
        return view == object;
    }
}
