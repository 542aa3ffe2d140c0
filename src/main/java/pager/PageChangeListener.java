package pager;

import flc.ast.activity.WallpaperDetailsActivity;

/**
 * Page events of DouYinLayoutManager, forwarded to WallpaperDetailsActivity: a page that comes
 * to rest is prepared for playback and a page that leaves has its player released.
 */
public class PageChangeListener {
    private final WallpaperDetailsActivity activity;
    // Mirrors the decompiled code's lambda-type switch; only type 1 (this page listener) is used.
    private final int type;

    public PageChangeListener(WallpaperDetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** The first page has been laid out. */
    public void onInitComplete() {
        WallpaperDetailsActivity.startVideo(activity);
    }

    /**
     * A page is leaving. Going to the next page the old one is the first attached child,
     * otherwise the second; nothing happens when that child is not attached.
     */
    public void onPageRelease(boolean isNext, int position) {
        int index = isNext ? 0 : 1;
        if (activity.mDataBinding.rvWallpaper.getChildAt(index) != null) {
            WallpaperDetailsActivity.releaseVideoAt(activity, index);
        }
    }

    /** Scrolling settled on the page at position; isBottom is true for the last page. */
    public void onPageSelected(int position, boolean isBottom) {
        WallpaperDetailsActivity.currentPos = position;
        WallpaperDetailsActivity.startVideo(activity);
    }
}
