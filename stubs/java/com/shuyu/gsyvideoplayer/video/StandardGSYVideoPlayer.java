// Stand-in for GSYVideoPlayer (not on Maven Central): a FrameLayout with a TextureView playing
// one url in a loop with android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.io.IOException;

/**
 * Video view: setUp picks the url, startPlayLogic prepares and plays it, release stops it.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private String url;
    private GSYSampleCallBack callback;
    private MediaPlayer mediaPlayer;
    private Surface surface;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new SurfaceListener());
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GSYVideoManager.register(this);
    }

    /**
     * Sets the url played by the next startPlayLogic, stopping any current playback. Caching and
     * the title are not supported and ignored. Returns false for an empty url.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        return url != null && !url.isEmpty();
    }

    /** Receives onStartPrepared and onPrepared of later plays. */
    public void setVideoAllCallBack(GSYSampleCallBack callback) {
        this.callback = callback;
    }

    /**
     * Prepares the url asynchronously and starts looping playback once prepared. A data source
     * that cannot be opened leaves the player released.
     */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            return;
        }
        release();
        String playUrl = url;
        if (callback != null) {
            callback.onStartPrepared(playUrl);
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(true);
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            if (callback != null) {
                callback.onPrepared(playUrl);
            }
            mp.start();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                release();
            }
            return true;
        });
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(getContext(), Uri.parse(playUrl));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    /** Stops and frees the media player; the url stays set for a later startPlayLogic. */
    public void release() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    /** Hands the texture's surface to the media player while the texture exists. */
    private final class SurfaceListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            surface = new Surface(texture);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(null);
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    }
}
