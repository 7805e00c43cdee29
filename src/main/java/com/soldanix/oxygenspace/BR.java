/**
 * Written by hand: the Android Gradle plugin's data-binding compiler normally generates this class; this build has no such plugin.
 */
package com.soldanix.oxygenspace;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int item = 2;

  public static final int presenter = 3;

  public static final int vm = 4;
}
