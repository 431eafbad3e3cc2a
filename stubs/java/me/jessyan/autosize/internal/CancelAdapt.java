/* Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): called members only, doing its density adaptation. See README, stubs/. */
package me.jessyan.autosize.internal;

/** A screen that keeps the system's density. */
public interface CancelAdapt {
}
