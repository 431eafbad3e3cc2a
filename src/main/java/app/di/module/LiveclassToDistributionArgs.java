/*
 * Carries the isFocusClass flag for the navigation action liveclass_action_to_distribution. The
 * flag is stored in a map and copied into a Bundle for the destination.
 */
package app.di.module;

import android.os.Bundle;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

import androidx.navigation.NavDirections;

public class LiveclassToDistributionArgs implements NavDirections {
    /**
     * The constructor always puts isFocusClass, so the containsKey checks below hold for every
     * instance built here.
     */
    public final HashMap values;

    public LiveclassToDistributionArgs(boolean isFocusClass, NavigationArgs navigationArgs) {
        this.values = new HashMap();
        this.values.put("isFocusClass", Boolean.valueOf(isFocusClass));
    }

    public boolean isFocusClass() {
        // Unboxes the stored Boolean; the constructor's Boolean.valueOf keeps it from ever being
        // null.
        return ((Boolean) this.values.get("isFocusClass")).booleanValue();
    }

    @Override
    public int getActionId() {
        return R.id.liveclass_action_to_distribution;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.values.containsKey("isFocusClass")) {
            result.putBoolean("isFocusClass", ((Boolean) this.values.get("isFocusClass")).booleanValue());
        }
        return result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LiveclassToDistributionArgs.class != object.getClass()) {
            return false;
        }
        LiveclassToDistributionArgs that = (LiveclassToDistributionArgs) object;
        if (this.values.containsKey("isFocusClass") != that.values.containsKey("isFocusClass") || isFocusClass() != that.isFocusClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes the flag with the action id. True gives (1 + 31) * 31 = 992 plus the id, and false
        // gives 961 plus the id. This agrees with equals, which compares only the flag.
        return (((isFocusClass() ? 1 : 0) + 31) * 31) + R.id.liveclass_action_to_distribution;
    }

    public String toString() {
        return "LiveclassActionToDistribution(actionId=" + R.id.liveclass_action_to_distribution + "){isFocusClass=" + isFocusClass() + "}";
    }
}
