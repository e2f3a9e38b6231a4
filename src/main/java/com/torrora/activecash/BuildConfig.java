package com.torrora.activecash;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torrora.activecash";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 283;
  public static final String VERSION_NAME = "10.8.5";
  public static final String API_BASE_URL = "https://api.fundcompany.example/MobileApp/api";
  public static final String BASE_URL = "https://live.fundcompany.example/liquidapp/";
  public static final String BASE_URL_WITHOUT_LIQUID_APP = "https://live.fundcompany.example/";
  public static final String BILLDESK_BASE_URL = "https://mobile.fundcompany.example";
  public static final String PWA_BASE_URL = "https://web.fundgroup.example";
  public static final String MIDDLEWARE_BASE_URL = "https://api.fundcompany.example/MobileApp/api/";
  public static final String ABSL_URL = "https://esbapi.fundcompany.example/";
}
