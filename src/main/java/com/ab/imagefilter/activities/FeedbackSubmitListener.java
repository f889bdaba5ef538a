/*
 * Shared listener that forwards the text submitted in the rating dialog's feedback form to
 * FeedbackSender.sendFeedback.
 */
package com.ab.imagefilter.activities;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.ab.imagefilter.feedback.FeedbackSender;

final class FeedbackSubmitListener
        implements RatingDialog.Builder.RatingDialogFormListener {

  /**
   * One instance, passed to the dialog builder in DashboardActivity.showRateDialog.
   */
  public static final FeedbackSubmitListener instance = new FeedbackSubmitListener();

  @Override
  public final void onFormSubmitted(String paramString) {
    FeedbackSender.sendFeedback(paramString);
  }
}
