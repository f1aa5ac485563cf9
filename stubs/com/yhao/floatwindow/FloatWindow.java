/**
 * Stand-in for FloatWindow (com.yhao.floatwindow): a view floated over every resumed Activity (added to its
 * content FrameLayout), left out on the filtered ones; with MoveType.slide it can be dragged and snaps to a side.
 */
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FloatWindow {

    public static B with(Context context) {
        return new B(context);
    }

    public static class B implements Application.ActivityLifecycleCallbacks {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int x, y, moveType, slideLeft, slideRight;
        private long duration = 300;
        private TimeInterpolator interpolator;
        private boolean filterShow;
        private List<Class<?>> filter = Collections.emptyList();
        private String tag;
        private boolean desktopShow;
        private float lastX, lastY;
        private boolean moved;

        B(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        private int size(int screen, float ratio) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return (int) ((screen == Screen.width ? dm.widthPixels : dm.heightPixels) * ratio);
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int screen, float ratio) {
            width = size(screen, ratio);
            return this;
        }

        public B setHeight(int screen, float ratio) {
            height = size(screen, ratio);
            return this;
        }

        public B setX(int screen, float ratio) {
            x = size(screen, ratio);
            return this;
        }

        public B setY(int screen, float ratio) {
            y = size(screen, ratio);
            return this;
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            slideLeft = slideLeftMargin;
            slideRight = slideRightMargin;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /** show = true: only on these activities; false: on all but these. */
        public B setFilter(boolean show, Class<?>... activities) {
            filterShow = show;
            filter = Arrays.asList(activities);
            return this;
        }

        /**
         * The tag is only kept here; the library uses it to find the window again with
         * FloatWindow.get(tag).
         */
        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Stored but never read here; in the library, true keeps the window shown while the app is
         * in the background.
         */
        public B setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public void build() {
            view.setX(x);
            view.setY(y);
            // Only MoveType.slide makes the view draggable here; the library also lets it be
            // dragged for its active and back types.
            if (moveType == MoveType.slide) {
                view.setOnTouchListener(this::onTouch);
            }
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }

        private boolean onTouch(View v, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = e.getRawX();
                    lastY = e.getRawY();
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getRawX() - lastX, dy = e.getRawY() - lastY;
                    if (moved || Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(context).getScaledTouchSlop()) {
                        moved = true;
                        v.setX(v.getX() + dx);
                        v.setY(v.getY() + dy);
                        lastX = e.getRawX();
                        lastY = e.getRawY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (moved) {
                        int w = ((View) v.getParent()).getWidth();
                        float to = v.getX() + v.getWidth() / 2f < w / 2f ? slideLeft : w - v.getWidth() - slideRight;
                        v.animate().x(to).setDuration(duration).setInterpolator(interpolator).start();
                        v.setPressed(false);
                        return true;
                    }
                    break;
            }
            return moved;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (filter.contains(activity.getClass()) == filterShow) {
                ViewGroup content = activity.findViewById(android.R.id.content);
                content.addView(view, new FrameLayout.LayoutParams(width, height));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
