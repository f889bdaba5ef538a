/*
 * A zoomable image view that adds nothing beyond ZoomageView's two-argument layout constructor.
 */
package com.ab.imagefilter.editor;

import android.content.Context;
import android.util.AttributeSet;

import com.jsibbold.zoomage.ZoomageView;

public final class DrawingView extends ZoomageView {
    public DrawingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
