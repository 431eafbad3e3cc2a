/*
 * The constant order is the mapping ContactStateListener applies to native integer codes.
 */
package app.headband.fusi;

public enum ContactState {
    CONTACT,
    NO_CONTACT,
    CHECKING_CONTACT_STATE
}
