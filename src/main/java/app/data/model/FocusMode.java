/*
 * Enumerates the three modes FOCUS, RELAX and NORMAL, whose ordinals follow this order.
 */
package app.data.model;

public enum FocusMode {
    FOCUS,
    RELAX,
    NORMAL
}
