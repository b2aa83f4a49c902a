/*
 * A settings page that turns the user-agreement and privacy-policy texts into underlined links,
 * adds a button for the drink check-in screen, and shows a native ad. initView wires the views
 * first and then the ad. Both links go through openProtocolActivity, so the integer extra alone
 * decides which document ProtocolActivity shows.
 */
package com.company.daka.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle

import com.company.daka.activity.BaseFragment
import com.company.daka.activity.DrinkDakaActivity
import com.company.daka.databinding.FragmentSetBinding
import com.company.daka.viewmodel.ArticleViewModel
import com.calnezo.start.AdManager
import com.calnezo.start.ui.ProtocolActivity
import com.test.ad.demo.util.PlacementIdUtil

class SetFragment : BaseFragment<ArticleViewModel, FragmentSetBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        initUserView()
        initNativeAd()
    }

    private fun initNativeAd() {
        // The SDK is initialised with the activity before the native ad is requested. The lookup
        // under "All" throws if that placement key is absent.
        AdManager.getInstance().initWithActivitySDK(mActivity)
        AdManager.getInstance().initNativeAd(
            mActivity,
            PlacementIdUtil.getNativeExpressPlacements(mActivity)["All"]!!,
            mViewBind.nativeAdView
        )
    }

    /**
     * 初始化用户协议和隐私政策相关视图
     */
    private fun initUserView() {
        // 设置用户协议文本样式并添加点击事件
        mViewBind.tvYonghu.apply {
            // 添加下划线
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // 设置抗锯齿
            paint.isAntiAlias = true
            // 设置点击事件
            setOnClickListener {
                openProtocolActivity(2) // 2表示用户协议
            }
        }

        // 设置隐私政策文本样式并添加点击事件
        mViewBind.tvYinsi.apply {
            // 添加下划线
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // 设置抗锯齿
            paint.isAntiAlias = true
            // 设置点击事件
            setOnClickListener {
                openProtocolActivity(1) // 1表示隐私政策
            }
        }

        // 设置喝水打卡按钮点击事件
        mViewBind.btnHeshui.setOnClickListener {
            // Opens the drink check-in screen with no extras.
            val intent = Intent(mActivity, DrinkDakaActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * 打开协议详情页面
     * @param type 协议类型：1-隐私政策，2-用户协议
     */
    private fun openProtocolActivity(type: Int) {
        // Built from mActivity, so the fragment must be attached when the link is tapped.
        val intent = Intent(mActivity, ProtocolActivity::class.java).apply {
            putExtra("type", type)
        }
        startActivity(intent)
    }
}
