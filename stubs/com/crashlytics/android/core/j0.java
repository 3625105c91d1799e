/*
 * Stand-in for the Crashlytics core's stack trace trimming strategy.
 */
package com.crashlytics.android.core;

interface j0 {

    /** Returns the stack trace to report for the given one. */
    StackTraceElement[] a(StackTraceElement[] stacktrace);
}
