/*
 * Holds the check-in state: four fixed categories, three step-statistics cards chosen by the
 * highest step threshold reached, and three check-in lists keyed water, xiguan and yundong. On
 * creation, each list is restored from DakaUtil or seeded with defaults. updateCheckInData flips
 * one item, saves and republishes that list, then raises dataUpdatedEvent. updateStepData rebuilds
 * the cards only when the reached threshold changes.
 */
package com.company.daka.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.company.daka.R
import com.company.daka.bean.CheckInItem
import com.company.daka.bean.TaskItem
import com.company.daka.eventViewModel
import com.company.daka.util.DakaUtil

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DakaViewModel : BaseViewModel() {

    val taskListLiveData = MutableLiveData<List<TaskItem>>()
    val secLiveData = MutableLiveData<List<TaskItem>>()
    val checkInList = MutableLiveData<List<CheckInItem>>()
    val xiguanList = MutableLiveData<List<CheckInItem>>()
    val sportsList = MutableLiveData<List<CheckInItem>>()

    /**
     * Must stay ascending and the same length as thresholdDescriptions, because one index picks
     * both the step count and its description triple.
     */
    private val stepThresholds = listOf(100, 500, 1000, 2000)
    private val thresholdDescriptions = listOf(
        Triple("相当于走到小区门口", "≈1颗葡萄的热量", "相当于少用1个塑料袋"),
        Triple("够去楼下便利店", "≈半杯酸奶的热量", "等于少坐1站公交车"),
        Triple("够去早市两个来回", "≈1碗阳春面的热量", "相当于节约1度电"),
        Triple("相当于绕公园1圈", "≈2个鸡蛋的热量", "等于少开1公里车")
    )

    /**
     * -1 means no threshold has been shown through updateStepData yet, although loadMockData
     * already shows index 0 without setting this.
     */
    private var lastProcessedThreshold = -1

    /**
     * loadMockData assigns with value, so the view model must be constructed on the main thread.
     */
    init {
        loadMockData()
    }

    private fun loadMockData() {
        secLiveData.value = listOf(
            TaskItem(R.drawable.jiankang, "健康卫士打卡", "守护基础健康，预防慢性疾病", false, "com.company.daka.activity.DrinkDakaActivity"),
            TaskItem(R.drawable.shenghuo, "生活秩序打卡", "规律生活节奏，预防健忘风险", false, "com.company.daka.activity.XiguanDakaActivity"),
            TaskItem(R.drawable.shejiao, "社交滋养打卡", "维系情感连接，预防孤独抑郁", false, "com.company.daka.activity.YunDongDakaActivity"),
            TaskItem(R.drawable.jiyi, "记忆传承打卡", "留存生命印记，预防认知衰退", false, "com.company.daka.activity.YunDongDakaActivity")
        )

        // Shows the cards for the first threshold, 100 steps, before any step count arrives.
        updateTaskList(0)

        // 加载共享存储中的待办事项状态
        val savedCheckInList = DakaUtil.getCheckInData("water")
        // An empty saved list is treated like a missing one and replaced by the defaults, as are
        // the two lists below.
        checkInList.value = if (savedCheckInList != null && savedCheckInList.isNotEmpty()) {
            savedCheckInList
        } else {
            listOf(
                CheckInItem(R.drawable.ic_egg, "吃鸡蛋", 20, false, false),
                CheckInItem(R.drawable.ic_milk, "喝牛奶", 20, false, false),
                CheckInItem(R.drawable.ic_rice, "吃午饭", 20, false, false),
                CheckInItem(R.drawable.ic_tea, "下午茶", 20, false, false),
                CheckInItem(R.drawable.ic_vitamin, "补充维生素", 20, false, false)
            )
        }

        val savedXiguanList = DakaUtil.getCheckInData("xiguan")
        xiguanList.value = if (savedXiguanList != null && savedXiguanList.isNotEmpty()) {
            savedXiguanList
        } else {
            listOf(
                CheckInItem(R.drawable.ic_qubeizi, "叠被子", 20, false, false),
                CheckInItem(R.drawable.ic_reading, "晨起阅读", 20, false, false),
                CheckInItem(R.drawable.ic_toothbrush_morning, "早起刷牙", 20, false, false),
                CheckInItem(R.drawable.ic_toothbrush_night, "睡前刷牙", 20, false, false),
                CheckInItem(R.drawable.ic_rest, "午休", 20, false, false)
            )
        }

        val savedSportsList = DakaUtil.getCheckInData("yundong")
        sportsList.value = if (savedSportsList != null && savedSportsList.isNotEmpty()) {
            savedSportsList
        } else {
            listOf(
                CheckInItem(R.drawable.ic_run, "跑步", 20, false, false),
                CheckInItem(R.drawable.ic_basketball, "打篮球", 20, false, false),
                CheckInItem(R.drawable.ic_walk, "饭后散步", 20, false, false),
                CheckInItem(R.drawable.ic_football, "打足球", 20, false, false)
            )
        }
    }

    /**
     * position must be a valid index in the chosen list, or list[position] throws. An unknown
     * checkInType returns without any change.
     */
    fun updateCheckInData(position: Int, isCompleted: Boolean, checkInType: String) {
        // 根据checkInType精准匹配列表
        val list = when (checkInType) {
            "water" -> checkInList.value  // 吃饭待办
            "xiguan" -> xiguanList.value  // 习惯待办
            "yundong" -> sportsList.value // 运动待办
            else -> return
        }?.toMutableList()

        // toMutableList copies only the list, so the item whose isCompleted changes is the same
        // object held by the current LiveData value. Posting the new list is what notifies
        // observers.
        if (list != null) {
            list[position].isCompleted = isCompleted
            // 1. 存储到共享存储
            DakaUtil.saveCheckInData(checkInType, list)
            Log.d("DakaViewModel", "$checkInType updated: $list")
            // 2. 更新当前页面的LiveData
            when (checkInType) {
                "water" -> checkInList.postValue(list)
                "xiguan" -> xiguanList.postValue(list)
                "yundong" -> sportsList.postValue(list)
                else -> return
            }

            // This uses value, so the method must run on the main thread. The postValue above
            // delivers later, so dataUpdatedEvent observers can run before list observers see the
            // new list.
            eventViewModel.dataUpdatedEvent.value = true
        }
    }


    /**
     * indexOfLast over the ascending thresholds gives the highest one reached. For example, 750
     * steps meets 100 and 500, giving index 1. Below 100 the result is -1 and nothing changes. A
     * drop to a lower threshold also counts as a change.
     */
    fun updateStepData(stepCount: Int) {
        val thresholdIndex = stepThresholds.indexOfLast { stepCount >= it }
        if (thresholdIndex != -1 && thresholdIndex != lastProcessedThreshold) {
            lastProcessedThreshold = thresholdIndex
            updateTaskList(thresholdIndex)
        }
    }

    /**
     * The cards use the threshold, not the real step count: index 2 gives steps 1000, so distance
     * 1.0, energy 70 and carbon 1.00. String.format uses the default locale, so the decimal
     * separator follows the device.
     */
    private fun updateTaskList(descriptionIndex: Int) {
        val steps = stepThresholds[descriptionIndex]
        val (distanceDescription, energyDescription, carbonDescription) = thresholdDescriptions[descriptionIndex]

        taskListLiveData.value = listOf(
            TaskItem(R.drawable.rongqi, "累计距离", distanceDescription, false, "com.company.daka.activity.DrinkDakaActivity", "${calculateDistance(steps)}里"),
            TaskItem(R.drawable.yellowrongqi, "消耗能量", energyDescription, false, "com.company.daka.activity.XiguanDakaActivity", "${calculateEnergy(steps)}卡"),
            TaskItem(R.drawable.ziserongqi, "减碳贡献", carbonDescription, false, "com.company.daka.activity.YunDongDakaActivity", "${String.format("%.2f", steps * 0.001)}千克")
        )
    }

    private fun calculateDistance(steps: Int): String {
        return String.format("%.1f", steps * 0.001)
    }

    private fun calculateCarbon(steps: Int): String {
        return String.format("%.1f", steps * 0.0003)
    }

    private fun calculateEnergy(steps: Int): Int {
        // toInt truncates toward zero, so 500 steps give 35.
        return (steps * 0.07).toInt()
    }
}
