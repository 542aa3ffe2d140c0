// Stand-in for the maker's image-editing library (not served by any registry): how
// ImageViewTouch lays out its bitmap.
package touchview;

/**
 * How an image view places its bitmap.
 */
public enum DisplayType {
    /** Uniformly scaled to fit inside the view, centred. */
    FIT_TO_SCREEN
}
