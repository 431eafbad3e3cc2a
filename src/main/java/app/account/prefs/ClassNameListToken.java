/*
 * Gson type token carrying List<? extends String> past Java generic erasure.
 */
package app.account.prefs;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ClassNameListToken extends TypeToken<List<? extends String>> {
}
