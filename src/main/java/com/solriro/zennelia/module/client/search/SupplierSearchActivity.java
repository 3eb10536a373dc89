/*
 * Supplier search screen. Each non-empty query that differs from the last one goes to the
 * presenter, and the results replace the displayed list. Tapping a result loads that supplier's
 * detail, and the screen then finishes with it.
 */
package com.solriro.zennelia.module.client.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.solriro.zennelia.domain.model.part1.client.Supplier;

import java.util.List;

public class SupplierSearchActivity extends BaseClientSearchActivity<SupplierSearchPresenter, Supplier> implements SupplierSearchView {

    @Override
    protected void onActivityCreate(Bundle inState) {
        super.onActivityCreate(inState);
    }

    @Override
    public void search(String query) {
        //校验搜索内容与校验结果是否相同，避免重复搜索
        if (!TextUtils.isEmpty(query) && !TextUtils.equals(query, oldQuery)) {
            this.oldQuery = query;
            mPresenter.search(session, query);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Here the adapter items are Supplier objects themselves, not SortModel wrappers.
        Supplier supplier = (Supplier) parent.getAdapter().getItem(position);
        mPresenter.loadSupplierDetail(supplier.getId());
    }

    @Override
    public void onSuppliersResult(List<Supplier> supplierList) {
        // The list is replaced, not appended to, before the adapter is told it changed.
        clientList.clear();
        clientList.addAll(supplierList);
        mAdapter.notifyDataSetChanged();
        updateListView();
    }

    @Override
    public void onSuppliersDetailResult(Supplier supplier) {
        finishWithAnimation(supplier);
    }
}
