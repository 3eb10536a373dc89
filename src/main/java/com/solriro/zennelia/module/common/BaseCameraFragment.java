/*
 * Base fragment for camera screens that binds views on creation, keeps its hidden state across
 * recreation and runs lazyLoad at most once, on first visibility or at view creation when lazy
 * loading is off. Bus subscriptions made through receiveEvent go into a disposable container that
 * is cleared when the view is destroyed. The progress and message calls of BaseView all go through
 * a single ProgressDialogHelper, created on first use.
 */
package com.solriro.zennelia.module.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennelia.camera.ui.CameraFragment;
import com.solriro.zennelia.helper.ProgressDialogHelper;
import com.solriro.zennelia.module.base.BaseView;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 基类的Fragment
 */

abstract public class BaseCameraFragment extends CameraFragment implements BaseView {
    /**
     * Bundle key under which onSaveInstanceState stores isHidden() and onCreate reads it back.
     */
    private static final java.lang.String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    private final String TAG = getClass().getSimpleName();
    /**
     * True until lazyLoad has run once; it is never set back, so lazyLoad runs at most once per
     * instance.
     */
    private boolean isFirst = true;
    /**
     * Defaults to true, so loading waits for visibility unless setUseLazyLoad(false) is called
     * before onViewCreated.
     */
    private boolean isUseLazyLoad = true;

    protected Context mContext;
    private Unbinder mUnbinder;
    private CompositeDisposable mDisposables;
    private ProgressDialogHelper mProgressHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, reapplies the saved hidden or shown state in a new transaction so a
        // fragment that was hidden is not shown again after restore.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) ft.hide(this);
            else ft.show(this);
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself; the unbinder
        // kept here is released in onDestroyView.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without lazy loading, load as soon as the view exists, before it is attached to a
        // window.
        if (!isUseLazyLoad) {
            onVisible();
        }
    }

    /**
     * viewpager 扩展setUserVisibleHint，处理懒加载的问题
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back through getUserVisibleHint after super stores it, and routes it to
        // onVisible or onInvisible.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public void setUseLazyLoad(boolean useLazyLoad) {
        isUseLazyLoad = useLazyLoad;
    }

    public void onVisible() {
        // Lazy mode needs isVisible(), so a hint that arrives before the view is shown loads
        // nothing and a later onVisible call must do it; with lazy mode off, an existing view is
        // enough, which lets the call from onViewCreated load.
        if (isFirst && (isVisible() || (!isUseLazyLoad && getView() != null))) {
            lazyLoad();
            isFirst = false;
        }
    }

    public void onInvisible() {

    }

    /**
     * 加载数据
     */
    public void lazyLoad() {

    }

    /**
     * True once lazyLoad has run.
     */
    public boolean isLazyLoaded() {
        return !isFirst;
    }

    public boolean isUseLazyLoad() {
        return isUseLazyLoad;
    }

    public boolean onActivityBackPressed() {
        return false;
    }

    public CompositeDisposable getDisposables() {
        // Created on demand; onDestroyView nulls it, so a call after that builds a fresh
        // container.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        return mDisposables;
    }

    @SuppressWarnings("unchecked")
    protected void receiveEvent() {
        // Each call adds one normal and one sticky subscription, so calling it twice delivers
        // every event twice.
        Disposable disposable = RxUtils.receiverEvent(new Consumer<BaseEvent>() {
            @Override
            public void accept(@NonNull BaseEvent baseEvent) throws Exception {
                onReceiveEvent(baseEvent.getEventCode(), baseEvent);
            }
        });

        Disposable stickyDisposable = RxUtils.receiverStickyEvent(new Consumer<BaseEvent>() {
            @Override
            public void accept(@NonNull BaseEvent baseEvent) throws Exception {
                onReceiveStickyEvent(baseEvent.getEventCode(), baseEvent);
            }
        });
        // Both subscriptions are held here so onDestroyView disposes them with the view.
        getDisposables().add(disposable);
        getDisposables().add(stickyDisposable);
    }

    protected void onReceiveEvent(int eventCode, BaseEvent baseEvent) {

    }

    protected void onReceiveStickyEvent(int eventCode, BaseEvent baseEvent) {

    }

    @Override
    public void showProgress(boolean active) {
        // The boolean is passed on as the cancelable flag, with a fixed message and no title.
        showProgress("请稍等", null, active);
    }

    public void showProgress(CharSequence message, CharSequence title, boolean cancelable) {
        // The helper is built from getActivity(), so this must run while the fragment is attached.
        if (mProgressHelper == null) {
            mProgressHelper = new ProgressDialogHelper(getActivity());
        }
        mProgressHelper.showProgress(message, title, cancelable);
    }

    @Override
    public void hideProgress() {
        // Does nothing if no progress dialog was ever shown.
        if (mProgressHelper != null) {
            mProgressHelper.hideProgress();
        }
    }

    @Override
    public void showMessage(CharSequence message) {
        // Shows nothing until showProgress has created the helper.
        if (mProgressHelper != null) {
            mProgressHelper.showErrorMessage(message);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never ran, so the unbind is guarded.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // clear() disposes the subscriptions while keeping the container usable; nulling it makes
        // getDisposables start again with an empty one.
        if (mDisposables != null) {
            mDisposables.clear();
            mDisposables = null;
        }
    }

    /**
     * Layout inflated by onCreateView.
     */
    @LayoutRes
    public abstract int getLayoutId();
}
