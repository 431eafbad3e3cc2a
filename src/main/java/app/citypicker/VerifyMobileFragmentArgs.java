/*
 * Carries one navigation argument, a flag telling whether the mobile number is being changed, in a
 * HashMap keyed by name. fromBundle fills the map, getIsChangeMobile casts the entry back, and
 * equals, hashCode and toString read it through that getter.
 */
package app.citypicker;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VerifyMobileFragmentArgs implements NavArgs {
  public final HashMap values;
  
  public VerifyMobileFragmentArgs() {
    values = new HashMap();
  }

  @SuppressWarnings("unchecked")
  public static VerifyMobileFragmentArgs fromBundle(Bundle bundle) {
    VerifyMobileFragmentArgs __result = new VerifyMobileFragmentArgs();
    bundle.setClassLoader(VerifyMobileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isChangeMobile")) {
      boolean isChangeMobile = bundle.getBoolean("isChangeMobile");
      __result.values.put("isChangeMobile", isChangeMobile);
    } else {
      // A missing key defaults to true, unlike the false default that ManagePasswordFragmentArgs
      // uses for its flag.
      __result.values.put("isChangeMobile", true);
    }
    return __result;
  }

  public boolean getIsChangeMobile() {
    return (boolean) values.get("isChangeMobile");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || VerifyMobileFragmentArgs.class != object.getClass()) {
        return false;
    }
    VerifyMobileFragmentArgs that = (VerifyMobileFragmentArgs) object;
    if (values.containsKey("isChangeMobile") != that.values.containsKey("isChangeMobile")) {
      return false;
    }
    if (getIsChangeMobile() != that.getIsChangeMobile()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31*1+1 = 32 when the flag is true and 31 when it is false.
    result = 31 * result + (getIsChangeMobile() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerifyMobileFragmentArgs{"
        + "isChangeMobile=" + getIsChangeMobile()
        + "}";
  }
}
