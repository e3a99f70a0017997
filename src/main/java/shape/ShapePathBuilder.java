/*
 * Builds a rectangle outline with shaped corners into a Path and, when a BookingAdapterHost is
 * given, records per-corner and per-edge shadow operations on its MapController owner.
 * appendShapePath first lets each of the four corner treatments draw into its own ShapePath in
 * local space, then places it with a translate-and-rotate matrix at its corner of bounds. A second
 * pass joins the corners with straight edges, each built in edgePath and placed by a shadow
 * transform anchored at the corner's end point. Edges that overlap a corner go into interiorPath
 * and are unioned back into the result at the end.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

import booking.BookingAdapterHost;
import corner.BitmapConfigUtil;

public final class ShapePathBuilder {
    /**
     * Index 0 is top-right, then 1 bottom-right, 2 bottom-left and 3 top-left; all three arrays
     * use the same index.
     */
    public final ShapePath[] cornerPaths;
    public final Matrix[] cornerTransforms;
    /**
     * Each edge is placed by translating to its corner's mapped end point and rotating like the
     * corner, so a local line along +x of edgeLength reaches toward the next corner.
     */
    public final Matrix[] shadowTransforms;
    /**
     * Scratch objects reused by every appendShapePath call instead of being allocated per call.
     */
    public final PointF tempPoint = new PointF();
    public final Path interiorPath = new Path();
    public final Path boundsPath = new Path();
    public final ShapePath edgePath = new ShapePath();
    public final float[] pointBuffer = new float[2];
    public final float[] nextPointBuffer = new float[2];
    public final Path tempCornerPath = new Path();
    public final Path intersectPath = new Path();
    /**
     * Set only to true, so edges are always tested against their neighbouring corners.
     */
    public final boolean clipEnabled;

    public ShapePathBuilder() {
        this.clipEnabled = true;
        this.cornerPaths = new ShapePath[4];
        this.cornerTransforms = new Matrix[4];
        this.shadowTransforms = new Matrix[4];
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.shadowTransforms[i] = new Matrix();
        }
    }

    public final void appendShapePath(BookingHandler booking, float scale,
                                      RectF bounds, BookingAdapterHost context,
                                      Path path) {
        // The output path and interiorPath are rewound so repeated calls do not accumulate, and
        // boundsPath becomes the plain rectangle.
        path.rewind();
        this.interiorPath.rewind();
        Path path2 = this.interiorPath;
        Path path3 = this.boundsPath;
        path3.rewind();
        path3.addRect(bounds, Path.Direction.CW);

        // Corners
        for (int index = 0; index < 4; index++) {
            EdgeShape bookingShapeStartCorner;
            switch (index) {
                case 1:
                    bookingShapeStartCorner = booking.bottomRightCornerSize;
                    break;
                case 2:
                    bookingShapeStartCorner = booking.bottomLeftCornerSize;
                    break;
                case 3:
                    bookingShapeStartCorner = booking.topLeftCornerSize;
                    break;
                default:
                    bookingShapeStartCorner = booking.topRightCornerSize;
                    break;
            }

            BitmapConfigUtil bookingShapeTop;
            switch (index) {
                case 1:
                    bookingShapeTop = booking.bottomRightCorner;
                    break;
                case 2:
                    bookingShapeTop = booking.bottomLeftCorner;
                    break;
                case 3:
                    bookingShapeTop = booking.topLeftCorner;
                    break;
                default:
                    bookingShapeTop = booking.topRightCorner;
                    break;
            }

            // Each corner's rotation is ((index + 1) % 4) * 90: index 0 gives 90, 1 gives 180, 2
            // gives 270 and 3 gives 0. buildCornerPath fills the corner's ShapePath in local space
            // from the scale and the corner size measured on bounds.
            ShapePath cornerPath = this.cornerPaths[index];

            // Calculate the corner angles
            float fromAngle = (float) (((index + 1) % 4) * 90);

            // Call the bookingShapeTop to add the path to the cornerPath
            bookingShapeTop.buildCornerPath(cornerPath, scale, bookingShapeStartCorner.getSize(bounds));
            // Translate to the corner point, then preRotate: local points are rotated first and
            // then moved onto the corner.
            this.cornerTransforms[index].reset();
            PointF point2 = this.tempPoint;

            // Get and store the corner location and rotation angle
            switch (index) {
                case 1:
                    point2.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    point2.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    point2.set(bounds.left, bounds.top);
                    break;
                default:
                    point2.set(bounds.right, bounds.top);
                    break;
            }
            this.cornerTransforms[index].setTranslate(point2.x, point2.y);
            this.cornerTransforms[index].preRotate(fromAngle);

            // Map the corner's end point into place
            ShapePath path4 = this.cornerPaths[index];
            // The corner's end point in bounds space becomes the origin of this corner's edge.
            this.pointBuffer[0] = path4.endX;
            this.pointBuffer[1] = path4.endY;
            this.cornerTransforms[index].mapPoints(this.pointBuffer);

            // Calculate the shadow transform
            this.shadowTransforms[index].reset();
            Matrix shadowTransform = this.shadowTransforms[index];
            shadowTransform.setTranslate(this.pointBuffer[0], this.pointBuffer[1]);
            this.shadowTransforms[index].preRotate(fromAngle);
        }

        // Edges
        for (int index = 0; index < 4; ++index) {
            // Add the corner to our polygon
            ShapePath cornerPath = this.cornerPaths[index];
            // Start of the corner in bounds space: the first corner opens the outline with moveTo,
            // and later ones connect from the previous edge with lineTo.
            this.pointBuffer[0] = cornerPath.startX;
            this.pointBuffer[1] = cornerPath.startY;
            this.cornerTransforms[index].mapPoints(this.pointBuffer);

            final float[] pointBuffer = this.pointBuffer;
            final float pointX = pointBuffer[0];
            final float pointY = pointBuffer[1];
            if (index == 0) {
                path.moveTo(pointX, pointY);
            } else {
                path.lineTo(pointX, pointY);
            }
            this.cornerPaths[index].applyToPath(this.cornerTransforms[index], path);

            // Corner shadows use bits 0 to 3 of shadowOpFlags. The bit is cleared, addArcTo adds a
            // final turn back to the corner's startAngle, and a copy of the shadow list and
            // transform is stored in cornerShadowOperations.
            if (context != null) {
                // Save the corner as a custom data object
                ShapePath shapePath = this.cornerPaths[index];
                Matrix matrix = this.cornerTransforms[index];
                MapController cornerPathObject = (MapController) (context.owner);
                BitSet bitSet = cornerPathObject.shadowOpFlags;
                bitSet.set(index, false);
                float degrees = shapePath.startAngle;
                shapePath.addArcTo(degrees);
                // Copies are stored so that the next call's reset of these reused matrices and
                // paths does not change the saved operations.
                Matrix matrix3 = new Matrix(matrix);
                ArrayList list = new ArrayList<>(shapePath.shadowOperations);
                HotelOverviewPresenterCompanion pathObject = new HotelOverviewPresenterCompanion(list, matrix3);

                cornerPathObject.cornerShadowOperations[index] = pathObject;
            }

            // Index 3 wraps to 0, closing the loop back to the top-right corner.
            int nextIndex = (index + 1) % 4;

            // Distance from this corner's end to the next corner's start
            this.pointBuffer[0] = this.cornerPaths[index].endX;
            this.pointBuffer[1] = this.cornerPaths[index].endY;
            this.cornerTransforms[index].mapPoints(this.pointBuffer);

            this.nextPointBuffer[0] = this.cornerPaths[nextIndex].startX;
            this.nextPointBuffer[1] = this.cornerPaths[nextIndex].startY;
            this.cornerTransforms[nextIndex].mapPoints(this.nextPointBuffer);

            // Gap between this corner's end and the next corner's start, shortened by 0.001 and
            // floored at 0: points 100 apart give 99.999, and coincident points give 0.
            float edgeLength = (float) Math.hypot(this.pointBuffer[0] - this.nextPointBuffer[0], this.pointBuffer[1] - this.nextPointBuffer[1]);
            edgeLength = Math.max(edgeLength - 0.001f, 0.0f);

            ShapePath path6 = this.cornerPaths[index];
            this.pointBuffer[0] = path6.endX;
            this.pointBuffer[1] = path6.endY;
            this.cornerTransforms[index].mapPoints(this.pointBuffer);

            // Distance from the corner's end to the center line; the result is not used
            if (index != 1 && index != 3) {
                Math.abs(bounds.centerY() - this.pointBuffer[1]);
            } else {
                Math.abs(bounds.centerX() - this.pointBuffer[0]);
            }

            // Add the edge to our shadow polygon
            ShapePath path7 = this.edgePath;
            // edgePath is rebuilt for each edge: it starts at the origin heading 270, then gets
            // one line of edgeLength along +x, placed later by the shadow transform.
            path7.reset(0.0f, 270.0f, 0.0f);
            path7.lineTo(edgeLength, 0.0f);
            Path path8 = this.tempCornerPath;
            path8.reset();
            path7.applyToPath(this.shadowTransforms[index], path8);
            // An edge that intersects this corner or the next goes into interiorPath and starts
            // there with its own moveTo; otherwise it extends the main path directly.
            if (!this.clipEnabled || (!intersectsBounds(path8, index) && !intersectsBounds(path8, nextIndex))) {
                path7.applyToPath(this.shadowTransforms[index], path);
            } else {
                path8.op(path8, path3, Path.Op.DIFFERENCE);
                this.pointBuffer[0] = path7.startX;
                this.pointBuffer[1] = path7.startY;
                this.shadowTransforms[index].mapPoints(this.pointBuffer);
                path2.moveTo(this.pointBuffer[0], this.pointBuffer[1]);
                path7.applyToPath(this.shadowTransforms[index], path2);
            }
            // Edge shadows use bits 4 to 7 of shadowOpFlags (index + 4) and the
            // edgeShadowOperations slot with the same index.
            if (context != null) {
                // Save the ShadowRenderer Edge as a custom data object
                Matrix matrix2 = this.shadowTransforms[index];
                MapController pathObject2 = (MapController) (context.owner);
                int edgeIndex = index + 4;
                pathObject2.shadowOpFlags.set(edgeIndex, false);
                ShapePath shapePath = path7;
                float angle = shapePath.startAngle;
                shapePath.addArcTo(angle);
                Matrix matrix5 = new Matrix(matrix2);
                ArrayList list = new ArrayList<>(shapePath.shadowOperations);
                HotelOverviewPresenterCompanion hotelOverviewPresenterCompanion = new HotelOverviewPresenterCompanion(list, matrix5);

                pathObject2.edgeShadowOperations[index] = hotelOverviewPresenterCompanion;
            }
        }
        // Both outlines are closed, then any edges placed in interiorPath are merged into the main
        // path so they become part of the final shape.
        path.close();
        path2.close();

        if (!path2.isEmpty()) {
            path.op(path2, Path.Op.UNION);
        }
    }

    /**
     * Tests whether path overlaps corner i placed in bounds space. It replaces path with the
     * intersection, so the caller's path is changed. It returns true exactly when the
     * intersection's bounds are non-empty, because an empty rect cannot have both sides over 1.
     */
    public final boolean intersectsBounds(Path path, int i) {
        this.intersectPath.reset();
        this.cornerPaths[i].applyToPath(this.cornerTransforms[i], this.intersectPath);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        this.intersectPath.computeBounds(bounds, true);
        path.op(this.intersectPath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        if (!bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f)) {
            return true;
        }
        return false;
    }
}
