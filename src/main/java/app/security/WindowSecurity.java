package app.security;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class WindowSecurity {

	public Activity activity;


	/**
	 * Return true, if the activity window keeps the screen on.
	 */
	public final boolean isKeepScreenOn () {
		Activity currentActivity = this.activity;
		// Unset activity throws rather than returning false.
		if (currentActivity == null) {
			// activity is missing
			throw new NullPointerException();
		}

		Window window = currentActivity.getWindow();
		// Flags holds many bits; the mask tests only keep-screen-on.
		return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}
	
}
