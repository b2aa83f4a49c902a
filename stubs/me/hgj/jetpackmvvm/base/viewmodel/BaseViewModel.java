/*
 * Stand-in for the MVVM base library (me.hgj.jetpackmvvm) that the app extends; no registry here
 * serves it. The app's view models only extend it.
 */
package me.hgj.jetpackmvvm.base.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
