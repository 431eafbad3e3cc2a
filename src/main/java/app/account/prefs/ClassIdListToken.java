/*
 * Gson type token carrying List<? extends Long> past Java generic erasure.
 */
package app.account.prefs;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ClassIdListToken extends TypeToken<List<? extends Long>> {
}
