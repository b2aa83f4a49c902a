/*
 * Keeps a fixed list of six gallery entries. The list is built once when the view model is created
 * and published through LiveData, so observers get it as soon as they subscribe.
 */
package com.company.daka.viewmodel

import androidx.lifecycle.MutableLiveData

import com.company.daka.R
import com.company.daka.bean.GalleryItem

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GalleryViewModel : BaseViewModel() {
    val galleryList = MutableLiveData<List<GalleryItem>>()
    init {
        val data = listOf(
            GalleryItem("晨曦初醒", 1, 20, false, R.drawable.one),
            GalleryItem("墨香雅士", 1, 60, false,R.drawable.two) ,
            GalleryItem("梨园新秀", 1, 80,false,R.drawable.three),
            GalleryItem("诗词达人", 1, 120,false,R.drawable.four),
            GalleryItem("梨园雅韵", 1, 160, false,R.drawable.five),
            GalleryItem("膳食有方", 1, 200,false,R.drawable.six),

            )
        // Assigning value directly requires the main thread, so this view model must be
        // constructed there or the assignment throws.
        galleryList.value = data
    }
}
