// Stand-in for the maker's image-editing library (not served by any registry): an image view
// that fits its bitmap to the view.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import touchview.DisplayType;

/**
 * Shows a bitmap uniformly scaled to fit the view and centred. The fit is redone whenever the
 * drawable or the view size changes.
 */
public class ImageViewTouch extends ImageView {
    private DisplayType displayType = DisplayType.FIT_TO_SCREEN;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        updateMatrix();
    }

    /**
     * Sets how the bitmap is placed and applies it now (and again after the next layout).
     */
    public void setDisplayType(DisplayType type) {
        displayType = type;
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /**
     * Returns a copy of the matrix that maps bitmap pixels to view coordinates.
     */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return matrix;
        }
        // A BitmapDrawable may report a density-scaled size, so map pixels to drawable units first.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && dw > 0 && dh > 0) {
                matrix.setScale((float) dw / bitmap.getWidth(), (float) dh / bitmap.getHeight());
            }
        }
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    /**
     * Returns the bitmap's rectangle in view coordinates, or null when there is no drawable.
     */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Recomputes the fit matrix from the current drawable and content size.
     */
    private void updateMatrix() {
        // setImageDrawable can run from ImageView's constructor, before our fields are set.
        if (displayType == null) {
            return;
        }
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && viewW > 0 && viewH > 0) {
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            if (dw > 0 && dh > 0) {
                float scale = Math.min((float) viewW / dw, (float) viewH / dh);
                matrix.setScale(scale, scale);
                matrix.postTranslate((viewW - dw * scale) / 2f, (viewH - dh * scale) / 2f);
            }
        }
        if (getScaleType() != ScaleType.MATRIX) {
            setScaleType(ScaleType.MATRIX);
        }
        setImageMatrix(matrix);
    }
}
