/*
 * Stand-in for Crashlytics NDK, a crash-report service for native crashes that cannot be reached
 * here: a Fabric kit that reports nothing.
 */
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {
}
