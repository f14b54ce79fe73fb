/*
 * Loads a path into an ImageView through Glide with placeholder and error drawables. Both the disk
 * and the memory cache are bypassed, so every call fetches and decodes the source again.
 */
package com.example.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * @param context
     * @param path
     * @param view
     * @param placeholderId
     * @param errorId
     */
    public static void loadImgNoCash(Context context, String path, ImageView view,
            int placeholderId, int errorId) {
        RequestOptions options = new RequestOptions().placeholder(placeholderId)
                .error(errorId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        // The context passed to Glide.with ties the load to that context's lifecycle.
        RequestBuilder builder = Glide.with(context).asDrawable();
        builder = builder.load(path);
        builder.apply(options).into(view);
    }
    public static void loadGifNoCash(Context context, String path, ImageView view,
            int placeholderId, int errorId) {
        RequestOptions options = new RequestOptions().placeholder(placeholderId)
                .error(errorId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        // Builds the same drawable request as loadImgNoCash, with identical options; the two
        // methods differ only in name.
        RequestBuilder builder = Glide.with(context).asDrawable();
        builder = builder.load(path);
        builder.apply(options).into(view);
    }
}
