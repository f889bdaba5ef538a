/*
 * Click listener for the empty-state prompt; any click starts an image pick through the shared
 * PickImageAction.
 */
package com.ab.imagefilter.activities;

import android.view.View;

final class AddImageBgClickListener
        implements View.OnClickListener {
  final PickImageAction action;

  AddImageBgClickListener(PickImageAction paramAction) {
    action = paramAction;
  }

  @Override
  public final void onClick(View paramView) {
    action.pickImage();
  }
}
