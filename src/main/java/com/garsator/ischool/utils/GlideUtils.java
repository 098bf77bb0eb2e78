package com.garsator.ischool.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.garsator.ischool.R;

/**
 * glide工具类
 */
public class GlideUtils {

    //图片加载
    public static void loadImageView(Context mContext, String imgUrl, ImageView mImageView) {
        // The same image serves as placeholder and error drawable, so the view shows it both while
        // loading and when the load fails.
        Glide.with(mContext).load(imgUrl)
                .placeholder(R.mipmap.imgs)
                .error(R.mipmap.imgs)
                .into(mImageView);
    }

    //图片加载
    public static void loadImageView(Context mContext, String imgUrl, ImageView mImageView, int resId) {
        // resId must be a drawable resource; it is used both while loading and on failure.
        Glide.with(mContext).load(imgUrl)
                .placeholder(resId)
                .error(resId)
                .into(mImageView);
    }

    //加载圆形图片
    public static void loadRotundityImageView(Context mContext, String url, ImageView imageView) {
        // GlideCircleTransform crops the bitmap to a circle, and info_img covers loading and
        // failure.
        Glide.with(mContext).load(url)
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.mipmap.info_img)
                .error(R.mipmap.info_img)
                .into(new GlideDrawableImageViewTarget(imageView));
    }

    //加载圆形图片
    public static void loadRotundityImageView(Context mContext, String url, ImageView imageView, int resId) {
        Glide.with(mContext).load(url)
                .transform(new GlideCircleTransform(mContext))
                .placeholder(resId)
                .error(resId)
                .into(new GlideDrawableImageViewTarget(imageView));
    }
}
