package app.headband.fusi;

// From Fusi C Sdk
public enum ConnectionState {
    /**
     * Ordinal order must match the SDK's integer values, because ConnectivityListener indexes
     * values() with them.
     */
    CONNECTING,
    CONNECTED,
    INTERRUPTED,
    DISCONNECTED
}
