/*
 * Builds the article feed once, when the view model is created. It reads health_data.json from
 * assets, parses it with Gson into HealthBean objects and maps each one to an ArticleItem
 * published through a LiveData.
 */
package com.company.daka.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.company.daka.JibuApplication
import com.company.daka.R
import com.company.daka.bean.ArticleItem
import com.company.daka.bean.HealthBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ArticleViewModel : BaseViewModel() {

    private val articleListLiveData: MutableLiveData<List<ArticleItem>> = MutableLiveData()
    fun getArticleListLiveData(): MutableLiveData<List<ArticleItem>> = articleListLiveData

    private val fruitImageList = listOf(
        R.drawable.hamigua,
        R.drawable.huolongguo,
        R.drawable.lizi,
        R.drawable.putao,
        R.drawable.lajiao1,
        R.drawable.minxiang2,
        R.drawable.caoyao3,
        R.drawable.yaoshan4
    )

    /**
     * The asset read and parse run on the constructing thread, and setting value requires that
     * thread to be the main thread.
     */
    init {
        loadHealthBeanList(JibuApplication.instance)
    }

    private fun loadHealthBeanList(context: Context) {
        val json = context.assets.open("health_data.json")
            .bufferedReader().use { it.readText() }
        val healthBeans: List<HealthBean> = Gson().fromJson(json, object : TypeToken<List<HealthBean>>() {}.type)
        // Only author and content come from the JSON. Each item draws its image at random, so
        // images can repeat and differ between instances, while source, time and points are fixed.
        val articleList = healthBeans.map { healthBean ->
            ArticleItem(
                imageRes = fruitImageList.random(),
                source = "教育新闻",
                time = "6小时前",
                points = 10,
                author = healthBean.author,
                // content字段映射到content属性
                content = healthBean.content
            )
        }
        articleListLiveData.value = articleList
    }
}
