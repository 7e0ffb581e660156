/*
 * Runs GlideImageLoader under Robolectric on real image files written to a temporary folder. Full
 * loads must put a BitmapDrawable into the view, or a GifDrawable for the strict GIF load.
 * Thumbnail loads must show the placeholder at once and the image later. waitFor pumps the main
 * looper because the loads finish off it.
 */
package com.lantatec.yzune.youngcommemoration.utils

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.lantatec.yzune.youngcommemoration.waitFor
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class GlideImageLoaderTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private val loader = GlideImageLoader()

    /**
     * Writes a fresh 8×8 RGB image in the given ImageIO format to a new file, which the rule
     * deletes after the test.
     */
    private fun image(format: String): Uri {
        val file = folder.newFile()
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), format, file)
        return Uri.fromFile(file)
    }

    @Test
    fun imagesReachTheView() {
        val view = ImageView(context)
        loader.loadImage(context, 8, 8, view, image("png"))
        waitFor { view.drawable != null }
        assertTrue(view.drawable is BitmapDrawable)

        val gifView = ImageView(context)
        loader.loadImageStrict(context, 8, 8, gifView, image("gif"))
        waitFor { gifView.drawable != null }
        assertTrue(gifView.drawable is GifDrawable)
    }

    @Test
    fun thumbnailsShowThePlaceholderThenTheImage() {
        val placeholder = ColorDrawable(0xFF888888.toInt())
        for (load in listOf<(ImageView) -> Unit>(
                { loader.loadThumbnail(context, 4, placeholder, it, image("png")) },
                { loader.loadThumbnailStrict(context, 4, placeholder, it, image("png")) })) {
            val view = ImageView(context)
            load(view)
            // Checked before any looper idling, so the placeholder must be set within the load
            // call itself.
            assertSame(placeholder, view.drawable)
            waitFor { view.drawable is BitmapDrawable }
        }
    }
}
