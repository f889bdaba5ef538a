/*
 * Starts an image pick from the dashboard: it makes sure the activity has an ImagePicker wired to
 * PickImageCallback, shows the loading overlay, then asks the picker to start.
 */
package com.ab.imagefilter.activities;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.melbemex.ResourceIds;
import com.ab.imagefilter.picker.ImagePicker;

/**
 * Starts an image pick for the dashboard. Also invocable without arguments through invoke().
 */
final class PickImageAction
        extends Lambda
        implements Function0 {
  final DashboardActivity activity;

  PickImageAction(DashboardActivity paramDashboardActivity) {
    // Arity 0 for the Kotlin Lambda base, matching Function0.
    super(0);
    activity = paramDashboardActivity;
  }

  @Override
  public final Object invoke() {
    pickImage();
    return Unit.INSTANCE;
  }

  public final void pickImage() {
    // The picker is created once per activity and then reused, so later results still match its
    // requestCode in onActivityResult.
    if (DashboardActivity.getImagePicker(activity) == null) {
      DashboardActivity.setImagePicker(activity, new ImagePicker(activity, new PickImageCallback(activity)));
    }
    // The overlay is shown before starting; onImage hides it again on both pick and cancel.
    LinearLayout localLinearLayout = (LinearLayout) activity.findCachedView(ResourceIds.Ids.loading);
    localLinearLayout.setVisibility(View.VISIBLE);
    ImagePicker localImagePicker = DashboardActivity.getImagePicker(activity);
    if (localImagePicker != null) {
      localImagePicker.startPick();
    }
  }
}
