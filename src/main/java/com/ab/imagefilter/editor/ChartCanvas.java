/*
 * Draws a curve chart with one master curve and one curve per red, green and blue type, each built
 * from control points given in a 0..255 range and scaled onto the view. Callers fill
 * controlPoints, then call updateCurves, which maps them into curvePoints and invalidates. onDraw
 * builds the gradient paints and curves on the first draw, paints two gradient strips along the
 * bottom and left edges chosen by type, and hands each curve to PathDrawer. All per-curve arrays
 * share the index order 0 master, 1 red, 2 green, 3 blue.
 */
package com.ab.imagefilter.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zomato.photofilters.geometry.Point;

import java.util.ArrayList;

public final class ChartCanvas extends View {
    public static final Companion Companion = new Companion();
    public static final int TYPE_MASTER = 0;
    public static int TYPE_RED = 1;
    public static int TYPE_GREEN = 2;
    public static int TYPE_BLUE = 3;
    /**
     * Screen-space points per curve, rebuilt by updateCurves from controlPoints at the same index
     * and read by PathDrawer when drawing.
     */
    private final ArrayList<Point>[] curvePoints = new ArrayList[]{new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()};
    /**
     * Input points per curve in 0..255 chart units; filling these has no visible effect until
     * updateCurves runs or the first draw happens.
     */
    public final ArrayList<Point>[] controlPoints = new ArrayList[]{new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()};
    /**
     * Width in pixels of the left and bottom gradient strips; mapped curves start at x = padding
     * and end above the bottom strip.
     */
    private final float padding = 20.0f;
    /**
     * One reusable Path per curve, reset and rebuilt on every draw.
     */
    private Path[] paths = new Path[]{null, null, null, null};
    private Paint[] strokePaints = new Paint[]{null, null, null, null};
    /**
     * Per curve type, [0] fills the bottom strip and [1] the left strip; shaders are attached on
     * the first draw, once the view has a size.
     */
    private Paint[][] fillPaints = new Paint[][]{new Paint[]{new Paint(), new Paint()}, new Paint[]{new Paint(), new Paint()}, new Paint[]{new Paint(), new Paint()}, new Paint[]{new Paint(), new Paint()}};
    /**
     * Set after the first onDraw and not cleared anywhere here, so the shaders keep the view size
     * seen on that draw.
     */
    private boolean gradientsReady;
    /**
     * Set on the first draw so curves are computed once the view has a size; later changes come
     * only from explicit updateCurves calls.
     */
    private boolean curvesReady;
    /**
     * Selects which strip paints onDraw uses; any value other than the red, green or blue type
     * falls back to the master pair.
     */
    private int type = TYPE_MASTER;

    /**
     * A null attrs throws, so this view can only be created with layout attributes.
     */
    public ChartCanvas(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");

        initPaints();
        initPaths();
    }

    private final void initPaths() {
        for (int i = 0; i < 4; i++) {
            paths[i] = new Path();
        }
    }

    private final void initPaints() {
        for (int i = 0; i < 4; i++) {
            // A paint is created only where none exists, so a second call would re-style the
            // existing paints instead of replacing them.
            if (strokePaints[i] == null) {
                strokePaints[i] = new Paint();
            }
            Paint paint = strokePaints[i];
            if (paint != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.SQUARE);
                paint.setAntiAlias(true);
                // Each index gets its own stroke color in the same order as the curve arrays;
                // index 0 is the master curve.
                int color = -1;
                switch (i) {
                    case 0:
                        color = -1;
                        break;
                    case 1:
                        color = -65536;
                        break;
                    case 2:
                        color = -16711936;
                        break;
                    case 3:
                        color = -16776961;
                        break;
                }
                paint.setColor(color);
                paint.setStrokeWidth(3.0f);
            }
        }
    }

    /**
     * Rebuilds all four curvePoints lists in place from controlPoints using the current width and
     * height, then schedules a redraw; calling before layout maps points against a zero-size view.
     */
    public final void updateCurves() {
        // Maps control points from the 0..255 range onto the view area, flipping y and
        // extending each curve to the left and right edges.
        final class CurveUpdater extends Lambda implements Function2 {
            CurveUpdater() {
                super(2);
            }

            @Override
            public final Object invoke(Object newPoints, Object points) {
                update((ArrayList) newPoints, (ArrayList) points);
                return Unit.INSTANCE;
            }

            public final void update(ArrayList<Point> newPoints, ArrayList<Point> points) {
                Intrinsics.checkNotNullParameter(newPoints, "newPoints");
                Intrinsics.checkNotNullParameter(points, "points");
                points.clear();
                for (Point point : newPoints) {
                    float x = point.x;
                    float y = point.y;
                    // x maps 0..255 onto padding..width and y onto 0..height - padding; with a
                    // 275x275 view and padding 20, (51, 51) becomes (71, 51) before the flip.
                    Point scaled = new Point(x * (ChartCanvas.this.getWidth() - padding) / 255.0F + padding,
                            y * (ChartCanvas.this.getHeight() - padding) / 255.0F);
                    // Flips y so 0 lands at the top of the bottom strip and 255 at the top edge;
                    // in the example 51 becomes 255 - 51 = 204. The int cast truncates height -
                    // padding.
                    scaled.y = (int) (ChartCanvas.this.getHeight() - padding) - scaled.y;
                    points.add(scaled);
                }
                // Curves of two or more points are extended flat to both edges, adding the first
                // point's y at x = padding and the last point's y at x = width. size is read
                // before the front insert, so index size then names the last mapped point. Lists
                // of zero or one point stay unextended, and PathDrawer does not draw them.
                if (points.size() > 1) {
                    int size = points.size();
                    points.add(0, new Point(padding, points.get(0).y));
                    points.add(points.size(), new Point(ChartCanvas.this.getWidth(), points.get(size).y));
                }
            }
        }
        CurveUpdater update = new CurveUpdater();
        update.update(controlPoints[0], curvePoints[0]);
        update.update(controlPoints[1], curvePoints[1]);
        update.update(controlPoints[2], curvePoints[2]);
        update.update(controlPoints[3], curvePoints[3]);
        invalidate();
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Only stores the value; nothing here triggers a redraw, so the strips change on the next
     * onDraw.
     */
    public final void setType(int i) {
        type = i;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gradients depend on the view size, which is known by draw time, so they are built
        // here once.
        if (!gradientsReady) {
            for (int i = 0; i < 4; i++) {
                int[] colors;
                Paint paint = fillPaints[i][0];
                paint.setStyle(Paint.Style.FILL);
                float height = ((float) getHeight()) - padding;
                float width = (float) getWidth();
                float height2 = (float) getHeight();
                switch (i) {
                    case 1:
                        colors = new int[]{-65536, 0};
                        break;
                    case 2:
                        colors = new int[]{-16711936, 0};
                        break;
                    case 3:
                        colors = new int[]{-16776961, 0};
                        break;
                    default:
                        colors = new int[]{-1, 0};
                        break;
                }
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                // The bottom strip gradient runs from (0, height - padding) to (width, height),
                // fading from the type's color to transparent.
                Shader shader = new LinearGradient(0.0f, height, width, height2, colors, null, tileMode);
                paint.setShader(shader);
                Paint paint2 = fillPaints[i][1];
                paint2.setStyle(Paint.Style.FILL);
                float height3 = (float) getHeight();
                float f = padding;
                switch (i) {
                    case 1:
                        colors = new int[]{-65536, 0};
                        break;
                    case 2:
                        colors = new int[]{-16711936, 0};
                        break;
                    case 3:
                        colors = new int[]{-16776961, 0};
                        break;
                    default:
                        colors = new int[]{-1, 0};
                        break;
                }
                Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
                // The left strip gradient runs vertically from the bottom edge up to y = padding,
                // fading to transparent toward the top.
                Shader shader2 = new LinearGradient(0.0f, height3, 0.0f, f, colors, null, tileMode2);
                paint2.setShader(shader2);
            }
            gradientsReady = true;
        }
        if (!curvesReady) {
            updateCurves();
            curvesReady = true;
        }
        Paint[] paints = type == TYPE_RED ? fillPaints[1] : type == TYPE_GREEN ? fillPaints[2] : type == TYPE_BLUE ? fillPaints[3] : fillPaints[0];
        if (canvas != null) {
            canvas.drawRect(0.0f, ((float) getHeight()) - padding, (float) getWidth(), (float) getHeight(), paints[0]);
        }
        if (canvas != null) {
            canvas.drawRect(0.0f, (float) getHeight(), padding, 0.0f, paints[1]);
        }
        PathDrawer pathDrawer = new PathDrawer(canvas);
        int i2 = 3;
        // Draws from index 3 down to 0 so the master curve is painted last, on top of the channel
        // curves.
        while (i2 >= 0) {
            pathDrawer.drawCurve(paths[i2], curvePoints[i2], strokePaints[i2]);
            i2--;
        }
    }

    /**
     * Empty holder with no members.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
