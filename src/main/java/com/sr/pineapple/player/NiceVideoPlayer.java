/*
 * Keeps an inner black container holding an optional TextureView at index 0 below a controller
 * view. start creates the MediaPlayer and TextureView, onSurfaceTextureAvailable sets the data
 * source and calls prepareAsync, and onPrepared starts playback. mState moves among the STATE_
 * constants, and each change is pushed to the controller. Full screen moves the container, not
 * this view, into the activity's content frame, and the SurfaceTexture is kept across the move.
 * release tears everything down and runs from setUp, onError and detach; start registers this
 * player with NiceVideoPlayerManager and release clears it.
 */
package com.sr.pineapple.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/** Plays a video URL through MediaPlayer on a TextureView; can move itself into full screen. */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Pushed to the controller through onStateChanged; STATE_ERROR is set after release, so an
     * errored player has no MediaPlayer.
     */
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;
    static final int STATE_ERROR = 5;

    /**
     * Video and controller live in this container, so full screen can move them together while
     * this view keeps its place in the layout.
     */
    private final FrameLayout mContainer;
    private NiceVideoPlayerController mController;
    private TextureView mTextureView;
    /**
     * Non-null from the first surface callback until release; that is how a re-attach is told
     * apart from the first attach.
     */
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private String mUrl;
    private Map<String, String> mHeaders;
    private int mState = STATE_IDLE;
    private boolean mFullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setController(NiceVideoPlayerController controller) {
        // The old controller view is removed first, so only one is attached at a time.
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        controller.setPlayer(this);
        mContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The new controller gets the current state at once, so it starts in step even if playback
        // is already running.
        controller.onStateChanged(mState);
    }

    public void setUp(String url, Map<String, String> headers) {
        // Releasing first drops any player bound to the previous URL; the new URL is opened only
        // on the next start.
        release();
        mUrl = url;
        mHeaders = headers;
    }

    /** Starts (preparing first if needed) or resumes playback. */
    void start() {
        if (mMediaPlayer != null) {
            // With a player present, start only resumes from PAUSED or COMPLETED and ignores
            // PREPARING and PLAYING; after release the player is null, so the code below builds a
            // new one.
            if (mState == STATE_PAUSED || mState == STATE_COMPLETED) {
                // From COMPLETED, MediaPlayer.start plays again from the beginning.
                mMediaPlayer.start();
                setState(STATE_PLAYING);
            }
            return;
        }
        NiceVideoPlayerManager.instance().setCurrent(this);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        // Index 0 puts the video beneath the controller, which was added earlier.
        mContainer.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Preparation waits for the surface: the data source is set only once the attached
        // TextureView reports it available.
        setState(STATE_PREPARING);
    }

    void pause() {
        // Only PLAYING pauses; a pause during PREPARING is ignored and onPrepared still starts
        // playback.
        if (mState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Cleared before the view is removed, so onSurfaceTextureDestroyed sees null and returns
        // true.
        SurfaceTexture texture = mSurfaceTexture;
        mSurfaceTexture = null;
        if (mTextureView != null) {
            mContainer.removeView(mTextureView);
            mTextureView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (texture != null) {
            texture.release();
        }
        NiceVideoPlayerManager.instance().clear(this);
        // IDLE is pushed even when nothing was playing.
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        mState = state;
        if (mController != null) {
            mController.onStateChanged(state);
        }
    }

    void enterFullScreen() {
        Activity activity = activity();
        // A call while already in full screen, or from a context with no Activity, does nothing.
        if (mFullScreen || activity == null) {
            return;
        }
        // Only the container moves, so this view keeps its slot in the original parent for
        // exitFullScreen.
        removeView(mContainer);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // FLAG_FULLSCREEN hides the status bar while the video fills the content area.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setFullScreen(true);
    }

    /** Puts the video back in place; false when it was not in full screen. */
    boolean exitFullScreen() {
        if (!mFullScreen) {
            return false;
        }
        ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        // On re-adding, the TextureView attaches again and gets back its kept texture in
        // onSurfaceTextureAvailable.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Activity activity = activity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setFullScreen(false);
        return true;
    }

    private void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        if (mController != null) {
            mController.onFullScreenChanged(fullScreen);
        }
    }

    private Activity activity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper around an Activity, until an
        // Activity turns up; an application context ends in null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mSurfaceTexture != null) {
            // Re-attached after a move to or from full screen: keep the playing texture.
            mTextureView.setSurfaceTexture(mSurfaceTexture);
            return;
        }
        // The first texture is kept for the player's life, and mSurface wraps it for MediaPlayer.
        mSurfaceTexture = surface;
        mSurface = new Surface(surface);
        try {
            // Headers from setUp are sent with the request for http and https URLs.
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl), mHeaders);
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // Setup failures go through the same path as playback errors, tearing the player down
            // and ending in STATE_ERROR.
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the texture alive while the container moves between parents; once
        // release has cleared the field, true lets the TextureView free it.
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as preparation finishes, with no extra call.
        mp.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player stays allocated after completion, so start can replay it.
        setState(STATE_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Without leaving full screen first, the container would stay in the activity's content
        // frame after the error.
        exitFullScreen();
        release();
        setState(STATE_ERROR);
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // In full screen this view stays attached while only the container moves, so entering full
        // screen does not trigger this release.
        release();
    }
}
