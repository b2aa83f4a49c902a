/*
 * Declares no fields or methods and inherits all behaviour from BaseViewModel.
 */
package com.company.daka.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ShareViewModel : BaseViewModel() {

}
