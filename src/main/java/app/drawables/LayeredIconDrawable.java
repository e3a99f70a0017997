/*
 * Draws an icon from two drawable resources in three steps: the back layer first, then the tint
 * color, then the untinted front layer on top. Both layers always get the same bounds, padding
 * comes from the back layer, and setting alpha or a color filter throws.
 */
package app.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.compat.DrawableResources;

public final class LayeredIconDrawable extends Drawable {
    public final Drawable backLayer;
    public final Drawable frontLayer;
    public int tintColor;

    public LayeredIconDrawable(Context context) {
        // -1 is 0xFFFFFFFF as an ARGB int, so the default tint is opaque white.
        tintColor = -1;
        backLayer = DrawableResources.getDrawable(context, 2131230859);
        frontLayer = DrawableResources.getDrawable(context, 2131230860);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return backLayer.getPadding(rect);
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        backLayer.setBounds(left, top, right, bottom);
        frontLayer.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setBounds(Rect bounds) {
        backLayer.setBounds(bounds);
        frontLayer.setBounds(bounds);
    }

    @Override
    public final void draw(Canvas canvas) {
        backLayer.draw(canvas);
        // SRC_IN keeps the alpha already on the canvas and replaces only its color, so the tint
        // takes the shape of what the back layer painted and leaves transparent pixels empty.
        canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);
        frontLayer.draw(canvas);
    }

}
