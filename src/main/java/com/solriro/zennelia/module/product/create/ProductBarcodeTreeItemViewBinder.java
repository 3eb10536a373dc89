/*
 * Binds one row of the product barcode tree. It shows the node's title and attribute, an editable
 * barcode field and a scan button. Edits are written both into the node's ProductIconTreeItem and
 * into the session's barcode data for that color and size. The scan button opens
 * ProductSingleBarCodeFragment inside FragmentLoadActivity, and the node's level decides whether
 * the icon and the indent spacer are visible.
 */
package com.solriro.zennelia.module.product.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.domain.model.part1.product.ProductIconTreeItem;
import com.solriro.zennelia.module.common.FragmentLoadActivity;
import com.solriro.zennelia.module.common.FragmentLoadConfig;
import com.solriro.zennelia.module.product.base.ProductSingleBarCodeFragment;
import com.solriro.zennelia.ui.widget.base.treeview.TreeNode;
import com.solriro.zennelia.ui.widget.base.treeview.base.BaseNodeViewBinder;

public class ProductBarcodeTreeItemViewBinder extends BaseNodeViewBinder {

    private final TextView mTitle;
    private ImageView mImage;
    private Context mContext;
    private AbstractProductInfoSession mSession;
    private final EditText mNumber;
    private final RelativeLayout mRlScan;
    private View emptyView;

    public ProductBarcodeTreeItemViewBinder(View itemView, Context context, AbstractProductInfoSession session) {
        super(itemView);
        mContext = context;
        mSession = session;
        mImage = (ImageView) itemView.findViewById(R.id.image);
        mTitle = (TextView) itemView.findViewById(R.id.title);
        mNumber = (EditText) itemView.findViewById(R.id.et_number);
        mRlScan = (RelativeLayout) itemView.findViewById(R.id.ll_scan);
        emptyView = itemView.findViewById(R.id.emptyView);
    }

    /**
     * The fragment config is registered before the activity is started, so FragmentLoadActivity
     * can load it. putLong unboxes both ids, so they must be non-null.
     */
    private void scan(Long colorId, Long sizeId) {
        Bundle data = new Bundle();
        data.putLong("COLOR_ID", colorId);
        data.putLong("SIZE_ID", sizeId);
        FragmentLoadActivity.LoadFragment(new FragmentLoadConfig(ProductSingleBarCodeFragment.newInstance(data)));
        mContext.startActivity(new Intent(mContext, FragmentLoadActivity.class));
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        super.onNodeToggled(treeNode, expand);
    }

    /**
     * Joins the title with the attribute and colors the attribute part. For example, "Red" and
     * "(S)" give "Red(S)" with "(S)" in black33. Null values count as empty, and both empty give
     * "".
     */
    private CharSequence transFormText(String newValue, String oldValue) {
        if (newValue == null) {
            newValue = "";
        }
        if (oldValue == null) {
            oldValue = "";
        }
        if (TextUtils.isEmpty(oldValue) && TextUtils.isEmpty(newValue)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(newValue).append(oldValue);
        return SpanUtils.setForeground(stringBuffer.toString(), oldValue, ContextCompat.getColor(App.getContext(), R.color.black33));
    }

    @Override
    public void bindView(TreeNode treeNode) {
        // Nodes without a ProductIconTreeItem value leave the row's previous contents untouched.
        if (treeNode == null || treeNode.getValue() == null || !(treeNode.getValue() instanceof ProductIconTreeItem)) {
            return;
        }
        ProductIconTreeItem value = (ProductIconTreeItem) treeNode.getValue();
        mTitle.setText(transFormText(value.getTitle(), value.getAttribute()));

        // Binders are reused across nodes, so the previous node's watcher is removed first;
        // otherwise setText below would copy this node's number into the previous node's item and
        // barcode data.
        if (mNumber.getTag(R.id.et_number) instanceof TextWatcher) {
            mNumber.removeTextChangedListener((TextWatcher) mNumber.getTag(R.id.et_number));
        }
        mNumber.setText(value.getNumber());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit updates the tree item and the matching entry in the session's barcode
                // data, located by this node's color and size ids.
                value.setNumber(s.toString());
                mSession.findBarCodeDataById(mSession.getBarCodeData(), value.getColorId(), value.getSizeId(), s.toString());
            }
        };
        mNumber.addTextChangedListener(watcher);
        // The watcher is stored under the field's own id so the next bindView can find and remove
        // it.
        mNumber.setTag(R.id.et_number, watcher);
        mRlScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductBarcodeTreeItemViewBinder.this.scan(value.getColorId(), value.getSizeId());
            }
        });
        int level = treeNode.getLevel();
        // Level 0 shows neither icon nor spacer, level 1 shows the icon, and level 2 also shows a
        // spacer. Any deeper level throws.
        switch (level) {
            case 0:
                mImage.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
            case 1:
                mImage.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                break;
            case 2:
                mImage.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                // The spacer width is 20 dp times (level - 1), so level 2 is indented by 20 dp.
                int delta = DensityUtil.dip2px(mContext, 20);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(delta * (level - 1), RelativeLayout.LayoutParams.MATCH_PARENT);
                emptyView.setLayoutParams(params);
                break;
            default:
                throw new IllegalArgumentException("层级非法");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_product_node;
    }
}
