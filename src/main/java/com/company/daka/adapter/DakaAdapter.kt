/*
 * Binds TaskItem cards and lets the host toggle, for all rows at once, whether the action button
 * and the mainValue text are shown. Each setter stores the flag and rebinds every row; the button
 * is registered for child clicks so the host's child-click listener receives its taps.
 */
package com.company.daka.adapter

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.company.daka.R
import com.company.daka.bean.TaskItem

class DakaAdapter(datas:MutableList<TaskItem> ) : BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.item_task_card, datas){
    /**
     * Both flags start as GONE, so buttons and text stay hidden until a setter is called.
     */
    private var btnVisibility = View.GONE
    private var tvVisibility = View.GONE
    fun setBtnVisibility(visibility: Int) {
        btnVisibility = visibility
        notifyDataSetChanged()
    }
    fun setTextVisibility(visibility: Int) {
        tvVisibility = visibility
        notifyDataSetChanged()
    }


    init {
        // 添加子View点击事件
        addChildClickViewIds(R.id.btnAction)
    }

    override fun convert(holder: BaseViewHolder, item: TaskItem) {
        // 设置标题和描述
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvDesc, item.description)
        holder.setImageResource(R.id.ivIcon, item.iconRes)

        // 设置按钮状态
        holder.setText(R.id.btnAction, if (item.isCompleted) "已完成" else "打卡")
        val tv=holder.getView<TextView>(R.id.tv_content)
        tv.setText(item.mainValue)
        // An empty mainValue hides the text even when tvVisibility is VISIBLE.
        if(item.mainValue.length > 0){
            tv.visibility=tvVisibility
        }
        else{
            tv.visibility=View.GONE
        }
        holder.getView<Button>(R.id.btnAction).visibility=btnVisibility
    }


}
