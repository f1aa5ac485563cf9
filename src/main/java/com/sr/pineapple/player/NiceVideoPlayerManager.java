package com.sr.pineapple.player;

/** Keeps the one player allowed to play at a time. */
public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mCurrent;

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    /** Makes player the current one, releasing the previous player. */
    void setCurrent(NiceVideoPlayer player) {
        if (mCurrent != null && mCurrent != player) {
            mCurrent.release();
        }
        mCurrent = player;
    }

    void clear(NiceVideoPlayer player) {
        if (mCurrent == player) {
            mCurrent = null;
        }
    }

    /** Leaves full screen if the current player is in it; true when the back press was used so. */
    public boolean onBackPressd() {
        return mCurrent != null && mCurrent.exitFullScreen();
    }
}
