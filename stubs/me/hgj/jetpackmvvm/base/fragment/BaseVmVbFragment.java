/*
 * Stand-in for the MVVM base library (me.hgj.jetpackmvvm) that the app extends; no registry here
 * serves it. Written from the app's callers: only the members they call or override.
 */
package me.hgj.jetpackmvvm.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import me.hgj.jetpackmvvm.base.VbTypes;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

/**
 * Makes the view model named by VM and the binding named by VB; once the view exists calls
 * initView, createObserver and initData; on the first resume calls lazyLoadData after
 * lazyLoadTime() milliseconds.
 */
public abstract class BaseVmVbFragment<VM extends BaseViewModel, VB extends ViewBinding>
        extends Fragment {

    /**
     * Each new view, including one made again after the old view is destroyed, resets isFirst, so
     * lazyLoadData runs once after that view's first resume. A lazy load still pending when the
     * view is destroyed is cancelled. Hosts must be AppCompatActivity instances, or onAttach's
     * cast throws.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable lazyLoad = this::lazyLoadData;
    private boolean isFirst = true;
    private VM mViewModel;
    private VB mViewBind;
    private AppCompatActivity mActivity;

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void createObserver();

    public abstract void initData();

    public abstract void lazyLoadData();

    public abstract void showLoading(String message);

    public abstract void dismissLoading();

    public long lazyLoadTime() {
        return 300L;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Class<VB> bindingClass = VbTypes.argument(getClass(), 1);
        try {
            mViewBind = (VB) bindingClass
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
        return mViewBind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isFirst = true;
        mViewModel = new ViewModelProvider(this).get(VbTypes.<VM>argument(getClass(), 0));
        initView(savedInstanceState);
        createObserver();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            handler.postDelayed(lazyLoad, lazyLoadTime());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(lazyLoad);
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public VB getMViewBind() {
        return mViewBind;
    }

    public AppCompatActivity getMActivity() {
        return mActivity;
    }
}
