/*
 * Stand-in for the MVVM base library (me.hgj.jetpackmvvm) that the app extends; no registry here
 * serves it. Written from the app's callers: only the members they call.
 */
package me.hgj.jetpackmvvm.callback.livedata.event;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData for app-wide events.
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    /**
     * Observes for as long as the fragment's view exists.
     */
    public void observeInFragment(Fragment fragment, Observer<? super T> observer) {
        observe(fragment.getViewLifecycleOwner(), observer);
    }
}
