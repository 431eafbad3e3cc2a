/* Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): called members only, doing its density adaptation. See README, stubs/. */
package me.jessyan.autosize;

/** Global settings: the screen height to adapt to and whether the whole device size is used. */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private int screenHeight;
    private boolean useDeviceSize;

    public static AutoSizeConfig getInstance() { return INSTANCE; }

    public int getScreenHeight() { return screenHeight; }

    public AutoSizeConfig setScreenHeight(int screenHeight) { this.screenHeight = screenHeight; return this; }

    public boolean isUseDeviceSize() { return useDeviceSize; }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) { this.useDeviceSize = useDeviceSize; return this; }
}
