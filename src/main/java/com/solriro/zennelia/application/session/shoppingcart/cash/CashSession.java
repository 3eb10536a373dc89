/*
 * Holds the state of one checkout and turns it into payment or edit requests. That state is the
 * CashConfig supplied by the caller, the fee adjustments, and the pay items and balance entered.
 * Amounts due are derived by replaying the fee states over the configured total, stopping before
 * the wipe or integral step when those intermediate amounts are asked for. Each pay or edit method
 * packs the current state into CashParams, hands it to a fresh proxy for that order type and
 * returns the proxy's Observable. setConfig must come before any method that reads the config;
 * clearPay resets per-payment input, while clear also drops the config and fees.
 */
package com.solriro.zennelia.application.session.shoppingcart.cash;

import android.support.annotation.NonNull;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.purchase.PurchaseOrderDetailSession;
import com.solriro.zennelia.application.session.order.saleorder.SaleOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.order.ExpenditureCashProxy;
import com.solriro.zennelia.application.session.shoppingcart.cash.order.PurchaseCashProxy;
import com.solriro.zennelia.application.session.shoppingcart.cash.order.SaleCashProxy;
import com.solriro.zennelia.application.session.shoppingcart.cash.order.ShipCashProxy;
import com.solriro.zennelia.application.session.shoppingcart.cash.order.StatementCashProxy;
import com.solriro.zennelia.application.session.shoppingcart.cash.order.TransferCashProxy;
import com.solriro.zennelia.application.session.shoppingcart.purchase.EditPurchaseProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.EditSaleProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.EditTransferProductLineItem;
import com.solriro.zennelia.domain.bean.NetShipOrderDetailInfo;
import com.solriro.zennelia.domain.bean.OrderSummary;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.client.ClientVip;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part2.base.PaymentWay;
import com.solriro.zennelia.domain.model.part3.order.OrderFee;
import com.solriro.zennelia.domain.model.part3.order.OrderFeeState;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrder;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.ExpenditureOrderCreateResponse;
import com.solriro.zennelia.domain.response.PurchaseOrderCreateResponse;
import com.solriro.zennelia.domain.response.SaleOrderCreateResponse;
import com.solriro.zennelia.domain.response.TransferOrderCreateResponse;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CashSession extends BaseSession {
    /**
     * Must be set through setConfig before getClient, the amount getters, getEditOrderFeeStates or
     * any pay method, since all of them read it; clear sets it back to null.
     */
    private CashConfig config;
    private OrderSummary orderSummary;
    /**
     * Fee adjustments applied in list order to the configured total; null or empty means the
     * amount due is the raw total.
     */
    private List<OrderFeeState> orderFeeStateList;
    private BigDecimal balanceMoney = BigDecimal.ZERO;
    private boolean placeOrderByCredit;
    /**
     * Built lazily by getPayItemList and dropped by clearPay, so the next read rebuilds it from
     * the current payment ways.
     */
    private List<PayItem> payItemList;

    public void setConfig(CashConfig config) {
        this.config = config;
    }

    public CashConfig getConfig() {
        return config;
    }

    /**
     * Resolves the client from the config's type and id by asking the customer or supplier
     * service; a null or unrecognised type gives null.
     */
    public Client getClient() {
        if (config.getClientType() == null) {
            return null;
        }
        // -1：客户
        if (config.getClientType().intValue() == Client.Client_Type_Customer) {
            return AppServiceManager.getCustomerService().customerOfId(config.getClientId());
        }
        // -2：供应商
        if (config.getClientType().intValue() == Client.Client_Type_Supplier) {
            return AppServiceManager.getSupplierService().supplierOfId(config.getClientId());
        }
        return null;
    }

    /**
     * Looks up the membership level only for a non-supplier client that has a vip id; any client
     * that is not a Supplier is cast to Customer.
     */
    public ClientVip getCustomerVip() {
        Client client = getClient();
        if (client != null && !(client instanceof Supplier)) {
            Customer customer = (Customer) client;
            if (customer.getVipId() == null) {
                return null;
            }
            return AppServiceManager.getClientVipService().clientVipOfId(customer.getVipId());
        }
        return null;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public void setOrderFeeStateList(List<OrderFeeState> orderFeeStateList) {
        this.orderFeeStateList = orderFeeStateList;
    }

    public List<OrderFeeState> getOrderFeeStateList() {
        return orderFeeStateList;
    }

    /**
     * Amount due after every fee state, rounded with the due-fee precision and strategy; with no
     * fee states it returns the config total unrounded.
     */
    public BigDecimal getMustPayMoney() {
        return calculateStepMustPayMoney(OrderFee.Type.TotalPrice);
    }

    /**
     * Running total just before the first wipe fee is applied, unrounded; with no wipe fee it is
     * the total after all the other fees.
     */
    public BigDecimal getMustPayBeforeWipeZero() {
        return calculateStepMustPayMoney(OrderFee.Type.Wipe);
    }

    /**
     * Running total just before the first integral fee is applied, unrounded; with no integral fee
     * it is the total after all the other fees.
     */
    public BigDecimal getMustPayBeforeIntegral() {
        return calculateStepMustPayMoney(OrderFee.Type.Integral);
    }

    /**
     * Replays fee states in list order, starting from the config total. Wipe and integral fees add
     * their value, unless they are the requested step, in which case the running total before them
     * is returned. Common fees add a Value or multiply by 1 plus a Percentage. Example: a total of
     * 100 with [Common Percentage 0.1, Integral -5, Wipe -0.5] gives 110 at the integral step, 105
     * at the wipe step and 104.5 before rounding for TotalPrice.
     */
    private BigDecimal calculateStepMustPayMoney(OrderFee.Type stepType) {
        if (orderFeeStateList == null || orderFeeStateList.isEmpty()) {
            return config.getTotalPrice();
        }
        BigDecimal totalPrice = config.getTotalPrice();
        // Fee states of any other type, such as TotalPrice, leave the running total unchanged.
        for (OrderFeeState state : orderFeeStateList) {
            if (state.getOrderFee().getFeeType() == OrderFee.Type.Wipe) {
                if (stepType == OrderFee.Type.Wipe) return totalPrice;
                totalPrice = totalPrice.add(state.getFeeValue());
            } else if (state.getOrderFee().getFeeType() == OrderFee.Type.Integral) {
                if (stepType == OrderFee.Type.Integral) return totalPrice;
                totalPrice = totalPrice.add(state.getFeeValue());
            } else if (state.getOrderFee().getFeeType() == OrderFee.Type.Common) {
                // A Percentage fee value is a fraction: 0.1 turns 200 into 220 and -0.1 turns it
                // into 180.
                if (state.getOrderFee().getCalculateType() == OrderFee.CalculateType.Percentage) {
                    totalPrice = totalPrice.multiply(BigDecimal.ONE.add(state.getFeeValue()));
                } else if (state.getOrderFee().getCalculateType() == OrderFee.CalculateType.Value) {
                    totalPrice = totalPrice.add(state.getFeeValue());
                } else {
                    // For any other calculate type the sign is dropped, so 0.2 and -0.2 both cut
                    // 200 to 160; zero skips the multiply.
                    if (BigDecimal.ZERO.compareTo(state.getFeeValue()) != 0)
                        totalPrice = totalPrice.multiply(BigDecimal.ONE.subtract(state.getFeeValue().abs()));
                }
            }
        }
        // Only the final amount is rounded; intermediate step totals keep their full scale.
        if (stepType == OrderFee.Type.TotalPrice) {
            return BigDecimalUtil.updateByPrecisionAndStrategy(totalPrice, PrecisionAndStrategy.PRECISION_DUE_FEE);
        }
        return totalPrice;
    }

    public void setBalanceMoney(BigDecimal balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public BigDecimal getBalanceMoney() {
        return balanceMoney;
    }

    public boolean isPlaceOrderByCredit() {
        return placeOrderByCredit;
    }

    public void setPlaceOrderByCredit(boolean placeOrderByCredit) {
        this.placeOrderByCredit = placeOrderByCredit;
    }

    /**
     * Creates one zero-amount pay item per payment way on the first call and returns that same
     * list afterwards, so amounts entered on its items persist until clearPay.
     */
    public List<PayItem> getPayItemList() {
        if (payItemList == null) {
            payItemList = new ArrayList<>();
            for (PaymentWay way : AppServiceManager.getCashService().getPaymentWays()) {
                // 跳过 ID 为 1 的支付方式
                if (way.getId() != 1L)
                    payItemList.add(new PayItem(way.getId(), way.getName(), BigDecimal.ZERO));
            }
        }
        return payItemList;
    }

    /**
     * 获取已经编辑完成的订单的其他费用列表，（不含应收金额）
     *
     * @return 其他费用列表
     */
    @NonNull
    public List<OrderFeeState> getEditOrderFeeStates() {
        // Only Sale and Purchase orders are read; any other order type returns this empty list.
        List<OrderFeeState> states = new ArrayList<>();
        switch (config.getOrderType()) {
            case Sale:
                // Takes the order being edited from the shared detail session; when no order is
                // being edited the list stays empty.
                SaleOrderDetailSession saleOrderDetailSession = SessionContainer.getInstance().getSession(SaleOrderDetailSession.class);
                SaleOrder saleOrder = saleOrderDetailSession.getEditSaleOrder();
                if (saleOrder != null) {
                    List<OrderFeeState> feeStates = saleOrder.getFeeStates();
                    for (OrderFeeState feeState : feeStates) {
                        if (feeState.getOrderFee().getFeeType() != OrderFee.Type.TotalPrice)
                            states.add(feeState);
                    }
                }
                break;
            case Purchase:
                PurchaseOrderDetailSession purchaseOrderDetailSession = SessionContainer.getInstance().getSession(PurchaseOrderDetailSession.class);
                PurchaseOrder purchaseOrder = purchaseOrderDetailSession.getEditPurchaseOrder();
                if (purchaseOrder != null) {
                    List<OrderFeeState> feeStates = purchaseOrder.getFeeStates();
                    for (OrderFeeState feeState : feeStates) {
                        if (feeState.getOrderFee().getFeeType() != OrderFee.Type.TotalPrice)
                            states.add(feeState);
                    }
                }
                break;
        }

        return states;
    }

    /**
     * Reads the fields directly rather than through getPayItemList, so the pay items are null
     * unless that getter has run since the last clearPay; credit is left for the caller to set.
     */
    private CashParams.Builder getCashParamBuilder() {
        return new CashParams.Builder()
                .balanceMoney(balanceMoney)
                .orderFeeStateList(orderFeeStateList)
                .payItemList(payItemList);
    }

    /***************************************************************/
    /*                      付款各类单据                            */
    /**************************************************************/

    public Observable<SaleOrderCreateResponse> paySaleOrder(boolean isHangOrder) {
        // Each pay or edit method builds a fresh proxy and a fresh CashParams snapshot of the
        // current state; isHangOrder becomes the credit flag.
        SaleCashProxy saleCashProxy = new SaleCashProxy();
        CashParams cashParams = getCashParamBuilder()
                .credit(isHangOrder)
                .build();
        return saleCashProxy.paySaleOrder(config, cashParams);

    }

    public Observable<BaseResponse<?>> editSaleOrder(SaleOrder saleOrder,
                                                     boolean isHangOrder,
                                                     List<EditSaleProductLineItem> lineItems,
                                                     Set<EditType> editTypes) {
        SaleCashProxy saleCashProxy = new SaleCashProxy();
        CashParams cashParams = getCashParamBuilder()
                .credit(isHangOrder)
                .build();
        return saleCashProxy.editSaleOrder(saleOrder, lineItems, editTypes, config, cashParams);
    }

    public Observable<PurchaseOrderCreateResponse> payPurchaseOrder(boolean isHangOrder) {
        PurchaseCashProxy purchaseCashProxy = new PurchaseCashProxy();
        CashParams cashParams = getCashParamBuilder()
                .credit(isHangOrder)
                .build();
        return purchaseCashProxy.payPurchaseOrder(config, cashParams);
    }

    public Observable<BaseResponse<?>> editPurchaseOrder(PurchaseOrder purchaseOrder,
                                                         boolean isHangOrder,
                                                         List<EditPurchaseProductLineItem> lineItems,
                                                         Set<EditType> editTypes) {
        PurchaseCashProxy purchaseCashProxy = new PurchaseCashProxy();
        CashParams cashParams = getCashParamBuilder()
                .credit(isHangOrder)
                .build();
        return purchaseCashProxy.editPurchaseOrder(purchaseOrder, lineItems, editTypes, config, cashParams);
    }

    /**
     * Statement payments, recharges and shipping payments leave credit at its default of false.
     */
    public Observable<BaseResponse<?>> payStatementOrder() {
        StatementCashProxy statementCashProxy = new StatementCashProxy();
        CashParams cashParams = getCashParamBuilder().build();
        return statementCashProxy.payStatementOrder(config, cashParams);
    }

    public Observable<BaseResponse<?>> recharge() {
        StatementCashProxy statementCashProxy = new StatementCashProxy();
        CashParams cashParams = getCashParamBuilder().build();
        return statementCashProxy.recharge(config, cashParams);
    }

    public Observable<BaseResponse<?>> batchPayStatementOrder() {
        StatementCashProxy statementCashProxy = new StatementCashProxy();
        CashParams cashParams = getCashParamBuilder().build();
        return statementCashProxy.batchPayStatementOrder(config, cashParams);
    }

    public Observable<BaseResponse<NetShipOrderDetailInfo>> payShippingOrder() {
        ShipCashProxy shipCashProxy = new ShipCashProxy();
        CashParams cashParams = getCashParamBuilder().build();
        return shipCashProxy.payShippingOrder(config, cashParams);
    }

    /**
     * Transfers pass only the config and no CashParams, so pay items, balance and fees are not
     * sent.
     */
    public Observable<TransferOrderCreateResponse> payTransferOrder() {
        TransferCashProxy transferCashProxy = new TransferCashProxy();
        return transferCashProxy.payTransferOrder(config);
    }

    /**
     * Editing a transfer passes neither the config nor cash params to the proxy.
     */
    public Observable<BaseResponse<?>> editTransferOrder(TransferOrder transferOrder,
                                                         List<EditTransferProductLineItem> lineItems,
                                                         Set<EditType> editTypes) {
        TransferCashProxy transferCashProxy = new TransferCashProxy();
        return transferCashProxy.editTransferOrder(transferOrder, lineItems, editTypes);
    }

    public Observable<ExpenditureOrderCreateResponse> payExpenditureOrder(boolean isHangOrder) {
        ExpenditureCashProxy expenditureCashProxy = new ExpenditureCashProxy();
        CashParams cashParams = getCashParamBuilder()
                .credit(isHangOrder)
                .build();
        return expenditureCashProxy.payExpenditureOrder(config, cashParams);
    }

    /**
     * Full reset for a new checkout: clears the payment input, then the config, fee states and
     * credit flag, so setConfig is needed before the session is used again.
     */
    public void clear() {
        clearPay();
        config = null;
        orderFeeStateList = null;
        placeOrderByCredit = false;
    }

    /**
     * Resets only what was entered for payment, keeping the config and fee states so the amount
     * due is unchanged; the balance returns to zero rather than null.
     */
    public void clearPay() {
        orderSummary = null;
        payItemList = null;
        balanceMoney = BigDecimal.ZERO;
    }
}
