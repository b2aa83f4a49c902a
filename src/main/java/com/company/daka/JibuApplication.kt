/*
 * Sets up process-wide services when the app starts: the ad manager, MMKV storage, two shared view
 * models, multidex, Bugly crash reporting and a crash handler. The companion fields are lateinit
 * and are assigned only in onCreate, so reading them any earlier throws an
 * UninitializedPropertyAccessException.
 */
package com.company.daka

import android.app.Application

import androidx.multidex.MultiDex

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.company.daka.activity.MainActivity
import com.calnezo.start.AdManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.demo.app.event.AppViewModel
import me.hgj.jetpackmvvm.demo.app.event.EventViewModel

class JibuApplication : BaseApp() {
    companion object {
        lateinit var instance: JibuApplication
        lateinit var eventViewModelInstance: EventViewModel
        lateinit var appViewModelInstance: AppViewModel
    }

    override fun onCreate() {
        super.onCreate()
        //start ad
        AdManager.getInstance().initWithApplication(this)
        //初始化mmkv
        // MMKV data lives under filesDir/mmkv; a different path would open an empty store and lose
        // saved values.
        MMKV.initialize(filesDir.absolutePath + "/mmkv")
        instance = this
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)
        //配置android多维
        MultiDex.install(this)
        //添加bugly
        val context = applicationContext
        // 获取当前包名
        val packageName = context.packageName
        // 获取当前进程名
        val processName = Application.getProcessName()
        // 设置是否为上报进程
        val strategy = CrashReport.UserStrategy(context)
        // Only the process whose name equals the package name, the main process, uploads crash
        // reports, and a null process name is treated as the main process too.
        strategy.setUploadProcess(processName == null || processName == packageName)
        CrashReport.initCrashReport(context, strategy)
        // The handler stays silent in the background and shows no details or buttons. MainActivity
        // serves as both the restart and the error activity, so a crash returns the user to the
        // main screen rather than an error page.
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .enabled(true)
            .showErrorDetails(false)
            .showRestartButton(false)
            .logErrorOnRestart(false)
            .trackActivities(true)
            .minTimeBetweenCrashesMs(2000)
            .restartActivity(MainActivity::class.java)
            .errorActivity(MainActivity::class.java)
            .apply()


    }
}
