/*
 * Each engine owns at most one MediaPlayer. The player is built in onSurfaceCreated from the URI
 * VideoOpener stored, and released when the surface or the engine is destroyed. The URI is read
 * only when a surface is created, so a newly chosen video plays after the next surface creation.
 * When no URI is stored or setup fails, player stays null and visibility changes do nothing.
 */
package videowallpaper;

import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Live wallpaper that loops the video remembered by VideoOpener, muted, on the wallpaper surface.
 */
public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // A new engine per call, so the system preview and the installed wallpaper each hold their
        // own player.
        return new VideoEngine();
    }

    /** Plays while visible, pauses while hidden, releases with the surface. */
    private final class VideoEngine extends Engine {
        private MediaPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // Drops any player left from an earlier surface, so two players never draw into one
            // surface.
            releasePlayer();
            Uri uri = VideoOpener.getVideoUri(VideoWallpaperService.this);
            if (uri == null) {
                return;
            }
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setSurface(holder.getSurface());
                mp.setDataSource(VideoWallpaperService.this, uri);
                mp.setLooping(true);
                mp.setVolume(0f, 0f);
                // prepare blocks the calling thread until the source is ready.
                mp.prepare();
                mp.start();
                // Assigned only after start succeeds, so a failed setup never leaves a half-built
                // player in the field.
                player = mp;
            } catch (IOException | RuntimeException e) {
                // IOException covers an unreadable source; runtime exceptions such as
                // IllegalStateException are caught too, and the local player is freed.
                mp.release();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (player == null) {
                return;
            }
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            releasePlayer();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            releasePlayer();
            super.onDestroy();
        }

        private void releasePlayer() {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
