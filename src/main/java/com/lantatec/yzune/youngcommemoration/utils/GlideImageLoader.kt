/*
 * Loads a Uri into an ImageView with Glide, as full images or square centre-cropped thumbnails.
 * Each call builds a new request bound to the given context and resizes it with override.
 */
package com.lantatec.yzune.youngcommemoration.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import me.bakumon.moneykeeper.ImageLoader

class GlideImageLoader : ImageLoader {
    override fun loadImage(context: Context, width: Int, height: Int, imageView: ImageView, uri: Uri?) {
        // Asks for exactly width by height pixels at HIGH priority, so it is scheduled ahead of
        // the default-priority thumbnail loads.
        Glide.with(context)
                .asDrawable()
                .load(uri)
                .override(width, height)
                .priority(Priority.HIGH)
                .into(imageView)
    }

    override fun loadThumbnail(context: Context, size: Int, drawable: Drawable?, imageView: ImageView, uri: Uri?) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(drawable)
                .override(size, size)
                .centerCrop()
                .into(imageView)
    }

    override fun loadThumbnailStrict(context: Context, size: Int, placeholder: Drawable, imageView: ImageView, uri: Uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(placeholder)
                .override(size, size)
                .centerCrop()
                .into(imageView)
    }

    override fun loadImageStrict(context: Context, width: Int, height: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .override(width, height)
                .priority(Priority.HIGH)
                .into(imageView)
    }
}
