/*
 * Lets the user edit a product's color and size attributes and its list of pictures, then submit
 * the changes. The product id from the intent goes to the presenter's loadData, and
 * onLoadDataSuccess then fills the two attribute rows and the image strip from the presenter's
 * lists. Attribute choices are made in selection dialogs, and on completion they are written to
 * both the row and the presenter. Image menu actions record a replace flag and position, which
 * onActivityResult uses when the picker returns. The toolbar's right button submits through the
 * presenter, and onUpdateDataSuccess posts a part-edit event on RxBus and closes the screen.
 */
package com.solriro.zennelia.module.product.partedit;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.product.PriceLevel;
import com.solriro.zennelia.domain.model.part1.product.ProductDetail;
import com.solriro.zennelia.domain.model.part1.product.QuantityRange;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeGroup;
import com.solriro.zennelia.helper.AttributeSelectorUtils;
import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.product.SkuCreateAttributeUtils;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.AttributeSelectorDialog;
import com.solriro.zennelia.ui.widget.logic.AttributeShowView;
import com.solriro.zennelia.ui.widget.logic.ButtonWrapper;
import com.solriro.zennelia.ui.widget.logic.productCreate.ImageShowView;
import com.solriro.zennelia.ui.widget.logic.productCreate.ImageUriWrapper;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PartEditProductActivity extends MvpBaseActivity<PartEditProductPresenter>
        implements PartEditProductView {

    @BindView(R.id.AG_color)
    AttributeShowView mAGColor;
    @BindView(R.id.AG_size)
    AttributeShowView mAGSize;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.ial_img_add)
    ImageShowView imageShowView;//商品图片
    /**
     * Set together with mItemClickPosition by setReplacePictureInfo before a photo or gallery
     * pick. handleImageStrategyProduct reads both, and onActivityResult clears this flag after
     * every result.
     */
    boolean mReplacePicture = false;//是否替换某张图标
    int mItemClickPosition;//点击的图片位置

    private long productId;//商品id

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        Intent intent = this.getIntent();
        // Defaults to 0 when the extra is absent, and that value still goes to loadData.
        productId = intent.getLongExtra("PRODUCT_ID", 0);
        mPresenter.loadData(productId);

        // Row titles come from the attribute type service: the first level labels the color row
        // and the second level labels the size row.
        mAGColor.setTitle(AppServiceManager.getSkuAttributeTypeService().getFirstLevel());
        mAGSize.setTitle(AppServiceManager.getSkuAttributeTypeService().getSecondLevel());

        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submit(mContext);
            }
        });
    }

    /**
     * Builds both rows from the presenter's colors and sizes; the productDetail argument itself is
     * not read here.
     */
    @Override
    public void onLoadDataSuccess(ProductDetail productDetail) {
        List<SkuAttribute> colors = mPresenter.getColors();
        List<SkuAttribute> sizes = mPresenter.getSizes();

        // An empty list hides its whole row, including the plus button.
        mAGColor.setVisibility(colors.isEmpty() ? View.GONE : View.VISIBLE);
        mAGSize.setVisibility(sizes.isEmpty() ? View.GONE : View.VISIBLE);

        mAGColor.setStringConverter(stringConverter);

        // The listener ignores which wrapper was tapped, so any color button, including the
        // trailing plus, opens the full selection dialog.
        mAGColor.setOnButtonWrapperClickListener(new AttributeShowView.OnButtonWrapperClickListener() {
            @Override
            public void onClick(ButtonWrapper wrapper) {
                showColorGroupDialog();
            }
        });

        mAGColor.setStringConverter(stringConverter);
        // Both arguments are the current colors. The raw List cast adapts the returned list type
        // to ButtonWrapper.
        List<ButtonWrapper> colorWrapper = (List) AttributeSelectorUtils.attributesToWrappers(colors, colors);
        // A plus wrapper with no attribute always ends the row, and the completion handlers add it
        // back after each selection.
        colorWrapper.add(ButtonWrapper.of(ButtonWrapper.BUTTON_PLUS, null));

        mAGColor.setButtonWrappers(colorWrapper);

        // The size row shows five buttons per row; the color row keeps the view's default.
        mAGSize.setSpanCount(5);

        mAGSize.setStringConverter(stringConverter);
        List<ButtonWrapper> sizesWrapper = (List) AttributeSelectorUtils.attributesToWrappers(sizes, sizes);
        sizesWrapper.add(ButtonWrapper.of(ButtonWrapper.BUTTON_PLUS, null));
        mAGSize.setButtonWrappers(sizesWrapper);

        mAGSize.setOnButtonWrapperClickListener(new AttributeShowView.OnButtonWrapperClickListener() {
            @Override
            public void onClick(ButtonWrapper wrapper) {
                showSizeGroupDialog();
            }
        });

        initImgAdd();

    }

    /**
     * The strip is 66 dip high, converted to pixels for the device, and starts with the
     * presenter's image Uris.
     */
    private void initImgAdd() {
        //初始化图片
        imageShowView.setHeight(DensityUtil.dip2px(mContext, 66));
        imageShowView.setImageUris(uriListToImageUriWrapperList(mPresenter.getImages()));
        imageShowView.setOnItemClickListener(new ImageShowView.OnItemClickListener() {
            @Override
            public void onItemClick(Uri uri, int position) {
                showImageClickDialogByProduct(uri, position);
            }

            @Override
            public void onAddClick() {
                showAddClickDialog();
            }
        });
    }

    /**
     * As a field initializer, the converter exists before onLoadDataSuccess or any dialog uses it.
     * Example: a QuantityRange with min 10 and isMaxMax true renders as "10~", and with max 20 as
     * "10~20". A UnitPacking shows its name followed by (xN). Any other type falls back to
     * toString.
     */
    private StringConverter stringConverter = new StringConverter() {
        @Override
        public String toString(Object object) {
            if (object instanceof UnitPacking) {
                UnitPacking packing = (UnitPacking) object;
                return packing.getName() + String.format("(x%s)", BigDecimalUtil.unitPackToStringByPrecision(packing));
            } else if (object instanceof SkuAttribute) {
                return ((SkuAttribute) object).getName();
            } else if (object instanceof SkuAttributeGroup) {
                return ((SkuAttributeGroup) object).getName();
            } else if (object instanceof PriceLevel) {
                return ((PriceLevel) object).getName();
            } else if (object instanceof QuantityRange) {
                QuantityRange range = ((QuantityRange) object);
                return String.format("%s~%s", range.getMin(), range.isMaxMax() ? "" : range.getMax());
            } else if (object instanceof Shop) {
                return ((Shop) object).getName();
            }
            return object.toString();
        }
    };

    /**
     * The color dialog has one unnamed section under EMPTY_GROUP that lists every color, with the
     * current colors given as the second argument. It also offers a 新建 action for creating a new
     * color.
     */
    private void showColorGroupDialog() {
        AttributeSelectorDialog attributeSelectorDialog = new AttributeSelectorDialog(this);

        List<SkuAttribute> allColor = mPresenter.getAllColor();
        Map<String, List<ButtonWrapper>> map = new HashMap<>();
        map.put(AttributeSelectorDialog.EMPTY_GROUP, (List) AttributeSelectorUtils.attributesToWrappers(allColor, mPresenter.getColors()));

        attributeSelectorDialog.setButtons(map)
                .setAttributeTitle(AppServiceManager.getSkuAttributeTypeService().getFirstLevel())
                .setSectionNameConverter(stringConverter)
                .setUnitNameConverter(stringConverter)
                .setButtonRow(3)
                .addOptionData(new AttributeSelectorDialog.OperationProduce() {
                    @Override
                    public String operationName() {
                        return "新建";
                    }

                    @Override
                    public View.OnClickListener onClickListener() {
                        return new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                SkuCreateAttributeUtils.showNewColorDialog(mContext, new SkuCreateAttributeUtils.CreateColorListener() {
                                    @Override
                                    public void updateColors(SkuAttribute color) {
                                        // The new color is appended as a blue wrapper to the
                                        // dialog's first section, taken to be the single
                                        // EMPTY_GROUP section, and the dialog is redrawn. The
                                        // presenter learns of it only when the user taps complete.
                                        List<ButtonWrapper> sizes = ((AttributeSelectorDialog.TransformSection) attributeSelectorDialog.getSections().get(0)).getUnits();
                                        ButtonWrapper wrapper = ButtonWrapper.of(ButtonWrapper.BUTTON_BLUE, color);
                                        sizes.add(wrapper);
                                        attributeSelectorDialog.notifyDataSetChanged();
                                    }
                                });
                            }
                        };
                    }
                })
                .setBtnCompletedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On completion, the chosen wrappers go to the row with a new trailing
                        // plus, and the matching attributes without the plus go to the presenter.
                        List<ButtonWrapper> selected = attributeSelectorDialog.getButtonWrappersNotRepeat(-2, -1);
                        selected.add(ButtonWrapper.of(ButtonWrapper.BUTTON_PLUS, null));
                        mAGColor.setButtonWrappers(selected);
                        mPresenter.setColors(attributeSelectorDialog.getButtonsNotRepeat(-2, -1));
                        attributeSelectorDialog.dismiss();
                    }
                }).show();
    }

    private void showSizeGroupDialog() {
        AttributeSelectorDialog attributeSelectorDialog = new AttributeSelectorDialog(this);

        // A LinkedHashMap keeps the size groups in the order getAllSize returns them, one section
        // per group.
        Map<SkuAttributeGroup, List<ButtonWrapper>> map = new LinkedHashMap<>();

        for (Tuple2<SkuAttributeGroup, List<SkuAttribute>> tuple2 : mPresenter.getAllSize()) {
            map.put(tuple2._1, (List) AttributeSelectorUtils.attributesToWrappers(tuple2._2, mPresenter.getSizes()));
        }

        attributeSelectorDialog.setButtons(map)
                .setAttributeTitle(AppServiceManager.getSkuAttributeTypeService().getSecondLevel())
                .setSectionNameConverter(stringConverter)
                .setUnitNameConverter(stringConverter)
                .setButtonRow(3)
                .setBtnCompletedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ButtonWrapper> selected = attributeSelectorDialog.getButtonWrappersNotRepeat(-2, -1);
                        selected.add(ButtonWrapper.of(ButtonWrapper.BUTTON_PLUS, null));
                        mAGSize.setButtonWrappers(selected);
                        mPresenter.setSizes(attributeSelectorDialog.getButtonsNotRepeat(-2, -1));
                        attributeSelectorDialog.dismiss();
                    }
                }).show();

    }

    /**
     * Called when the presenter reports a successful update; RxBus subscribers elsewhere can react
     * to the part-edit event before the screen closes.
     */
    @Override
    public void onUpdateDataSuccess() {
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_PRODUCT_PART_EDIT));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_edit_product;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful Matisse pick is merged; a cancelled pick skips straight to clearing
        // the flag.
        if (requestCode == MatisseHelper.REQUEST_CODE_CHOOSE
                && resultCode == RESULT_OK) {
            handleImageStrategyProduct(Matisse.obtainResult(data));
        }
        // Clearing the flag after every result, even a cancelled one, stops a later add from
        // overwriting the slot chosen earlier.
        mReplacePicture = false;
    }

    public void setReplacePictureInfo(boolean replacePicture, int position) {
        mReplacePicture = replacePicture;
        mItemClickPosition = position;
    }

    /**
     * 商品图片选择回调
     */
    private void handleImageStrategyProduct(List<Uri> pictures) {

        List<Uri> images = mPresenter.getImages();
        // A missing list is replaced by a new one so the merge has a list to work on.
        if (images == null)
            images = new ArrayList<>();
        if (pictures != null && pictures.size() > 0) {
            // Replace mode puts only the first returned picture into the clicked slot, while add
            // mode appends all of them in order. Either way the list is stored back and the strip
            // is rebuilt, even when nothing was picked.
            if (mReplacePicture) {

                images.set(mItemClickPosition, pictures.get(0));
            } else {
                images.addAll(pictures);
            }
        }

        mPresenter.setImages(images);
        imageShowView.setImageUris(uriListToImageUriWrapperList(images));
    }

    /**
     * Each Uri becomes a wrapper with the flag false, in the same order, so strip positions match
     * list indices.
     */
    private List<ImageUriWrapper> uriListToImageUriWrapperList(List<Uri> uris) {
        List<ImageUriWrapper> wrappers = new ArrayList<>();
        for (Uri uri : uris) {
            wrappers.add(new ImageUriWrapper(uri, false));
        }
        return wrappers;
    }

    public void showImageClickDialogByProduct(Uri path, int position) {
        CharSequence[] strings = {"查看", "设为封面", "拍照", "从相册中选取", "删除"};
        CharSequence[] coverItems = {"查看", "拍照", "从相册中选取", "删除"};
        // The image at position 0 is already the cover, so its menu leaves out 设为封面.
        if (position == 0) {
            strings = coverItems;
        }

        new AlertDialog.Builder(mContext)
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<Uri> images = mPresenter.getImages();
                        // Returns early if the list has shrunk since the menu opened and the
                        // position no longer exists.
                        if (images == null || images.size() <= position) {
                            return;
                        }
                        // Maps the shorter cover menu onto the full menu's cases. At position 0,
                        // tapping 拍照 gives which 1, which shifts to 2, while 查看 stays at 0.
                        which = position == 0 && which != 0 ? which + 1 : which;
                        switch (which) {
                            // After 200 ms, opens the viewer with the tapped tile's image view and
                            // the Uri as a string.
                            case 0:
                                //查看
                                imageShowView.postDelayed(() ->
                                                ImageShowActivity.startImageActivity(PartEditProductActivity.this, imageShowView.getImageView(position).getFrescoImageView(), String.valueOf(images.get(position))), 200
                                );

                                break;
                            // Swapping with index 0 makes the tapped image the cover and moves the
                            // old cover into its slot. The list returned by getImages is changed
                            // in place.
                            case 1:
                                //封面
                                Collections.swap(images, 0, position);
                                imageShowView.setImageUris(uriListToImageUriWrapperList(images));
                                break;
                            case 2:
                                //拍照
                                MatisseHelper.takePhoto(PartEditProductActivity.this);
                                // Recording the position after launching the camera still comes
                                // first, because the result only arrives later through
                                // onActivityResult.
                                PartEditProductActivity.this.setReplacePictureInfo(true, position);
                                break;
                            case 3:
                                //从相册中选取
                                MatisseHelper.toMatisse(PartEditProductActivity.this, 1);
                                PartEditProductActivity.this.setReplacePictureInfo(true, position);
                                break;
                            // Removes the image in place and redraws the strip, so every later
                            // image moves down one index.
                            case 4:
                                //删除
                                images.remove(position);
                                imageShowView.setImageUris(uriListToImageUriWrapperList(images));
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setPositiveButton(R.string.cancel, null)
                .show();
    }

    /**
     * Opens MatisseHelper's add-picture dialog with a cancel button. Because the replace flag is
     * cleared after each result, pictures from this path are appended.
     */
    private void showAddClickDialog() {
        MatisseHelper.getAlertDialogBuilder(mContext, 9)
                .setPositiveButton(R.string.cancel, null)
                .show();
    }
}
