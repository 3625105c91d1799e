/*
 * Stand-in for the Crashlytics core's report type: a crash report kept on disk until it is sent.
 */
package com.crashlytics.android.core;

import java.io.File;
import java.util.Map;

interface Report {

    /**
     * The kinds of report.
     */
    enum Type {
        JAVA,
        NATIVE
    }

    /** The report's identifier. */
    String b();

    /** The report's single file, or null when it has none. */
    File c();

    /** All files of the report. */
    File[] d();

    /** The report's file name, or null when it has none. */
    String e();

    Type getType();

    /** Deletes the report's files. */
    void remove();

    /** Custom headers sent with the report, or null. */
    Map<String, String> a();
}
