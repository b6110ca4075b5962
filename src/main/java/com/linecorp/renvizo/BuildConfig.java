package com.linecorp.renvizo;

/** The build's constants, as a Gradle build would generate them: this is a development build. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.linecorp.renvizo";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
