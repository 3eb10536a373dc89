/*
 * Loads one product's detail, derives the distinct first- and second-level SKU attributes and the
 * image URIs from it, and lets the view read or replace those selections. On submit it sends back
 * the same detail object, with SKUs added for newly introduced attribute pairs and its image list
 * rewritten as file names. loadData must complete before getColors, getSizes or submit are used,
 * since they all read detail and the original lists it fills. The original lists are snapshots of
 * what the product had when loaded; the getters and the catalog queries mark any attribute found
 * in them as default. Local images picked during submit are queued for upload only after the
 * update call returns.
 */
package com.solriro.zennelia.module.product.partedit;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.FileUtils;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductDetail;
import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeGroup;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;
import com.solriro.zennelia.domain.request.product.ProductOfIdParams;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.product.base.BaseProductPresenter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.upload.UploadManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PartEditProductPresenter extends BaseProductPresenter<PartEditProductView> {
    //region variable
    private ProductDetail detail;
    /**
     * Distinct attributes taken from each loaded SKU's first attribute id, in first-seen order;
     * replaced wholesale by setColors and left empty when the product has no dimensions.
     */
    private List<SkuAttribute> colors = Collections.emptyList();
    /**
     * Snapshot taken at load time; setColors does not touch it, so it keeps identifying previously
     * existing colors after the view edits the selection.
     */
    private List<SkuAttribute> originalColors = Collections.emptyList();
    private List<SkuAttribute> originalSizes = Collections.emptyList();

    /**
     * Same as colors but built from each SKU's second attribute id, and filled only when the
     * product has at least two dimensions.
     */
    private List<SkuAttribute> sizes = Collections.emptyList();


    /**
     * Pairs of (generated file name, local path) filled by generateImageList during submit and
     * read by the success callback.
     */
    private List<Tuple2<String, String>> fileNameList = new ArrayList();
    /**
     * Mixes remote http(s) URIs from the loaded detail with local URIs the view adds.
     */
    private List<Uri> images=new ArrayList<>();//商品图片
    //endregion

    //region lifecycle
    public void loadData(long productId) {
        // On response the detail is cached and colors, sizes and images are derived before the
        // view is notified, so the view sees populated presenter state.
        OnProgressRequestCallback<BaseResponse<ProductDetail>> callback = new OnProgressRequestCallback<BaseResponse<ProductDetail>>(
                getView(), false) {

            @Override
            public void onResponse(BaseResponse<ProductDetail> response) {

                detail = response.getResult();

                // These three read detail, so it must be assigned first.
                initColorData();
                initSizeData();
                initImages();

                getView().onLoadDataSuccess(response.getResult());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        };

        ProductOfIdParams params=new ProductOfIdParams(productId);
        // SKUs and images are read from the result, so the full detail is requested.
        params.setProductDetailEnable(true);
        AppServiceManager.getProductService().productDetailOfId(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        addDisposable(callback.getDisposable());
    }

    /**
     * 初始化颜色
     */
    protected void initColorData() {

        // Example: SKUs (red,S), (red,M), (blue,S) give colors [red, blue]; the LinkedHashSet
        // drops repeats by SkuAttribute equality and keeps first-seen order.
        if (detail.getDimension().size() >= 1) {
            Set<SkuAttribute> dateSet = new LinkedHashSet<>();

            for (Tuple2<Sku, List<SkuStock>> combination : detail.getSkus()) {
                long aid = combination._1.getFirstAttributeId();// 初始化一份数据
                SkuAttribute ec = AppServiceManager.getSkuAttributeService().skuAttributeOfId(aid);
                dateSet.add(ec);
            }
            colors = new ArrayList<>(dateSet);

            // Kept as a separate copy so in-place changes to colors do not alter the snapshot.
            originalColors = new ArrayList<>(colors);
        }
    }

    /**
     * 初始化尺码
     */
    protected void initSizeData() {

        // With a single dimension sizes stays empty, which sends createNewDetail down the
        // color-only path.
        if (detail.getDimension().size() >= 2) {
            Set<SkuAttribute> dateSet = new LinkedHashSet<>();

            for (Tuple2<Sku, List<SkuStock>> combination : detail.getSkus()) {
                long aid = combination._1.getSecondAttributeId();//初始化一份数据
                SkuAttribute ec = AppServiceManager.getSkuAttributeService().skuAttributeOfId(aid);
                dateSet.add(ec);
            }
            sizes = new ArrayList<>(dateSet);

            originalSizes = new ArrayList<>(sizes);
        }
    }

    /**
     * Replaces images only when the detail has images; an empty image list leaves the current
     * contents in place.
     */
    private void initImages() {

        List<String> tempAddress = detail.getImages();

        if (!tempAddress.isEmpty()) {
            List<Uri> newUri = new ArrayList<>();
            for (String uriString : tempAddress) {
                Uri u = Uri.parse(uriString);
                newUri.add(u);
            }

            images.clear();
            images.addAll(newUri);
        }
    }
    //endregion

    //region get/set

    public List<SkuAttribute> getColors() {
        // Mutates the shared SkuAttribute objects: every selected color that existed at load time
        // is flagged default, and new ones keep whatever flag they had.
        for (SkuAttribute i : colors) {
            if (originalColors.contains(i)) i.setDefault(true);
        }
        return colors;
    }

    public void setColors(List<SkuAttribute> colors) {
        this.colors = colors;
    }

    public List<SkuAttribute> getSizes() {
        for (SkuAttribute i : sizes) {
            if (originalSizes.contains(i)) i.setDefault(true);
        }
        return sizes;
    }

    public void setSizes(List<SkuAttribute> sizes) {
        this.sizes = sizes;
    }

    public ProductDetail getDetail() {
        return detail;
    }

    /**
     * Fetches the whole catalog for type id 1 and flags those present when the product was loaded.
     */
    public List<SkuAttribute> getAllColor() {
        List<SkuAttribute> colors = AppServiceManager.getSkuAttributeService().skuAttributesOfTypeId(1L);

        for (SkuAttribute i : colors) {
            if (originalColors.contains(i)) i.setDefault(true);
        }

        return colors;
    }

    /**
     * Example: size attributes {S,M,L,XL} with one group A holding {S,M} give [(A,[S,M]),
     * (ungrouped,[L,XL])]; the ungrouped entry is appended only when leftovers remain.
     */
    public List<Tuple2<SkuAttributeGroup, List<SkuAttribute>>> getAllSize() {
        List<Tuple2<SkuAttributeGroup, List<SkuAttribute>>> sizes = new ArrayList<>();

        List<SkuAttribute> notGrouped = AppServiceManager.getSkuAttributeService().skuAttributesOfTypeId(2L);

        for (SkuAttributeGroup i : AppServiceManager.getSkuAttributeGroupService().skuAttributeGroupOfTypeId(2L)) {

            List<SkuAttribute> children = AppServiceManager.getSkuAttributeService().skuAttributesOfGroupId(i.getId());

            // Attributes belonging to any group are removed, so after the loop notGrouped holds
            // only the leftovers.
            notGrouped.removeAll(children); // 去掉已分组的

            for (SkuAttribute k : children)
                if (originalSizes.contains(k)) k.setDefault(true);

            Tuple2<SkuAttributeGroup, List<SkuAttribute>> ans = Tuple2.create(i, children);
            sizes.add(ans);
        }

        if (!notGrouped.isEmpty()) {

            for (SkuAttribute k : notGrouped)
                if (originalSizes.contains(k)) k.setDefault(true);

            // Synthetic group with id -1 that carries the leftover attributes.
            Tuple2<SkuAttributeGroup, List<SkuAttribute>> ans = Tuple2.create(new SkuAttributeGroup(-1L, 2L, "未分组", Integer.MAX_VALUE), notGrouped);
            sizes.add(ans);
        }

        return sizes;
    }

    public List<Uri> getImages() {
        return images;
    }

    /**
     * Replaces the list reference, so generateImageList reads the list passed in here; returns
     * this for chaining.
     */
    public PartEditProductPresenter setImages(List<Uri> images) {
        this.images = images;
        return this;
    }

    //endregion

    //region main
    public void submit(Context context) {
        // Uploads are queued only in onResponse, after the update call returns; then an edit event
        // is posted and the view is notified.
        OnProgressRequestCallback<BaseResponse<Product>> callback = new OnProgressRequestCallback<BaseResponse<Product>>(getView()) {
            @Override
            public void onResponse(BaseResponse response) {

                //上传图片
                UploadManager uploadManager = UploadManager.getInstance();
                for (Tuple2<String, String> file : fileNameList) {
                    // _2 is the local path and _1 the generated name, matching the order
                    // generateImageList stores them.
                    uploadManager.addUploadTaskByPath("image/*", file._2, file._1);
                }
                uploadManager.startService();

                RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_EDIT_PRODUCT));
                getView().onUpdateDataSuccess();
            }
        };

        // createNewDetail mutates and returns the cached detail itself, so it keeps any SKUs added
        // here after submit.
        AppServiceManager.getProductService().partUpdate(createNewDetail(context, detail))
                .compose(RxUtils.<BaseResponse<Product>>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Clears the pending upload list, adds SKUs for each color crossed with each size (or each
     * color alone), then rewrites the image list.
     */
    private ProductDetail createNewDetail(Context context, ProductDetail detail) {
        fileNameList.clear();
        // 新添加的skuAttribute处理
        List<SkuAttribute> newSizes = getSizes();

        List<Warehouse> warehouses = AppServiceManager.getWarehouseService().allWarehouses();

        // A null warehouse list counts as zero, giving new SKUs an empty stock list.
        int warehouseCount = (warehouses == null) ? 0 : warehouses.size();
        //3 遍历Color
        for (SkuAttribute i : colors) {
            //3.1 遍历Size, 有Size
            if (newSizes != null && !newSizes.isEmpty()) {
                // Each color is paired with each size; 2 colors and 3 sizes give 6 checks.
                for (SkuAttribute k : newSizes) {
                    productDetailChange(context, detail, warehouses, warehouseCount, i, k);
                }
            } else {
                //3.2 遍历Color, 无Size

                productColorChange(context, detail, warehouses, warehouseCount, i);
            }

        }

        detail.setImages(generateImageList(context));

        return detail;
    }

    private void productDetailChange(Context context, ProductDetail detail, List<Warehouse> warehouses, int warehouseCount, SkuAttribute i, SkuAttribute k) {
        // Example: originals red and S; adding M makes (red,M) new and it is appended, while
        // (red,S) has both sides original and is left alone. containsSku stops duplicates when the
        // same pair is submitted again.
        if ((!originalColors.contains(i) || !originalSizes.contains(k)) && !containsSku(detail, i.getId(), k.getId())) {//新增颜色、尺码交叉
            List<Tuple2<Sku, List<SkuStock>>> combinations = new ArrayList<>();
            Tuple2<Sku, List<SkuStock>> newCombinations = Tuple2.create(new Sku(i.getId(), k.getId()), getSkuStocks(warehouses, warehouseCount));

            combinations.add(newCombinations);
            detail.getSkus().addAll(combinations);
        } else {
            //原有颜色、尺码交叉
            for (Tuple2<Sku, List<SkuStock>> pack : detail.getSkus()) {
                long aid = pack._1.getFirstAttributeId();
                int compare = Long.compare(aid, i.getId());
            }
        }
    }

    private void productColorChange(Context context, ProductDetail detail, List<Warehouse> warehouses, int warehouseCount, SkuAttribute i) {
        // Color-only products use -1 as the second id, so the duplicate check looks for that exact
        // pair.
        if (!originalColors.contains(i) && !containsSku(detail, i.getId(), -1L)) {//添加新颜色
            Sku sku = new Sku(i.getId(), -1L);
            List<SkuStock> stocks = getSkuStocks(warehouses, warehouseCount);
            Tuple2<Sku, List<SkuStock>> tuple2 = Tuple2.create(sku, stocks);

            detail.getSkus().add(tuple2);
        } else {//原有颜色
            for (Tuple2<Sku, List<SkuStock>> pack : detail.getSkus()) {
                long aid = pack._1.getFirstAttributeId();
                int compare = Long.compare(aid, i.getId());
            }
        }
    }

    /**
     * One zero-stock entry per warehouse, in warehouse list order; a count of zero returns an
     * empty list.
     */
    @NonNull
    private List<SkuStock> getSkuStocks(List<Warehouse> warehouses, int warehouseCount) {
        //生成一组0库存
        List<SkuStock> skuStocks = new ArrayList<>();

        for (int warehouseIndex = 0; warehouseIndex < warehouseCount; warehouseIndex++) {

            Warehouse w = warehouses.get(warehouseIndex);

            SkuStock s = new SkuStock();
            s.setWarehouseId(w.getId());
            s.setInStock(BigDecimal.ZERO);

            skuStocks.add(s);
        }
        return skuStocks;
    }

    /**
     * Linear scan that needs both ids to match exactly.
     */
    private boolean containsSku(ProductDetail detail, long firstId, long secondId) {
        for (Tuple2<Sku, List<SkuStock>> pack : detail.getSkus()) {
            if (pack._1.getFirstAttributeId() == firstId && pack._1.getSecondAttributeId() == secondId) return true;
        }
        return false;
    }

    /**
     * Builds the server image names in the same order as images: remote URLs keep the text after
     * the last slash, while local URIs are resolved to a path, named by md5 of the path plus the
     * current millis, and recorded for upload.
     */
    private List<String> generateImageList(Context context) {
        List<String> list = new ArrayList<>();
        String fileName;
        String newPath;
        for (Uri uri : images) {
            String uriString = uri.toString();// 可能是网络地址，也可能是file地址
            if (URLUtil.isHttpUrl(uri.toString()) || URLUtil.isHttpsUrl(uri.toString())) {
                //取文件名
                fileName = uriString.substring(uriString.lastIndexOf("/") + 1);
            } else {
                // Falls back to the capture-file lookup when the real path comes back empty.
                String path = FileUtils.getRealPathFromUri(context, uri);
                if (!TextUtils.isEmpty(path)) {
                    newPath = path;
                } else {
                    newPath = FileUtils.getMatisseCaptureFilePath(context, uri);
                }

                //需要添加时间才能避免同文件上传
                fileName = FileUtils.md5(newPath + System.currentTimeMillis());
                // Only local files are recorded; remote images are already stored and need no
                // upload.
                fileNameList.add(Tuple2.create(fileName, newPath));//上传文件名和图片地址
            }
            list.add(fileName);//图片名称
        }

        return list;
    }
    //endregion
}
