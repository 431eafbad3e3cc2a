/*
 * Wraps two preference stores: a shared one that is always opened, and a per-user one that is
 * opened only when a name is given, with getPrefs choosing the per-user store whenever it exists.
 * The typed getters and putters go through getPrefs, while putObject can bypass it and write JSON
 * to the shared store. putFloat and putString skip the write when the stored value already
 * matches, and every write uses apply. Two LiveData fields hold the focus-ball coordinates read at
 * construction.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * 用来操作 SharedPreference 的工具类
 */
public class PrefsHelper {
    public final Context context;
    public final y0.n.a defaultPrefs;
    public final y0.n.a userPrefs;
    /**
     * Both LiveData values are set only here, from the stored coordinates; nothing in this class
     * updates them after a later putFloat.
     */
    public final MutableLiveData<Float> norvoTorX;
    public final MutableLiveData<Float> norvoTorY;

    public PrefsHelper(Context context, String userPrefsName) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        // userPrefs is only created when a file name is given; otherwise defaultPrefs is used
        this.defaultPrefs = new y0.n.a(this.context, "PREFS_PASSWORD_PLACEHOLDER", "Focus Course");
        this.userPrefs = userPrefsName != null
                ? new y0.n.a(this.context, "PREFS_PASSWORD_PLACEHOLDER", userPrefsName)
                : null;

        // Focus-ball coordinates as last stored
        this.norvoTorX = new MutableLiveData<>(this.readNorvoTorX());
        this.norvoTorY = new MutableLiveData<>(this.readNorvoTorY());
    }

    // Default-argument variant: bit 2 of mask leaves userPrefsName as null
    public PrefsHelper(Context context, String userPrefsName, int mask) {
        this(context, (mask & 2) != 0 ? null : userPrefsName);
    }

    public final boolean isDebuggable() {
        // With no stored value the flag reads true.
        return this.getBoolean("key_debuggable", true);
    }

    /**
     * With a user store present, this ignores the shared store entirely, so values written only
     * there are invisible to the getters.
     */
    public final SharedPreferences getPrefs() {
        y0.n.a prefs = this.userPrefs;
        return prefs == null ? this.defaultPrefs : prefs;
    }

    /**
     * Writes unconditionally; apply commits in memory at once and persists asynchronously.
     */
    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = this.getPrefs().edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public final void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = this.getPrefs().edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public final void putFloat(String key, float value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences prefs = this.getPrefs();
        Intrinsics.checkNotNullParameter(key, "key");
        // Writes only when the key is absent or the stored value differs.
        if (!prefs.contains(key) || prefs.getFloat(key, 0.0F) != value) {
            SharedPreferences.Editor edit = this.getPrefs().edit();
            edit.putFloat(key, value);
            edit.apply();
        }
    }

    public final void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = this.getPrefs().edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Compares against the stored string, or "" when absent, so putString(key, "") on a
        // missing key writes nothing and the key stays absent.
        if (!Intrinsics.areEqual(getString(this, key, null, 2, null), value)) {
            SharedPreferences.Editor edit = this.getPrefs().edit();
            edit.putString(key, value);
            edit.apply();
        }
    }

    // Stores the value as JSON, in defaultPrefs when defaultPref is set
    public final <T> void putObject(String key, T value, boolean defaultPref) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Gson serializes a null value as the text "null".
        String json = new Gson().toJson(value);
        // With defaultPref true and a user store present, the JSON lands where getString cannot
        // read it, because getString goes through getPrefs.
        SharedPreferences prefs = defaultPref ? this.defaultPrefs : this.getPrefs();
        prefs.edit().putString(key, json).apply();
    }

    // The form Kotlin callers use when defaultPref keeps its default, false
    public final <T> void putObject(String key, T value) {
        putObject(key, value, false);
    }

    public final boolean getBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.getPrefs().getBoolean(key, value);
    }

    // The form Kotlin callers use when the default is false
    public final boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public final float readNorvoTorX() {
        // Float.MIN_VALUE is the smallest positive float, not a negative number, so the
        // absent-value default is a tiny positive coordinate.
        return this.getPrefs().getFloat("key_focus_ball_x", Float.MIN_VALUE);
    }

    public final float readNorvoTorY() {
        return this.getPrefs().getFloat("key_focus_ball_y", Float.MIN_VALUE);
    }

    /** The stored string, "" when none. */
    public final String getString(String key) {
        return getString(this, key, null, 2, null);
    }

    public final int getInt(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Absent keys read as 0.
        return this.getPrefs().getInt(key, 0);
    }

    // Default-argument variant: bit 2 of mask selects "" as defValue
    public static String getString(PrefsHelper prefsHelper, String key, String defValue, int mask, Object ignore) {
        // Bit 2 replaces any passed defValue with ""; with that bit clear, a null defValue fails
        // the null check below.
        if ((mask & 2) != 0) {
            defValue = "";
        }
        Objects.requireNonNull(prefsHelper);
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defValue, "defValue");
        String value = prefsHelper.getPrefs().getString(key, defValue);
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "sharedPreferences.getString(key, defValue)!!");
        return value;
    }

    // Default-argument variant: bit 2 of mask selects false as defValue
    public static boolean getBoolean(PrefsHelper prefsHelper, String key, boolean defValue, int mask, Object obj) {
        // Bit 2 overrides the passed default with false, the same default that the one-argument
        // getBoolean uses.
        if ((mask & 2) != 0) {
            defValue = false;
        }
        return prefsHelper.getBoolean(key, defValue);
    }

    // Default-argument variant: bit 4 of mask selects false for defaultPref
    public static void putObject(PrefsHelper prefsHelper, String key, Object obj, boolean defaultPref, int mask, Object ignore) {
        // Bit 4 forces defaultPref to false, so the JSON goes to whichever store getPrefs returns.
        if ((mask & 4) != 0) {
            defaultPref = false;
        }
        prefsHelper.putObject(key, obj, defaultPref);
    }
}
