/*
 * Hosts a three-tab ViewPager2 whose pages come from MainPagerAdapter, and sets up banner and
 * interstitial ads through the AdManager singleton. Tabs and pager stay in sync in one direction:
 * a tab click sets currentItem, and the page callback then marks the matching tab selected. For
 * any page other than the first, the callback also shows an interstitial. Back needs two presses
 * within two seconds to close every activity and end the process.
 */
package com.company.daka.activity

import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.anythink.interstitial.api.ATInterstitial
import com.company.daka.R
import com.company.daka.adapter.MainPagerAdapter
import com.company.daka.databinding.ActivityMainBinding
import com.company.daka.util.StatusBarUtil
import com.company.daka.viewmodel.MainViewModel
import com.calnezo.start.AdManager
import com.test.ad.demo.util.PlacementIdUtil
import android.os.Bundle

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * The index in this list equals the pager position, so the order must match the pages of
     * MainPagerAdapter.
     */
    private lateinit var tabViews: List<LinearLayout>
    private val exitInterval = 2000L
    private var lastBackPressTime: Long = 0

    /**
     * initTabList must run before setupTabClickListeners and setCurrentTab, because both read the
     * lateinit tabViews.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupStatusBar()
        initTabList()
        setupViewPager()
        setupTabClickListeners()
        setCurrentTab(0)
        AdManager.getInstance().checkEmulatorAndExit(this)
        AdManager.getInstance().initWithActivitySDK(this)

        val bannerPlacementId = PlacementIdUtil.getBannerPlacements(this)["All"]
        AdManager.getInstance().initBannerAd(this,bannerPlacementId,mViewBind.adviewContainer)

        AdManager.getInstance().initWithActivitySDK(this)
        val interstitialPlacementId = PlacementIdUtil.getInterstitialPlacements(this)["All"]
        AdManager.getInstance().initAutoLoadInterstitialAds(this, interstitialPlacementId)
    }

    private fun setupStatusBar() {
        // 设置ActionBar背景
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(resources.getColor(R.color.touming))
        )
        // 设置状态栏
        StatusBarUtil.setColor(this, resources.getColor(R.color.touming), 0)
    }

    private fun initTabList() {
        tabViews = listOf(
            mViewBind.llTab1,
            mViewBind.llTab2,
            mViewBind.llTab3
        )
    }

    // 展示自动加载广告
    private fun showAutoAd() {
        val interstitialPlacementId = PlacementIdUtil.getInterstitialPlacements(this)["All"]
        // Records an entry into the "interstitial_ad_show_1" scenario for this placement before
        // the ad is shown.
        ATInterstitial.entryAdScenario(interstitialPlacementId,"interstitial_ad_show_1")
        AdManager.getInstance().showInterstitialAd(this, interstitialPlacementId)
    }

    private fun setupViewPager() {
        mViewBind.vpViewPager.apply {
            // With three pages, a limit of 2 keeps every page alive once created. Swiping is
            // turned off, so page changes come only from tab clicks.
            offscreenPageLimit = 2
            adapter = MainPagerAdapter(this@MainActivity)
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    setCurrentTab(position)
                    if (position!=0){
                        showAutoAd()
                    }
                }
            })
        }
    }

    private fun setupTabClickListeners() {
        tabViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                mViewBind.vpViewPager.currentItem = index
            }
        }
    }

    private fun setCurrentTab(position: Int) {
        tabViews.forEachIndexed { index, view ->
            view.isSelected = (index == position)
        }
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // For example, a first press at time t sets lastBackPressTime and shows a hint. A second
        // press at t+1500 ms falls into the else branch, while one at t+2500 ms only restarts the
        // window.
        if (currentTime - lastBackPressTime > exitInterval) {
            lastBackPressTime = currentTime
            Toast.makeText(this,"再按一次退出程序", Toast.LENGTH_SHORT).show()
        } else {
            finishAffinity()
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        }
    }
}
