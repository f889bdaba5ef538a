/*
 * Stand-in for the photofilters library (com.zomato.photofilters), which no registry serves:
 * a tone curve knot, x is the input level and y the output level, both in 0..255.
 */
package com.zomato.photofilters.geometry;

public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
