/*
 * Device model values, with NONE as the constant for no model.
 */
package app.headband2;

public enum DeviceModel {
    NONE,
    FOCUS1,
    CRIMSON;
}
