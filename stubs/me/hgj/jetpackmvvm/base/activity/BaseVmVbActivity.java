/*
 * Stand-in for the MVVM base library (me.hgj.jetpackmvvm) that the app extends; no registry here
 * serves it. Written from the app's callers: only the members they call or override.
 */
package me.hgj.jetpackmvvm.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import me.hgj.jetpackmvvm.base.VbTypes;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

/**
 * Makes the view model named by VM and the binding named by VB, shows the binding's root, then
 * calls initView and createObserver.
 */
public abstract class BaseVmVbActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends AppCompatActivity {

    private VM mViewModel;
    private VB mViewBind;

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void createObserver();

    public abstract void showLoading(String message);

    public abstract void dismissLoading();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = inflateBinding();
        setContentView(mViewBind.getRoot());
        mViewModel = new ViewModelProvider(this).get(VbTypes.<VM>argument(getClass(), 0));
        initView(savedInstanceState);
        createObserver();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        Class<VB> bindingClass = VbTypes.argument(getClass(), 1);
        try {
            return (VB) bindingClass.getMethod("inflate", android.view.LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public VB getMViewBind() {
        return mViewBind;
    }
}
