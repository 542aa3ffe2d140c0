/*
 * Hooks a PagerSnapHelper and a child attach listener onto the RecyclerView when it attaches, and
 * removes both when it detaches. scrollVerticallyBy records the direction of movement. The child
 * listener reads that direction later, when a page's view is detached. onScrollStateChanged asks
 * the snap helper for the resting view only once scrolling is idle. onLayoutCompleted fires the
 * first-layout event at most once per instance. Events that arrive while the listener is null are
 * dropped, except the first-layout event, which waits for a later layout pass.
 */
package flc.ast.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import pager.PageChangeListener;

/**
 * Vertical pager: snaps to one page at a time and reports the first layout, pages leaving and
 * the page scrolling settles on to pageChangeListener (when set).
 */
public class DouYinLayoutManager extends LinearLayoutManager {
    /**
     * Public and possibly null; every callback checks it before use.
     */
    public PageChangeListener pageChangeListener;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * One instance per manager, so the exact object added in onAttachedToWindow can be removed in
     * onDetachedFromWindow.
     */
    private final RecyclerView.OnChildAttachStateChangeListener childListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (pageChangeListener != null) {
                        // A zero lastDy (no scroll yet) counts as moving to the next page.
                        // getPosition gives the position of the view that is leaving.
                        pageChangeListener.onPageRelease(lastDy >= 0, getPosition(view));
                    }
                }
            };
    /** Sign of the last scroll: positive towards the next page. */
    private int lastDy;
    /**
     * Latches after the first onInitComplete, so later layouts from scrolling or data changes do
     * not report it again.
     */
    private boolean initDone;

    public DouYinLayoutManager(Context context) {
        // Not reversed: position 0 is at the top and a positive dy moves towards higher positions.
        super(context, VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // Undoes both hooks, so a later onAttachedToWindow does not register the listener a second
        // time.
        view.removeOnChildAttachStateChangeListener(childListener);
        snapHelper.attachToRecyclerView(null);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Needs at least one laid-out child. An empty adapter or a listener set late defers the
        // event to a later layout pass.
        if (!initDone && pageChangeListener != null && getChildCount() > 0) {
            initDone = true;
            pageChangeListener.onInitComplete();
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Zero deltas are ignored, so lastDy keeps the last real direction: dy 40 followed by 0
        // still reports isNext true.
        if (dy != 0) {
            lastDy = dy;
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // While dragging or settling, the snapped view is still changing, so only the idle state
        // reports a page.
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageChangeListener == null) {
            return;
        }
        // Null when no child is laid out, in which case nothing is reported.
        View snapView = snapHelper.findSnapView(this);
        if (snapView != null) {
            int position = getPosition(snapView);
            // isBottom compares with the item count: position 9 of 10 items gives true.
            pageChangeListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }
}
