/*
 * Screen for creating or editing one expenditure item in the expenditure shopping cart. An "id"
 * extra of -1, or no extra, means create mode. On start it takes the shared presenter and its cart
 * state, finds the item with that id in the state's child list, then fills in the toolbar, labels,
 * price input and evidence image. The user picks the item in an attribute selector built from the
 * service's parent/child groups, enters a price and attaches a photo. update copies these values
 * into the item before the presenter gets an operation code: 1 when finishing a new item, 3 when
 * leaving edit mode by the left button, and 2 after a confirmed delete.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.expenditure;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartState;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;
import com.solriro.zennelia.helper.AttributeSelectorUtils;
import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.ExpenditureShopcartPresenter;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.base.inputfilter.DecimalInputFilter;
import com.solriro.zennelia.ui.widget.logic.AttributeSelectorDialog;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpenditureItemActivity extends MvpBaseActivity<ExpenditureItemPresenter> implements ExpenditureItemView {
    /**
     * Modes for showPhotoDialog: ADD_PHOTO opens the picker dialog at once, and QUERY_PHOTO offers
     * a list of actions on an existing image.
     */
    public static final int ADD_PHOTO = 1;
    public static final int QUERY_PHOTO = 2;

    @BindView(R.id.iv_evidence)
    FrescoImageView ivEvidence;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_item_fee_name)
    TextView tvItemFeeName;
    @BindView(R.id.tv_item_fee_type)
    TextView tvItemFeeType;
    @BindView(R.id.ll_item_fee)
    LinearLayout llItemFee;
    @BindView(R.id.et_item_fee_input)
    EditText etItemFeeInput;

    /**
     * Shared with the cart screen through OldClothingPresenterHolder; the cast assumes the held
     * presenter is the expenditure one.
     */
    private ExpenditureShopcartPresenter presenter;
    private ExpenditureShoppingCartState mState;

    /**
     * Decides the toolbar style and texts, the label defaults, the starting price and the photo
     * mode.
     */
    private boolean isCreate = true;
    /**
     * The item being edited, or the one picked in the selector; in create mode it is null until a
     * choice is made.
     */
    private ExpenditureItem expenditureItem = null;
    private ExpenditureItem expenditureItemParent = null;
    // 图片路径
    private String imagePath;

    private long id;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        presenter = (ExpenditureShopcartPresenter) OldClothingPresenterHolder.getPresenter();
        mState = (ExpenditureShoppingCartState) presenter.getState();
        // A missing extra gives -1, which puts the screen in create mode.
        id = getIntent().getLongExtra("id", -1L);
        isCreate = (id == -1L);

        initLogic();
    }

    /**
     * Order matters: initView reads expenditureItem and expenditureItemParent, which
     * initExpenditureItem has to set first.
     */
    public void initLogic() {
        initToolbar();
        initExpenditureItem();
        initView();
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        toolbar.setToolbarStyle(isCreate ? ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH : ToolbarCompat.TOOLBAR_STYLE_DELETE);
        toolbar.setTitle(isCreate ? "新建支出单" : "编辑支出单");
        toolbar.setRightText(isCreate ? "完成" : "删除");
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In create mode the left button drops the input; in edit mode it writes the edits
                // into the item and sends operation 3 before closing.
                if (isCreate) {
                    finish();
                } else {
                    update();
                    presenter.expenditureItemOperationAction(expenditureItem, 3);
                    finish();
                }
            }
        });
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new item can only be finished after a choice in showOptionsDialog. update
                // fills the chosen item with the photo, name and price, then operation 1 is sent.
                // With no choice, a toast asks for one and the screen stays open.
                if (isCreate) {
                    update();
                    if (expenditureItem != null) {
                        presenter.expenditureItemOperationAction(expenditureItem, 1);
                        finish();
                    } else {
                        ToastUtils.showShort(mContext, "必须选择支出项");
                    }
                } else {
                    // Deleting asks for confirmation first; only the positive button sends
                    // operation 2 and closes the screen.
                    new AlertDialog.Builder(mContext)
                            .setMessage("确定删除此支出项？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    presenter.expenditureItemOperationAction(expenditureItem, 2);
                                    finish();
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * 根据入口不同初始化费用项
     */
    private void initExpenditureItem() {
        // Ids are matched with equals, so -1 finds nothing here. The loop has no break, so if ids
        // repeat, the last match wins.
        for (ExpenditureItem item : mState.getChildExpenditureItemList()) {
            if (item.getId().equals(id)) {
                expenditureItem = item;
            }
        }
        // The parent is fetched only for a found item that has a parent id, and it supplies the
        // group label.
        if (expenditureItem != null && expenditureItem.getParentId() != null) {
            expenditureItemParent = AppServiceManager.getExpenditureOrderService().getExpenditureParentItem(expenditureItem.getParentId());
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Create mode shows the grey star until an item is picked; picking one in the selector
        // switches it to the bright star.
        ivImage.setImageResource(!isCreate ? R.mipmap.stars_bright : R.mipmap.stars_gray);
        tvItemFeeName.setText((!isCreate && expenditureItem != null) ? expenditureItem.getName() : "选择支出项");
        tvItemFeeType.setText((!isCreate && expenditureItemParent != null) ? expenditureItemParent.getName() : "必选项");

        // The filter limits typed decimals to the configured price precision.
        etItemFeeInput.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(etItemFeeInput, false, PrecisionAndStrategyHelper.getPricePrecision())});
        // The price starts at zero for a new item and at the item's price otherwise, formatted
        // with the price precision.
        String costPriceStr = BigDecimalUtil.bigDecimalToString(isCreate ? BigDecimal.ZERO : expenditureItem.getPrice(), PrecisionAndStrategy.PRECISION_PRICE);
        etItemFeeInput.setText(costPriceStr);
        // Places the cursor after the text so typing adds to it; skipped when the formatted string
        // is empty.
        if (costPriceStr.length() > 0) {
            etItemFeeInput.setSelection(costPriceStr.length());
        }

        //操作记录图片
        imagePath = (isCreate || expenditureItem == null) ? "" : expenditureItem.getLogo();
        ivEvidence.loadView(isCreate ? "" : expenditureItem.getLogo(), R.mipmap.product_create_add_image);
        // Registers the photo click handler: add mode for a new item, and query mode with the
        // current logo otherwise.
        showPhotoDialog(isCreate ? ADD_PHOTO : QUERY_PHOTO, isCreate ? null : expenditureItem.getLogo());
        // 点击弹出对话框
        RxView.clicks(llItemFee).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showOptionsDialog();
            }
        });
    }

    /**
     * 更新数据
     */
    private void update() {
        // Does nothing when no item is selected. Otherwise the name comes from the label text, and
        // the price input is parsed with zero passed as the default.
        if (expenditureItem != null) {
            expenditureItem.setLogo(imagePath);
            expenditureItem.setName(tvItemFeeName.getText().toString());
            expenditureItem.setPrice(BigDecimalUtil.stringToBigDecimal(etItemFeeInput.getText().toString(), BigDecimal.ZERO, PrecisionAndStrategyHelper.getPricePrecision()));
        }
    }

    /**
     * 显示选择属性的弹窗
     */
    public void showOptionsDialog() {
        final AttributeSelectorDialog dialog = new AttributeSelectorDialog(this);
        // Each tuple pairs a parent item with its children; the parent becomes a section and the
        // children become its buttons.
        List<Tuple2<ExpenditureItem, List<ExpenditureItem>>> list = AppServiceManager.getExpenditureOrderService().getExpenditureItems();
        LinkedHashMap buttons = new LinkedHashMap<>();


        for (Tuple2<ExpenditureItem, List<ExpenditureItem>> tuple : list) {
            // Parents with no children get no section, filterEmpty drops children with no name,
            // and the current item is passed as the preselected one.
            if (!tuple._2.isEmpty()) {
                buttons.put(tuple._1, AttributeSelectorUtils.attributesToWrappers(filterEmpty(tuple._2), Arrays.asList(expenditureItem)));
            }
        }

        // Single choice, so the completed listener reads at most the first selected item.
        dialog.setMaxSelectCount(1);
        dialog.setBatchOperationEnable(false);
        dialog.setButtons(buttons)
                .setAttributeTitle("支出项")
                .setSectionNameConverter(stringConverter)
                .setUnitNameConverter(stringConverter)
                .setButtonRow(3)
                .setBtnCompletedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If nothing is selected, the fields stay as they are and the dialog just
                        // closes.
                        if (!dialog.getButtons(-2).isEmpty()) {
                            // The pick replaces expenditureItem, so a later update writes the
                            // photo, name and price into this item.
                            expenditureItem = (ExpenditureItem) dialog.getButtons(-2).get(0); //选择的item
                            ivImage.setImageResource(R.mipmap.stars_bright);
                            if (expenditureItem != null) {
                                if (expenditureItem.getParentId() != null) {
                                    // This parent is stored in a local, so the
                                    // expenditureItemParent field keeps the value set in
                                    // initExpenditureItem.
                                    ExpenditureItem expenditureItemParent = AppServiceManager.getExpenditureOrderService().getExpenditureParentItem(expenditureItem.getParentId());
                                    tvItemFeeName.setText(expenditureItem.getName());
                                    tvItemFeeType.setText(expenditureItemParent.getName());
                                } else {
                                    tvItemFeeName.setText(expenditureItem.getName());
                                    tvItemFeeType.setText("必选项");
                                }
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 是否显示图片弹窗
     */
    private void showPhotoDialog(final int type, final String url) {
        // The handler captures type and url from this call. Each later call (after a removal or a
        // picked photo) subscribes another handler on the same view.
        RxView.clicks(ivEvidence).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                switch (type) {
                    case ADD_PHOTO:
                        MatisseHelper.getAlertDialogBuilder(mContext, 1)
                                .setNegativeButton("取消", null)
                                .show();
                        break;
                    case QUERY_PHOTO:
                        new AlertDialog.Builder(mContext)
                                .setItems(R.array.pick_photo_options, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Choices by index: 0 opens the full-screen viewer on the
                                        // captured url, 1 takes a photo, 2 opens the album picker,
                                        // and 3 clears imagePath, shows the placeholder and
                                        // re-registers the handler in add mode.
                                        switch (which) {
                                            case 0:
                                                ImageShowActivity.startImageActivity((Activity) mContext, ivEvidence, url);
                                                break;
                                            case 1:
                                                MatisseHelper.takePhoto(mContext);
                                                break;
                                            case 2:
                                                MatisseHelper.toMatisse(mContext, 1);
                                                break;
                                            case 3:
                                                imagePath = "";
                                                ivEvidence.loadView(imagePath, R.mipmap.product_create_add_image);
                                                showPhotoDialog(ADD_PHOTO, null);
                                                break;
                                        }
                                    }
                                })
                                .setNegativeButton("取消", null).show();
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expenditure_item;
    }


    /**
     * Keeps the non-null items with a non-empty name, in order, in a new list, so the service's
     * list is left unchanged.
     */
    private List<ExpenditureItem> filterEmpty(List<ExpenditureItem> src) {
        List<ExpenditureItem> res = new ArrayList<>();
        for (ExpenditureItem item : src) {
            if (null != item && !TextUtils.isEmpty(item.getName())) {
                res.add(item);
            }
        }
        return res;
    }

    /**
     * Labels sections and buttons by item name; any other object falls back to its toString.
     */
    private StringConverter stringConverter = new StringConverter() {
        @Override
        public String toString(Object obj) {
            if (obj instanceof ExpenditureItem) {
                return ((ExpenditureItem) obj).getName();
            }
            return obj.toString();
        }
    };


    /**
     * 相册返回之后的处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the album picker request are handled, and only when the result code is
        // -1, which is Activity.RESULT_OK.
        if (requestCode == MatisseHelper.REQUEST_CODE_CHOOSE) {
            if (resultCode == -1) {
                List<String> result = Matisse.obtainPathResult(data);
                // The first picked path is turned into a file URI string, shown, given a
                // query-mode click handler and made the current imagePath.
                String url = result.get(0);
                try {
                    String urlStr = Uri.fromFile(new File(url)).toString();
                    ivEvidence.loadView(urlStr);
                    showPhotoDialog(QUERY_PHOTO, urlStr);
                    imagePath = urlStr;
                } catch (Exception e) {
                    // An exception stops the steps before imagePath is set, so imagePath keeps its
                    // old value.
                    e.printStackTrace();
                }
            }
        }
    }
}
