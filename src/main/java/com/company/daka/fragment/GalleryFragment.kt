/*
 * Shows gallery items in a two-column grid and marks each one unlocked when the total energy from
 * DakaUtil is at least that item's totalEnergy. The view model's galleryList drives the adapter
 * through one observer. A true data-updated event recomputes the flags and posts the list back, so
 * that same observer redraws it.
 */
package com.company.daka.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.company.daka.activity.BaseFragment
import com.company.daka.adapter.GalleryAdapter
import com.company.daka.bean.GalleryItem
import com.company.daka.databinding.FragmentGalleryBinding
import com.company.daka.eventViewModel
import com.company.daka.util.DakaUtil
import com.company.daka.util.GridSpacingItemDecoration
import com.company.daka.util.SizeUtils
import com.company.daka.viewmodel.GalleryViewModel

class GalleryFragment : BaseFragment<GalleryViewModel, FragmentGalleryBinding>() {


    private lateinit var adapter: GalleryAdapter

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerGallery.layoutManager = GridLayoutManager(requireContext(), 2)
        val spacing = SizeUtils.dp2px(requireContext(),11f)
        val sideMargin = SizeUtils.dp2px(requireContext(),16f)
        mViewBind.recyclerGallery.addItemDecoration(
            GridSpacingItemDecoration(2, spacing, sideMargin)
        )
        // Starts empty; the galleryList observer fills it.
        adapter = GalleryAdapter(mutableListOf<GalleryItem>())
        mViewBind.recyclerGallery.adapter = adapter

        mViewModel.galleryList.observe(viewLifecycleOwner) { items ->
            val totalEnergy = DakaUtil.getTotalEnergy()
            // Equal counts unlock: with 50 total energy, an item needing 50 is unlocked and one
            // needing 51 is not.
            val updatedItems = items.map { it.copy(isUnlocked = totalEnergy >= it.totalEnergy) }
            adapter.setNewInstance(updatedItems.toMutableList())
        }

        eventViewModel.dataUpdatedEvent.observeInFragment(this, Observer { updated ->
                    if (updated == true) {
                        updateTotalEnergy()
                    }
                })

    }

    private fun updateTotalEnergy() {
        val totalEnergy = DakaUtil.getTotalEnergy()
        // Does nothing until galleryList holds a value.
        mViewModel.galleryList.value?.let { list ->
            val updatedList = list.map {
                it.copy(isUnlocked = totalEnergy >= it.totalEnergy)
            }
            // Posting reruns the observer, which recomputes the flags again with fresh energy.
            mViewModel.galleryList.postValue(updatedList)
        }
    }
}
