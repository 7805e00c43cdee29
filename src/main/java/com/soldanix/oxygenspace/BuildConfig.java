/**
 * Written by hand: the Android Gradle plugin generates this class for the app module; this build has no such plugin.
 */
package com.soldanix.oxygenspace;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.soldanix.oxygenspace";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.1";
  // Field from build type: debug (shows the server-environment switch on the login screen)
  public static final boolean SHOW_SWITCH = true;
}
