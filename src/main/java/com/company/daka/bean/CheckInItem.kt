/*
 * Check-in task data; only isCompleted is var, so it can change in place.
 */
package com.company.daka.bean

import java.io.Serializable

data class CheckInItem(
    val iconRes: Int,
    val title: String,
    val energy: Int,
    var isCompleted: Boolean, // 完成状态
    val isMissed: Boolean,    // 错过状态
) : Serializable
