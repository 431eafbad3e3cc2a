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
import tech.velvivan.base.BaseActivity
import tech.velvivan.base.dialog.CommonDialog
import tech.velvivan.base.ext.observeEvent
import tech.velvivan.base.ext.setOnClick
import tech.velvivan.base.ext.statusBarHeight
import tech.velvivan.base.ext.toast
import tech.velvivan.jalrivia.classmanagement.R
import tech.velvivan.jalrivia.classmanagement.data.model.ClassInfo
import tech.velvivan.jalrivia.classmanagement.ui.adapter.callback.OnClassChangedListener
import tech.velvivan.jalrivia.classmanagement.ui.callback.DeleteConfirmListener
import tech.velvivan.jalrivia.classmanagement.ui.dialog.AddStudentDialog
import tech.velvivan.jalrivia.classmanagement.ui.dialog.ClassSelectDialog
import tech.velvivan.jalrivia.classmanagement.viewmodel.AddStudentViewModel
import tech.velvivan.jalrivia.classmanagement.viewmodel.ClassManagementViewModel

@Route(path = "/classmanagement/main")
class ClassManagementActivity : BaseActivity(), OnClassChangedListener {

    private val classManagementViewModel by viewModel<ClassManagementViewModel>()
    private val addStudentViewModel by viewModel<AddStudentViewModel>()

    private var classSelectDialog: ClassSelectDialog? = null

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.classmanagement_activity_classmanagement)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val statusBarHeight = statusBarHeight()
        // Pushes the toolbar content below the status bar by its height and keeps the other three
        // paddings.
        toolbar.setPaddingRelative(
            toolbar.paddingStart,
            statusBarHeight,
            toolbar.paddingEnd,
            toolbar.paddingBottom
        )

        navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        classManagementViewModel.isStudentTab.observe(this, Observer { isStudentTab ->
            if (isStudentTab) {
                navController.navigate(R.id.action_to_student_tab, null)
                findViewById<TextView>(R.id.tv_class).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_add).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            } else {
                navController.navigate(R.id.action_to_class_tab, null)
                // INVISIBLE keeps the class label's layout space, unlike the two icons, which are
                // set to GONE.
                findViewById<TextView>(R.id.tv_class).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
            }
        })

        classManagementViewModel.isDeleteEnabled.observe(this, Observer {
            findViewById<ImageView>(R.id.iv_delete).isEnabled = it
        })

        addStudentViewModel.studentAdded.observe(this, Observer { studentAdded ->
            if (studentAdded) {
                // After a student is added, both the class list and the tab data are reloaded.
                classManagementViewModel.refreshClasses()
                classManagementViewModel.loadData()
                // Reset after handling so a later re-subscription, such as after recreation, does
                // not replay true and refresh again.
                addStudentViewModel.studentAdded.value = false
            }
        })

        classManagementViewModel.classInfo.observe(this, Observer { classInfo ->
            classInfo?.let {
                findViewById<TextView>(R.id.tv_class).text =
                    getString(R.string.classmanagement_full_class_name, it.name, it.gradeName)
                // Keeps the add-student view model pointed at the class now shown.
                addStudentViewModel.selectClassId(it.classId)
            }
        })

        classManagementViewModel.toastMessage.observeEvent(this) { toast(it) }
        addStudentViewModel.toastMessage.observeEvent(this) { toast(it) }

        // checkId is the checked RadioButton's view id and is passed through unchanged.
        findViewById<RadioGroup>(R.id.rg_tab).setOnCheckedChangeListener { _, checkId ->
            classManagementViewModel.selectTab(checkId)
        }

        findViewById<TextView>(R.id.tv_back).setOnClickListener { onBackPressed() }

        findViewById<ImageView>(R.id.iv_add).setOnClick {
            // Opens the add dialog only on the student tab. A null tab state counts as not the
            // student tab.
            classManagementViewModel.isStudentTab.value?.takeIf { it }?.let {
                AddStudentDialog()
                    .show(supportFragmentManager, AddStudentDialog::class.java.simpleName)
            }
        }

        findViewById<TextView>(R.id.tv_class).setOnClick {
            // Does nothing until the class list has loaded.
            classManagementViewModel.classList.value?.let {
                // Keeps a reference so onClassChanged can dismiss the dialog. This activity is
                // passed in as the selection listener.
                classSelectDialog = ClassSelectDialog.newInstance(it.toTypedArray().asList(), this)
                classSelectDialog?.show(supportFragmentManager, ClassSelectDialog::class.java.simpleName)
            }
        }

        findViewById<ImageView>(R.id.iv_delete).setOnClick {
            CommonDialog(
                this,
                message = R.string.classmanagement_warning_delete_class_info,
                isVerticalButton = true,
                onButtonClick = DeleteConfirmListener(this)
            ).show()
        }

        // Called last, once every observer above is registered.
        classManagementViewModel.loadData()
    }

    override fun onClassChanged(classInfo: ClassInfo) {
        classManagementViewModel.selectClass(classInfo)
        classSelectDialog?.dismiss()
        // Broadcasts through LocalBroadcastManager, which stays within this app's process, so
        // other screens can react to the class switch.
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(Intent("tech.velvivan.jalrivia.action.CLASS_CHANGE"))
    }

    private fun updateTabState() {
        classManagementViewModel.isStudentTab.value?.let { isStudentTab ->
            if (isStudentTab) {
                classManagementViewModel.showStudentTab()
            } else {
                classManagementViewModel.showClassTab()
            }
        }
    }

}
