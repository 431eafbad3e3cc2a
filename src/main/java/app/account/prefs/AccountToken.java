/*
 * Gson type token carrying User, so deserialization yields a User object.
 */
package app.account.prefs;

import app.data.model.User;

import com.google.gson.reflect.TypeToken;

public final class AccountToken extends TypeToken<User> {
}
