/*
 * Draws a circular progress ring: a full background circle, then an arc that starts at 12 o'clock
 * and whose sweep grows with percentage. The constructor reads colours, stroke width and the
 * gradient flag from styled attributes. onMeasure forces a square, and onSizeChanged builds the
 * vertical gradient shader that onDraw uses when gradient is on. setPercentage triggers a redraw;
 * the other setters only store values, which show on the next draw, and the gradient colours only
 * after the next size change.
 */
package com.example.commponent.ui.common.gold;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import com.example.base.utils.DisplayUtils;
import com.belrotix.music.R;

import app.toast.ThemeAttrs;

public class CirclePercentView extends View {

    /**
     * One paint serves both passes, so onDraw resets its shader, width and colour each time before
     * drawing.
     */
    public Paint paint;
    /**
     * 实际的宽高
     */
    public RectF arcBounds;
    /**
     * 百分比按0-100来计算
     */
    public int percentage = 0;
    /**
     * 背景颜色
     */
    public int backgroundColor;
    /**
     * 进度条颜色
     */
    public int progressColor;
    /**
     * 进度条的粗细
     */
    public int radius;

    /**
     * 进度条是否为渐变
     */
    public boolean gradient;
    /**
     * 渐变开始颜色
     */
    public int startColor;
    /**
     * 渐变结束颜色
     */
    public int endColor;
    /**
     * 渐变颜色
     */
    public LinearGradient gradientShader;

    /**
     * Values are read by position from the ThemeAttrs.attrsToast attribute array; each has a
     * fallback when unset: a transparent background, ui_red for the progress colour and both
     * gradient ends, a 4dp stroke and no gradient. The TypedArray is recycled once all reads are
     * done.
     */
    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttrs.attrsToast);
        backgroundColor = typedArray.getColor(3,
                getResources().getColor(android.R.color.transparent));
        progressColor = typedArray.getColor(7,
                getResources().getColor(R.color.ui_red));
        // Read with getInt, so the attribute is taken as a plain pixel count; only the fallback
        // goes through a dp conversion.
        radius = typedArray.getInt(6,
                DisplayUtils.dp2px(context, 4.0F));
        gradient = typedArray.getBoolean(5,
                false);
        startColor = typedArray.getColor(8, getResources().getColor(R.color.ui_red));
        endColor = typedArray.getColor(4, getResources().getColor(R.color.ui_red));
        typedArray.recycle();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre and radius come from the width alone, which relies on onMeasure keeping the view
        // square.
        int circleRadius = getWidth() / 2;
        int stroke = radius;
        // Clears the shader left from the previous arc so the background circle uses its plain
        // colour.
        paint.setShader(null);
        paint.setStrokeWidth(stroke);
        paint.setColor(backgroundColor);
        // The circle is inset by half the stroke so the stroke's outer edge meets the view edge.
        // For width 100 and stroke 8: centre (50,50), radius 46, arc bounds (4,4,96,96). Integer
        // division rounds an odd stroke down, so stroke 5 insets by 2.
        canvas.drawCircle(circleRadius, circleRadius, circleRadius - stroke / 2, paint);
        // Bounds are allocated once and updated on every draw from the current width and stroke.
        if (arcBounds == null) {
            arcBounds = new RectF();
        }
        arcBounds.set(stroke / 2, stroke / 2, circleRadius * 2 - stroke / 2, circleRadius * 2 - stroke / 2);
        // A percentage of 25 sweeps 90 degrees clockwise from the top.
        if (gradient) {
            paint.setShader(gradientShader);
        } else {
            paint.setColor(progressColor);
        }
        // 从12点方向开始绘制, 每1%对应3.6度
        canvas.drawArc(arcBounds, -90, percentage * 3.6f, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions and the measured height is then set to the
        // measured width, so the height always follows the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs along the vertical line x = width, from startColor at the top to
        // endColor at the bottom. It is rebuilt only here, so colours set later wait for the next
        // size change.
        gradientShader = new LinearGradient(getWidth(), 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.MIRROR);
    }

    @Keep
    public void setPercentage(int percentage) {
        this.percentage = percentage;
        invalidate();
    }

    /**
     * Unlike setPercentage, these setters do not call invalidate; a change appears on the next
     * redraw.
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setBgColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setGradient(boolean gradient) {
        this.gradient = gradient;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }
}
