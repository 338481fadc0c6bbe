package cn.eldarex.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull to refresh, and load more when the content is scrolled to its end. The content is the one
 * child given in the layout: a ScrollView (or any view that scrolls vertically).
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout implements View.OnScrollChangeListener {

    private OnSwipeRefreshListener listener;

    private boolean loading;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        getChildAt(getChildCount() - 1).setOnScrollChangeListener(this);
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (listener != null && !loading && !isRefreshing() && !v.canScrollVertically(1)) {
            loading = true;
            listener.onLoadMore(getContext());
        }
    }
}
