/*
 * Seven headband states, whose ordinals follow the declaration order from DISCONNECTED up to
 * ANALYZED.
 */
package app.headband2;

public enum HeadbandState {
    DISCONNECTED,
    CONNECTING,
    NO_CONTACT,
    CONTACTING,
    CONTACT_UPSIDE_DOWN,
    CONTACTED,
    ANALYZED;
}
