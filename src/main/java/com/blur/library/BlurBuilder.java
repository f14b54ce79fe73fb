/*
 * Builds a blurred copy of a bitmap. The setters store the source, radius, scale and mode, and
 * build shrinks the source, runs a horizontal and then a vertical box pass over its pixels, and
 * returns a new bitmap.
 */
package com.blur.library;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap: with(context).source(bitmap).radius(r).scale(s).mode(Mode.FAST_BLUR).build().
 * The source is first shrunk by the scale factor, then box-blurred with the radius.
 */
public class BlurBuilder {

    public enum Mode {
        FAST_BLUR
    }

    private Bitmap source;
    private int radius = 1;
    private int scale = 1;
    private Mode mode = Mode.FAST_BLUR;

    public static BlurBuilder with(Context context) {
        return new BlurBuilder();
    }

    public BlurBuilder source(Bitmap source) {
        this.source = source;
        return this;
    }

    public BlurBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    public BlurBuilder scale(int scale) {
        this.scale = scale;
        return this;
    }

    public BlurBuilder mode(Mode mode) {
        this.mode = mode;
        return this;
    }

    /**
     * A new blurred bitmap, or null without a usable source.
     */
    public Bitmap build() {
        if (source == null || source.isRecycled()) {
            return null;
        }
        // A scale of zero or below acts as 1. Example: a 100x60 source with scale 8 gives 12x7,
        // and each side is at least 1.
        int factor = Math.max(1, scale);
        int width = Math.max(1, source.getWidth() / factor);
        int height = Math.max(1, source.getHeight() / factor);
        // The copy gives a mutable ARGB_8888 bitmap, so setPixels works and the source is never
        // written, even when scaling returns it unchanged.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.max(1, radius);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // FAST_BLUR: one horizontal and one vertical box pass
        int[] tmp = new int[pixels.length];
        // The horizontal pass reads pixels into tmp, and the vertical pass reads tmp back into
        // pixels, so the second pass works on the first pass's output.
        boxBlur(pixels, tmp, width, height, r, true);
        boxBlur(tmp, pixels, width, height, r, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            // window [i - r, i + r], kept as running sums
            for (int k = 0; k <= Math.min(r, length - 1); k++) {
                int c = in[index(line, k, width, horizontal)];
                // The unsigned shift for alpha keeps the top byte from sign extension.
                a += c >>> 24; red += (c >> 16) & 0xFF; green += (c >> 8) & 0xFF; blue += c & 0xFF;
                count++;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (green / count) << 8 | (int) (blue / count);
                // Slides the window: the pixel entering on the right is added and the one leaving
                // on the left is removed. Near the ends count is smaller, so edge pixels average
                // only the pixels inside the line.
                int add = i + r + 1;
                if (add < length) {
                    int c = in[index(line, add, width, horizontal)];
                    a += c >>> 24; red += (c >> 16) & 0xFF; green += (c >> 8) & 0xFF; blue += c & 0xFF;
                    count++;
                }
                int remove = i - r;
                if (remove >= 0) {
                    int c = in[index(line, remove, width, horizontal)];
                    a -= c >>> 24; red -= (c >> 16) & 0xFF; green -= (c >> 8) & 0xFF; blue -= c & 0xFF;
                    count--;
                }
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
