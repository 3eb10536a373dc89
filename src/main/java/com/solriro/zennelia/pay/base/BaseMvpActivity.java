package com.solriro.zennelia.pay.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.solriro.zennelia.pay.utils.ProgressDialogHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Screen of the pay module with its presenter P, made from the type argument of the subclass and
 * attached to this screen, which must be the presenter's view.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P mPresenter;
    private ProgressDialogHelper mProgressHelper;

    @LayoutRes
    protected abstract int getLayout();

    /**
     * Runs before the layout is set, e.g. to change the window.
     */
    public void beforeSetContentView() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        setContentView(getLayout());
        mProgressHelper = new ProgressDialogHelper(this);
        mPresenter = createPresenter();
        mPresenter.attachView(this);
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        Type type = getClass().getGenericSuperclass();
        Class<P> presenterClass = (Class<P>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return presenterClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + presenterClass, e);
        }
    }

    @Override
    public void showProgress() {
        mProgressHelper.showProgress();
    }

    @Override
    public void hideProgress() {
        mProgressHelper.hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        mProgressHelper.release();
    }
}
