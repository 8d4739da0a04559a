/*
 * Loads an image URL into an ImageView through Glide.
 */
package com.zenreria.app.syjcproject.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenreria.app.syjcproject.R;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    public static void myinto(Context context, String url, ImageView imageView) {
        // The same head_img drawable shows while loading and when the load fails.
        Glide.with(context).load(url).placeholder(R.drawable.head_img).error(R.drawable.head_img).into(imageView);
    }
}
