/*
 * Profile screen: fetchProfile fills the view model's userInfo, whose observer writes the name,
 * the age (current year minus birth year), the gender label and the avatar into the views. The age
 * and gender fields open lazily built popups whose setters and dismiss listeners reach the screen
 * through host wrappers. Save turns the fields back into values (age to birth year, label to
 * Gender) and calls modifyProfile; loaded becoming true closes the screen with RESULT_OK. loading,
 * set true before each coroutine starts, drives the loading dialog.
 */
package tech.velvivan.jalrivia.user.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.account.popup.SimplePopupWindow
import app.account.viewmodel.UserInfoViewModel
import app.account.viewmodel.fetchProfile
import app.account.viewmodel.modifyProfile
import app.base.BaseActivity
import app.base.ViewUtils
import app.common.lifecycle.bindLifecycle
import app.data.model.User
import app.imagepicker.ImagePickerDialog
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.Calendar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.user.ui.security.dropdown.AgeDropdownClickListener
import tech.velvivan.jalrivia.user.ui.security.dropdown.AgeDropdownDismissListener
import tech.velvivan.jalrivia.user.ui.security.dropdown.AgeFieldClickHost
import tech.velvivan.jalrivia.user.ui.security.dropdown.AgeFieldsHost
import tech.velvivan.jalrivia.user.ui.security.dropdown.AgeTextSetter
import tech.velvivan.jalrivia.user.ui.security.dropdown.AvatarUploadAction
import tech.velvivan.jalrivia.user.ui.security.dropdown.AvatarUploadHost
import tech.velvivan.jalrivia.user.ui.security.dropdown.GenderDropdownClickListener
import tech.velvivan.jalrivia.user.ui.security.dropdown.GenderDropdownDismissListener
import tech.velvivan.jalrivia.user.ui.security.dropdown.GenderFieldClickHost
import tech.velvivan.jalrivia.user.ui.security.dropdown.GenderFieldsHost
import tech.velvivan.jalrivia.user.ui.security.dropdown.GenderTextSetter

/** The profile: shows it, edits the name, age and gender (dropdowns) and uploads an avatar picked with ImagePickerDialog. */
@Route(path = "/user/profile")
class ProfileActivity : BaseActivity() {
    val viewModel: UserInfoViewModel by viewModel()
    private val viewCache = HashMap<Int, View?>()
    /**
     * Read once when the activity is built, so age and birth year are converted with the same year
     * in both directions.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    @JvmField
    val agePopup: Lazy<SimplePopupWindow> = lazy {
        // One setter per popup, so every pick goes through the same AgeTextSetter.
        val setter = AgeTextSetter(AgeFieldsHost(this))
        SimplePopupWindow(this, (AGES).map { it.toString() }) { setter.invoke(it) }
            .apply { setOnDismissListener(AgeDropdownDismissListener(AgeFieldsHost(this@ProfileActivity))) }
    }

    @JvmField
    val genderPopup: Lazy<SimplePopupWindow> = lazy {
        val setter = GenderTextSetter(GenderFieldsHost(this))
        // Labels follow Gender's declaration order; save later maps the field text back to a
        // Gender by comparing these same label strings.
        SimplePopupWindow(this, User.Gender.values().map { getString(it.labelRes) }) { setter.invoke(it) }
            .apply { setOnDismissListener(GenderDropdownDismissListener(GenderFieldsHost(this@ProfileActivity))) }
    }

    /**
     * getOrPut also stores a null result, so an id missing from the layout is looked up once and
     * then answered as null.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_profile)
        val name = findCachedView(R.id.et_name) as EditText
        val age = findCachedView(R.id.et_age) as EditText
        val gender = findCachedView(R.id.et_gender) as EditText
        // The arrow icon and the field itself get the same kind of listener, so either opens the
        // age dropdown.
        findCachedView(R.id.image_dropdown_age)?.setOnClickListener(AgeDropdownClickListener(AgeFieldClickHost(this)))
        age.setOnClickListener(AgeDropdownClickListener(AgeFieldClickHost(this)))
        findCachedView(R.id.image_dropdown_gender)?.setOnClickListener(GenderDropdownClickListener(GenderFieldClickHost(this)))
        gender.setOnClickListener(GenderDropdownClickListener(GenderFieldClickHost(this)))
        findCachedView(R.id.img_avatar)?.setOnClickListener {
            val upload = AvatarUploadAction(AvatarUploadHost(this))
            // The picked file and its MIME type go to AvatarUploadAction, which is created anew on
            // each click of the avatar.
            ImagePickerDialog(0, 0, null, "avatar.jpg", { file, mime -> upload.invoke(file, mime) }, 7)
                .show(supportFragmentManager, "image_picker")
        }
        viewModel.userInfo.observe(this) { user ->
            user ?: return@observe
            name.setText(user.name)
            // A birth year 30 years before the current year shows 30; no birth year leaves the
            // field empty.
            age.setText(user.birthYear?.let { (year - it).toString() }.orEmpty())
            // A gender value that matches no Gender leaves the field empty.
            gender.setText(User.Gender.values().firstOrNull { it.value == user.gender }?.let { getString(it.labelRes) }.orEmpty())
            ViewUtils.loadAvatar(findCachedView(R.id.img_avatar) as ImageView, user.avatar, user.gender)
        }
        viewModel.loading.observe(this) { if (it == true) showLoading() else dismissLoading() }
        viewModel.errorText.observe(this) { if (!it.isNullOrBlank()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // Progress messages from the subject are toasted for as long as the binding to this
        // activity's lifecycle lasts.
        viewModel.progressSubject.bindLifecycle(this, onNext = { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
        viewModel.loaded.observe(this) {
            if (it == true) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        findCachedView(R.id.btn_save)?.setOnClickListener {
            // An empty or unknown label matches nothing and sends a null gender.
            val picked = User.Gender.values().firstOrNull { getString(it.labelRes) == gender.text.toString() }
            val email = viewModel.userInfo.value?.email.orEmpty()
            viewModel.loading.value = true
            // An age of 30 is sent as the birth year 30 years back; a non-numeric age sends null.
            // The email is passed on as fetched, or empty if no profile has loaded.
            lifecycleScope.launch { viewModel.modifyProfile(name.text.toString(), email, picked, age.text.toString().toIntOrNull()?.let { year - it }) }
        }
        // The dialog shows before the first fetch, so the form is not edited while still empty.
        viewModel.loading.value = true
        lifecycleScope.launch { viewModel.fetchProfile() }
    }

    companion object {
        /** The ages the age dropdown offers. */
        val AGES = 18..70
    }
}
