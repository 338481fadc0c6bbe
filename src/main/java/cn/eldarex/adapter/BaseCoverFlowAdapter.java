/*
 * Base class for cover-flow adapters. Each cover view that a subclass builds is wrapped in a
 * FancyCoverFlowItemWrapper, which takes its reflection settings from the parent. The parent must
 * be a FancyCoverFlow, because getView casts it. Subclasses implement only createCoverView, since
 * getView is final.
 */
package cn.eldarex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.eldarex.views.FancyCoverFlow;
import cn.eldarex.views.FancyCoverFlowItemWrapper;

public abstract class BaseCoverFlowAdapter extends BaseAdapter {
    /**
     * convertView is the wrapper's previous child, or null. The method must return a non-null view
     * that carries layout params, which getView copies to the wrapper.
     */
    public abstract View createCoverView(int position, View convertView, ViewGroup parent);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FancyCoverFlow fancyCoverFlow = (FancyCoverFlow) parent;
        FancyCoverFlowItemWrapper coverFlowItem;
        View coverFlowItemImage = null;

        // Reuse the wrapper and hand its previous child back for recycling
        if (convertView != null) {
            coverFlowItem = (FancyCoverFlowItemWrapper) convertView;
            coverFlowItemImage = coverFlowItem.getChildAt(0);
            // The old child is removed from the wrapper so it can be handed back and added again,
            // because a view that still has a parent cannot be added to another.
            coverFlowItem.removeAllViews();
        } else {
            coverFlowItem = new FancyCoverFlowItemWrapper(parent.getContext());
        }

        coverFlowItemImage = this.createCoverView(position, coverFlowItemImage, parent);

        if (coverFlowItemImage == null) {
            throw new NullPointerException("createCoverView() was expected to return a view, but null was returned.");
        }

        boolean reflectionEnabled = fancyCoverFlow.isReflectionEnabled();
        coverFlowItem.setReflectionEnabled(reflectionEnabled);
        // Gap and ratio are copied only when reflection is on.
        if (reflectionEnabled) {
            coverFlowItem.setReflectionGap(fancyCoverFlow.getReflectionGap());
            coverFlowItem.setReflectionRatio(fancyCoverFlow.getReflectionRatio());
        }

        coverFlowItem.addView(coverFlowItemImage);
        // The wrapper takes the cover's layout params, so the wrapper has the same size as the
        // cover.
        coverFlowItem.setLayoutParams(coverFlowItemImage.getLayoutParams());
        return coverFlowItem;
    }
}
