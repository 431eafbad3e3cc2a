/*
 * Holds the navigation arguments for a password-management screen in a raw HashMap keyed by
 * argument name: a flag telling whether the old password is known, an account string and a captcha
 * string. fromBundle copies a Bundle into that map and fills a default for every key the Bundle
 * lacks. The typed getters cast the stored entries back, and equals, hashCode and toString all
 * read through those getters.
 */
package app.citypicker;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ManagePasswordFragmentArgs implements NavArgs {
  /**
   * Shared by every getter and by equals. fromBundle always puts all three keys, so an instance
   * built from a Bundle never lacks one.
   */
  public final HashMap values;
  
  /**
   * Leaves the map empty, so getIsOldPasswordKnown would unbox a missing entry and throw
   * NullPointerException. Use fromBundle, or fill values yourself.
   */
  public ManagePasswordFragmentArgs() {
    values = new HashMap();
  }

  /**
   * The class loader is set before any read so the Bundle can unpack its contents. Each absent key
   * gets a default instead: false for the flag and null for both strings.
   */
  @SuppressWarnings("unchecked")
  public static ManagePasswordFragmentArgs fromBundle(Bundle bundle) {
    ManagePasswordFragmentArgs __result = new ManagePasswordFragmentArgs();
    bundle.setClassLoader(ManagePasswordFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isOldPasswordKnown")) {
      boolean isOldPasswordKnown = bundle.getBoolean("isOldPasswordKnown");
      __result.values.put("isOldPasswordKnown", isOldPasswordKnown);
    } else {
      __result.values.put("isOldPasswordKnown", false);
    }
    if (bundle.containsKey("account")) {
      String account;
      account = bundle.getString("account");
      __result.values.put("account", account);
    } else {
      __result.values.put("account", null);
    }
    if (bundle.containsKey("captcha")) {
      String captcha;
      captcha = bundle.getString("captcha");
      __result.values.put("captcha", captcha);
    } else {
      __result.values.put("captcha", null);
    }
    return __result;
  }

  public boolean getIsOldPasswordKnown() {
    return (boolean) values.get("isOldPasswordKnown");
  }

  @SuppressWarnings("unchecked")
  public String getAccount() {
    return (String) values.get("account");
  }

  @SuppressWarnings("unchecked")
  public String getCaptcha() {
    return (String) values.get("captcha");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ManagePasswordFragmentArgs.class != object.getClass()) {
        return false;
    }
    ManagePasswordFragmentArgs that = (ManagePasswordFragmentArgs) object;
    // Key presence is compared before each value, so an instance that lacks a key differs from one
    // that holds null there, even though both getters return null.
    if (values.containsKey("isOldPasswordKnown") != that.values.containsKey("isOldPasswordKnown")) {
      return false;
    }
    if (getIsOldPasswordKnown() != that.getIsOldPasswordKnown()) {
      return false;
    }
    if (values.containsKey("account") != that.values.containsKey("account")) {
      return false;
    }
    if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
      return false;
    }
    if (values.containsKey("captcha") != that.values.containsKey("captcha")) {
      return false;
    }
    if (getCaptcha() != null ? !getCaptcha().equals(that.getCaptcha()) : that.getCaptcha() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with true, null and null, the steps give 31*1+1 = 32, then 31*32+0 = 992, then
    // 31*992+0 = 30752.
    int result = 1;
    result = 31 * result + (getIsOldPasswordKnown() ? 1 : 0);
    result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
    result = 31 * result + (getCaptcha() != null ? getCaptcha().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ManagePasswordFragmentArgs{"
        + "isOldPasswordKnown=" + getIsOldPasswordKnown()
        + ", account=" + getAccount()
        + ", captcha=" + getCaptcha()
        + "}";
  }
}
