/*
 * Builds the FilterGroup objects that list screens use for filtering, each one a keyed group of
 * FilterOption entries. Some groups are fixed lists of data columns. Others are filled from domain
 * services reached through DomainRegisterManager: shops, warehouses, customer groups and a
 * product's dimensions. Each call builds a new group and list, so no two results share a list.
 */
package com.solriro.zennelia.domainImpl.service;

import com.solriro.zennelia.domain.DomainRegisterManager;
import com.solriro.zennelia.domain.model.part1.client.CustomerGroup;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterOption;

import java.util.ArrayList;
import java.util.List;

public class FilterHelper {

    /**
     * Looks the product up by id and counts its dimensions. Only a product with exactly two gets a
     * group; any other count returns null, so callers must handle null.
     */
    public static FilterGroup createProductModeViewGroup(long id) {
        int dimension = DomainRegisterManager.getApi().getProductService().simpleProductOfId(id).getDimension().size();
        if (dimension == 2) {
            List<FilterOption> options = new ArrayList<>();
            // The sku option's label joins the first and second level names with no separator, so
            // "A" and "B" give "AB".
            options.add(new FilterOption("sku", DomainRegisterManager.getApi().getSkuAttributeTypeService().getFirstLevel()
                    + DomainRegisterManager.getApi().getSkuAttributeTypeService().getSecondLevel(), 1, 1, null, true));
            options.add(new FilterOption("color",
                    DomainRegisterManager.getApi().getSkuAttributeTypeService().getFirstLevel(),
                    1, 2, null));
            options.add(new FilterOption("size", DomainRegisterManager.getApi().getSkuAttributeTypeService().getSecondLevel(), 1, 3, null));
            return new FilterGroup("mode", "模式", 1, options);
        } else {
            return null;
        }
    }

    public static FilterGroup createShopFilterGroup() {
        List<FilterOption> options = new ArrayList<>();
        // Adds one option per shop, in the order the service returns them; an empty shop list
        // yields a group with no options.
        List<Shop> shops = DomainRegisterManager.getApi().getShopService().allShops();
        for (Shop shop : shops) {
            // The key keeps the full id as a string, while the cast to int keeps only its low 32
            // bits, so an id above Integer.MAX_VALUE gives a different int value.
            options.add(new FilterOption(String.valueOf(shop.getId()), shop.getName(), (int) shop.getId(), 1, null));
        }
        return new FilterGroup("shop_id", "店铺", 0, options);
    }

    public static FilterGroup createWarehouseFilterGroup(){
        List<FilterOption> options = new ArrayList<>();
        // Follows the same pattern as the shop group: one option per warehouse, keyed by its id as
        // a string.
        List<Warehouse> warehouses = DomainRegisterManager.getApi().getWarehouseService().allWarehouses();
        for (Warehouse warehouse : warehouses) {
            options.add(new FilterOption(String.valueOf(warehouse.getId()), warehouse.getName(), (int) warehouse.getId(), 1, null));
        }

        return new FilterGroup("warehouse_id", "仓库", 0, options);
    }

    /**
     * 库存界面 mode 模式
     */
    public static FilterGroup createStockViewModelFilterGroup() {
        List<FilterOption> options = new ArrayList<>();
        options.add(new FilterOption("purchase_quantity", "入货量", 1, 1, null, true, true));
        options.add(new FilterOption("sales_quantity", "出货量", 1, 1, null, true, true));
        options.add(new FilterOption("inventory_surplus", "盘盈量", 1, 1, null));
        options.add(new FilterOption("inventory_losses", "盘亏量", 1, 1, null));
        options.add(new FilterOption("stock_quantity", "库存量", 1, 1, null, true, true));
        FilterGroup group = new FilterGroup("mode", "数据", 1, options);
        // Group type 4 and the one-to-three selection limits are set after construction rather
        // than passed to the constructor.
        group.setGroupType(4);
        group.setMaxSelectedQuantity(3);
        group.setMinSelectedQuantity(1);
        return group;
    }

    /**
     * 客户界面 mode 模式
     */
    public static FilterGroup createCustomerViewModelFilterGroup() {
        List<FilterOption> options = new ArrayList<>();

        // The two fixed options use 0 and 1 as their fourth argument, so the counter for the
        // generated options starts at 2.
        options.add(new FilterOption("customer", "不分组", 1, 0, null,false,true));
        options.add(new FilterOption("vip", "客户等级", 1, 1, null));
        // Each parent customer group takes the next number in service order, so three groups get
        // 2, 3 and 4. A group with id 15 gets the key "customergroup_15".
        int i =2;
        for (CustomerGroup customerGroup:DomainRegisterManager.getApi().getCustomerGroupService().parentCustomerGroups()){
            options.add(new FilterOption("customergroup_"+customerGroup.getId(), customerGroup.getName(), 1, i++, null));
        }
        FilterGroup group = new FilterGroup("mode", "模式", 1, options);
        group.setGroupType(4);
        return group;
    }

    /**
     * 客户界面 数据维度 筛选组
     */
    public static FilterGroup createCustomerDataFilterGroup() {
        List<FilterOption> customerDataOptions = new ArrayList<>();
        customerDataOptions.add(new FilterOption("sales_quantity", "购买量", 1, 1, null, true));
        customerDataOptions.add(new FilterOption("sales_amount", "购买额", 1, 1, null, true));
        customerDataOptions.add(new FilterOption("sales_return_quantity", "退货量", 1, 1, null, true));

        return new FilterGroup("data_view_group", "数据", 1, customerDataOptions, 1, 3);
    }

    /**
     * 供应商界面 数据维度 筛选组
     */
    public static FilterGroup createSupplierViewModelFilterGroup() {
        List<FilterOption> supplierDataOptions = new ArrayList<>();
        supplierDataOptions.add(new FilterOption("purchase_quantity", "供应量", 1, 1, null, true));
        supplierDataOptions.add(new FilterOption("purchase_amount", "供应额", 1, 1, null, true));
        supplierDataOptions.add(new FilterOption("purchase_return_quantity", "返厂量", 1, 1, null, true));

        FilterGroup group = new FilterGroup("data_view_group", "数据", 1, supplierDataOptions, 1, 3);
        return group;
    }

    /**
     * 采购界面 数据维度 筛选组
     */
    public static FilterGroup createPurchaseViewModelFilterGroup() {
        List<FilterOption> supplierDataOptions = new ArrayList<>();
        supplierDataOptions.add(new FilterOption("purchase_quantity", "进货量", 1, 1,null, true));
        supplierDataOptions.add(new FilterOption("purchase_amount", "进货额", 1, 1,null, true));
        supplierDataOptions.add(new FilterOption("stock_quantity", "库存量", 1, 1, null,true));
        // Built like the other options but marked with setImage(true), which sets it apart from
        // the three data columns.
        FilterOption filterOption = new FilterOption("image", "图片", 1, 1, null, true);
        filterOption.setImage(true);
        supplierDataOptions.add(filterOption);
        FilterGroup group = new FilterGroup("data_view_group", "数据", 1, supplierDataOptions, 1, 4);
        // The hint tells the user that at most three options may be chosen besides the image. The
        // group is created with 4 as its last constructor argument and with logic type 1.
        group.setHint("除图片外最多选择三项");
        group.setLogicType(1);
        return group;
    }

    /**
     * 销售界面 数据维度 筛选组
     */
    public static FilterGroup createSaleViewModelFilterGroup() {
        List<FilterOption> saleOptions = new ArrayList<>();
        saleOptions.add(new FilterOption("sales_quantity", "销售量", 1, 1,null, true));
        saleOptions.add(new FilterOption("sales_amount", "销售额", 1, 1,null, true));
        saleOptions.add(new FilterOption("stock_quantity", "库存量", 1, 1,null, true));
        // Same shape as the purchase group: three data columns plus an image option marked with
        // setImage(true), the same hint and logic type 1.
        FilterOption filterOption = new FilterOption("image", "图片", 1, 1, null, true);
        filterOption.setImage(true);
        saleOptions.add(filterOption);

        FilterGroup group = new FilterGroup("data_view_group", "数据", 1, saleOptions,1,4);
        group.setHint("除图片外最多选择三项");
        group.setLogicType(1);
        return group;
    }
}
