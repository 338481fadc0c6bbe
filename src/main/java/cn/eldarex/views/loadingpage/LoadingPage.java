/*
 * FrameLayout overlay whose state lives in the progress view's visibility. startLoading shows the
 * progress view, and setMessage hides it and shows the retry text. A tap checks that visibility to
 * decide whether to retry. Subclasses supply loadContent, which within this class only a retry tap
 * calls.
 */
package cn.eldarex.views.loadingpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.baguaizhoukang.R;

/**
 * Covers the content while it loads. After a message (a failed load) a tap loads again.
 */
public abstract class LoadingPage extends FrameLayout implements View.OnClickListener {

    private final View progress;

    private final TextView messageView;

    public LoadingPage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_loading_page, this);
        progress = findViewById(R.id.loading_progress);
        messageView = (TextView) findViewById(R.id.loading_message);
        // The whole page takes clicks, so a tap anywhere on it counts.
        setOnClickListener(this);
    }

    public void startLoading() {
        progress.setVisibility(View.VISIBLE);
        messageView.setText(R.string.loading);
    }

    public void setMessage(String message) {
        progress.setVisibility(View.GONE);
        // The message is passed as the format argument of the views_retry string.
        messageView.setText(getResources().getString(R.string.views_retry, message));
    }

    @Override
    public void onClick(View v) {
        // Only a page that shows a message retries; a tap while loading does nothing.
        if (progress.getVisibility() != View.VISIBLE) {
            startLoading();
            loadContent(getContext());
        }
    }

    protected abstract void loadContent(Context context);
}
