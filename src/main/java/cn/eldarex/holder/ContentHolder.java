/*
 * Wraps a page view whose WebView renders the HTML of one PageData. bindContent applies the web
 * settings first and then loads the content, so every setting is in place before the page loads.
 */
package cn.eldarex.holder;

import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;

import cn.baguaizhoukang.R;
import cn.eldarex.model.PageData;

public class ContentHolder {


    private View root;
    private WebView webView;

    public ContentHolder(View root) {
        this.root=root;
        webView= (WebView) this.root.findViewById(R.id.iv_content);
    }

    public View getView(){
        return root;
    }

    public void bindContent(PageData entry){
        // The settings are applied again on every bind. Wide viewport with overview mode fits the
        // page to the view's width, and setInitialScale(150) starts the page at 150 percent.
        webView.getSettings().setJavaScriptEnabled(true);
        DisplayMetrics dm= webView.getContext().getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setSupportZoom(true);
        webView.setInitialScale(150);

        webView.setHorizontalScrollbarOverlay(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // With a null base URL, the markup from getContent loads as inline HTML decoded as UTF-8.
        webView.loadDataWithBaseURL(null, entry.getContent(), "text/html", "utf-8", null);

    }
}
