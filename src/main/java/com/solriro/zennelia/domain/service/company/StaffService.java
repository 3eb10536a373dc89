/*
 * Staff lookups by id, by shop or in full, a work-time check, a boolean call taking app ids and a
 * user token, and a paged performance list driven by a LayoutPageQuery.
 */
package com.solriro.zennelia.domain.service.company;

import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;

import java.util.List;

public interface StaffService {

    List<Staff> allStaffs();

    Staff staffOfId(long staffId);

    List<Staff> staffsOfShopId(long shopId);

    boolean getMiniProgramImage(int appId, String userToken, int weChatAppId);

    boolean isWorkTime();

    LayoutPageResults getStaffPerformanceList(LayoutPageQuery query);
}
