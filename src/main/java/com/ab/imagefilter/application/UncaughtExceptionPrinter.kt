/*
 * App installs it as the default uncaught-exception handler; it only prints the throwable's stack
 * trace.
 */
package com.ab.imagefilter.application

internal object UncaughtExceptionPrinter : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        e.printStackTrace()
    }
}
