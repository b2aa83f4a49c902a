package com.company.daka.bean

import com.company.daka.R
import java.io.Serializable

// 文章数据类
class ArticleItem(
    var title: String? =  null,
    var imageRes: Int =  R.drawable.ic_launcher,
    var source: String? = null,
    var time: String? = null,
    val points: Int=0,
    var author: String="",
    var content:String=""
) : Serializable
