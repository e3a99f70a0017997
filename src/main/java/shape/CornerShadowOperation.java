/*
 * Paints one corner's shadow as a radial gradient drawn in a pie-shaped arc through the given
 * matrix. For a positive sweep the arc box is grown by the elevation, the wedge inside the
 * original arc is clipped away, and the colours run from start through middle to end going
 * outward. A negative sweep keeps the box and reverses the colour order. Colours and stops are
 * written into ShadowRenderer's shared arrays before each gradient is made.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import shadow.ShadowRenderer;

public final class CornerShadowOperation extends ShapePathOperation {
    public final ArcParams arc;

    public CornerShadowOperation(ArcParams arc) {
        this.arc = arc;
    }

    @Override
    public final void draw(Matrix matrix, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas) {
        float startAngle = this.arc.startAngle;
        float sweepAngle = this.arc.sweepAngle;

        // RectF representing the edges of the corner arc container
        RectF edge = new RectF(this.arc.left, this.arc.top, this.arc.right, this.arc.bottom);

        boolean isNegative = sweepAngle < 0;
        Path cornerShadowPath = shadowRenderer.scratchPath;
        int[] colors = ShadowRenderer.cornerColors;
        if (isNegative) {
            colors[0] = 0;
            colors[1] = shadowRenderer.endColor;
            colors[2] = shadowRenderer.middleColor;
            colors[3] = shadowRenderer.startColor;
        } else {
            // Wedge of the arc, later clipped out of the drawing
            cornerShadowPath.rewind();
            cornerShadowPath.moveTo(edge.centerX(), edge.centerY());
            cornerShadowPath.arcTo(edge, startAngle, sweepAngle);
            cornerShadowPath.close();

            // Grow the arc bounds by the shadow elevation
            float outset = -shadowElevation;
            // A negative inset grows the rect: with elevation 8, a 20 by 20 arc box becomes 36 by
            // 36, so the gradient radius below is 18.
            edge.inset(outset, outset);

            colors[0] = 0;
            colors[1] = shadowRenderer.startColor;
            colors[2] = shadowRenderer.middleColor;
            colors[3] = shadowRenderer.endColor;
        }

        // The gradient radius is half the width of the arc bounds
        float colorStop = (edge.width() / 2.0f);
        // Skips drawing when the box has no positive width, which also keeps the division below
        // from using zero.
        if (!(colorStop <= 0.0f)) {
            // Example: radius 18 and elevation 8 give relativeOffset 1 - 8/18 ≈ 0.556, and the
            // middle stop is (1 - 0.556)/2 + 0.556 ≈ 0.778, so the colour change happens within
            // the outer elevation band.
            float relativeOffset = 1.0f - shadowElevation / colorStop;
            float[] l = ShadowRenderer.cornerPositions;
            l[1] = relativeOffset;
            l[2] = ((1.0f - relativeOffset) / 2.0f) + relativeOffset;
            float[] stops = l;

            // Creates the radial gradient with the given colors and stops
            float cx = edge.centerX();
            float cy = edge.centerY();
            float radius = colorStop;
            RadialGradient gradient = new RadialGradient(cx, cy, radius, colors, stops, Shader.TileMode.CLAMP);
            Paint paint = shadowRenderer.cornerShadowPaint;
            paint.setShader(gradient);

            // Draws the arc and clips the radial gradient
            canvas.save();
            canvas.concat(matrix);
            // Scaling y by height/width lets the circular gradient follow an elliptical arc box.
            float verticalScaleFactor = edge.height() / edge.width();
            canvas.scale(1.0f, verticalScaleFactor);
            if (!isNegative) {
                // Clipping out the wedge keeps the gradient off the area inside the corner itself.
                canvas.clipPath(cornerShadowPath, Region.Op.DIFFERENCE);
                canvas.drawPath(cornerShadowPath, shadowRenderer.pathPaint);
            }
            canvas.drawArc(edge, startAngle, sweepAngle, true, paint);
            canvas.restore();
        }
    }
}
