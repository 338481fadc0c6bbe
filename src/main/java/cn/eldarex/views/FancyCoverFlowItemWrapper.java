/*
 * ViewGroup that lays out one cover child at its top. In dispatchDraw it paints a flipped copy of
 * the cover below it, faded by a gradient mask. The reflection fields start off and are set from
 * outside. Each setter requests a new layout because onMeasure derives the cover's height from
 * them. Only the first child is measured, laid out and reflected.
 */
package cn.eldarex.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one cover. With the reflection on, the cover takes the top of the wrapper and its mirror
 * image, fading out, fills the rest: cover height + gap + cover height x ratio = wrapper height.
 */
public class FancyCoverFlowItemWrapper extends ViewGroup {

    private boolean reflectionEnabled;

    private int reflectionGap;

    private float reflectionRatio;

    private final Paint fadePaint = new Paint();

    public FancyCoverFlowItemWrapper(Context context) {
        super(context);
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setReflectionEnabled(boolean reflectionEnabled) {
        this.reflectionEnabled = reflectionEnabled;
        requestLayout();
    }

    public void setReflectionGap(int reflectionGap) {
        this.reflectionGap = reflectionGap;
        requestLayout();
    }

    public void setReflectionRatio(float reflectionRatio) {
        this.reflectionRatio = reflectionRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Solves cover + gap + cover x ratio = height for the cover: with height 260, gap 10 and
        // ratio 0.25, (260 - 10) / 1.25 = 200, which leaves 50px for the reflection. The size is
        // taken whatever the spec's mode.
        int coverHeight = reflectionEnabled ? (int) ((height - reflectionGap) / (1 + reflectionRatio)) : height;
        if (getChildCount() > 0) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(coverHeight, 0), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View cover = getChildAt(0);
            cover.layout(0, 0, cover.getMeasuredWidth(), cover.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!reflectionEnabled || getChildCount() == 0) {
            return;
        }
        View cover = getChildAt(0);
        int top = cover.getBottom() + reflectionGap;
        if (top >= getHeight()) {
            return;
        }
        // An offscreen layer limited to the reflection area, so the mask fades only the mirrored
        // copy and not the cover above it.
        int layer = canvas.saveLayer(0, top, getWidth(), getHeight(), null);
        // Mirror about the middle of the gap.
        canvas.save();
        // Maps y to 2 x bottom + gap - y, so the cover's bottom row lands at top and its top row
        // further down; with bottom 200 and gap 10, row 200 lands at 210.
        canvas.translate(0, 2 * cover.getBottom() + reflectionGap);
        canvas.scale(1, -1);
        cover.draw(canvas);
        canvas.restore();
        // With DST_IN only the gradient's alpha counts: the reflection keeps 0x80, about half,
        // opacity at top and fades to nothing at the bottom. The shader is rebuilt on each draw
        // because top and height can change.
        fadePaint.setShader(new LinearGradient(0, top, 0, getHeight(), 0x80000000, 0, Shader.TileMode.CLAMP));
        canvas.drawRect(0, top, getWidth(), getHeight(), fadePaint);
        canvas.restoreToCount(layer);
    }
}
