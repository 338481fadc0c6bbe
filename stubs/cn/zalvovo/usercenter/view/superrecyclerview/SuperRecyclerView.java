// Stand-in for the SuperRecyclerView library's list widget.
package cn.zalvovo.usercenter.view.superrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.zalvovo.usercenter.view.superrecyclerview.swipe.SwipeDismissCallback;

/**
 * A RecyclerView inside a pull-to-refresh, with a progress view in the middle, shown until
 * hideProgress, and a load-more view at the bottom. The RecyclerView is built in code.
 */
public class SuperRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipeLayout;
    private final RecyclerView recyclerView;
    private final ProgressBar progressView;
    private final ProgressBar moreView;
    private MoreListener moreListener;
    /** The item count at which the more listener was last called, so that it is asked once per count. */
    private int askedAtCount = -1;

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.addOnScrollListener(new EndListener());
        swipeLayout = new SwipeRefreshLayout(context);
        swipeLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        moreView = new ProgressBar(context);
        moreView.setVisibility(View.GONE);
        addView(moreView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeLayout.setOnRefreshListener(listener);
    }

    public void setOnMoreListener(MoreListener listener) {
        moreListener = listener;
    }

    /**
     * Rows may be swiped left or right where the callback allows; a swiped row is reported by its
     * adapter position.
     */
    public void setupSwipeToDismiss(SwipeDismissCallback callback) {
        new ItemTouchHelper(new DismissCallback(callback)).attachToRecyclerView(recyclerView);
    }

    /** A refresh starts the list anew, so its end may be asked for more again. */
    public void showRefreshing() {
        askedAtCount = -1;
        swipeLayout.setRefreshing(true);
    }

    public void hideRefreshing() {
        swipeLayout.setRefreshing(false);
    }

    public void showMoreLoading() {
        moreView.setVisibility(View.VISIBLE);
    }

    public void hideMoreLoading() {
        moreView.setVisibility(View.GONE);
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /** Calls the more listener when the last item comes into view, once for each item count. */
    private class EndListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            int count = layoutManager.getItemCount();
            View last = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
            if (moreListener == null || last == null || count == askedAtCount) {
                return;
            }
            int lastShown = view.getChildAdapterPosition(last);
            // The library asks for more as soon as the last visible item is within a set number of
            // items of the end, and a loading flag stops repeats. This stub asks only when the
            // very last item is laid out, and only once per item count until showRefreshing resets
            // it.
            if (lastShown == count - 1) {
                askedAtCount = count;
                moreListener.onLoadMore(count, lastShown, count - 1);
            }
        }
    }

    private class DismissCallback extends ItemTouchHelper.SimpleCallback {
        private final SwipeDismissCallback callback;

        DismissCallback(SwipeDismissCallback callback) {
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            this.callback = callback;
        }

        @Override
        public int getSwipeDirs(RecyclerView view, RecyclerView.ViewHolder holder) {
            return callback.canDismiss(holder.getAdapterPosition()) ? super.getSwipeDirs(view, holder) : 0;
        }

        @Override
        public boolean onMove(RecyclerView view, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            callback.onDismiss(recyclerView, new int[]{holder.getAdapterPosition()});
        }
    }
}
