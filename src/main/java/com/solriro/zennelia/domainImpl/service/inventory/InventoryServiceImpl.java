/*
 * Builds the inventory filter setup from a fixed JSON literal and turns it into FilterGroup
 * objects through View_FilterManager. The JSON holds one group coded inventory_filter, which is
 * also the only entry in show_groups. That group has three options with values 7, 8 and 9, each
 * checked and marked as default, and allows between zero and three selections. The class keeps no
 * state. CREATED_AT and PRODUCT_NAME are public field-name constants that are not read inside this
 * class.
 */
package com.solriro.zennelia.domainImpl.service.inventory;

import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.service.inventory.InventoryService;
import com.solriro.zennelia.domainImpl.service.layout.View_FilterManager;

import java.util.List;

public class InventoryServiceImpl implements InventoryService {


    public static final String CREATED_AT = "created_at";  //登记日期
    public static final String PRODUCT_NAME = "product_name";  //商品名称

    public InventoryServiceImpl() {

    }

    /**
     * The text is parsed again on every call, so each call returns a newly built list. Only the
     * "filter" object is passed on, and the manager reads show_groups and groups from it.
     */
    @Override
    public List<FilterGroup> analysisFilterGroups() {
        // All three options share kind_id 0 and sort 0, so the sort field does not tell them
        // apart. Their link_groups arrays are empty. A minSelectedQuantity of 0 and a
        // maxSelectedQuantity of 3 mean a user may clear every option or select all three.
        String source = "{\n" +
                "    \"filter\":{\n" +
                "        \"show_groups\":[\n" +
                "            \"inventory_filter\"\n" +
                "        ],\n" +
                "        \"groups\":[\n" +
                "            {\n" +
                "                \"options\":[\n" +
                "                    {\n" +
                "                        \"kind_id\":0,\n" +
                "                        \"link_groups\":[\n" +
                "\n" +
                "                        ],\n" +
                "                        \"value\":7,\n" +
                "                        \"checked\":true,\n" +
                "                        \"name\":\"盘盈\",\n" +
                "                        \"def\":\"true\",\n" +
                "                        \"sort\":0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"kind_id\":0,\n" +
                "                        \"link_groups\":[\n" +
                "\n" +
                "                        ],\n" +
                "                        \"value\":8,\n" +
                "                        \"checked\":true,\n" +
                "                        \"name\":\"盘亏\",\n" +
                "                        \"def\":\"true\",\n" +
                "                        \"sort\":0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"kind_id\":0,\n" +
                "                        \"link_groups\":[\n" +
                "\n" +
                "                        ],\n" +
                "                        \"value\":9,\n" +
                "                        \"checked\":true,\n" +
                "                        \"name\":\"不盈不亏\",\n" +
                "                        \"def\":\"true\",\n" +
                "                        \"sort\":0\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"code\":\"inventory_filter\",\n" +
                "                \"name\":\"\",\n" +
                "                \"minSelectedQuantity\":0,\n" +
                "                \"maxSelectedQuantity\":3\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}\n" +
                "\n";
        // The literal always contains a "filter" key, so getAsJsonObject finds it here. If that
        // key is renamed in the text, this returns null and the manager receives null.
        return View_FilterManager.parseJsonToFilterGroupList(JsonUtils.fromJson(source, JsonObject.class).getAsJsonObject("filter"));
    }
}
