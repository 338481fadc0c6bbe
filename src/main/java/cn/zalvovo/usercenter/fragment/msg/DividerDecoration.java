/*
 * Reserves height pixels under each row through getItemOffsets and paints a rectangle into that
 * gap in onDraw, so both must agree, through isLast, on which row gets no line.
 */
package cn.zalvovo.usercenter.fragment.msg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the set colour and height below every row but the last, starting leftInset pixels in
 * from the list's left edge.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int leftInset;
    private final Paint paint = new Paint();
    /**
     * Zero until setHeight is called; then no gap is reserved and the drawn rectangles have no
     * height.
     */
    private int height;

    public DividerDecoration(int leftInset) {
        this.leftInset = leftInset;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Compares the adapter position with the item count of the layout state; with 5 items,
        // position 4 is last and gets no divider.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line starts at the left padding plus leftInset and ends at the right padding: width
        // 1080, no padding and leftInset 72 give a line from 72 to 1080.
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent, state)) {
                // Adding translationY makes the line follow a row while it is moved by an
                // animation.
                float top = child.getBottom() + child.getTranslationY();
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
