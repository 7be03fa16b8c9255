package net.torvelin.lightcontrol;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String VERSION_NAME = "1.9.9";

  public static final String VERSION_DATE = "20240614";

  public static final String APPLICATION_ID = "net.torvelin.lightcontrol";

  public static final int VERSION_CODE = 109;

  public static final String BUILD_TYPE = "release";
}
