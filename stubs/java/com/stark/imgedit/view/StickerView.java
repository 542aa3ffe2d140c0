// Stand-in for the maker's image-editing library (not served by any registry): a layer of
// stickers the user drags around.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sticker.StickerItem;

/**
 * Holds stickers in the order they were added and lets the user drag them with a finger.
 */
public class StickerView extends View {
    /** Stickers in the order added, keyed 1, 2, 3... */
    public LinkedHashMap<Integer, StickerItem> k = new LinkedHashMap<>();

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private int nextKey = 1;
    private StickerItem selected;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a sticker centred in the view, scaled down to fit half the view if it is larger.
     */
    public void a(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int viewW = getWidth();
        int viewH = getHeight();
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        Matrix matrix = new Matrix();
        if (viewW > 0 && viewH > 0) {
            float scale = Math.min(1f, Math.min(viewW / 2f / bw, viewH / 2f / bh));
            matrix.setScale(scale, scale);
            matrix.postTranslate((viewW - bw * scale) / 2f, (viewH - bh * scale) / 2f);
        }
        k.put(nextKey++, new StickerItem(bitmap, matrix));
        invalidate();
    }

    /**
     * Same as {@link #a(Bitmap)}.
     */
    public void addSticker(Bitmap bitmap) {
        a(bitmap);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return k;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : k.values()) {
            if (item.bitmap != null && item.matrix != null) {
                canvas.drawBitmap(item.bitmap, item.matrix, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = findTopmost(x, y);
                if (selected == null) {
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selected != null) {
                    selected.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = null;
                return true;
            default:
                return true;
        }
    }

    /**
     * Returns the last-added sticker whose placed bitmap covers (x, y), or null.
     */
    private StickerItem findTopmost(float x, float y) {
        List<StickerItem> items = new ArrayList<>(k.values());
        RectF bounds = new RectF();
        for (int n = items.size() - 1; n >= 0; n--) {
            StickerItem item = items.get(n);
            if (item.bitmap == null || item.matrix == null) {
                continue;
            }
            bounds.set(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight());
            item.matrix.mapRect(bounds);
            if (bounds.contains(x, y)) {
                return item;
            }
        }
        return null;
    }
}
