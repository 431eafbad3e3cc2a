/*
 * Declares a final class with no members of its own.
 */
package y0.e.activity;

public final class ChannelSupport {
}
