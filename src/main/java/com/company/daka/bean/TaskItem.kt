/*
 * Serializable task card data; an empty mainValue, the default, makes DakaAdapter hide the text.
 */
package com.company.daka.bean

import java.io.Serializable

data class TaskItem(
    val iconRes: Int,
    val title: String,
    val description: String,
    val isCompleted: Boolean,
    val activityClassName: String, // 记录目标 Activity 类名
    val mainValue: String = ""
) : Serializable
