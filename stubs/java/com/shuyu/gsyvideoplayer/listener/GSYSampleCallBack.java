// Stand-in for GSYVideoPlayer (not on Maven Central): the callback base the players report to.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Playback callback with empty defaults; subclasses override the events they need.
 */
public class GSYSampleCallBack {

    /** Called before the player starts preparing the given url. */
    public void onStartPrepared(String url, Object... objects) {
    }

    /** Called once the given url is prepared, just before playback starts. */
    public void onPrepared(String url, Object... objects) {
    }
}
