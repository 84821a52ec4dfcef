/*
 * Draws a line of the given colour and thickness under each RecyclerView row. getItemOffsets
 * reserves that thickness below every row, and onDraw paints the line inside that gap rather than
 * over the row's content.
 */
package ringtone.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SeparatorDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public SeparatorDecoration(int color, float height) {
        paint.setColor(color);
        paint.setStrokeWidth(height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast truncates, so a height of 2.5f reserves 2 px while the line is still stroked
        // 2.5 px wide.
        outRect.set(0, 0, 0, (int) paint.getStrokeWidth());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line is centred in the gap: with bottom 100 and width 4, y is 102 and the stroke
            // covers 100 to 104.
            float y = child.getBottom() + paint.getStrokeWidth() / 2;
            c.drawLine(child.getLeft(), y, child.getRight(), y, paint);
        }
    }
}
