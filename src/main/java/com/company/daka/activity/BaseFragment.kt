/*
 * Base for the app's fragments on BaseVmVbFragment: subclasses must implement initView, and the
 * data, loading, observer and lazy-load hooks are empty defaults that can be overridden.
 */
package com.company.daka.activity

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun initData() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {

    }

    override fun createObserver() {
    }

    override fun lazyLoadData() {
    }
    /**
     * Hands the value 300 to the base fragment's lazy-load timing, while lazyLoadData itself does
     * nothing here.
     */
    override fun lazyLoadTime(): Long {
        return 300L
    }
    override fun onPause() {
        super.onPause()
    }
}
