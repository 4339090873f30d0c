/*
 * Starts a refresh when a move lands more than the touch slop below the last press, refresh is
 * enabled and swipe_target can't scroll up. setRefreshing notifies the listener only on a
 * false-to-true change.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app1173644.R;

/**
 * Stand-in for SwipeToLoadLayout (outside code that no registry serves): a layout around its child
 * {@code @id/swipe_target}; a downward drag while that child is at its top, with refresh enabled,
 * starts a refresh.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener onRefreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && refreshEnabled
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            View target = findViewById(R.id.swipe_target);
            if (target == null || !target.canScrollVertically(-1)) {
                setRefreshing(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
