/*
 * Screen that shows one product's details by hosting ProductDetailFragment under a toolbar, acting
 * as the ProductDetailView for its presenter. It reads the product id from the PRODUCT_ID intent
 * extra and closes at once when the id is absent. Otherwise it sets up the toolbar and places the
 * fragment in layout_container. A disable or delete success closes the screen.
 */
package com.solriro.zennelia.module.product.detail;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.product.ProductDetail;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.product.detail.fragments.ProductDetailFragment;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class ProductDetailSimpleActivity extends MvpBaseActivity<ProductDetailPresenter> implements ProductDetailView{
    private long productId;
    private ProductDetailFragment detailFragment;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    private ProductDetail productDetail;
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        // -1 is the default when the extra is missing, so an id of -1 is treated as no product.
        productId = getIntent().getLongExtra("PRODUCT_ID", -1);
        if (productId == -1) {
            ToastUtils.showShort(App.getContext(), "该商品信息不存在!");

            finish();
            // Returning right away skips toolbar setup and fragment creation for a screen that is
            // already finishing.
            return;
        }
        initToolBar();
        detailFragment = new ProductDetailFragment(productId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace, rather than add, leaves this fragment as the only one in the container.
        transaction.replace(R.id.layout_container, detailFragment);
        transaction.commit();

    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overdue_sale_product;
    }

    private void initToolBar() {
        toolbar.setTitle("商品信息");
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    @Override
    public void saleOrNotSuccess(boolean isEnable) {
    }

    @Override
    public void onDisableSuccess() {
        // Both disable and delete successes arrive here and close the screen.
        finish();
    }
}
