/*
 * Reserves room on each item's right and bottom sides, then paints the divider into that room for
 * every child currently shown.
 */
package app.view.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable along the right and bottom edges of each grid cell.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom get an inset, so items on the first column and first row have
        // no divider on their left or top.
        outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The vertical strip runs past the child's bottom by one divider height, so it also
            // fills the corner square where the two strips meet.
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + divider.getIntrinsicWidth(), child.getBottom() + divider.getIntrinsicHeight());
            divider.draw(c);
            // The horizontal strip spans only the child's width, because the corner was already
            // painted by the vertical strip.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
