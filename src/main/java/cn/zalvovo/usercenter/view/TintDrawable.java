/*
 * Draws a two-segment chevron path scaled to whatever bounds it is given, using one stroke Paint
 * whose colour, width, alpha and filter setters each invalidate so the change is redrawn.
 */
package cn.zalvovo.usercenter.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A back arrow ("<") drawn as a line of the set colour, 24dp square. The stroke width is in dp.
 */
public class TintDrawable extends Drawable {
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TintDrawable(Resources resources) {
        // Density converts dp to pixels; the default stroke is 1dp, for example 3 pixels at
        // density 3.
        density = resources.getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(density);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setStrokeWidth(float strokeWidth) {
        paint.setStrokeWidth(strokeWidth * density);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Rebuilt on every draw so that new bounds take effect.
        path.reset();
        // Points are fractions of the bounds, from 65% across and 20% down, to 30% across at the
        // centre, to 65% across and 80% down; in a 72-pixel square that is (46.8,14.4), (21.6,36),
        // (46.8,57.6).
        path.moveTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.2f);
        path.lineTo(b.left + b.width() * 0.3f, b.centerY());
        path.lineTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.8f);
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // 24dp rounded to pixels, for example 36 at density 1.5.
        return Math.round(24 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(24 * density);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because only the stroke is painted and the rest of the bounds stays clear.
        return PixelFormat.TRANSLUCENT;
    }
}
