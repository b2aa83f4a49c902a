/*
 * Runs a water check-in screen with a circular counter of up to eight taps saved through DakaUtil,
 * plus a list of check-in rows from DakaViewModel. Tapping a row stores its position and shows a
 * rewarded ad. The reward listener set in initView then marks that row complete through the view
 * model and shows an interstitial. The observer on checkInList pushes every new list into the
 * adapter. The listener lives on the shared AdManager and is cleared in onDestroy.
 */
package com.company.daka.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitial
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.company.daka.R
import com.company.daka.adapter.CheckInAdapter
import com.company.daka.databinding.ActivityDrinkdakaBinding
import com.company.daka.util.DakaUtil
import com.company.daka.util.GlideUtils
import com.company.daka.util.StatusBarUtil
import com.company.daka.viewmodel.DakaViewModel
import com.calnezo.start.AdManager
import com.test.ad.demo.util.PlacementIdUtil

class DrinkDakaActivity : BaseActivity<DakaViewModel, ActivityDrinkdakaBinding>() {
    private lateinit var checkInAdapter: CheckInAdapter
    /**
     * Holds the row waiting for a reward, with -1 meaning none. It resets after a reward is
     * handled, so a second reward without a new tap completes no row.
     */
    var lastClickedPosition = -1

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initHeader()
        initRecyclerView()
        // Both ad placements use the "All" key, and this cast throws if the map holds no String
        // under that key.
        val rewardPlacementId =
            PlacementIdUtil.getRewardedVideoPlacements(this)["All"] as String
        AdManager.getInstance().initAutoLoadRewardAds(this, arrayOf(rewardPlacementId))

        AdManager.getInstance().setOnRewardListener(object : AdManager.OnRewardListener {
            override fun onRewardReceived(adInfo: ATAdInfo) {
                Log.d("DrinkDakaActivity","用户获得奖励，解锁内容")
                // The row update and the interstitial are posted to the UI thread because they
                // touch the view model, the views and an ad.
                runOnUiThread {
                if (lastClickedPosition != -1) {
                    ClickFinsh(lastClickedPosition)
                    lastClickedPosition = -1
                }
                    // The interstitial follows every reward, even when no row was pending.
                    showAutoLoadInters()
                }

            }
        })

        //-----初始化插屏-----
        val interstitialPlacementId = PlacementIdUtil.getInterstitialPlacements(this)["All"]
        AdManager.getInstance().initAutoLoadInterstitialAds(this, arrayOf(interstitialPlacementId))

    }

    fun showAutoLoadInters(){
        val interstitialPlacementId = PlacementIdUtil.getInterstitialPlacements(this)["All"]
        ATInterstitial.entryAdScenario(interstitialPlacementId, "interstitial_ad_show_1")
        AdManager.getInstance().showInterstitialAd(this,interstitialPlacementId)
    }

    private fun showReward() {
        val rewardPlacementId =
            PlacementIdUtil.getRewardedVideoPlacements(this)["All"] as String
        AdManager.getInstance().showRewardAd(this,rewardPlacementId)
    }

    private fun initStatusBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            // 设置背景颜色
            actionBar.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.touming)))
        }
        StatusBarUtil.setColor(
            this,
            resources.getColor(R.color.touming),
            0   // 状态栏透明

        )
    }

    private fun initHeader() {
        //---返回操作----
        mViewBind.inDrink.ivDakaGoback.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        GlideUtils.loadRoundImageRes(
            mViewBind.ivAdBanner,
            R.drawable.daka_add,
            12 // 圆角半径
        )

        //----初始化打卡进度----
        mViewBind.inDrink.circleProgressView.max = 8 // 设置最大进度
        // Restores the saved count. Both branches fill the same three views, so for example 3
        // gives progress 3, unlock index 3 and "(3/8)", while 0 gives "(0/8)".
        val progress = DakaUtil.getWaterCheckInProgress()
        if (progress == 0) {
            mViewBind.inDrink.circleProgressView.progress = 0
            mViewBind.inDrink.unlockStepView.setUnlockIndex(0)
            mViewBind.inDrink.tvProgresstitleContent.setText("(0/8)")
        } else {
            mViewBind.inDrink.circleProgressView.progress = progress
            mViewBind.inDrink.unlockStepView.setUnlockIndex(progress)
            mViewBind.inDrink.tvProgresstitleContent.setText("(" + progress + "/8)")
        }

        mViewBind.inDrink.btnDaka.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Each tap re-reads the stored count instead of reusing the value from setup. A
                // saved 7 becomes 8, is shown as "(8/8)" and is saved, and any later tap does
                // nothing.
                var progress = DakaUtil.getWaterCheckInProgress()
                // 未满8次时打卡一次
                if (progress < 8) {
                    progress++
                    mViewBind.inDrink.tvProgresstitleContent.setText("(" + progress + "/8)")
                    mViewBind.inDrink.unlockStepView.setUnlockIndex(progress)
                    DakaUtil.updateWaterCheckInProgress(progress)
                    mViewBind.inDrink.circleProgressView.progress = progress
                }
            }
        })
    }


    private fun initRecyclerView() {
        // The adapter starts empty, and its rows arrive only through the checkInList observer in
        // createObserver.
        checkInAdapter = CheckInAdapter(emptyList())
        checkInAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position is stored before the ad is shown, because the reward callback that
                // completes the row reads it later.
                lastClickedPosition = position
                showReward()
            }
        })
        mViewBind.recyclerDakaActivityList.apply {
            layoutManager = LinearLayoutManager(this@DrinkDakaActivity)
            adapter = checkInAdapter
        }
    }

    fun ClickFinsh(position: Int) {
        // When the view model has not yet posted a list, value is null and nothing is updated.
        val item = mViewModel.checkInList.value?.get(position)

        // Rows already completed are left as they are. Otherwise the row is marked true under the
        // "water" type.
        if (item != null && !item.isCompleted) {
            // Update only if the item is not completed
            mViewModel.updateCheckInData(position, true, "water")

        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each emitted list is copied into a mutable list and replaces the adapter's data as a
        // whole.
        mViewModel.checkInList.observe(this, { list ->
            checkInAdapter.setNewInstance(list.toMutableList()) // Update the adapter's data
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.d("Lifecycle", "onDestroy() called")

        // Removing the listener stops the shared AdManager from calling back into this destroyed
        // activity and its views.
        AdManager.getInstance().clearRewardListener()
    }

}
