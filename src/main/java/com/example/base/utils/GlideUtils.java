package com.example.base.utils;

import android.content.Context;
import android.widget.ImageView;

import g.f.a.b_2;
import g.f.a.g_2;
import g.f.a.l.u.k_2;
import g.f.a.p.e_2;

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
        e_2 options = new e_2().l(placeholderId)
                .h(errorId)
                .f(k_2.b)
                .q(true);

        g_2 builder = b_2.e(context).j();
        builder.L=path;builder.O=true;
        builder.a(options).y(view);
    }
    /**
     * Same body as loadImgNoCash.
     */
    public static void loadGifNoCash(Context context, String path, ImageView view,
            int placeholderId, int errorId) {
        e_2 options = new e_2().l(placeholderId)
                .h(errorId)
                .f(k_2.b)
                .q(true);

        g_2 builder = b_2.e(context).j();
        builder.L=path;builder.O=true;
        builder.a(options).y(view);
    }
}
