/*
 * Trophy data read by GalleryAdapter to show unlock progress toward totalEnergy.
 */
package com.company.daka.bean

data class GalleryItem(
    val name: String,
    val energy: Int,
    val totalEnergy:Int,
    val isUnlocked: Boolean,
    val imageRes: Int
)
