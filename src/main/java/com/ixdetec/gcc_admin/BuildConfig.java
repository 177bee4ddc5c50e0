package com.ixdetec.gcc_admin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixdetec.gcc_admin";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.0.2";
  public static final Integer SERVER_INFO = 1;
}
