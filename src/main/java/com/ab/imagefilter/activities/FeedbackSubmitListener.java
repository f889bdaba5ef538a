package com.ab.imagefilter.activities;

import com.a.a.b_2;
import com.ab.imagefilter.feedback.FeedbackSender;

final class FeedbackSubmitListener
        implements b_2.a_2.a_3 {

  /**
   * Stateless, so one shared instance is passed to every rating dialog.
   */
  public static final FeedbackSubmitListener instance = new FeedbackSubmitListener();

  @Override
  public final void a(String paramString) {
    FeedbackSender.sendFeedback(paramString);
  }
}
