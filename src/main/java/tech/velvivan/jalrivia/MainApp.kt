/*
 * Sets up the whole app process: attachBaseContext installs MultiDex, records the application in
 * AppHolder and starts Koin with the app module, and onCreate then adds the remaining modules.
 * After that it registers console and file log adapters, sets screen sizing, and turns ViewUtils
 * on for TV devices. It also starts a Flutter engine, caches it and exposes its channel. Crash
 * reporting and analytics start only in non-debuggable builds.
 */
package tech.velvivan.jalrivia

import android.app.UiModeManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Process

import androidx.multidex.MultiDex

import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import app.base.BaseApplication
import app.base.DebugService
import app.base.ViewUtils
import app.base.AppModule.appModule
import app.appstate.AppHolder
import app.data.DataStore
import app.training.api.DeviceService
import app.di.AppPreferences
import app.di.DebugSwipeListener
import app.di.DefaultSwipeListener
import app.di.AppModules.dataModule
import app.di.AppModules.domainModule
import app.di.AppModules.networkModule
import app.headband3.HeadbandChannel
import app.logger.FileFormatStrategy

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

import java.io.BufferedReader
import java.io.FileReader

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

class MainApp : BaseApplication() {

    companion object {
        /**
         * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var flutterChannel: HeadbandChannel
    }

    /**
     * Lazy Koin delegate: resolved on first read, which works only once the module providing it is
     * loaded.
     */
    val deviceConfig: DeviceService by inject()

    val userSession: AppPreferences by inject()

    /**
     * Runs before onCreate; MultiDex must be installed first so classes in secondary dex files can
     * load.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        if (BuildConfig.BUILD_TYPE == "qa") {
            DebugService.Companion.getInstance(this)
        }
        AppHolder.application = this
        AppHolder.sApplication = this
        startKoin {
            androidContext(this@MainApp)
            modules(appModule.module)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Needs the Koin context that attachBaseContext started, otherwise loading these modules
        // fails.
        loadKoinModules(listOf(
            networkModule.module,
            dataModule.module,
            domainModule.module
        ))

        //初始化 ARouter
        ARouter.init(this)
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .tag("JalriVia")
            .build()
        // The same strategy object is passed for both arguments.
        val defaultTree = DefaultSwipeListener(formatStrategy, formatStrategy)
        // Each Logger call is sent to every registered adapter, so logs reach both the console and
        // file adapters.
        Logger.addLogAdapter(defaultTree)
        val fileTree = DebugSwipeListener(this, FileFormatStrategy("JalriVia"))
        Logger.addLogAdapter(fileTree)

        AutoSizeConfig.getInstance().apply {
            // Index 1 of the raw size array is the height in pixels.
            screenHeight = ScreenUtils.getRawScreenSize(this@MainApp)[1]
            setUseDeviceSize(true)
        }
        // First read of deviceConfig, so it must come after loadKoinModules.
        DataStore.themeCache = deviceConfig
        val service = getSystemService(Context.UI_MODE_SERVICE)
        val uiModeManager = service as UiModeManager
        val isTVMode = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        ViewUtils.enabled = isTVMode
        if (isTVMode) {
            Logger.d("MainApp, Running on a TV Device")
        } else {
            Logger.d("MainApp, Running on a non-TV Device")
        }

        val eg = FlutterEngine(this)
        // Starts the default Dart entrypoint now, so Dart code is already running before any
        // Flutter screen attaches.
        eg.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
        flutterChannel = HeadbandChannel(eg.dartExecutor)
        // Flutter screens can later reuse this engine by looking it up under this key.
        FlutterEngineCache.getInstance().put("flutter_engine_headband", eg)
        // Infix and binds tighter than !=, so this tests (flags and DEBUGGABLE) != DEBUGGABLE and
        // runs only in non-debuggable builds.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != ApplicationInfo.FLAG_DEBUGGABLE) {
            var processName: String? = null
            val myPid = Process.myPid()
            try {
                // the process name is the trimmed first line of /proc/<pid>/cmdline
                processName = BufferedReader(FileReader("/proc/$myPid/cmdline")).use {
                    // cmdline ends with NUL bytes; the trim predicate drops every char up to
                    // space, so "name\0" becomes "name".
                    it.readLine().trim { c -> c <= ' ' }
                }
            } catch (e: Exception) {
                Logger.e(e, "MainApp, getProcessName")
            }
            val strategy = CrashReport.UserStrategy(this)
            // Upload is on in the main process or when the name is unknown; a process named
            // "pkg:sub" against package "pkg" gets false.
            strategy.isUploadProcess = processName == null || processName == packageName
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
            UMConfigure.setLogEnabled(false)
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", null, 1, null)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Logger.d("MainApp, onTrimMemory level = $level")
        // The level is sent as a string value under the "level" key.
        MobclickAgent.onEvent(this, "app_on_trim_memory", mapOf("level" to level.toString()))
    }
}
