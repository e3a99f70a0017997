/*
 * Records an outline as two lists: operations, replayed onto an android Path by applyToPath, and
 * shadowOperations, which describe the shadow of the same outline. lineTo adds a line to the first
 * list and an ArcOperation from the previous end point to the second. It first calls addArcTo,
 * which inserts a corner shadow when the heading turns. endX/endY and currentAngle carry the pen
 * state between calls, and reset clears both lists.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShapePath {
    public final ArrayList operations;
    public final ArrayList shadowOperations;

    public float currentAngle;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float startAngle;

    public ShapePath() {
        this.operations = new ArrayList<>();
        this.shadowOperations = new ArrayList<>();
        // Starts at the origin heading 270 degrees; reset then sets startAngle to (270 + 0) % 360
        // = 270.
        this.reset(0.0f, this.currentAngle = (float) 270L, 0.0f);
    }

    public final void addArcTo(float angle) {
        float sweepAngle = this.currentAngle;
        if (sweepAngle == angle) return;
        // Sweep is the turn from currentAngle to angle, wrapped into 0 to 360: from 270 to 0 it is
        // (0 - 270 + 360) % 360 = 90. Turns over 180 return early, without a shadow and without
        // updating currentAngle.
        sweepAngle = (((angle - sweepAngle) + 360.0f) % 360.0f);
        if (sweepAngle > 180.0f) return;
        ArcParams arc = new ArcParams(this.endX, this.endY, this.endX, this.endY);
        arc.startAngle = this.currentAngle;
        arc.sweepAngle = sweepAngle;
        this.shadowOperations.add(new CornerShadowOperation(arc));
        this.currentAngle = angle;
    }

    public final void applyToPath(Matrix matrix, Path path) {
        Iterator iterator = this.operations.iterator();
        while (iterator.hasNext()) {
            FavoriteHotelsSource operation = (FavoriteHotelsSource) iterator.next();
            operation.applyToPath(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        LineOperation lineOperation = new LineOperation();
        lineOperation.x = x;
        lineOperation.y = y;
        this.operations.add(lineOperation);
        ArcOperation arcOperation = new ArcOperation(lineOperation, this.endX, this.endY);
        float arcOperationStartAngle = ((float)270L) + arcOperation.getAngle();
        float arcOperatoinSweepAngle = ((float)270L) + arcOperation.getAngle();
        this.addArcTo(arcOperationStartAngle);
        this.shadowOperations.add(arcOperation);
        // The heading after the line becomes the line's own angle plus 270, so the next lineTo or
        // addArcTo measures its turn from here.
        this.currentAngle = arcOperatoinSweepAngle;
        this.endX = x;
        this.endY = y;
    }

    public final void reset(float startY, float angle, float sweep) {
        this.startX = 0.0f;
        this.startY = startY;
        this.endX = 0.0f;
        this.endY = startY;
        this.currentAngle = angle;
        this.startAngle = (angle + sweep) % 360.0f;
        this.operations.clear();
        this.shadowOperations.clear();
    }
}
