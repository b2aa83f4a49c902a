/*
 * Stores per-day check-in state in MMKV under keys that contain the current date, so every value
 * starts fresh on the next calendar day. Progress counters are plain ints under keys such as
 * water_<date>, and check-in lists are serialized to JSON with Gson under <type>_check_in_<date>.
 * getTotalEnergy reads the three lists back and adds up the energy of completed items, which is
 * the number the shop screen displays.
 */
package com.company.daka.util

import com.company.daka.bean.CheckInItem
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 打卡工具类
 * 使用MMKV管理喝水打卡进度和其他打卡数据
 */
object DakaUtil {
    
    // MMKV实例
    private val mmkv = MMKV.defaultMMKV()
    
    // 用于打卡数据的 JSON 序列化
    private val gson = Gson()

    // 获取喝水打卡进度
    fun getWaterCheckInProgress(): Int {
            // A missing key yields 0, so a new day reads as no progress.
            val currentDate = getCurrentDate()
            return mmkv.decodeInt("water_$currentDate", 0)
        }

    // 更新喝水打卡进度
    fun updateWaterCheckInProgress(progress: Int) {
        val currentDate = getCurrentDate()
        mmkv.encode("water_$currentDate", progress)
    }

    // 获取 xiguan 打卡进度
    fun getXiguanCheckInProgress(): Int {
            val currentDate = getCurrentDate()
            return mmkv.decodeInt("xiguan_$currentDate", 0)
        }

    // 更新 xiguan 打卡进度
    fun updateXiguanCheckInProgress(progress: Int) {
        val currentDate = getCurrentDate()
        mmkv.encode("xiguan_$currentDate", progress)
    }

    /**
     * 获取打卡数据
     * @param checkInType 类型
     * @return 打卡数据列表
     */
    fun getCheckInData(checkInType: String): List<CheckInItem>? {
        val currentDate = getCurrentDate()
        val checkInDataJson = mmkv.decodeString("${checkInType}_check_in_${currentDate}")
        // Both an absent key and an empty stored string give null rather than an empty list.
        return if (!checkInDataJson.isNullOrEmpty()) {
            parseCheckInData(checkInDataJson)
        } else {
            null
        }
    }
    
    /**
     * 保存打卡数据
     * @param checkInType 类型
     * @param data 打卡数据列表
     */
    fun saveCheckInData(checkInType: String, data: List<CheckInItem>) {
        val currentDate = getCurrentDate()
        val json = gson.toJson(data)
        // This overwrites the whole list for today and does not merge it with earlier saves.
        mmkv.encode("${checkInType}_check_in_${currentDate}", json)
    }
    
    /**
     * 解析打卡数据
     * @param data JSON字符串
     * @return 打卡数据列表
     */
    private fun parseCheckInData(data: String): List<CheckInItem> {
        return gson.fromJson(data, Array<CheckInItem>::class.java).toList()
    }

    /**
     * 获取当前日期字符串
     * @return 当前日期，格式为yyyy-MM-dd
     */
    private fun getCurrentDate(): String {
        // The yyyy-MM-dd pattern gives one key per calendar day in the device's default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.format(Date())
    }

    // 获取今日已完成打卡的总能量
    fun getTotalEnergy(): Int {
        // Example: water items of 10 (done) and 5 (not done), no xiguan list and a yundong item of
        // 20 (done) give 10 + 20 = 30.
        var totalEnergy = 0
        
        // 喝水打卡
        val waterData = getCheckInData("water")
        waterData?.forEach { if (it.isCompleted) totalEnergy += it.energy }
        
        // xiguan 打卡
        val xiguanData = getCheckInData("xiguan")
        xiguanData?.forEach { if (it.isCompleted) totalEnergy += it.energy }
        
        // 运动打卡
        val yundongData = getCheckInData("yundong")
        yundongData?.forEach { if (it.isCompleted) totalEnergy += it.energy }
        
        return totalEnergy
    }

}
