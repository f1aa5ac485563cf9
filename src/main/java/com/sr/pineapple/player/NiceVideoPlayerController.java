/*
 * Draws three labels over a video player and turns taps into player calls. The player hands itself
 * in through setPlayer, then reports changes through onStateChanged and onFullScreenChanged. The
 * last state is kept in mState so that onClick can decide what a tap means.
 */
package com.sr.pineapple.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Overlay of a {@link NiceVideoPlayer}: title, play button and full-screen toggle; a tap pauses. */
public class NiceVideoPlayerController extends FrameLayout implements View.OnClickListener {

    private final TextView mTitle;
    private final TextView mCenter;
    private final TextView mFull;
    /**
     * Null until setPlayer runs, and onClick ignores every tap while it is null.
     */
    private NiceVideoPlayer mPlayer;
    private int mState;

    public NiceVideoPlayerController(Context context) {
        super(context);
        mTitle = text(Gravity.TOP | Gravity.START);
        mCenter = text(Gravity.CENTER);
        mFull = text(Gravity.BOTTOM | Gravity.END);
        mFull.setText("全屏");
        setOnClickListener(this);
        mCenter.setOnClickListener(this);
        mFull.setOnClickListener(this);
        onStateChanged(NiceVideoPlayer.STATE_IDLE);
    }

    private TextView text(int gravity) {
        TextView t = new TextView(getContext());
        t.setTextColor(Color.WHITE);
        // Ten density-independent pixels in raw pixels, truncated: at density 2.75 this gives 27.
        int p = (int) (10 * getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        addView(t, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return t;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    void setPlayer(NiceVideoPlayer player) {
        mPlayer = player;
    }

    void onStateChanged(int state) {
        mState = state;
        // The title and centre label hide only while playing. Every other state shows them again.
        int visible = state == NiceVideoPlayer.STATE_PLAYING ? GONE : VISIBLE;
        mCenter.setVisibility(visible);
        mTitle.setVisibility(visible);
        mCenter.setText(state == NiceVideoPlayer.STATE_PREPARING ? "加载中…"
                : state == NiceVideoPlayer.STATE_ERROR ? "播放失败，点击重试" : "▶ 播放");
    }

    void onFullScreenChanged(boolean fullScreen) {
        mFull.setText(fullScreen ? "退出全屏" : "全屏");
    }

    @Override
    public void onClick(View v) {
        if (mPlayer == null) {
            return;
        }
        if (v == mFull) {
            // When exitFullScreen reports false, enterFullScreen is called instead, so one label
            // toggles both ways.
            if (!mPlayer.exitFullScreen()) {
                mPlayer.enterFullScreen();
            }
        } else if (v == mCenter) {
            // start is not called again while the player is still preparing.
            if (mState != NiceVideoPlayer.STATE_PREPARING) {
                mPlayer.start();
            }
        } else if (mState == NiceVideoPlayer.STATE_PLAYING) {
            // The overlay itself is the only other view given this listener, and a tap on it
            // pauses only while playing.
            mPlayer.pause();
        }
    }
}
