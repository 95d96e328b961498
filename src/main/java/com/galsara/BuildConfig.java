package com.galsara;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.galsara";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 43;
  public static final String VERSION_NAME = "1.29.0";
  public static final String API_BASE_URL = "https://backend.example";
  public static final String GOOGLE_WEB_CLIENT_ID = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com";
  public static final String WHATSAPP_NUMBER = "15550100000";
  public static final boolean IS_EDGE_TO_EDGE_ENABLED = false;
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
}
