package preference.domain.model;

/**
 * VersionModel parcels this by name(), so renaming a constant breaks reading parcels written
 * before.
 */
public enum ClientPlatform {
    ANDROID(0);

    ClientPlatform(int code) {
    }
}
