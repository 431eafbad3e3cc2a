/*
 * Gson type token for LinkedHashMap<String, User>, used to load saved accounts.
 */
package app.account.prefs;

import app.data.model.User;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public final class SavedAccountsToken extends TypeToken<LinkedHashMap<String, User>> {
}
