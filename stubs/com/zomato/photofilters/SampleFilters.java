/*
 * Stand-in for the photofilters library (com.zomato.photofilters), which no registry serves:
 * five preset filters built from the Java subfilters, a() to e(), each a different look.
 */
package com.zomato.photofilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;

public final class SampleFilters {

    private SampleFilters() {
    }

    /** Warm: a red-orange tint, stronger colours and a little more contrast. */
    public static Filter a() {
        Filter filter = new Filter();
        filter.addSubFilter(new ColorOverlaySubFilter(60, 0.5f, 0.25f, 0f));
        filter.addSubFilter(new SaturationSubfilter(1.3f));
        filter.addSubFilter(new ContrastSubFilter(1.1f));
        return filter;
    }

    /** Black and white with more contrast. */
    public static Filter b() {
        Filter filter = new Filter();
        filter.addSubFilter(new SaturationSubfilter(0f));
        filter.addSubFilter(new ContrastSubFilter(1.3f));
        return filter;
    }

    /** Faded: lifted blacks, lowered whites and weaker colours. */
    public static Filter c() {
        Filter filter = new Filter();
        filter.addSubFilter(new ToneCurveSubFilter(new Point[]{new Point(0f, 50f), new Point(255f, 215f)}, null, null, null));
        filter.addSubFilter(new SaturationSubfilter(0.6f));
        return filter;
    }

    /** Cool: less red and a blue-green tint. */
    public static Filter d() {
        Filter filter = new Filter();
        filter.addSubFilter(new ToneCurveSubFilter(null, new Point[]{new Point(0f, 0f), new Point(255f, 210f)}, null, null));
        filter.addSubFilter(new ColorOverlaySubFilter(60, 0f, 0.2f, 0.6f));
        return filter;
    }

    /** Punchy: an S-shaped curve for strong contrast, and vivid colours. */
    public static Filter e() {
        Filter filter = new Filter();
        filter.addSubFilter(new ToneCurveSubFilter(new Point[]{new Point(0f, 0f), new Point(64f, 40f), new Point(192f, 220f), new Point(255f, 255f)}, null, null, null));
        filter.addSubFilter(new SaturationSubfilter(1.6f));
        return filter;
    }
}
