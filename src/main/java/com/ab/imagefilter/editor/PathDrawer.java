package com.ab.imagefilter.editor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import b.d.a.q;
import b.d.b.h;
import b.d.b.i;
import b.k;

import com.zomato.photofilters.a.b_2;

import java.util.ArrayList;

/**
 * Builds a polyline through a point list and strokes it onto the canvas given at construction.
 */
final class PathDrawer extends i<k> implements q<Path, ArrayList<b_2>, Paint, k> {
    final Canvas canvas;

    PathDrawer(Canvas canvas) {
        super(3);

        this.canvas = canvas;
    }

    @Override
    public final k a(Path path, ArrayList<b_2> points, Paint paint) {
        drawCurve(path, points, paint);
        return k.a;
    }

    /**
     * The path is reset first so earlier points never carry over. With fewer than two points it
     * stays empty and nothing is drawn. With a null canvas the path is built but not drawn.
     */
    public final void drawCurve(Path path, ArrayList<b_2> arrayList, Paint paint) {
        h.b(arrayList, "points");

        if (path != null) {
            path.reset();
        }
        if (arrayList.size() > 1) {
            if (path != null) {
                path.moveTo(((b_2) arrayList.get(0)).a, ((b_2) arrayList.get(0)).b);
            }
            int size = arrayList.size();
            int i = 1;
            while (i < size) {
                if (path != null) {
                    path.lineTo(((b_2) arrayList.get(i)).a, ((b_2) arrayList.get(i)).b);
                }
                i++;
            }
            if (canvas != null) {
                if (path == null) {
                    h.a();
                }
                if (paint == null) {
                    h.a();
                }
                canvas.drawPath(path, paint);
            }
        }
    }
}
