/*
 * Supplies the transfer-order entry for the cart chooser. The permission comes from a
 * single-select setting that must equal GRAND. The entry summarizes the transfer cart session's
 * current total quantity, its number of stored states, and the update time of the first brief
 * state.
 */
package com.solriro.zennelia.application.session.shoppingcart.choose.generate;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.choose.ChooseOrderItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part1.staff.permissions.SingleSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.GrandType;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TransferOrderItemGenerate implements IOrderItemGenerate {

    @Override
    public boolean permissionEnable() {
        // The lookup result is cast to SingleSelectPermissions, so a different permission type
        // stored under this path would throw ClassCastException. A missing permission returns
        // false.
        SingleSelectPermissions transferRole = (SingleSelectPermissions) AppServiceManager.getPermissionsService().
                findPermissions(PermissionsPath.BILL_TRANSFERDOC_BILL);
        if(transferRole == null){
            return false;
        }
        return transferRole.getSelection() == GrandType.GRAND;
    }

    @Override
    public OrderType getOrderType() {
        return OrderType.Transfer;
    }

    @Override
    public ChooseOrderItem generateOrderItem() {
        TransferShoppingCartSession transferShoppingCartSession = TransferShoppingCartSession.getInstance();
        // Counts every stored state and uses the count in the pending label; for example, 3 stored
        // states give 查看挂单 (3).
        int stateCount = transferShoppingCartSession.getStateStore().stateCount();
        // With no current state the cart quantity shows as zero instead of failing on null.
        BigDecimal totalCount = transferShoppingCartSession.getState() == null ? BigDecimal.ZERO:transferShoppingCartSession.getState().getTotalNumber();

        List<TransferShoppingCartState> transferShoppingCartStateList = transferShoppingCartSession.getStateStore().allBriefState();
        String time = "";
        // Only the first brief state's update time is used. A null or empty list, or a null time,
        // leaves time as the empty string.
        if (transferShoppingCartStateList != null && !transferShoppingCartStateList.isEmpty() && transferShoppingCartStateList.get(0).getUtime() != null) {
            Date date = transferShoppingCartStateList.get(0).getUtime();
            // The pattern gives year, month and day separated by slashes, with no time of day.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            time = formatter.format(date);
        }

        return new ChooseOrderItem(
                "调货单",
                OrderType.Transfer,
                String.format("购物车: %s", BigDecimalUtil.bigDecimalToString(totalCount,PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY)),
                String.format("查看挂单 (%s)", stateCount),
                time
        );
    }
}
