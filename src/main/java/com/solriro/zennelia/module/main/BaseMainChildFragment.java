/*
 * Pager parent fragment that mirrors the filter support and FilterConfig of its selected child and
 * reports them through its own IFilterConfig methods. onPageSelected looks up the child by index
 * in getFragments() and copies its values, or clears them for a child that is not an
 * IFilterConfig. initCheckFilter does the same copy once the first data sync has succeeded.
 * goSearch passes the current config to the search screen.
 */
package com.solriro.zennelia.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.utils.ObserverAdapter;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.base.IFilterConfig;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.main.search.BaseSearchActivity;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public abstract class BaseMainChildFragment extends BaseNavChildFragment implements ViewPager.OnPageChangeListener,IFilterConfig {
    private boolean isSupport;
    protected int position;
    protected FilterConfig config;

    public abstract List<Fragment> getFragments();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // getFragments() must hold an element at this index, or get throws.
        update(getFragments().get(position));
    }

    private void update(Fragment fragment) {
        if (fragment instanceof IFilterConfig) {
            IFilterConfig config = (IFilterConfig) fragment;
            isSupport = config.isSupportFilter();
            this.config = config.getFilterConfig();
        } else {
            isSupport = false;
            // A child without IFilterConfig turns filtering off and clears the config.
            config = null;
        }
        //检查一遍
        ConfigRefreshHelper.checkFilter(fragment);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    public void initCheckFilter(Fragment fragment){
        //检查一遍
        ObserverAdapter<Object> disposable = new ObserverAdapter<Object>(){
            @Override
            public void onNext(Object object) {
                update(fragment);
            }
        };
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // Polls every 100 ms until the first sync succeeds, then emits one item and
                // completes; onNext then copies the given child's filter state.
                while(!AppServiceManager.getDataSynchronizeService().firstSyncSuccess()){
                    Thread.sleep(100);
                }
                e.onNext(new Object());
                e.onComplete();
            }
        }).compose(RxUtils.<Object>applySchedulers())
                .subscribe(disposable);
        // Adding the subscription to the fragment's disposables ties its lifetime to that
        // collection.
        getDisposables().add(disposable.getDisposable());
    }
    public void goSearch(){
        Intent intent = new Intent(mContext, BaseSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("FILTER_CONFIG",config);
        // config must be non-null here, since getId() is called on it; its id goes out as
        // TYPE_LIST.
        bundle.putInt("TYPE_LIST",config.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public FilterConfig getFilterConfig() {
        return config;
    }

    @Override
    public boolean isSupportFilter() {
        return isSupport;
    }
}
