/*
 * Declares nothing of its own beyond what BaseViewModel supplies.
 */
package com.company.daka.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ShopViewModel : BaseViewModel(){

}
