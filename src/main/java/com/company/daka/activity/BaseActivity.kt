/*
 * Base for the app's activities on BaseVmVbActivity: subclasses must implement initView, while the
 * loading and observer hooks do nothing unless overridden.
 */
package com.company.daka.activity

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
    }
}
