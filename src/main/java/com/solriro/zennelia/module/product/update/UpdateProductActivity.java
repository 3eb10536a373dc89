/*
 * Screen for editing an existing product. It reads the product id and a shopcart flag from the
 * intent, creates an edit session, and asks the presenter to load it. Only after loading does it
 * build the segmented tabs, the pager and the toolbar actions. Submitting goes through the
 * presenter's updateProduct; on success it posts one of two bus events depending on the flag and
 * closes. Pausing clears focus and hides the keyboard.
 */
package com.solriro.zennelia.module.product.update;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.application.session.product.ProductEditSession;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.product.FragmentSegmentAdapter;
import com.solriro.zennelia.module.product.ProductFragmentAdapter;
import com.solriro.zennelia.module.product.create.ProductCreateView;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import info.hoang8f.android.segmented.SegmentedGroup;

public class UpdateProductActivity extends MvpBaseActivity<ProductUpdatePresenter> implements ProductCreateView {
    private SegmentedGroup sgNav;
    private ViewPager vpContent;

    private long productId;
    private boolean isShopcartEdit;
    AbstractProductInfoSession session;
    private ToolbarCompat toolbarCompat;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // -1 is the default for a missing extra, and the check below closes the screen before any
        // session is created.
        productId = getIntent().getLongExtra("PRODUCT_ID", -1);
        isShopcartEdit = getIntent().getBooleanExtra("SHOPCART_EDIT_PRODUCT", false);
        if (productId == -1L) {
            showMessage("缺少商品 _ID");
            finish();
            // Return is needed so nothing below runs on an activity that is finishing.
            return;
        }

        toolbarCompat = (ToolbarCompat) findViewById(R.id.toolbar);
        toolbarCompat.setTitle("修改商品");


        // The same session object goes to the presenter and, later, to the adapters, so edits made
        // in the fragments are what updateProduct checks and submits.
        session = new ProductEditSession(this, productId);
        mPresenter.setSession((ProductEditSession) session);

        // Tabs are wired in onLoadDataSuccess rather than here, so fragments are not built before
        // the session has its data.
        mPresenter.loadData();
    }

    @Override
    public void onLoadDataSuccess() {
        /************************ 分栏   *****************************/
        sgNav = (SegmentedGroup) findViewById(R.id.sg_nav);
        vpContent = (ViewPager) findViewById(R.id.vp_content);

        // One adapter listens to both the segment group and the pager, keeping the selected
        // segment and the visible page in step.
        FragmentSegmentAdapter adapter = new FragmentSegmentAdapter(sgNav, vpContent, session);

        sgNav.setOnCheckedChangeListener(adapter);
        vpContent.addOnPageChangeListener(adapter);
        // Keeps up to 3 pages on each side alive, so fragment input survives switching tabs.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(new ProductFragmentAdapter(getSupportFragmentManager(), 2, session, true));

        // Submit becomes available only here, after loading has finished.
        toolbarCompat.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        toolbarCompat.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSubmitSuccess(Product product) {
        // The flag from the intent decides which bus event listeners receive.
        if (isShopcartEdit) {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_PRODUCT_PART_EDIT));
        } else {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_PRODUCT_UPDATE_SUCCESS));
        }
        finish();
    }

    private void submit() {
        mPresenter.updateProduct();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_product;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears focus and hides the keyboard when the screen leaves the foreground.
        clearCurrentFocusView();
    }

    private void clearCurrentFocusView() {
        View view = getCurrentFocus();
        if (null != view) {
            view.clearFocus();
            /*隐藏键盘*/
            SystemUtils.hideKeyBoard(view);
        }
    }
}
