/*
 * Abstract base for fragments that show the colour choices of the presenter's selected product and
 * keep an adapter in step with cart changes. The constructor reads the selected product and line
 * item from the presenter once. Subclasses supply the adapter and the two attribute-view refresh
 * steps. Refresh requests arrive as listener calls or as events on the subject created by
 * enableSubject, and adapter notifications are posted to the UI thread.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.CommonOperate;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ProductLineItem;
import com.solriro.zennelia.common.utils.ObserverAdapter;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartColorListener;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartAttributeView;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

//衣服颜色视图
public abstract class BaseColorFragment extends BaseFragment implements ShopcartColorListener {

    protected ProductLineItem productLineItem;

    protected Product product;

    protected BaseLineItem parentItem;

    protected PublishSubject<Object> updateAttributeViewSubject;

    protected IOldClothingShopcartPresenter mPresenter;

    protected long attributeId;

    protected ShopcartAttributeView.IAttributeViewModel attributeViewModel;

    public BaseColorFragment(IOldClothingShopcartPresenter mPresenter, long attributeId) {
        this.mPresenter = mPresenter;
        this.attributeId = attributeId;
        product = this.mPresenter.getSelectedProduct();
        productLineItem = this.mPresenter.getSelectProductItem();
    }


    //通知订阅属性更改的订阅
    public void enableSubject(long attributeId) {
        // Each call replaces the subject, so emitters must fetch it again after re-enabling.
        updateAttributeViewSubject = PublishSubject.create();
        ObserverAdapter<Object> updateAttributeViewSubjectOA = new ObserverAdapter<Object>() {
            @Override
            public void onNext(Object o) {
                doUpdateAttributeView();
            }

            @Override
            public void onError(Throwable e) {
                // An error also triggers a refresh, but it ends the subject, so later events no
                // longer arrive.
                super.onError(e);
                doUpdateAttributeView();
            }
        };

        updateAttributeViewSubject.subscribe(updateAttributeViewSubjectOA);
        this.getDisposables().add(updateAttributeViewSubjectOA.getDisposable());
    }

    protected abstract void doUpdateAttributeView();

    protected String getMiddleLineItemImage(){

        // Requires parentItem to be set. Returns the first child with a non-empty image URL, or an
        // empty string if no child has one.
        for (CommonOperate middleLevelLineItem : (List<CommonOperate>) parentItem.getChildren()){
            if(middleLevelLineItem != null && !TextUtils.isEmpty(middleLevelLineItem.getImageUrl())){
                return middleLevelLineItem.getImageUrl();
            }
        }

        return "";
    }

    protected abstract void resetAttributeView();

    @Override
    public void updateAttribute() {
        // Listener-driven updates rebuild the attribute view through the subclass.
        resetAttributeView();
    }

    protected abstract RecyclerView.Adapter getAdapter();

    @Override
    public void notifyDataSetChanged() {
        if (getAdapter() != null) {
            // Posting to the UI thread lets callers on other threads request a refresh. The
            // adapter is fetched again inside the task when it runs.
            getActivity().runOnUiThread(() -> {
                getAdapter().notifyDataSetChanged();
            });
        }
    }


    @Override
    public void notifyItemChanged(int position) {
        if (getAdapter() != null) {
            getActivity().runOnUiThread(() -> {
                getAdapter().notifyItemChanged(position);
            });
        }
    }


    @Override
    public void clear() {

    }
}
