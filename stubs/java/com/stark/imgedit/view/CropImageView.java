// Stand-in for the maker's image-editing library (not served by any registry): a crop
// rectangle the user adjusts by touch.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop rectangle drawn over an image. Dragging a corner or an edge resizes it, dragging
 * inside moves it; it always stays within the bounds set by setCropRect and never gets smaller
 * than a minimum size.
 */
public class CropImageView extends View {
    private final RectF cropRect = new RectF();
    private final RectF bounds = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float minSize;
    private final float touchSlop;
    private boolean dragLeft;
    private boolean dragTop;
    private boolean dragRight;
    private boolean dragBottom;
    private boolean dragMove;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        minSize = 48 * density;
        touchSlop = 24 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    /**
     * Returns a copy of the crop rectangle in view coordinates.
     */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    /**
     * Sets the crop rectangle and the bounds it may not leave; null clears both.
     */
    public void setCropRect(RectF rect) {
        if (rect == null) {
            cropRect.setEmpty();
            bounds.setEmpty();
        } else {
            cropRect.set(rect);
            cropRect.sort();
            bounds.set(cropRect);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // Dim the four bands around the crop rectangle.
        canvas.drawRect(0, 0, w, cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (cropRect.isEmpty() || !pickHandle(x, y)) {
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMove) {
                    moveBy(x - lastX, y - lastY);
                } else {
                    resizeBy(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragLeft = dragTop = dragRight = dragBottom = dragMove = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Chooses which edges (or the whole rectangle) the touch at (x, y) drags; false when none.
     */
    private boolean pickHandle(float x, float y) {
        dragLeft = dragTop = dragRight = dragBottom = dragMove = false;
        boolean inY = y >= cropRect.top - touchSlop && y <= cropRect.bottom + touchSlop;
        boolean inX = x >= cropRect.left - touchSlop && x <= cropRect.right + touchSlop;
        float dl = Math.abs(x - cropRect.left);
        float dr = Math.abs(x - cropRect.right);
        float dt = Math.abs(y - cropRect.top);
        float db = Math.abs(y - cropRect.bottom);
        if (inY && Math.min(dl, dr) <= touchSlop) {
            // On a small rectangle both sides can be in reach; take the nearer one.
            dragLeft = dl <= dr;
            dragRight = !dragLeft;
        }
        if (inX && Math.min(dt, db) <= touchSlop) {
            dragTop = dt <= db;
            dragBottom = !dragTop;
        }
        if (!dragLeft && !dragRight && !dragTop && !dragBottom) {
            dragMove = cropRect.contains(x, y);
        }
        return dragLeft || dragRight || dragTop || dragBottom || dragMove;
    }

    /**
     * Moves the whole rectangle, stopping at the bounds.
     */
    private void moveBy(float dx, float dy) {
        dx = clamp(dx, bounds.left - cropRect.left, bounds.right - cropRect.right);
        dy = clamp(dy, bounds.top - cropRect.top, bounds.bottom - cropRect.bottom);
        cropRect.offset(dx, dy);
    }

    /**
     * Moves the dragged edges, keeping them inside the bounds and at least the minimum size apart.
     */
    private void resizeBy(float dx, float dy) {
        float minW = Math.min(minSize, bounds.width());
        float minH = Math.min(minSize, bounds.height());
        if (dragLeft) {
            cropRect.left = clamp(cropRect.left + dx, bounds.left, cropRect.right - minW);
        } else if (dragRight) {
            cropRect.right = clamp(cropRect.right + dx, cropRect.left + minW, bounds.right);
        }
        if (dragTop) {
            cropRect.top = clamp(cropRect.top + dy, bounds.top, cropRect.bottom - minH);
        } else if (dragBottom) {
            cropRect.bottom = clamp(cropRect.bottom + dy, cropRect.top + minH, bounds.bottom);
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
