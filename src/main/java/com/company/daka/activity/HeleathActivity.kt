/*
 * Shows an article behind a rewarded-video gate. The title comes at once from the ArticleItem
 * passed in the intent, but the body text appears only after the AdManager singleton reports a
 * reward. initView reads the item, preloads rewarded ads for the "All" placement and registers a
 * reward listener. The watch-ad button calls showReward, and onDestroy clears the listener that
 * initView set.
 */
package com.company.daka.activity

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.anythink.core.api.ATAdInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.company.daka.R
import com.company.daka.bean.ArticleItem
import com.company.daka.databinding.ActivityContentBinding
import com.company.daka.viewmodel.MainViewModel
import com.calnezo.start.AdManager
import com.test.ad.demo.util.PlacementIdUtil

class HeleathActivity : BaseActivity<MainViewModel, ActivityContentBinding>() {
    private var mArticleItem: ArticleItem? = null


    fun loadLocalRound(imageView: ImageView, resId: Int, radiusDp: Int) {
        // Converts dp to pixels using the display density, for example 8 dp at density 3.0 gives
        // 24 px; toInt drops any fraction.
        val radiusPx = (radiusDp * imageView.context.resources.displayMetrics.density).toInt()
        val options = RequestOptions().transform(RoundedCorners(radiusPx))
        Glide.with(imageView.context)
            .load(resId)
            .apply(options)
            .into(imageView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置状态栏白色，并且状态栏文字为黑色（白底）
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This must run before the reward listener can fire, because the listener reads
        // mArticleItem to fill in the unlocked content.
        mArticleItem = intent?.getSerializableExtra("article_item") as ArticleItem
        loadLocalRound(mViewBind.ivBanner, R.drawable.banner, 8)
        mViewBind.tvTitle.text = mArticleItem?.author
        mViewBind.btnWatchAd.setOnClickListener { showReward() }
        mViewBind.btnBack.setOnClickListener { finish() }
        val rewardPlacementId = PlacementIdUtil.getRewardedVideoPlacements(this)["All"]
        AdManager.getInstance().initAutoLoadRewardAds( this, rewardPlacementId!!)
        AdManager.getInstance().setOnRewardListener(object : AdManager.OnRewardListener {
            override fun onRewardReceived(adInfo: ATAdInfo) {
                Log.d("HelathContentFragment", "用户获得奖励，解锁内容")


                // The reward callback is not assumed to arrive on the main thread, so the view
                // changes are posted to it; a null content is shown as empty text.
                runOnUiThread {
                    mViewBind.btnWatchAd.visibility = View.INVISIBLE
                    mViewBind.viewLocked.visibility = View.GONE
                    mViewBind.scrollContent.visibility = View.VISIBLE
                    mViewBind.tvContent.text = mArticleItem?.content ?: ""
                    mViewBind.tvGuankan.visibility = View.INVISIBLE
                }
            }
        })
    }

    private fun showReward() {
        val rewardPlacementId = PlacementIdUtil.getRewardedVideoPlacements(this)["All"]
        AdManager.getInstance().showRewardAd(this, rewardPlacementId!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener from the shared AdManager so it no longer refers to the views of
        // this destroyed activity.
        AdManager.getInstance().clearRewardListener()
    }
}
