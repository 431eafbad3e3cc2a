/*
 * Status of one coin spend, stored in CoinConsume.state.
 */
package preference.domain.model;

public enum ConsumeState {
    WANT,
    SUC,
    FAIL,
    WAIT_CONFIRM
}
