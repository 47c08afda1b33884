package com.my.tapdamengxiong;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.my.tapdamengxiong";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.5.0";
  public static final int VERSION_CODE = 50;
  // Fields from build type: release
  public static final boolean GAME_LOCALIZE = true;
}
