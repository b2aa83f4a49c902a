/*
 * Shows check-in tasks and opens each task's own screen from its action button. The adapter starts
 * empty and its data is replaced whenever the view model's secLiveData emits, and View.VISIBLE is
 * passed to the adapter's setBtnVisibility. A button tap resolves the row's activityClassName by
 * reflection and starts that activity with the row's title as the "title" extra; if the class
 * cannot be found, a toast is shown instead. The fragment also subscribes to the shared
 * data-updated event.
 */
package com.company.daka.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.company.daka.R
import com.company.daka.activity.BaseFragment
import com.company.daka.adapter.DakaAdapter
import com.company.daka.databinding.FragmentDakaBinding
import com.company.daka.eventViewModel
import com.company.daka.viewmodel.DakaViewModel

class DaSecFragment : BaseFragment<DakaViewModel, FragmentDakaBinding>() {
    lateinit var madapter: DakaAdapter

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerTaskList.layoutManager = LinearLayoutManager(mActivity)

        madapter = DakaAdapter(mutableListOf())
        mViewBind.recyclerTaskList.adapter = madapter
        madapter.setBtnVisibility(View.VISIBLE)

        /***
         * 打卡按钮点击监听
         */
        madapter.setOnItemChildClickListener { adapter, view, position  ->
            when(view.id){
                // Only child clicks on btnAction are handled; clicks on other child views match no
                // branch.
                R.id.btnAction -> {
                    val item = madapter.data[position]
                    try {
                        // 通过 className 获取目标 Activity 类
                        val cls = Class.forName(item.activityClassName)
                        val intent = Intent(requireContext(), cls)
                        // The started activity receives the task title under the "title" key.
                        intent.putExtra("title", item.title)
                        startActivity(intent)
                    } catch (e: ClassNotFoundException){
                        e.printStackTrace()
                        Toast.makeText(requireContext(), "目标页面不存在，跳转失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }


        mViewModel.secLiveData.observe(viewLifecycleOwner){
            // If the emitted list is null, null is passed on to the adapter.
            madapter.setNewInstance(it?.toMutableList())
        }


        //监听数据更新事件
        eventViewModel.dataUpdatedEvent.observeInFragment(this, Observer {
            if(it == true){
            }
        })


    }
}
