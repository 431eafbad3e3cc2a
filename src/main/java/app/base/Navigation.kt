package app.base

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard

/**
 * Opens the postcard's route from the intro screen (splash, onboarding), which then closes, so
 * back does not return to it. A route with no screen goes to the degrade service.
 */
fun navigate(post: Postcard, introActivity: Activity) {
    post.navigation(introActivity)
    introActivity.finish()
}
