/*
 * Maps integer type codes to permission checks made through SwitchPermissionsHelper.
 * checkPermissionNav covers nav entries: codes 10, 11 and 12 need both the entrance permission and
 * the association check over their sub-permissions, 18 and 19 need a single permission, and 14
 * needs only the association check. checkPermissionFragment maps each code to a single association
 * check. The two methods use the same numbers for different things, so code 10 means items in one
 * and sales documents in the other.
 */
package com.solriro.zennelia.module.main;

import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.helper.SwitchPermissionsHelper;

/**
 * 文件描述：权限系统导航栏左侧权限检测
 */
public class ListPermissionCheck {
    public static boolean checkPermissionNav(int type){
        switch (type){
            case 10:
                return (SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.ENTRANCE_ITEM)
                        && SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_ITEM_SALES, PermissionsPath.ENTRANCE_ITEM_PURCHASE));
            case 11:
                return (SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.ENTRANCE_RELATION)
                        && SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_RELATION_CUSTOMER, PermissionsPath.ENTRANCE_RELATION_SUPPLIER));
            case 12:
                return (SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.ENTRANCE_DOCUMENT)
                        && SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_DOCUMENT_SALESDOC, PermissionsPath.ENTRANCE_DOCUMENT_PURCHASEDOC, PermissionsPath.ENTRANCE_DOCUMENT_INVENTORYDOC, PermissionsPath.ENTRANCE_DOCUMENT_TRANSFERDOC));
            case 18:
                return SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.ENTRANCE_BILL);
            case 14:
                return  SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_FINANCE_PAYMENT, PermissionsPath.ENTRANCE_FINANCE_SALESSETTLEDOC, PermissionsPath.ENTRANCE_FINANCE_PURCHASESETTLEDOC);
            case 19:
                return SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.ENTRANCE_STATISTICS);
        }
        // Nav codes not listed here are allowed.
        return true;
    }

    public static boolean checkPermissionFragment(int type){
        switch (type) {
            case 1:
                return SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_RELATION_CUSTOMER);
            case 2:
                return SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_RELATION_SUPPLIER);
            case 3:
                return SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_ITEM_SALES);
            case 4:
                return SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_ITEM_PURCHASE);
            case 10:
                return SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_DOCUMENT_SALESDOC);
            case 11:
                return SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_DOCUMENT_PURCHASEDOC);
            case 12:
                return SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_DOCUMENT_INVENTORYDOC);
            case 13:
                return SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_DOCUMENT_TRANSFERDOC);
            case 30:
                return SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_FINANCE_PAYMENT);
            case 31:
                return SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_FINANCE_SALESSETTLEDOC);
            case 32:
                return SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_FINANCE_PURCHASESETTLEDOC);
            // Fragment codes not listed here are denied, the opposite of the nav default.
            default:
                return false;
        }
    }
}
