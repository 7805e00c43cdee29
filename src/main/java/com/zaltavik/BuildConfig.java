/**
 * Written by hand: the Android Gradle plugin generates this class for the base module; this build has no such plugin.
 */
package com.zaltavik;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.zaltavik";
  public static final String BUILD_TYPE = "debug";
}
