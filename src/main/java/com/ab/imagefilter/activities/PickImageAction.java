package com.ab.imagefilter.activities;

import android.app.Activity;
import android.widget.LinearLayout;

import b.d.a.a_2;
import b.d.b.i;
import b.k;

import com.melbemex.ResourceIds;
import com.ab.imagefilter.picker.ImagePicker;

/**
 * Starts an image pick for the dashboard. Also invocable without arguments through a().
 */
final class PickImageAction
        extends i
        implements a_2 {
  final DashboardActivity activity;

  PickImageAction(DashboardActivity paramDashboardActivity) {
    super(0);
    activity = paramDashboardActivity;
  }

  @Override
  public final Object a() {
    pickImage();
    return k.a;
  }

  /**
   * Creates the activity's picker at most once, then shows the loading overlay before starting the
   * pick. onImage hides the overlay again.
   */
  public final void pickImage() {
    if (DashboardActivity.getImagePicker(activity) == null) {
      DashboardActivity localDashboardActivity = activity;
      DashboardActivity.setImagePicker(localDashboardActivity, new ImagePicker((Activity) localDashboardActivity, new PickImageCallback(localDashboardActivity)));
    }
    LinearLayout localLinearLayout = (LinearLayout) activity.findCachedView(ResourceIds.Ids.loading);
    localLinearLayout.setVisibility(0);
    ImagePicker localImagePicker = DashboardActivity.getImagePicker(activity);
    if (localImagePicker != null) {
      localImagePicker.startPick();
    }
  }
}
