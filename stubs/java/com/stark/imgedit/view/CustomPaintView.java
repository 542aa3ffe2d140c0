// Stand-in for the maker's image-editing library (not served by any registry): a finger
// drawing layer.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Records finger strokes on a transparent ARGB_8888 layer the size of the view. In eraser
 * mode strokes clear the layer instead of painting.
 */
public class CustomPaintView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap layer;
    private Canvas layerCanvas;
    private float lastX;
    private float lastY;

    public CustomPaintView(Context context) {
        this(context, null);
    }

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10f);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setWidth(float width) {
        paint.setStrokeWidth(width);
    }

    /**
     * Turns eraser mode on (strokes clear pixels) or off (strokes paint).
     */
    public void setEraser(boolean eraser) {
        paint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    /**
     * Returns the drawing layer, or null before the view has a size.
     */
    public Bitmap getPaintBit() {
        return layer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = layer;
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
        // Keep what was already drawn when the view is resized.
        if (old != null) {
            layerCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layerCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // A tap leaves a dot.
                layerCanvas.drawPoint(x, y, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int k = 0; k < event.getHistorySize(); k++) {
                    lineTo(event.getHistoricalX(k), event.getHistoricalY(k));
                }
                lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                lineTo(x, y);
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    private void lineTo(float x, float y) {
        layerCanvas.drawLine(lastX, lastY, x, y, paint);
        lastX = x;
        lastY = y;
    }
}
