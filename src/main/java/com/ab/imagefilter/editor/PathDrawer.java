/*
 * Turns a list of points into a polyline of straight segments in a reusable Path and strokes it
 * onto the canvas given at construction. ChartCanvas creates one per draw and calls drawCurve for
 * each curve; invoke lets the same work run as a three-argument function.
 */
package com.ab.imagefilter.editor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zomato.photofilters.geometry.Point;

import java.util.ArrayList;

final class PathDrawer extends Lambda<Unit> implements Function3<Path, ArrayList<Point>, Paint, Unit> {
    final Canvas canvas;

    PathDrawer(Canvas canvas) {
        super(3);

        this.canvas = canvas;
    }

    @Override
    public final Unit invoke(Path path, ArrayList<Point> points, Paint paint) {
        drawCurve(path, points, paint);
        return Unit.INSTANCE;
    }

    public final void drawCurve(Path path, ArrayList<Point> arrayList, Paint paint) {
        Intrinsics.checkNotNullParameter(arrayList, "points");

        // The path is reset even when there are too few points, so a curve emptied since the last
        // draw vanishes instead of showing stale segments.
        if (path != null) {
            path.reset();
        }
        if (arrayList.size() > 1) {
            if (path != null) {
                path.moveTo(((Point) arrayList.get(0)).x, ((Point) arrayList.get(0)).y);
            }
            int size = arrayList.size();
            int i = 1;
            while (i < size) {
                if (path != null) {
                    path.lineTo(((Point) arrayList.get(i)).x, ((Point) arrayList.get(i)).y);
                }
                i++;
            }
            // With a null canvas the path is still built but nothing is drawn; when drawing, a
            // null path or paint throws.
            if (canvas != null) {
                if (path == null) {
                    Intrinsics.throwNpe();
                }
                if (paint == null) {
                    Intrinsics.throwNpe();
                }
                canvas.drawPath(path, paint);
            }
        }
    }
}
