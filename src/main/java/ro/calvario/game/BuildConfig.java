package ro.calvario.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ro.calvario.game";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "6.7-stable";
  public static final int VERSION_CODE = 163;
}
