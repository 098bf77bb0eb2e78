/*
 * Creates the pager's image views and loads photos into them. Both the view's scale type and the
 * Glide request use fit-center, so the whole photo stays visible, with empty bands where its shape
 * differs from the page.
 */
package com.garsator.ischool.view.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a school photo with Glide, shown whole within the page.
 */
public class GlideImageLoader2 extends ImageLoader {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // The view is set up before any image arrives, so placeholders scale the same way.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // fitCenter scales the image down to fit, unlike the centerCrop of GlideImageLoader.
        Glide.with(context).load(path).fitCenter().into(imageView);
    }
}
