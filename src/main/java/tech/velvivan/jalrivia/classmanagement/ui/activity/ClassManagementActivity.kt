/*
 * Hosts the class-management screen: a navigation host that switches between a student tab and a
 * class tab, under a header with a class label and add and delete icons. The radio group writes a
 * ClassListType into the view model's displayMode, and the displayMode observer does the
 * navigation and header visibility, so every tab change goes through that LiveData. Picking a
 * class comes back through onClassChanged, which saves the choice, closes the picker and sends a
 * local broadcast. When the add-student view model reports it has finished, class and student info
 * are reloaded.
 */
package tech.velvivan.jalrivia.classmanagement.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.alibaba.android.arouter.facade.annotation.Route

import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.BaseActivity
import app.classmanagement.editstudent.AddStudentDialog
import app.classmanagement.editstudent.AvailableClassPickerDialog
import app.classmanagement.model.ClassListType
import app.classmanagement.model.ClassModel
import app.image.view.ConfirmDialog
import tech.velvivan.base.ext.observeEvent
import tech.velvivan.base.ext.setOnClick
import tech.velvivan.base.ext.statusBarHeight
import tech.velvivan.base.ext.toast
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.classmanagement.ui.adapter.callback.OnClassChangedListener
import tech.velvivan.jalrivia.classmanagement.ui.callback.DeleteConfirmListener
import classmanagement.viewmodel.AddStudentViewModel
import classmanagement.viewmodel.ClassManagementViewModel

@Route(path = "/classmanagement/main")
class ClassManagementActivity : BaseActivity(), OnClassChangedListener {

    internal val classManagementViewModel by viewModel<ClassManagementViewModel>()
    private val addStudentViewModel by viewModel<AddStudentViewModel>()

    /**
     * Kept so onClassChanged can dismiss the picker this activity opened; it stays null until the
     * class label is tapped while a class list is loaded.
     */
    private var classSelectDialog: AvailableClassPickerDialog? = null

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.classmanagement_activity_classmanagement)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Only the top padding changes, set to the status bar height, so the toolbar content sits
        // below the status bar; start, end and bottom padding are kept.
        val statusBarHeight = statusBarHeight()
        toolbar.setPaddingRelative(
            toolbar.paddingStart,
            statusBarHeight,
            toolbar.paddingEnd,
            toolbar.paddingBottom
        )

        // navController is lateinit and is assigned here, before the displayMode observer that
        // navigates with it is registered.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        // Student mode shows the class label and both icons; class mode hides the label but keeps
        // its space (INVISIBLE) and takes the icons out of the layout (GONE).
        classManagementViewModel.displayMode.observe(this, Observer { displayMode ->
            val isStudentTab = displayMode == ClassListType.STUDENT_LIST
            if (isStudentTab) {
                navController.navigate(R.id.action_to_student_tab, null)
                findViewById<TextView>(R.id.tv_class).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_add).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            } else {
                navController.navigate(R.id.action_to_class_tab, null)
                findViewById<TextView>(R.id.tv_class).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
            }
        })

        classManagementViewModel.isLoading.observe(this, Observer {
            findViewById<ImageView>(R.id.iv_delete).isEnabled = it
        })

        // Setting finished back to false after the reload stops a redelivered true, such as when
        // the activity is recreated and observes again, from reloading a second time.
        addStudentViewModel.finished.observe(this, Observer { studentAdded ->
            if (studentAdded) {
                classManagementViewModel.getClassInfo()
                classManagementViewModel.getStudentInfo()
                addStudentViewModel.finished.value = false
            }
        })

        // A null selection leaves the label showing its previous text.
        classManagementViewModel.selectedClass.observe(this, Observer { classInfo ->
            classInfo?.let {
                findViewById<TextView>(R.id.tv_class).text =
                    getString(R.string.classmanagement_full_class_name, it.gradeName, it.className)
            }
        })

        classManagementViewModel.errorMessages.observeEvent(this) { toast(it) }
        addStudentViewModel.errorMessages.observeEvent(this) { toast(it) }

        // Any checked id other than the student radio button maps to CLASS_LIST.
        findViewById<RadioGroup>(R.id.rg_tab).setOnCheckedChangeListener { _, checkId ->
            classManagementViewModel.displayMode.value =
                if (checkId == R.id.rb_student_tab) ClassListType.STUDENT_LIST else ClassListType.CLASS_LIST
        }

        findViewById<TextView>(R.id.tv_back).setOnClickListener { onBackPressed() }

        // The dialog opens only in student mode; a null display mode also does nothing.
        findViewById<ImageView>(R.id.iv_add).setOnClick {
            classManagementViewModel.displayMode.value?.takeIf { it == ClassListType.STUDENT_LIST }?.let {
                AddStudentDialog()
                    .show(supportFragmentManager, AddStudentDialog::class.java.simpleName)
            }
        }

        // The picker opens only once classList holds a value; each tap makes a new dialog and
        // replaces the stored reference, so only the latest one is dismissed later.
        findViewById<TextView>(R.id.tv_class).setOnClick {
            classManagementViewModel.classList.value?.let {
                classSelectDialog = AvailableClassPickerDialog()
                classSelectDialog?.show(supportFragmentManager, AvailableClassPickerDialog::class.java.simpleName)
            }
        }

        // The confirm action is handed to DeleteConfirmListener, which receives this activity.
        findViewById<ImageView>(R.id.iv_delete).setOnClick {
            ConfirmDialog(
                this, null,
                R.string.classmanagement_warning_delete_class_info, null, 0, 0,
                DeleteConfirmListener(this), null, null, true, 442
            ).show()
        }

        // Starts loading class info when the screen is created; this class requests student info
        // only after an add finishes.
        classManagementViewModel.getClassInfo()
    }

    /**
     * The choice is saved before the picker is dismissed, and only then is the local broadcast
     * sent with a custom action string to receivers in this process.
     */
    override fun onClassChanged(classInfo: ClassModel) {
        classManagementViewModel.saveSelectedClassInfo(classInfo)
        classSelectDialog?.dismiss()
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(Intent("tech.velvivan.jalrivia.action.CLASS_CHANGE"))
    }

    /**
     * Writing the current mode back into displayMode makes its observer run again, which repeats
     * the navigation and reapplies the header visibility.
     */
    private fun updateTabState() {
        classManagementViewModel.displayMode.value?.let { displayMode ->
            if (displayMode == ClassListType.STUDENT_LIST) {
                classManagementViewModel.displayMode.value = ClassListType.STUDENT_LIST
            } else {
                classManagementViewModel.displayMode.value = ClassListType.CLASS_LIST
            }
        }
    }

}
