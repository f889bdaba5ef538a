/*
 * Kotlin function reference to DashboardActivity.onImage, bound to one activity and handed to
 * ImagePicker as its result callback.
 */
package com.ab.imagefilter.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import com.ab.imagefilter.model.ImageItem;

final class PickImageCallback
        extends FunctionReference
        implements Function1 {
  PickImageCallback(DashboardActivity paramDashboardActivity) {
    // Arity 1; the activity becomes the bound receiver read back in invoke.
    super(1, paramDashboardActivity);
  }

  @Override
  public final Object invoke(Object paramObject) {
    // The argument is the picked ImageItem, or null on cancel, and is passed on unchanged.
    ImageItem localImage = (ImageItem) paramObject;
    DashboardActivity.onImage((DashboardActivity) receiver, localImage);
    return Unit.INSTANCE;
  }

  @Override
  public final String getName() {
    return "onImage";
  }

  @Override
  public final String getSignature() {
    return "onImage(Lcom/ab/imagefilter/dtos/Image;)V";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(DashboardActivity.class);
  }
}
