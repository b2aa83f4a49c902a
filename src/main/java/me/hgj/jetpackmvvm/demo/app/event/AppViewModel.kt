/*
 * Holds colour and animation Int values as EventLiveData. Both are declared var, so a caller can
 * swap in a new holder, and observers on the old one would then miss later posts.
 */
package me.hgj.jetpackmvvm.demo.app.event

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class AppViewModel : BaseViewModel() {

    /**
     * 使用kotlin实现
     */
    var appColor: EventLiveData<Int> = EventLiveData()
    var appAnimation: EventLiveData<Int> = EventLiveData()

}
