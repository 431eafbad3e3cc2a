/*
 * Hosts the main navigation screen. onCreate builds the view model, gets the NavController, wires
 * the menu, avatar and class controls to destinations, and observes the user name and avatar.
 * Students (isTeacher() false) bind the probe and send-data services through connections held by
 * the shared ClassDataServiceImpl, and their class controls are hidden; onDestroy releases
 * whatever the role started. w() handles navigating up: it rebuilds the task on a parent
 * destination when controller.c() returns 1 and otherwise delegates to controller.d(). onNewIntent
 * re-requests the avatar when a profile refresh is flagged.
 */
package tech.velvivan.jalrivia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.navigation.NavController
import app.core.base.BaseActivity
import app.core.base.glide.GlideViewTarget
import app.core.component.Components
import app.core.component.api.ClassDataService
import app.core.main.MainViewModel
import app.core.main.service.ClassDataServiceImpl
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.activity_main.*
import tech.velvivan.jalrivia.classdata.data.service.StudentProbeLiveClassService
import tech.velvivan.jalrivia.classdata.data.service.StudentSendDataService
import tech.velvivan.jalrivia.classdata.data.service.TeacherLiveClassService
import tech.velvivan.jalrivia.full.R
import v.o.d0
import v.s.l
import v.s.n
import v.x.v_2
import java.util.ArrayDeque

@Route(path = "/app/main")
class MainActivity : BaseActivity() {

    /**
     * Replaces the R.id.img_avatar layer inside rb_avatar's background, so that background must be
     * a LayerDrawable containing that layer id.
     */
    private fun setAvatar(drawable: Drawable?) {
        val layerDrawable = rb_avatar.background as LayerDrawable
        layerDrawable.setDrawableByLayerId(R.id.img_avatar, drawable)
        rb_avatar.invalidate()
    }

    private lateinit var navController: NavController
    private lateinit var mainViewModel: MainViewModel
    /**
     * Read once when the activity is constructed; onCreate and onDestroy cast it to
     * ClassDataServiceImpl to reach the two student connections, so the registered implementation
     * must be that class.
     */
    private var serviceConnections: ClassDataService? = Components.classDataService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val intent = intent
        // SplashActivity sets this to true when it routes a logged-in user here; an absent extra
        // counts as false.
        val isNeedsRefresh = intent.getBooleanExtra("EXTRA_NEEDS_REFRESH", false)
        mainViewModel = d0(e(), f()).a(MainViewModel::class.java).apply {
            setAvatarSrc(isNeedsRefresh)
        }

        navController = u.a.a.b.a.a(this, R.id.nav_host_fragment)

        initViews()

        // Does nothing when no navigation component is registered under "promote".
        Components.navigationComponents["promote"]?.atStarting(this, navController)
        Components.notification?.startNotification()

        // isTeacher() is compared with false explicitly, so a null result binds nothing and leaves
        // the class controls visible.
        if (isTeacher() == false) {
            serviceConnections?.let {
                val connections = it as ClassDataServiceImpl
                bindService(StudentProbeLiveClassService.createIntent(this@MainActivity), connections.studentProbeConnection, Context.BIND_AUTO_CREATE)
                bindService(StudentSendDataService.createIntent(this@MainActivity), connections.sendDataConnection, Context.BIND_AUTO_CREATE)
            }
            tv_class.visibility = View.GONE
            menu_class_data.visibility = View.GONE
        }

        initObservers()
    }

    override fun onDestroy() {
        // Mirrors onCreate by role. Teachers stop TeacherLiveClassService, but only when
        // serviceConnections is non-null. Students unbind the two connections bound in onCreate. A
        // null role does neither.
        val isTeacher = isTeacher()
        if (isTeacher == true) {
            serviceConnections?.let {
                val context = applicationContext
                context.stopService(TeacherLiveClassService.createIntent(context))
            }
        } else if (isTeacher == false) {
            (serviceConnections as ClassDataServiceImpl?)?.studentProbeConnection?.let { unbindService(it) }
            (serviceConnections as ClassDataServiceImpl?)?.sendDataConnection?.let { unbindService(it) }
        }
        Components.notification?.cancelNotification()
        super.onDestroy()
    }

    /**
     * Returns true after restarting the task on a parent destination and false when the current
     * destination has no parent graph; otherwise it returns the result of controller.d().
     */
    override fun w(): Boolean {
        val controller = navController
        if (controller.c() == 1) {
            // Walk up to the first ancestor graph whose start destination is not the current destination.
            var destination: l = controller.b()
            do {
                val destinationId = destination.g
                // For example, if the current destination has g 7 and its parent's m is also 7,
                // the loop moves to that parent and compares it with the grandparent; a missing
                // parent ends the method with false.
                val parent: n = destination.f ?: return false
                destination = parent
            } while (parent.m == destinationId)

            val context = controller.a_4
            // An activity context restarts its own class; any other context falls back to the
            // package launch intent, or to an empty Intent when there is none.
            val intent = if (context is Activity) {
                Intent(context, context.javaClass)
            } else {
                context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val graph = controller.d ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")

            // Breadth-first search of the graph for the destination to navigate up to.
            val parentId = destination.g
            var destinationFound: l? = null
            val deque = ArrayDeque<l>()
            deque.add(graph)
            // The search stops at the first node whose g matches parentId; only nodes of type n
            // are expanded, by iterating their children.
            while (!deque.isEmpty() && destinationFound == null) {
                val node = deque.poll()
                if (node.g == parentId) {
                    destinationFound = node
                } else if (node is n) {
                    for (child in node) {
                        deque.add(child)
                    }
                }
            }
            // An id missing from the whole graph is treated as an error rather than a false
            // return.
            if (destinationFound == null) {
                val displayName = l.a(context, parentId)
                throw IllegalArgumentException("navigation destination $displayName is unknown to this NavController")
            }
            // destinationFound.a() supplies the int array stored under the deep-link key; the
            // read-back check throws if that array is null.
            intent.putExtra("android-support-nav:controller:deepLinkIds", destinationFound.a())
            if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                throw IllegalStateException("You must call setDestination() before constructing the deep link")
            }

            // Restart the task with the parent destination on top of its back stack.
            val taskStackBuilder = v.h.d.l(context)
            taskStackBuilder.a(Intent(intent))
            // Every intent the builder holds gets the full deep-link intent attached. After that,
            // taskStackBuilder.a() is called and controller.b is finished.
            for (index in 0 until taskStackBuilder.e.size) {
                taskStackBuilder.e[index].putExtra("android-support-nav:controller:deepLinkIntent", intent)
            }
            taskStackBuilder.a()
            controller.b?.finish()
            return true
        }
        return controller.d()
    }

    fun getNavController() = navController

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an explicit true triggers the refresh; a null intent or an absent extra does
        // nothing. Here false is passed, whereas onCreate passes the launch flag.
        if (intent?.getBooleanExtra("EXTRA_SHOULD_REFRESH_PROFILE", false) == true) {
            mainViewModel.setAvatarSrc(false)
        }
    }

    private fun initViews() {
        menu_prompt.setOnCheckedChangeListener(::onMenuPromptCheckedChange)
        menu_evaluation.setOnCheckedChangeListener(::onMenuEvaluationCheckedChange)
        menu_train.setOnCheckedChangeListener(::onMenuTrainCheckedChange)
        menu_class_data.setOnCheckedChangeListener(::onClassDataCheckedChange)
        rb_avatar.setOnCheckedChangeListener(::onMyCenterCheckedChange)
        v_2.a(tv_class, ::onTvClassClick)
        group_radio_btn.setOnCheckedChangeListener(::onRadioGroupCheckedChange)
    }

    private fun initObservers() {
        mainViewModel.userName.a(this, v.o.v_2<String> { tv_name.text = it })

        mainViewModel.avatarSrc.a(this, v.o.v_2<String> {
            // A blank source shows the bundled base_ic_avatar. Otherwise the string is set on the
            // request built from w.e.a.c.a(this), and the result is loaded into a GlideViewTarget
            // wrapping rb_avatar.
            if (it.isNotBlank()) {
                val request = w.e.a.c.a(this).f()
                request.l = it
                request.r = true
                request.a(w.e.a.t.e.h().a(rb_avatar.background))
                val target = GlideViewTarget(rb_avatar)
                request.a(target, null, request.a())
            } else {
                setAvatar(getDrawable(R.drawable.base_ic_avatar))
            }
        })
    }

    private fun onMenuPromptCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // popBackStack with inclusive false removes entries above an existing R.id.prompt
            // entry and leaves the stack unchanged if there is none; navigate then adds the
            // destination. The evaluation, train and class-data handlers follow the same pattern,
            // and unchecking does nothing.
            navController.popBackStack(R.id.prompt, false)
            navController.navigate(R.id.prompt)
        }
    }

    private fun onMenuEvaluationCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            navController.popBackStack(R.id.evaluation, false)
            navController.navigate(R.id.evaluation)
        }
    }

    private fun onMenuTrainCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            navController.popBackStack(R.id.train, false)
            navController.navigate(R.id.train)
        }
    }

    private fun onClassDataCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            navController.popBackStack(R.id.rvc_data, false)
            navController.navigate(R.id.rvc_data)
        }
    }

    private fun onTvClassClick(view: View) {
        navController.navigate(R.id.klass)
    }

    private fun onRadioGroupCheckedChange(group: RadioGroup, checkedId: Int) {
        // Makes the radio group visible on any destination other than klass; the group is never
        // hidden here, and a null current destination leaves it unchanged.
        navController.currentDestination?.id?.let {
            if (it != R.id.klass)
                group.visibility = View.VISIBLE
        }
    }

    /**
     * Navigates each time the button becomes checked; unchecking does nothing.
     */
    private fun onMyCenterCheckedChange(button: CompoundButton, isChecked: Boolean) {
        if (isChecked)
            navController.navigate(R.id.my_center)
    }
}
