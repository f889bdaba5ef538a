package com.ab.imagefilter.activities;

import android.view.View;

/** Swallows clicks so the loading overlay blocks the views below it. */
final class EmptyClickListener
        implements View.OnClickListener {
  /**
   * Stateless, so one shared instance serves the overlay.
   */
  public static final EmptyClickListener instance = new EmptyClickListener();

  @Override
  public final void onClick(View paramView) {
  }
}
