/*
 * Stand-in for the photofilters library (com.zomato.photofilters), which no registry serves:
 * one step of a Filter. It may change the bitmap in place or return a new one.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {
    Bitmap process(Bitmap bitmap);
}
