/*
 * Exercises, under Robolectric, the lookup and request-building rules the services rely on, one
 * rule family per test. The permission and price tests each call Login.owner first, so the owner's
 * records are synced into the local store before any lookup. The request test needs no login: it
 * only turns a LayoutPageQuery and a RequestParamsBuilder into the map a list request sends, and
 * checks which keys survive.
 */
package com.solriro.zennelia.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.product.ProductPrice;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.domain.model.part1.product.QuantityRange;
import com.solriro.zennelia.domain.model.part1.staff.permissions.MultiSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part1.staff.permissions.SingleSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.RangeType;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;
import com.solriro.zennelia.domain.model.part3.page.sort.SortDirection;
import com.solriro.zennelia.domain.service.user.PermissionsService;
import com.solriro.zennelia.domainImpl.service.RequestParamsBuilder;
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper;
import com.solriro.zennelia.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The rules the service families rest on: permission parsing, price and quantity-range lookup, list request building. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRulesTest {

    /** The synced permission records read as switch, range constant, warehouses / shop by id, and value flags. */
    @Test
    public void syncedPermissionsParseByTheirType() {
        // Logging in runs the app's sync, which fills the local store this test reads from.
        Login.owner();
        PermissionsService permissions = AppServiceManager.getPermissionsService();
        assertTrue(permissions.isEnabledPermissions(PermissionsPath.ENTRANCE_ITEM_SALES));
        // The same findPermissions call is assigned to three different permission types below, so
        // the declared variable type decides how each selection is read.
        SingleSelectPermissions<RangeType> range = permissions.findPermissions(PermissionsPath.MANAGE_SALESDOC_RANGE);
        assertEquals(RangeType.ALL, range.getSelection());
        MultiSelectPermissions<Warehouse> warehouses = permissions.findPermissions(PermissionsPath.BILL_SALESDOC_BILLWAREHOUSE);
        List<String> names = new ArrayList<>();
        for (Warehouse w : warehouses.getSelection()) names.add(w.getName());
        // List equality also checks order, so the warehouses must come back in this sequence.
        assertEquals(Arrays.asList("湖滨仓", "城西仓"), names);
        SingleSelectPermissions<Shop> shop = permissions.findPermissions(PermissionsPath.BILL_SALESDOC_PERFORMANCESHOP);
        assertEquals("湖滨店", shop.getSelection().getName());
        // The owner is expected to hold the recharge value for customers but not for suppliers, so
        // the value key is checked per relation path.
        assertTrue(permissions.valuePermission(PermissionsPath.VALUE_RELATION_CUSTOMER, "recharge"));
        assertFalse(permissions.valuePermission(PermissionsPath.VALUE_RELATION_SUPPLIER, "recharge"));
    }

    /** Prices are found by product, level and strategy; the wholesale ranges end in an open one (max -1). */
    @Test
    public void pricesAndQuantityRangesLookUpLocally() {
        Login.owner();
        // One price matches the UNIT strategy, while the same arguments with SHOP match none, so
        // the strategy type filters the result.
        List<ProductPrice> unitPrices = AppServiceManager.getProductPriceService()
                .productPricesOfProductIdByPriceStrategy(1, 2L, 1, ProductPriceStrategyType.UNIT);
        assertEquals(1, unitPrices.size());
        // stripTrailingZeros plus toPlainString makes the check ignore the stored scale, so 63.20
        // and 63.2 both read as "63.2".
        assertEquals("63.2", unitPrices.get(0).getPrice().stripTrailingZeros().toPlainString());
        assertTrue(AppServiceManager.getProductPriceService()
                .productPricesOfProductIdByPriceStrategy(1, 2L, 1, ProductPriceStrategyType.SHOP).isEmpty());
        // Group 1 holds two ranges: the first capped at 9, the second open-ended (max -1), which
        // is also found directly by its id.
        List<QuantityRange> ranges = AppServiceManager.getQuantityRangeService().quantityRangesOfGroupId(1);
        assertEquals(2, ranges.size());
        assertEquals(9, ranges.get(0).getMax().intValue());
        assertEquals(-1, AppServiceManager.getQuantityRangeService().quantityRangeOfId(2).getMax().intValue());
    }

    /** A list request carries page, layout, sort, date range and filters; a keyword search drops sort and filters. */
    @Test
    public void listRequestParamsFromPageSortDateAndFilter() {
        // LinkedHashMap keeps the insertion order; the empty doctag_id list checks that a filter
        // with no items is left out of the request.
        Map<String, List<BaseFilterItem>> filter = new LinkedHashMap<>();
        filter.put("shop_id", Collections.singletonList(new BaseFilterItem("湖滨店", "1")));
        filter.put("doctag_id", new ArrayList<BaseFilterItem>());
        // Page 2 at 20 rows per page, sorted on created_at ascending.
        LayoutPageQuery query = new LayoutPageQuery(2, 20, 7, filter, Tuple2.create("created_at", SortDirection.ASC));
        // GregorianCalendar months are zero-based, so month 2 comes out as 03 in the sday and eday
        // strings.
        query.setDateFilter(new GregorianCalendar(2024, 2, 1).getTime(), new GregorianCalendar(2024, 2, 31).getTime());

        Map<String, Object> params = RequestParamsHelper.getRequestParams(query, new RequestParamsBuilder.Builder(query).setId(7L));
        assertEquals(2, params.get("page"));
        assertEquals(20, params.get("per_page"));
        assertEquals(7L, params.get("layout_id"));
        // Sorts become a map from field to a lower-case direction word.
        assertEquals(Collections.singletonMap("created_at", "asc"), params.get("sorts"));
        assertEquals("2024/03/01", params.get("sday"));
        assertEquals("2024/03/31", params.get("eday"));
        // A filter is sent as the list of its items' values ("1"), not their labels.
        assertEquals(Collections.singletonList("1"), params.get("shop_id"));
        assertFalse(params.containsKey("doctag_id"));

        // With a search key set, the request carries only the keyword: sorts, filters and
        // layout_id are expected to be absent.
        Map<String, Object> search = RequestParamsHelper.getRequestParams(query, new RequestParamsBuilder.Builder(query).setSearchKey(new SearchKey("T恤")));
        assertEquals("T恤", search.get("keyword"));
        assertFalse(search.containsKey("sorts") || search.containsKey("shop_id") || search.containsKey("layout_id"));
        // The default-descending variant sends desc even though the query asks for ASC.
        assertEquals(Collections.singletonMap("created_at", "desc"),
                RequestParamsHelper.getRequestDefaultDescParams(query).get("sorts"));
    }
}
