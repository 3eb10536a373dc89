/*
 * Shows the product's SKUs as an expandable tree for barcode editing, with two switches that
 * control whether the color and size levels are expanded. init asks the session to combine barcode
 * data and reads the SKU list. That list is turned recursively into TreeNodes, with top entries at
 * level 0 and their nested SKUs at level 1. A fresh TreeView built from those nodes replaces
 * whatever the container held. Each switch's state is stored in the session as a 1/0 flag, and
 * turning color off also forces size off and hides the size switch. A single-barcode event patches
 * the session data and rebuilds the tree, while a barcode-update event reruns init.
 */
package com.solriro.zennelia.module.product.create;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.domain.model.part1.product.ProductIconTreeItem;
import com.solriro.zennelia.domain.model.part1.product.ProductSku;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.CommonSwitchView;
import com.solriro.zennelia.ui.widget.base.treeview.TreeNode;
import com.solriro.zennelia.ui.widget.base.treeview.TreeView;

import java.util.List;

@SuppressLint("ValidFragment")
public class CreateProductBarcodeFragment extends BaseFragment {
    @BindView(R.id.color_switch_view)
    CommonSwitchView colorSwitchView;
    @BindView(R.id.size_switch_view)
    CommonSwitchView sizeSwitchView;
    @BindView(com.instabug.all.R.id.container)
    RelativeLayout containerView;
    /**
     * Replaced with a new instance on every combineData call, so expansion state is re-applied by
     * initTreeView each time.
     */
    private TreeView treeView;

    /**
     * Mirror the two switches; they start from the session flags and are changed by the switch
     * listeners and setColorBarStatus.
     */
    private boolean colorOpen, sizeOpen;

    private int mAccessProductType;

    private AbstractProductInfoSession mSession;

    @SuppressLint("ValidFragment")
    public CreateProductBarcodeFragment(AbstractProductInfoSession session, int accessProductType) {
        super();
        mSession = session;
        mAccessProductType = accessProductType;
        // Only a flag value of exactly 1 counts as open; any other value, such as 0, starts the
        // switch closed.
        colorOpen = mSession.getColorBarStatus() == 1 ? true : false;
        sizeOpen = mSession.getSizeBarStatus() == 1 ? true : false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_product_barcode;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        receiveEvent();

        init();
    }

    public void init() {
        // The session combines its barcode data before the list is read; the single-barcode event
        // path skips this step and rebuilds from the list as it stands.
        mSession.combineBarCodeData();
        List<ProductSku> skuList = mSession.getBarCodeData();
        combineData(skuList);
        // Runs on every init, so each barcode-update event sets the switches again and registers
        // new listeners.
        switchViewClick();
    }

    private void combineData(List<ProductSku> skuList) {
        // The tree is rebuilt from scratch each time, so nodes expanded by hand are collapsed
        // again until initTreeView applies the switch states.
        TreeNode root = TreeNode.root();
        collageData(skuList, root, 0);

        treeView = new TreeView(root, getContext(), new MyNodeViewFactory(getContext(), mSession));
        View view = treeView.getView();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        // Old views are removed first so the container only ever holds the latest tree.
        containerView.removeAllViews();
        containerView.addView(view);
        initTreeView();
    }

    private void collageData(List<ProductSku> skuList, TreeNode root, int level) {
        // A null or empty list ends the recursion, which is how leaf SKUs get no children.
        if (skuList == null || skuList.size() <= 0) return;
        for (ProductSku sku : skuList) {
            ProductIconTreeItem productIconTreeItem = new ProductIconTreeItem.Builder().setColorId(sku.getColorId()).setSizeId(sku.getSizeId()).setTitle(sku.getTitle()).setAttribute(sku.getAttribute()).setNumber(sku.getNumber()).Build();
            TreeNode subRoot = new TreeNode(productIconTreeItem);
            subRoot.setLevel(level);
            // Example: a color SKU with two size SKUs nested under it becomes one level-0 node
            // with two level-1 children, and the size SKUs recurse with level 2 but stop at their
            // empty lists.
            collageData(sku.getProductSkuList(), subRoot, level + 1);
            root.addChild(subRoot);
        }
    }

    private void initTreeView() {
        // Both open expands every level; color open alone expands only level 0. When color is
        // closed, nothing is expanded, even if the session flags had size set to 1.
        if (colorOpen && sizeOpen) {
            treeView.expandAll();
        } else if (colorOpen && !sizeOpen) {
            treeView.expandLevel(0);
        }
    }

    private void switchViewClick() {
        // This sets the color switch and the size switch's visibility; the size switch's own state
        // is set separately just below.
        initColorBarStatus(colorOpen);
        colorSwitchView.setRightCheckedListener(new CommonSwitchView.SwitchBarListener() {
            @Override
            public void onCheckedChange(boolean open) {
                // The field is updated before the session flag and the tree, because
                // updateColorItem reads colorOpen and, through updateSizeItem, sizeOpen.
                colorOpen = open;
                setColorBarStatus(open);
                updateColorItem();
            }
        });
        sizeSwitchView.setRightOpen(sizeOpen);
        sizeSwitchView.setRightCheckedListener(new CommonSwitchView.SwitchBarListener() {
            @Override
            public void onCheckedChange(boolean open) {
                sizeOpen = open;
                setSizeBarStatus(open);
                updateSizeItem();
            }
        });
    }


    /**
     * 初始化颜色开关状态
     *
     * @param open 开关状态
     */
    private void initColorBarStatus(boolean open) {
        // Reads the field rather than the parameter; at the only call site both hold the same
        // value.
        colorSwitchView.setRightOpen(colorOpen);

        if (open) {
            sizeSwitchView.setVisibility(View.VISIBLE);
        } else {
            sizeSwitchView.setVisibility(View.GONE);
        }
    }

    private void setColorBarStatus(boolean open) {
        if (open) {
            mSession.setColorBarStatus(1);
            sizeSwitchView.setVisibility(View.VISIBLE);
        } else {
            mSession.setColorBarStatus(0);
            sizeSwitchView.setVisibility(View.GONE);
            // Closing color also closes size in the field, on the switch and in the session, so
            // reopening color shows sizes collapsed until the size switch is turned on again.
            sizeOpen = false;
            sizeSwitchView.setRightOpen(false);
            setSizeBarStatus(false);
        }
    }

    private void setSizeBarStatus(boolean open) {
        // Stored as 1 when open and 0 when closed, the same form that the constructor reads back.
        mSession.setSizeBarStatus(open ? 1 : 0);
    }

    private void updateSizeItem() {
        if (sizeOpen) {
            // Level 1 holds the size nodes under each color, so only those are expanded or
            // collapsed here.
            treeView.expandLevel(1);
        } else {
            treeView.collapseLevel(1);
        }
    }

    private void updateColorItem() {
        if (colorOpen) {
            treeView.expandLevel(0);
            // After the colors are expanded, the size level is re-applied so that sizes follow
            // their own switch instead of a stale state.
            updateSizeItem();
        } else {
            // collapseAll closes both levels, which matches sizeOpen having been forced false by
            // setColorBarStatus.
            treeView.collapseAll();
        }
    }

    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent event) {
        switch (eventCode) {
            case Event.EVENT_PRODUCT_SET_SINGLE_BARCODE_BACK:
                if (event != null) {
                    // The payload is cast without a check: it must be a Tuple3 of color id, size
                    // id and barcode, and any other data type throws ClassCastException here.
                    Tuple3<Long, Long, String> tuple = (Tuple3<Long, Long, String>) event.getData();
                    Long colorId = tuple._1;
                    Long sizeId = tuple._2;
                    String barcode = tuple._3;
                    // The current list is passed to the session together with the ids and barcode,
                    // and the tree is then rebuilt from the list read afterwards, without calling
                    // combineBarCodeData.
                    mSession.findBarCodeDataById(mSession.getBarCodeData(), colorId, sizeId, barcode);
                    List<ProductSku> skuList = mSession.getBarCodeData();
                    combineData(skuList);
                }
                break;
            case Event.EVENT_PRODUCT_BARCODE_UPDATE:
                // A full init combines the data again, rebuilds the tree and resets the switch
                // listeners.
                init();
                break;
        }

    }


}
