/*
 * Treats a directory as one report. Its name is the directory name, its files are the directory's
 * entries, and its type is NATIVE. remove deletes each entry first and then the directory; the
 * other accessors return null.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.Map;

class a0 implements Report {
  private final File a;

  public a0(File nativeReportPath) {
    this.a = nativeReportPath;
  }

  @Override
  public String b() {
    return this.a.getName();
  }

  @Override
  public File c() {
    return null;
  }

  @Override
  public File[] d() {
    // File.listFiles returns null when the path is not a readable directory.
    return this.a.listFiles();
  }

  @Override
  public String e() {
    return null;
  }

  @Override
  public Report.Type getType() {
    return Report.Type.NATIVE;
  }

  @Override
  public void remove() {
    for (final File minidump : this.d())
    {
      Fabric.getLogger().d("CrashlyticsCore", "Removing native report file at " + minidump.getPath());
      minidump.delete();
    }

    Fabric.getLogger().d("CrashlyticsCore", "Removing native report directory at " + this.a);
    // The directory is deleted last because File.delete fails on a non-empty directory.
    this.a.delete();
  }

  @Override
  public Map<String, String> a() {
    return null;
  }
}
