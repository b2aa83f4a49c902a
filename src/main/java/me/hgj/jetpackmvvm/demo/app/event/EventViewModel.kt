/*
 * Exposes three Boolean EventLiveData signals as read-only vals, so every observer shares the same
 * event holders for as long as this view model lives.
 */
package me.hgj.jetpackmvvm.demo.app.event

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class EventViewModel : BaseViewModel() {

    val shareArticleEvent = EventLiveData<Boolean>()
    val todoEvent = EventLiveData<Boolean>()
    val dataUpdatedEvent = EventLiveData<Boolean>()

}
