/*
 * Extends the support SwipeRefreshLayout. Its own refresh listener forwards pulls to an
 * OnSwipeRefreshListener. Load more is checked from two sources: the content's scroll changes and
 * upward drags seen in dispatchTouchEvent. Both paths go through loadMoreAtEnd, where the loading
 * flag allows one request at a time.
 */
package cn.eldarex.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Pull to refresh, and load more at the end of the content: when it is scrolled to its end, or
 * dragged up while there (also when it is too short to scroll). The content is the one child
 * given in the layout: a ScrollView (or any view that scrolls vertically).
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout implements View.OnScrollChangeListener {

    private OnSwipeRefreshListener listener;

    /**
     * Set true when load more starts and cleared only through setLoading, so the listener must
     * reset it or no further load more happens.
     */
    private boolean loading;

    private View content;

    private final int touchSlop;

    private float downY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh(getContext());
                }
            }
        });
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * True while more is being loaded: no other load more starts until it is set false.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's child comes after the refresh circle that the superclass adds first.
        content = getChildAt(getChildCount() - 1);
        content.setOnScrollChangeListener(this);
    }

    private void loadMoreAtEnd() {
        // Skips while a refresh runs or while the content can still scroll down;
        // canScrollVertically(1) is false at the bottom and for content too short to scroll.
        if (listener != null && !loading && !isRefreshing() && !content.canScrollVertically(1)) {
            loading = true;
            listener.onLoadMore(getContext());
        }
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        loadMoreAtEnd();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop) {
            // An upward move more than touchSlop from the down point checks for the end: down at
            // 800, now at 770, slop 24 gives 30 > 24. This reaches short content, whose scroll
            // never changes.
            loadMoreAtEnd();
        }
        // The superclass still gets every event, so pull to refresh and the children's touches
        // keep working.
        return super.dispatchTouchEvent(ev);
    }
}
