/*
 * Gson type token carrying LinkedHashMap<String, User> past Java generic erasure.
 */
package app.account.prefs;

import app.data.model.User;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public final class AccountEntriesToken extends TypeToken<LinkedHashMap<String, User>> {
}
