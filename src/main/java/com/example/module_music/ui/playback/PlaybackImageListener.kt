/*
 * Listens to a Glide cover load for the playback screen. On success it blurs the loaded bitmap and
 * shows it in ivBg. On failure it asks the activity to recycle images and, once, decodes a bundled
 * default background. onResourceReady returns true, so Glide treats the resource as handled and
 * does not set it on the target. onLoadFailed returns false, so Glide's own failure handling for
 * the target still runs.
 */
package com.example.module_music.ui.playback

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.example.module_music.R
import com.blur.library.BlurBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.ref.WeakReference

class PlaybackImageListener(private var activity: PlaybackActivity) :
    RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        first: Boolean
    ): Boolean {

        try {
            // A drawable that is not a BitmapDrawable throws here. The catch below absorbs it, and
            // ivBg keeps its previous image.
            val bitDraw = resource as BitmapDrawable
            val bmp = bitDraw.bitmap
            var ref: WeakReference<Bitmap?>? = null
            if (bmp != null){
                // blur the cover with radius 50 and sampling 1
                ref = BlurBuilder.with(activity)
                    .apply {
                        source(bmp)
                        radius(50)
                        scale(1)
                        mode(BlurBuilder.Mode.FAST_BLUR)
                    }
                    .build()?.run {
                        WeakReference(this)
                    }
            }
            // A null result from build() leaves ref null, so ivBg is not touched.
            if (ref?.get() != null){
                activity.binding?.ivBg?.setImageBitmap(ref.get())
            }
        }catch (e:Exception){
        }


        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        first: Boolean
    ): Boolean {
        activity.recrcleImg()
        // The default is decoded and applied only while mBitmapDefault is null. Once it is set,
        // later failures skip both steps.
        if (activity.mBitmapDefault == null){
            activity.mBitmapDefault = BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_lite_bg)
            activity.setDefaultImg(activity.mBitmapDefault)
        }

        return false
    }
}
