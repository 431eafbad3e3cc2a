/*
 * Message list tabs. Each tab carries the string resource id used as its title, and CoinConsume
 * records which tab it belongs to.
 */
package preference.domain.model;

import tech.velvivan.jalrivia.full.R;

public enum MessageTab {
    ALL(R.string.preference_tab_all_message),
    STUDENT(R.string.preference_tab_my_message),
    WAIT_CONFIRM(R.string.preference_tab_confirm);

    public final int titleResId;

    MessageTab(int titleResId) {
        this.titleResId = titleResId;
    }
}
