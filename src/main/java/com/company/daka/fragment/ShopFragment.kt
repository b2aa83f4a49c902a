/*
 * Builds a shop screen that shows today's energy total and offers several entries that all lead to
 * the same share screen. initView first loads fixed drawables into rounded image views, then wires
 * click listeners, then reads the score once. It also subscribes to a shared update event, so the
 * score is read again whenever a true update is posted. The score comes only from DakaUtil, and
 * the fragment keeps no state of its own.
 */
package com.company.daka.fragment

import android.content.Intent
import android.os.Bundle
import com.company.daka.R
import com.company.daka.activity.BaseFragment
import com.company.daka.activity.ShareActivity
import com.company.daka.databinding.FragmentShopBinding
import com.company.daka.eventViewModel
import com.company.daka.util.DakaUtil
import com.company.daka.util.GlideUtils
import com.company.daka.viewmodel.ShopViewModel

class ShopFragment : BaseFragment<ShopViewModel, FragmentShopBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Each image uses the same corner value 12, and six of the slots reuse item_exchange_2, so
        // changing that drawable changes all six.
        GlideUtils.loadRoundImageRes(mViewBind.ivBanner, R.drawable.banner_energy, 12)
        GlideUtils.loadRoundImageRes(mViewBind.ivLeftImage, R.drawable.item_exchange_1, 12)
        GlideUtils.loadRoundImageRes(mViewBind.ivRightImage2, R.drawable.item_exchange_2, 12)
        GlideUtils.loadRoundImageRes(mViewBind.ivRightImage, R.drawable.item_exchange_2, 12)
        GlideUtils.loadRoundImageRes(mViewBind.ivH1, R.drawable.item_exchange_2, 12)
        GlideUtils.loadRoundImageRes(mViewBind.ivH2, R.drawable.item_exchange_2, 12)
        GlideUtils.loadRoundImageRes(mViewBind.ivH3, R.drawable.item_exchange_2, 12)
        GlideUtils.loadRoundImageRes(mViewBind.ivH4, R.drawable.item_exchange_2, 12)
        // Every button and tile opens ShareActivity with no extras, so the target screen cannot
        // tell which entry was tapped.
        mViewBind.tvLeftExchange.setOnClickListener {
            startActivity(Intent(mActivity, ShareActivity::class.java))
        }
        mViewBind.tvRightExchange.setOnClickListener {
            startActivity(Intent(mActivity, ShareActivity::class.java))
        }
        mViewBind.tvRightExchange2.setOnClickListener {
            startActivity(Intent(mActivity, ShareActivity::class.java))
        }
        mViewBind.ivH1.setOnClickListener {
            startActivity(Intent(mActivity, ShareActivity::class.java))
        }
        mViewBind.ivH2.setOnClickListener {
            startActivity(Intent(mActivity, ShareActivity::class.java))
        }
        mViewBind.ivH3.setOnClickListener {
            startActivity(Intent(mActivity, ShareActivity::class.java))
        }
        mViewBind.ivH4.setOnClickListener {
            startActivity(Intent(mActivity, ShareActivity::class.java))
        }
        // The score is read once at start-up, and later refreshes come only through the event
        // below.
        getScore()
        // Only a value of exactly true triggers a reload, while false or null leaves the shown
        // score as it is.
        eventViewModel.dataUpdatedEvent.observeInFragment(this) { updated ->
            if (updated == true) {
                // 数据更新了，重新加载
                getScore()
            }
        }
    }

    private fun getScore() {
        val score = DakaUtil.getTotalEnergy()

        mViewBind.tvScore.text = score.toString()
    }
}
