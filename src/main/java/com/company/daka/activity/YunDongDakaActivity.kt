/*
 * Shows a check-in list backed by the view model's sportsList. Tapping an item stores its position
 * and plays a rewarded ad. The reward callback runs on the UI thread, marks that item completed
 * with the "yundong" key, and then shows an interstitial. The header only wires the back button
 * and a rounded banner image and has no progress counter. Observing sportsList keeps the adapter
 * in step with view model updates, and onDestroy removes the reward listener from the shared
 * AdManager.
 */
package com.company.daka.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitial
import com.company.daka.R
import com.company.daka.adapter.CheckInAdapter
import com.company.daka.databinding.ActivityYundongBinding
import com.company.daka.util.GlideUtils
import com.company.daka.util.StatusBarUtil
import com.company.daka.viewmodel.DakaViewModel
import com.calnezo.start.AdManager
import com.test.ad.demo.util.PlacementIdUtil

class YunDongDakaActivity :BaseActivity<DakaViewModel, ActivityYundongBinding>() {

    private lateinit var checkInAdapter: CheckInAdapter

    /**
     * -1 means no tap is pending. The item click listener sets it, and the reward callback resets
     * it once the reward has been applied.
     */
    var lastClickedPosition = -1

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initHeader()
        initRecyclerView()
        // Throws if no rewarded placement is stored under "All", before the reward listener is
        // set.
        val rewardPlacementId =
            (PlacementIdUtil.getRewardedVideoPlacements(this)["All"]) ?: throw NullPointerException()
        AdManager.getInstance()
            .initAutoLoadRewardAds(this, arrayOf(rewardPlacementId))
        // 设置回调监听器
        AdManager.getInstance().setOnRewardListener(object : AdManager.OnRewardListener {
            override fun onRewardReceived(adInfo: ATAdInfo) {
                Log.d("DrinkDakaActivity", "用户获得奖励，解锁内容")

                // 在主线程中更新 UI
                runOnUiThread {
                    // A reward with no pending position completes nothing but still triggers the
                    // interstitial.
                    if (lastClickedPosition != -1) {

                        ClickFinsh(lastClickedPosition)
                        lastClickedPosition = -1
                    }
                    showAutoLoadInters()
                }
            }
        })
        val interstitialPlacementId =
            PlacementIdUtil.getInterstitialPlacements(this)["All"]
        AdManager.getInstance().initAutoLoadInterstitialAds(this, arrayOf(interstitialPlacementId))
        // The first interstitial is requested right after auto-loading starts, and another one
        // follows each reward.
        showAutoLoadInters()

    }
    fun showAutoLoadInters() {
        val interstitialPlacementId =
            PlacementIdUtil.getInterstitialPlacements(this)["All"]
        ATInterstitial.entryAdScenario(interstitialPlacementId, "interstitial_ad_show_1")
        AdManager.getInstance().showInterstitialAd(this, interstitialPlacementId)
    }


    private fun initStatusBar() {
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(resources.getColor(R.color.touming))
        )
        StatusBarUtil.setColor(this, resources.getColor(R.color.touming), 0)
    }

    private fun initHeader() {
        mViewBind.inDrink.ivDakaGoback.setOnClickListener {
            finish()
        }


        GlideUtils.loadRoundImageRes(
            mViewBind.ivAdBanner,
            R.drawable.daka_add,
            12)

    }

    //初始化适配器
    private fun initRecyclerView() {
        // 初始化适配器时直接传入空数据
        checkInAdapter = CheckInAdapter(emptyList())

        mViewBind.recyclerDakaActivityList.apply {
            layoutManager = LinearLayoutManager(this@YunDongDakaActivity)
            adapter=checkInAdapter
        }
        // The tap itself changes no data; completion is deferred to onRewardReceived.
        checkInAdapter.setOnItemClickListener { adapter, view, position ->
            lastClickedPosition = position
            showReward()


        }
    }

    private fun showReward() {
        val rewardPlacementId =
            (PlacementIdUtil.getRewardedVideoPlacements(this)["All"]) ?: throw NullPointerException()
        AdManager.getInstance().showRewardAd(this, rewardPlacementId)
    }
    fun ClickFinsh(position: Int) {
        // Skips a null list and any item that is already completed, so a repeated reward for the
        // same position sends no second update.
        val item = mViewModel.sportsList.value?.get(position)
        if (item != null && !item.isCompleted) {
            mViewModel.updateCheckInData(position, true, "yundong")
        }
    }
    override fun createObserver() {
        super.createObserver()
        // Each new sportsList replaces the adapter data with a mutable copy, which redraws the
        // list after updateCheckInData.
        mViewModel.sportsList.observe(this){
            checkInAdapter.setNewInstance(it.toMutableList())
        }
    }

    /**
     * Removes the reward listener so the shared AdManager no longer calls into this activity after
     * it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("Lifecycle", "onDestroy() called")
        // 清除回调
        AdManager.getInstance().clearRewardListener()
    }

}
