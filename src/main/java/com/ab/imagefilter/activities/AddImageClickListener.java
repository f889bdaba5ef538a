/*
 * Click listener for the floating add button; any click starts an image pick through the shared
 * PickImageAction.
 */
package com.ab.imagefilter.activities;

import android.view.View;

final class AddImageClickListener
        implements View.OnClickListener {
  final PickImageAction action;

  AddImageClickListener(PickImageAction paramAction) {
    action = paramAction;
  }

  @Override
  public final void onClick(View paramView) {
    action.pickImage();
  }
}
