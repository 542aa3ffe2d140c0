// Stand-in for the maker's image-editing library (not served by any registry): a preview of
// a bitmap turned and mirrored.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a bitmap in a given rectangle, scaled by f, rotated by g degrees and mirrored by h
 * (left-right) and i (top-bottom), all about the rectangle's centre.
 */
public class RotateImageView extends View {
    /** Scale factor. */
    public float f = 1f;
    /** Rotation angle in degrees. */
    public float g;
    /** Mirror horizontally. */
    public boolean h;
    /** Mirror vertically. */
    public boolean i;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private Bitmap bitmap;

    public RotateImageView(Context context) {
        this(context, null);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the bitmap in the rectangle (view coordinates); a null rect leaves it empty.
     */
    public void a(Bitmap bitmap, RectF rect) {
        this.bitmap = bitmap;
        if (rect == null) {
            imageRect.setEmpty();
        } else {
            imageRect.set(rect);
        }
        invalidate();
    }

    /**
     * Horizontal scale including the mirror sign.
     */
    @Override
    public float getScaleX() {
        return h ? -f : f;
    }

    /**
     * Vertical scale including the mirror sign.
     */
    @Override
    public float getScaleY() {
        return i ? -f : f;
    }

    public float getRotateAngle() {
        return g;
    }

    /**
     * Returns (0, 0, W, H): the bitmap's own pixel size turned by g, times f, rounded to whole
     * pixels; empty when there is no bitmap.
     */
    public RectF getImageNewRect() {
        if (bitmap == null) {
            return new RectF();
        }
        double rad = Math.toRadians(g);
        double cos = Math.abs(Math.cos(rad));
        double sin = Math.abs(Math.sin(rad));
        double w = bitmap.getWidth();
        double ht = bitmap.getHeight();
        float newW = Math.round((w * cos + ht * sin) * f);
        float newH = Math.round((w * sin + ht * cos) * f);
        return new RectF(0, 0, newW, newH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        float cx = imageRect.centerX();
        float cy = imageRect.centerY();
        canvas.save();
        // Same order as the render: the image is rotated first, then scaled and mirrored.
        canvas.scale(getScaleX(), getScaleY(), cx, cy);
        canvas.rotate(g, cx, cy);
        canvas.drawBitmap(bitmap, null, imageRect, paint);
        canvas.restore();
    }
}
