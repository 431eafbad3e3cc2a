package tech.velvivan.jalrivia;

/**
 * Build constants of the app (what the Android build would generate): the release build type.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "tech.velvivan.jalrivia.full";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "full";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
}
