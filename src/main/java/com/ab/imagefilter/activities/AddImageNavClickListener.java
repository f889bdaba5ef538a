/*
 * Click listener for the addImageNav view; any click starts an image pick through the shared
 * PickImageAction.
 */
package com.ab.imagefilter.activities;

import android.view.View;

final class AddImageNavClickListener
        implements View.OnClickListener {
  final PickImageAction action;

  AddImageNavClickListener(PickImageAction paramAction) {
    action = paramAction;
  }

  @Override
  public final void onClick(View paramView) {
    action.pickImage();
  }
}
