/*
 * Stand-in for Fabric, a crash-report service that cannot be reached here: a kit handed to
 * Fabric.with, which does nothing with it.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
