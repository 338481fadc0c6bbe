/*
 * Gallery subclass that holds the reflection settings for its covers, read through getters, and
 * declares its own LayoutParams type.
 */
package cn.eldarex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

import cn.eldarex.util.DimenUtils;

/**
 * A Gallery of covers. Each cover is drawn with its reflection under it (see
 * FancyCoverFlowItemWrapper); the adapter copies these settings onto every wrapper.
 */
public class FancyCoverFlow extends Gallery {

    private boolean reflectionEnabled = true;

    private int reflectionGap;

    /**
     * The reflection is a quarter of the cover's height, for example 50px under a 200px cover.
     */
    private float reflectionRatio = 0.25f;

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is 4dp converted by density in the constructor: at density 1.5, 4 x 1.5 + 0.5 =
        // 6.5, so 6px.
        reflectionGap = DimenUtils.dpToPx(context, 4);
    }

    public boolean isReflectionEnabled() {
        return reflectionEnabled;
    }

    public int getReflectionGap() {
        return reflectionGap;
    }

    public float getReflectionRatio() {
        return reflectionRatio;
    }

    /**
     * Gallery's LayoutParams under this class's name, with nothing added.
     */
    public static class LayoutParams extends Gallery.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
