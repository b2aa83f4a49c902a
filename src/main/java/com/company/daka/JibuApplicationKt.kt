/*
 * Top-level shortcuts to JibuApplication's view models, read lazily, so the first access must come
 * after Application.onCreate.
 */
@file:JvmName("JibuApplicationKt")

package com.company.daka

import me.hgj.jetpackmvvm.demo.app.event.AppViewModel
import me.hgj.jetpackmvvm.demo.app.event.EventViewModel

val appViewModel: AppViewModel by lazy {
    JibuApplication.appViewModelInstance
}

val eventViewModel: EventViewModel by lazy {
    JibuApplication.eventViewModelInstance
}
