// Stand-in for GSYVideoPlayer (not on Maven Central): keeps track of the live players.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds every created player weakly so they can all be released at once.
 */
public final class GSYVideoManager {
    private static final Set<StandardGSYVideoPlayer> PLAYERS =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private GSYVideoManager() {
    }

    /** Called by each player when it is created. */
    public static void register(StandardGSYVideoPlayer player) {
        PLAYERS.add(player);
    }

    /** Releases the media player of every player still alive. */
    public static void releaseAllVideos() {
        ArrayList<StandardGSYVideoPlayer> players;
        synchronized (PLAYERS) {
            players = new ArrayList<>(PLAYERS);
        }
        for (StandardGSYVideoPlayer player : players) {
            player.release();
        }
    }
}
