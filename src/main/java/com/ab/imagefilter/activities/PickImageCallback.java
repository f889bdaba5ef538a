package com.ab.imagefilter.activities;

import b.d.a.b_2;
import b.d.b.g;
import b.d.b.k;
import b.g.c_2;

import com.ab.imagefilter.model.ImageItem;

/**
 * Routes each picker result to DashboardActivity.onImage for the activity given to the
 * constructor.
 */
final class PickImageCallback
        extends g
        implements b_2 {
  PickImageCallback(DashboardActivity paramDashboardActivity) {
    super(paramDashboardActivity);
  }

  /**
   * A null result, sent on cancel, is passed through unchanged to onImage.
   */
  @Override
  public final Object a(Object paramObject) {
    ImageItem localImage = (ImageItem) paramObject;
    DashboardActivity.onImage((DashboardActivity) a, localImage);
    return b.k.a;
  }

  @Override
  public final String b() {
    return "onImage";
  }

  @Override
  public final String b_() {
    return "onImage(Lcom/ab/imagefilter/dtos/Image;)V";
  }

  @Override
  public final c_2 a() {
    return k.a(DashboardActivity.class);
  }
}
