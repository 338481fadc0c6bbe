/*
 * ViewPager whose touch events also go to a GestureDetector. onTap splits single taps by
 * horizontal position, tells the listener first and then jumps the pager without animation. A page
 * change listener asks the listener to hide the title bar on every selection. Without a listener,
 * taps do nothing.
 */
package cn.eldarex.views.read;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A ViewPager that turns pages by taps too: the left third goes back, the right third goes on
 * (at once, so quick taps each turn a page), the middle is a center click.
 */
public class ReadPager extends ViewPager {

    private OnPageClickListener listener;

    private final GestureDetector detector;

    public ReadPager(Context context) {
        this(context, null);
    }

    public ReadPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector follow the gesture, so onSingleTapUp
                // can fire.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX());
                return true;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.hideTitleBar();
                }
            }
        });
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.listener = listener;
    }

    private void onTap(float x) {
        if (listener == null) {
            return;
        }
        int position = getCurrentItem();
        // With a width of 900, x below 300 goes back, x above 600 goes on, and 300 to 600
        // inclusive is a center click.
        if (x < getWidth() / 3f) {
            listener.onPreviousPage(position);
            setCurrentItem(position - 1, false);
        } else if (x > getWidth() * 2 / 3f) {
            listener.onNextPage(position);
            setCurrentItem(position + 1, false);
        } else {
            listener.onCenterClick();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The pager handles the event first so swipes still work, the detector sees every event
        // regardless, and the event counts as handled if either one took it.
        return detector.onTouchEvent(ev) || handled;
    }
}
