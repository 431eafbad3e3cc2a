/*
 * Declares a final class that has no fields or methods.
 */
package y0.e.activity;

public final class PluginUtils {
}
