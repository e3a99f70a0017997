/*
 * Image view that measures itself as a square on its larger measured side. It then shifts its
 * drawing by half the added length, so the content stays centred along the side that grew.
 */
package app.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class SquareImageView extends AppCompatImageView {
    public int offsetY;
    public int offsetX;

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int edge = Math.max(width, height);

        // For a measured 100x60 view the edge is 100, offsetY becomes 40 and draw shifts down by
        // 20. An odd difference rounds down when halved in draw.
        if (width > height) {
            offsetY = width - height;
            offsetX = 0;
        } else {
            offsetX = height - width;
            offsetY = 0;
        }
        setMeasuredDimension(edge, edge);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }
}
