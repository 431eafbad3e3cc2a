/*
 * Fixed list of preference menu entries. Each has an enabled flag, title and icon resource ids,
 * and a destination. In every constant exactly one of target and url is set, and MY_BAND is the
 * only one with enabled false.
 */
package preference.domain.model;

import app.base.BaseActivity;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.preference.ui.activities.AboutActivity;
import tech.velvivan.jalrivia.preference.ui.activities.AwardPoolActivity;
import tech.velvivan.jalrivia.preference.ui.activities.FeedbackActivity;

public enum PreferenceEntry {
    AWARD_POOL(true, R.string.preference_title_award, R.drawable.preference_ic_award, AwardPoolActivity.class, null),
    SECURITY(true, R.string.preference_title_security, R.drawable.preference_ic_account, null, "/user/security"),
    MY_BAND(false, R.string.preference_title_my_band, R.drawable.preference_ic_headband, null, "/headband/main"),
    FEEDBACK(true, R.string.preference_title_feedback, R.drawable.preference_ic_feedback, FeedbackActivity.class, null),
    ABOUT(true, R.string.preference_title_about, R.drawable.preference_ic_about, AboutActivity.class, null);

    public final boolean enabled;
    public final int titleRes;
    public final int iconRes;
    /**
     * Limited to BaseActivity subclasses, so an entry can name only activities built on that base.
     * It is null for entries that use url instead.
     */
    public final Class<? extends BaseActivity> target;
    /**
     * Holds a slash-prefixed path with no scheme or host, and is null for entries that name an
     * activity class instead.
     */
    public final String url;

    PreferenceEntry(
            boolean enabled,
            int titleRes,
            int iconRes,
            Class<? extends BaseActivity> target,
            String url) {
        this.enabled = enabled;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.target = target;
        this.url = url;
    }
}
