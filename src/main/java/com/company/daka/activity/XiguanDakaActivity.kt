/*
 * Shows a check-in list backed by the view model's xiguanList, plus a header with an eight-step
 * progress counter stored through DakaUtil. Tapping a list item remembers its position and plays a
 * rewarded ad. The reward callback runs on the UI thread, marks that item completed through the
 * view model with the "xiguan" key, and then shows an interstitial. The observer on xiguanList
 * pushes each new list into the adapter, so the list redraws after updateCheckInData changes the
 * data. The reward listener is set on the shared AdManager and is cleared in onDestroy.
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
import com.company.daka.databinding.ActivityXiguandakaBinding
import com.company.daka.util.DakaUtil
import com.company.daka.util.GlideUtils
import com.company.daka.util.StatusBarUtil
import com.company.daka.viewmodel.DakaViewModel
import com.calnezo.start.AdManager
import com.test.ad.demo.util.PlacementIdUtil

class XiguanDakaActivity : BaseActivity<DakaViewModel,ActivityXiguandakaBinding>() {

    /**
     * Assigned in initRecyclerView; the xiguanList observer writes into it, so it has to be set
     * before the first list is delivered.
     */
    private lateinit var checkInAdapter: CheckInAdapter

    /**
     * Position of the item whose rewarded ad is pending, with -1 meaning none. The reward callback
     * resets it to -1 after use, so one reward completes at most one item.
     */
    var lastClickedPosition = -1
    override fun initView(savedInstanceState: Bundle?) {

        initStatusBar()
        initHeader()
        initRecyclerView()
        // The elvis throws if no rewarded placement is stored under "All", which stops setup
        // before any ad listener is registered.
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
                    // Only a reward that follows an item tap completes an item. A reward with no
                    // pending position skips this block but still leads to the interstitial below.
                    if (lastClickedPosition != -1) {

                        ClickFinsh(lastClickedPosition)
                        lastClickedPosition = -1
                    }
                    showAutoLoadInters()
                }
            }
        })

        //插屏广告
        val interstitialPlacementId =
            PlacementIdUtil.getInterstitialPlacements(this)["All"]
        AdManager.getInstance().initAutoLoadInterstitialAds(this, arrayOf(interstitialPlacementId))
        // The first interstitial is requested right after auto-loading starts, and another one
        // follows every reward.
        showAutoLoadInters()
    }

    fun showAutoLoadInters() {
        val interstitialPlacementId =
            PlacementIdUtil.getInterstitialPlacements(this)["All"]
        // Marks the scenario "interstitial_ad_show_1" for this placement before AdManager is asked
        // to show the ad.
        ATInterstitial.entryAdScenario(interstitialPlacementId, "interstitial_ad_show_1")
        AdManager.getInstance().showInterstitialAd(this, interstitialPlacementId)
    }

    fun ClickFinsh(position: Int) {
        // A null list gives a null item, and then nothing happens. An item that is already
        // completed is skipped, so repeated rewards for one position send no second update.
        val item = mViewModel.xiguanList.value?.get(position)
        if (item != null && !item.isCompleted) {
            mViewModel.updateCheckInData(position, true, "xiguan")
        }
    }

    private fun showReward() {
        val rewardPlacementId =
            (PlacementIdUtil.getRewardedVideoPlacements(this)["All"]) ?: throw NullPointerException()
        AdManager.getInstance().showRewardAd(this, rewardPlacementId)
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
        // The counter runs from 0 to 8. The same bound of 8 appears in the label text and in the
        // button check below.
        mViewBind.inDrink.circleProgressView.max = 8

        // Restores the stored count so the ring, the step view and the label all agree; for
        // example, a stored 3 shows "(3/8)" with unlock index 3.
        val savedProgress = DakaUtil.getXiguanCheckInProgress()
        if (savedProgress == 0) {
            mViewBind.inDrink.circleProgressView.progress = 0
            mViewBind.inDrink.unlockStepView.setUnlockIndex(0)
            mViewBind.inDrink.tvProgresstitleContent.text = "(0/8)"
        } else {
            mViewBind.inDrink.circleProgressView.progress = savedProgress
            mViewBind.inDrink.unlockStepView.setUnlockIndex(savedProgress)
            mViewBind.inDrink.tvProgresstitleContent.text = "(${savedProgress}/8)"
        }
        mViewBind.inDrink.btnDaka.setOnClickListener {
            // Each tap reads the stored value again rather than the ring's progress, so the stored
            // count is what advances. From 3, a tap stores 4 and shows "(4/8)"; at 8, taps change
            // nothing.
            val currentProgress = DakaUtil.getXiguanCheckInProgress()
            if (currentProgress < 8) {
                val newProgress = currentProgress + 1
                mViewBind.inDrink.tvProgresstitleContent.text = "(${newProgress}/8)"
                mViewBind.inDrink.unlockStepView.setUnlockIndex(newProgress)
                DakaUtil.updateXiguanCheckInProgress(newProgress)
                mViewBind.inDrink.circleProgressView.progress = newProgress
            }
        }

    }

    //初始化适配器
    private fun initRecyclerView() {
        // 初始化适配器时直接传入空数据
        checkInAdapter = CheckInAdapter(emptyList())

        mViewBind.recyclerDakaActivityList.apply {
            layoutManager = LinearLayoutManager(this@XiguanDakaActivity)
            checkInAdapter.setBtnBackgroundRes(R.drawable.bg_button_round_green)
            adapter = checkInAdapter
        }
        // A tap only records the position and starts the rewarded ad; completion waits for
        // onRewardReceived.
        checkInAdapter.setOnItemClickListener { adapter, view, position ->
            lastClickedPosition = position
            showReward()


        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.xiguanList.observe(this){
            // Each emission replaces the adapter data with a fresh mutable copy of the list.
            checkInAdapter.setNewInstance(it.toMutableList())
        }
    }

    /**
     * Clearing the listener stops the shared AdManager from calling back into this finished
     * activity and its lastClickedPosition.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("Lifecycle", "onDestroy() called")
        // 清除回调
        AdManager.getInstance().clearRewardListener()
    }
}
