/*
 * Lists articles in a RecyclerView and opens the health activity for a tapped article. initView
 * attaches an adapter with an empty list, then replaces its data each time the view model's
 * article LiveData emits while the view is alive. A click reads the item back from the adapter's
 * current data and passes it in the intent under "article_item". The method also starts the ad SDK
 * with the host activity and loads a native ad into the layout's ad container, using the placement
 * stored under "All".
 */
package com.company.daka.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.company.daka.activity.BaseFragment
import com.company.daka.activity.HeleathActivity
import com.company.daka.adapter.ArticleAdapter
import com.company.daka.bean.ArticleItem
import com.company.daka.databinding.FragmentArticleBinding
import com.company.daka.viewmodel.ArticleViewModel
import com.calnezo.start.AdManager
import com.test.ad.demo.util.PlacementIdUtil

class ArticleFragment :  BaseFragment<ArticleViewModel, FragmentArticleBinding>() {
    private lateinit var adapter : ArticleAdapter

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerArticleList.layoutManager = LinearLayoutManager(mActivity).also {
            it.isAutoMeasureEnabled = false
        }
        adapter = ArticleAdapter(mutableListOf())

        mViewBind.recyclerArticleList.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so the adapter is not fed after its view is gone.
        mViewModel.getArticleListLiveData().observe(viewLifecycleOwner) { articles ->
            // 使用 setNewInstance 更新数据
            adapter.setNewInstance(articles.toMutableList())
        }

        /***
         * 点击事件
         */
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ArticleItem
            openHealthActivity(item)
        }

        AdManager.getInstance().initWithActivitySDK(mActivity)
        // The !! throws if the placement map has no "All" entry.
        AdManager.getInstance().initNativeAd(
            mActivity, PlacementIdUtil.getNativeExpressPlacements(mActivity)["All"]!!, mViewBind.nativeAdView)

    }


    /*** 跳转到健康科普活动
     */
    private fun openHealthActivity(item: ArticleItem) {
        val intent = Intent(requireContext(), HeleathActivity::class.java)
        // 将 ArticleItem 序列化后传递
        intent.putExtra("article_item", item)
        // The receiving activity reads the article back from the "article_item" extra.
        startActivity(intent)
    }
}
