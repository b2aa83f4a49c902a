/*
 * Shows the check-in task list and today's and yesterday's step counts, and runs a step-counting
 * service only once the activity-recognition permission allows it. initView fills the list from
 * the view model's LiveData and reads yesterday's steps from the database. It then starts the
 * permission check, which leads through explanation, denied and app-settings dialogs to
 * setupService. setupService starts and binds StepService; the connection pushes live counts to
 * the views and the view model. isBind stops onResume, the permission result and initView from
 * binding twice, and onDestroy clears the callback and unbinds.
 */
package com.company.daka.fragment

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.bluemobi.dylan.step.step.UpdateUiCallBack
import cn.bluemobi.dylan.step.step.bean.StepData
import cn.bluemobi.dylan.step.step.service.StepService
import cn.bluemobi.dylan.step.step.utils.DbUtils
import cn.bluemobi.dylan.step.step.utils.SharedPreferencesUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.company.daka.eventViewModel
import com.company.daka.R
import com.company.daka.activity.BaseFragment
import com.company.daka.adapter.DakaAdapter
import com.company.daka.databinding.FragmentHomeBinding
import com.company.daka.viewmodel.DakaViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HomeFragment : BaseFragment<DakaViewModel, FragmentHomeBinding>() {
    /**
     * Assigned in initView before any listener or observer can run; the click handler reads rows
     * from its data by position.
     */
    lateinit var madapter: DakaAdapter
    private var sp: SharedPreferencesUtils? = null
    /**
     * Shared by both request dialogs so onRequestPermissionsResult can recognise the answer; any
     * other request code is ignored there.
     */
    private val PERMISSION_REQUEST_CODE = 1001
    /**
     * Set just before the settings screen opens and read in onResume; it is reset there only when
     * the permission is still missing.
     */
    private var isComingBackFromSettings = false

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerTaskList.layoutManager = LinearLayoutManager(mActivity)
        madapter = DakaAdapter(mutableListOf())
        mViewBind.recyclerTaskList.adapter = madapter
        madapter.setTextVisibility(View.VISIBLE)
        madapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.btnAction -> {
                        // 获取对应位置的任务数据
                        val item = madapter.data[position]
                        try {
                            // activityClassName must be a fully qualified class name that this
                            // app's class loader can load. If the class is missing, it ends in the
                            // toast below instead of crashing.
                            val targetClass = Class.forName(item.activityClassName)
                            val intent = Intent(requireContext(), targetClass)
                            intent.putExtra("title", item.title)
                            startActivity(intent)
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                            // 跳转失败提示
                            Toast.makeText(
                                requireContext(),
                                "目标页面不存在，跳转失败",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        })
        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed; each
        // emission replaces the whole list instead of appending.
        mViewModel.taskListLiveData.observe(
            viewLifecycleOwner
        ) { data ->
            madapter.setNewInstance(data?.toMutableList())
        }
        // 监听事件
        eventViewModel
            .dataUpdatedEvent
            .observeInFragment(this) { event ->
                if (event == true) {

                }
            }

        // Must be created before checkStepCounterPermission, because onServiceConnected casts the
        // plan value read through sp to a non-null String.
        sp = SharedPreferencesUtils(mActivity)
        val yesterdayStepCount = getYesterdayStepCount()
        mViewBind.tvYesterday.text = "${yesterdayStepCount}步"

        checkStepCounterPermission()
    }

    private fun checkStepCounterPermission() {
        // ACTIVITY_RECOGNITION is a runtime permission only from Android Q, so the request flow
        // runs only on Q and later; before Q the service starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // shouldShowRequestPermissionRationale is true only after an earlier denial. On a
            // first request, or after the user chose not to be asked again, it is false, and the
            // first-time explanation is shown.
            if (ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 检查是否应该显示权限说明
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION)) {
                    showPermissionRationaleDialog()
                } else {
                    // 首次请求权限，先显示解释说明
                    showFirstTimePermissionExplanation()
                }
            } else {
                // 已经有权限，启动服务
                setupService()
            }
        } else {
            setupService()
        }
    }

    /**
     * 首次请求权限时显示的解释对话框
     */
    private fun showFirstTimePermissionExplanation() {
        // Not cancelable, so the user must either request the permission or go on to the denied
        // dialog; neither path starts the service directly.
        AlertDialog.Builder(mActivity, R.style.MyAlertDialogTheme)
            .setTitle("需要运动权限")
            .setMessage(
                "为了准确记录您的每日步数和运动数据，我们需要获取您的运动传感器权限。\n\n" +
                        "这将帮助我们：\n" +
                        "✓ 精确计算步数\n" +
                        "✓ 统计卡路里消耗\n" +
                        "✓ 提供健康运动建议"
            )
            .setPositiveButton("去授权") { _, _ ->
                requestPermissions(
                    arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                    PERMISSION_REQUEST_CODE
                )
            }
            .setNegativeButton("取消") { _, _ ->
                showPermissionDeniedDialog()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * 用户之前拒绝过权限时显示的对话框
     */
    private fun showPermissionRationaleDialog() {
        // Same two outcomes as the first-time explanation, with wording for a user who already
        // refused once.
        AlertDialog.Builder(mActivity, R.style.MyAlertDialogTheme)
            .setTitle("需要开启运动权限")
            .setMessage(
                "我们发现您之前拒绝了运动权限，但计步功能需要此权限才能正常工作。\n\n" +
                        "请允许权限申请以获得完整功能：\n" +
                        "• 实时步数统计\n" +
                        "• 运动轨迹记录\n" +
                        "• 健康数据分析"
            )
            .setPositiveButton("去授权") { _, _ ->
                requestPermissions(
                    arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                    PERMISSION_REQUEST_CODE
                )
            }
            .setNegativeButton("取消") { _, _ ->
                showPermissionDeniedDialog()
            }
            .setCancelable(false)
            .show()
    }

    // 处理权限请求结果
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // The arrays are empty when the request is interrupted, which counts as a denial.
                // Only index 0 is checked because exactly one permission is requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 用户同意权限，启动服务
                    setupService()
                } else {
                    // 用户拒绝权限，显示提示
                    showPermissionDeniedDialog()
                }
            }
        }
    }

    /**
     * 权限被拒绝后的提示对话框
     */
    private fun showPermissionDeniedDialog() {
        // The cancel button has no listener and only closes the dialog, so the service stays
        // unstarted until onResume sees the permission granted.
        AlertDialog.Builder(requireContext(), R.style.MyAlertDialogTheme)
            .setTitle("权限被拒绝")
            .setMessage("计步功能需要运动权限，请前往设置中手动开启权限")
            .setPositiveButton("去设置") { _, _ ->
                openAppSettings()
            }
            .setNegativeButton("取消", null)
            .setCancelable(false)
            .show()
    }

    /**
     * 打开应用设置页面
     */
    private fun openAppSettings() {
        // Set before launching so that the next onResume knows the user went through settings.
        isComingBackFromSettings = true
        try {
            // 标准方式：跳转到应用详情页
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI makes the details screen open on this app rather than on a list.
                data = Uri.fromParts("package", mActivity.packageName, null)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } catch (e: Exception) {
            // 备用方案：直接跳转到应用设置
            val intent = Intent().apply {
                // If the details intent throws, this falls back to the general application
                // settings list; the user must then find the app manually.
                action = Settings.ACTION_APPLICATION_SETTINGS
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
    }

    /**
     * Holds the result of bindService, so a failed bind leaves it false and a later call tries
     * again.
     */
    private var isBind = false
    private var stepService: StepService? = null
    /**
     * The service is started before it is bound, so it keeps counting after unbindService. The
     * bind only supplies the binder that the UI needs for live counts.
     */
    private fun setupService() {
        if (!isBind) {
            val intent = Intent(mActivity, StepService::class.java)
            mActivity.startService(intent)
            isBind = mActivity.bindService(intent, conn, Context.BIND_AUTO_CREATE)
        }
    }

    var conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            // The cast assumes the service returns its own StepBinder in this process.
            val binder = iBinder as StepService.StepBinder
            val stepService: StepService = binder.getService()
            this@HomeFragment.stepService = stepService
            // If no plan is stored, the default of 7000 is used; with 3500 steps counted, cc
            // receives (7000, 3500). A stored value that is not numeric makes toInt throw.
            val planWalk = sp?.getParam("planWalk_QTY", "7000") as String
            mViewBind.cc.setCurrentCount(planWalk.toInt(), stepService.stepCount)
            mViewBind.tvTodaybushu.setText(stepService.stepCount.toString() + "步")

            //设置步数监听回调
            stepService.registerCallback(object : UpdateUiCallBack {
                // Re-reads the plan on every update, so a new planWalk_QTY takes effect without
                // rebinding.
                override fun updateUi(stepCount: Int) {
                    val planWalk = sp?.getParam("planWalk_QTY", "7000") as String
                    mViewBind.cc.setCurrentCount(planWalk.toInt(), stepCount)
                    mViewBind.tvTodaybushu.setText(stepCount.toString() + "步")
                    //更新步数数据
                    mViewModel.updateStepData(stepCount)
                }
            })
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }

    }

    /**
     * Also runs on first display, after initView. setupService does nothing when already bound,
     * and before Android Q the permission always counts as held.
     */
    override fun onResume() {
        super.onResume()
        // 检查用户是否从设置页面返回且授予了权限
        if (hasActivityRecognitionPermission()) {
            setupService()
        } else {
            // 如果没有权限且是从设置页面返回，显示提示
            if (isComingBackFromSettings && !shouldShowRequestPermissionRationale(
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
            ) {
                // 用户可能拒绝了权限
                showPermissionDeniedDialog()
            }
            // Clearing the flag here means one trip to settings shows the denied dialog at most
            // once.
            isComingBackFromSettings = false
        }
    }

    /**
     * Mirrors the version split in checkStepCounterPermission: below Q there is no runtime grant
     * to check.
     */
    private fun hasActivityRecognitionPermission(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onDestroy() {
        super.onDestroy()
        // The started service outlives this fragment, so its callback to these views is cleared.
        stepService?.registerCallback(null)
        // Unbinding only when bindService succeeded avoids an exception for a connection that was
        // never registered.
        if (isBind) {
            mActivity.unbindService(conn)
            isBind = false
        }
    }
    /**
     * 获取昨日步数
     */
    private fun getYesterdayStepCount(): Int {
        // 计算昨日日期字符串（格式：yyyy-MM-dd）
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Calendar.add handles month and year rollover, so the formatted string is always the
        // previous local calendar day.
        val calendar = Calendar.getInstance()
        // 设置为昨日（减 1 天）
        calendar.add(Calendar.DATE, -1)
        val yesterdayStr = sdf.format(calendar.time)
        //查询出昨日数据
        DbUtils.createDb(mActivity, "DylanStepCount")
        val stepDatas =
            DbUtils.getQueryByWhere(StepData::class.java, "today", arrayOf<String>(yesterdayStr))
        var yesterdayStepCount = 0
        // Only a single matching row is trusted. No row, or more than one, leaves the result at 0.
        if (!stepDatas.isEmpty() && stepDatas.size == 1) {
            yesterdayStepCount = stepDatas[0].step.toInt()
        }
        return yesterdayStepCount
    }

}
