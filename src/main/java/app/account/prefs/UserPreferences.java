/*
 * Account settings stored as SharedPreferences entries. Class lists are read from the user's own
 * file. The saved-account map lives in the shared default file. Values are JSON strings: reads
 * parse them with Gson through the prefs type tokens, and writes go back through
 * PrefsHelper.putObject.
 */
package app.account.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.prefs.PrefsHelper;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;

public final class UserPreferences extends PrefsHelper {
   public final String getAuthorizationHeader() {
      StringBuilder builder = new StringBuilder();
      // The token is appended to "Bearer " as is; with token "abc" the header is "Bearer abc".
      return builder.append("Bearer ").append(getString(this, "KEY_TOKEN", null, 2, null)).toString();
   }

   public final List<Long> getClassIds() {
      // A missing key yields "", and Gson turns empty input into null, so callers get null rather
      // than an empty list.
      String json = ((y0.n.a)this.getPrefs()).getString("KEY_CLASS_ID_LIST", "");
      Object classIds = null;
      if (json != null) {
         try {
            Gson gson = new Gson();
            classIds = gson.fromJson(json, new ClassIdListToken().getType());
         } catch (Exception e) {
            classIds = null;
         }
      }

      return (List)classIds;
   }

   public final List<String> getClassNames() {
      String json = ((y0.n.a)this.getPrefs()).getString("KEY_CLASS_NAME_LIST", "");
      Object classNames = null;
      if (json != null) {
         try {
            Gson gson = new Gson();
            classNames = gson.fromJson(json, new ClassNameListToken().getType());
         } catch (Exception e) {
            classNames = null;
         }
      }

      return (List)classNames;
   }

   public final void removeSavedAccount(String username) {
      // The map is keyed by username and comes from defaultPrefs, not the user file, so it
      // outlives the current user's data.
      String json = this.defaultPrefs.getString("KEY_SAVED_ACCOUNT_LIST", "");
      Object accounts = null;
      if (json != null) {
         try {
            Gson gson = new Gson();
            accounts = gson.fromJson(json, new SavedAccountMapToken().getType());
         } catch (Exception e) {
            accounts = null;
         }
      }

      LinkedHashMap map = (LinkedHashMap)accounts;
      // If nothing is stored or the JSON fails to parse, nothing is written back. A username that
      // is absent still rewrites the unchanged map.
      if(map != null) {
         map.remove(username);
         putObject("KEY_SAVED_ACCOUNT_LIST", map, true);
      }

   }

   /** The user's own file ("focus_course_user"), where the current user is kept. */
   public final SharedPreferences getPreferences() {
      return getPrefs();
   }

   /** The shared "Focus Course" file, where the saved accounts outlive a logout. */
   public final SharedPreferences getSharedPreferences() {
      return this.defaultPrefs;
   }

   public UserPreferences(Context context) {
      super(context, "focus_course_user");
   }
}
