/*
 * Shows trophies as item_gallery cells: unlocked ones at full opacity with their total energy,
 * locked ones dimmed with progress text, the remaining amount and a progress bar.
 */
package com.company.daka.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.company.daka.R
import com.company.daka.bean.GalleryItem

class GalleryAdapter(data:MutableList<GalleryItem>):BaseQuickAdapter<GalleryItem,BaseViewHolder>(R.layout.item_gallery,data) {
    override fun convert(holder: BaseViewHolder, item: GalleryItem) {
        holder.setImageResource(R.id.ivTrophy,item.imageRes)
        holder.setText(R.id.tvName,item.name)
        // A locked item with energy 30 and totalEnergy 100 reads 30/100; once unlocked it reads
        // just 100.
        holder.setText(R.id.tvEnergy,
            if(item.isUnlocked) "${item.totalEnergy}" else "${item.energy}/${item.totalEnergy}")
        holder.getView<ImageView>(R.id.ivTrophy).alpha = if (item.isUnlocked) 1.0f else 0.4f
        val tvStatus=holder.getView<TextView>(R.id.tvStatus)
        if(item.isUnlocked){
            tvStatus.text = "恭喜 已获得"
            tvStatus.isSelected = true
        }
        else{
            tvStatus.text = "还需 ${item.totalEnergy - item.energy} 能量"
            tvStatus.isSelected = false
        }
        val progressBar = holder.getView<ProgressBar>(R.id.progressBar)
        if (item.isUnlocked) {
            // INVISIBLE keeps the bar's space, so locked and unlocked cells share one layout.
            progressBar.visibility = View.INVISIBLE
        } else {
            progressBar.visibility = View.VISIBLE
            // Integer division truncates: 30 of 80 gives 3000/80 = 37. A zero total yields 0
            // instead of dividing by zero, and 120 of 100 is capped to 100.
            val progress = if (item.totalEnergy != 0)
                (item.energy * 100) / item.totalEnergy else 0
            progressBar.progress = progress.coerceAtMost(100)
        }
    }

}
