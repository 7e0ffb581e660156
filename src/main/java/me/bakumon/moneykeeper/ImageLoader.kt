/*
 * Loads the image at a Uri into an ImageView at a given size or thumbnail size; the Strict
 * variants need a non-null Uri and placeholder, and the others accept null.
 */
package me.bakumon.moneykeeper

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

interface ImageLoader {
    fun loadImage(context: Context, width: Int, height: Int, imageView: ImageView, uri: Uri?)

    fun loadThumbnail(context: Context, size: Int, drawable: Drawable?, imageView: ImageView, uri: Uri?)

    fun loadThumbnailStrict(context: Context, size: Int, placeholder: Drawable, imageView: ImageView, uri: Uri)

    fun loadImageStrict(context: Context, width: Int, height: Int, imageView: ImageView, uri: Uri)
}
