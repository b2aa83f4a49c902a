/*
 * Renders check-in tasks as item_daka_task rows whose action button shows a missed, completed or
 * open state, with one background resource shared by every row.
 */
package com.company.daka.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.company.daka.R
import com.company.daka.bean.CheckInItem

/**
 * toMutableList copies the input, so later changes to the caller's list do not reach the adapter.
 */
class CheckInAdapter(data: List<CheckInItem>) : BaseQuickAdapter<CheckInItem, BaseViewHolder>(R.layout.item_daka_task, data.toMutableList()) {

    private var btnBackgroundResId: Int = R.drawable.bg_button_round_blue_selector

    /**
     * Nothing is refreshed here; rows already bound keep the old background until rebound.
     */
    fun setBtnBackgroundRes(resId: Int) {
        this.btnBackgroundResId = resId
    }

    override fun convert(holder: BaseViewHolder, item: CheckInItem) {
        holder.setImageResource(R.id.ivIcon, item.iconRes)
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvEnergy, "+${item.energy} ⚡")

        val btnAction = holder.getView<TextView>(R.id.btnAction)
        btnAction.setBackgroundResource(btnBackgroundResId)
        // isMissed is checked first, so an item both missed and completed shows 已错过.
        if (item.isMissed) {
            btnAction.text = "已错过"
            btnAction.isEnabled = false
        } else if (item.isCompleted) {
            btnAction.text = "已完成"
            btnAction.isEnabled = false
        } else {
            btnAction.text = "打卡"
            btnAction.isEnabled = true
        }
    }
}
