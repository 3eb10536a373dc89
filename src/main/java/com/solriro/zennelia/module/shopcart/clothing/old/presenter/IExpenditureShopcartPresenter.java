/*
 * Expenditure operations: change the charge staff, the record staff and the report time, and apply
 * an operation code to an expenditure item.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.presenter;

import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;

import java.util.Date;

public interface IExpenditureShopcartPresenter {

    void changeExpendStaffAction(Staff chargeStaff);

    void changeRecordStaffAction(Staff recordStaff);

    void changeExpendTimeAction(Date expenditureReportTime);

    void expenditureItemOperationAction(ExpenditureItem expendItem, int opType);

}
