/*
 * Process-wide holder of a headband and a listener. Class initialization creates the first manager
 * and stores it in Instance; later setInstance calls change only instance, never Instance.
 */
package app.headband.fusi;

public final class HeadbandManager {
    public static HeadbandManager instance;
    public static final Companion Companion = new Companion();
    public static final HeadbandManager Instance;
    public Headband headband;
    public HeadbandListener listener;

    static {
        if (HeadbandManager.instance == null) {
            setInstance(new HeadbandManager());
        }
        Instance = HeadbandManager.instance;
    }

    public static final void setInstance(HeadbandManager manager) {
        HeadbandManager.instance = manager;
    }

    public static final class Companion {
    }
}
