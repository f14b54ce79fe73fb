/*
 * Draws a round song cover like a record. The view is measured as a square; each frame draws a
 * translucent white disc, then the bitmap clipped to a circle by a BitmapShader, then a white 14
 * dp ring and a dark 7 dp center dot. The shown image must be a BitmapDrawable, because onDraw
 * casts it to one.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.example.base.utils.DisplayUtils;

@SuppressLint("AppCompatCustomView")
public class SongCoverImageView extends ImageView {

    /**
     * Recomputed on every draw from the current bitmap and radius.
     */
    private float mScale;
    private Paint mPaint = new Paint();
    private Paint mCirclePaint;
    /**
     * Half the square side chosen in onMeasure; it is the center coordinate and the outer radius
     * for all circles.
     */
    private int mRadius;

    public SongCoverImageView(Context context) {
        this(context, null);
    }

    public SongCoverImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SongCoverImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setAntiAlias(true);
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Alpha 128 of 255 gives a half-transparent white backdrop behind the cover.
        mCirclePaint.setColor(Color.WHITE);
        mCirclePaint.setAlpha(128);
        canvas.drawCircle(mRadius, mRadius, mRadius, mCirclePaint);
        mCirclePaint.setAlpha(256);

        Drawable drawable = this.getDrawable();
        if (null != drawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            //setShader 主要用于一些要填充的图像(如bitmap等)的处理
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The scale makes the bitmap's shorter side fill the diameter. For example, radius 50
            // and a 400×300 bitmap give a scale of 100/300 ≈ 0.333. The longer side overflows and
            // is cut off by the circle. With no translation, the crop is anchored at the top-left.
            int bSize = 2 * mRadius;
            int minSize = Math.min(bitmap.getHeight(), bitmap.getWidth());
            mScale = bSize / (minSize * 1.0f);
            Matrix matrix = new Matrix();
            matrix.setScale(mScale, mScale);
            bitmapShader.setLocalMatrix(matrix);
            mPaint.setShader(bitmapShader);
            // Half a dp smaller than the backdrop, so a thin translucent rim shows around the
            // cover.
            canvas.drawCircle(mRadius, mRadius, mRadius - DisplayUtils.dp2px(getContext(),
                    1) / 2f, mPaint);
        }
        //画白色圆圈
        mCirclePaint.setColor(Color.WHITE);
        // setColor replaces the alpha with the color's own, so this ring and the center dot are
        // opaque.
        canvas.drawCircle(mRadius, mRadius, DisplayUtils.dp2px(getContext(), 14) / 2f,
                mCirclePaint);
        //画中间深色小圆圈
        mCirclePaint.setColor(Color.parseColor("#FF120326"));
        canvas.drawCircle(mRadius, mRadius, DisplayUtils.dp2px(getContext(), 7) / 2f,
                mCirclePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square of the smaller measured side; for example, 120×100 becomes 100×100 with
        // radius 50.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        mRadius = size / 2;
        setMeasuredDimension(size, size);
    }
}
