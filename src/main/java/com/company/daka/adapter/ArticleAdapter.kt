/*
 * Binds each ArticleItem to an item_article row through BaseQuickAdapter, which calls convert for
 * every row it displays.
 */
package com.company.daka.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.company.daka.R
import com.company.daka.bean.ArticleItem

class ArticleAdapter(data: MutableList<ArticleItem>) : BaseQuickAdapter<ArticleItem, BaseViewHolder>(R.layout.item_article,data) {
    override fun convert(holder: BaseViewHolder, item: ArticleItem) {
        // tvTitle is filled from author, not title; title and content are not shown in the row.
        holder.setText(R.id.tvTitle, item.author)
        holder.setImageResource(R.id.ivThumbnail, item.imageRes)
        holder.setText(R.id.tvSource, item.source)
        holder.setText(R.id.tvTime, item.time)
        holder.setText(R.id.tvPoints, item.points.toString()) // 设置 tvPoints
    }
}
