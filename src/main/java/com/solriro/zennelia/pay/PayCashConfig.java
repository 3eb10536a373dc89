/*
 * Carries the settings for a payment or refund flow: the request URL, default parameters, which
 * payment channels are offered, whether the amount is editable, whether scanning is allowed, and
 * the listeners for pay, refund and code-scan results. The fields are private, and within this
 * file they are written only by Builder.create. Callers therefore chain setters on a Builder, call
 * create, and read the values back through the getters.
 */
package com.solriro.zennelia.pay;

import android.support.annotation.IntDef;

import com.solriro.zennelia.pay.moudle.callback.AggregatePayCodeResultListener;
import com.solriro.zennelia.pay.moudle.callback.AggregatePayResultListener;
import com.solriro.zennelia.pay.moudle.callback.RefundResultListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class PayCashConfig {

    /**
     * Source retention means lint checks these int constraints only on annotated fields and
     * parameters. At run time any int is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({REFUNDPAY, CASHPAY})
    @interface FlowType{}

    public static final int REFUNDPAY = 11, CASHPAY = 12;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WECHATPAY, ALIPAY, WECHATPAY_AND_ALIPAY})
    @interface SupportPayType{}

    public static final int WECHATPAY = 1, ALIPAY = 2, WECHATPAY_AND_ALIPAY = 3;


    /**
     * The class has no setters. Each getter returns the value copied in by Builder.create.
     */
    private boolean enableEdit;
    private boolean enableScan;
    @FlowType
    private int flowType;
    @SupportPayType
    private int payType;
    private String url;
    /**
     * Raw Map of default parameters. create stores the caller's Map reference as is, so later
     * changes to that map show through getDefParams.
     */
    private Map defParams;
    private AggregatePayResultListener aggregatePayResultListener;
    private RefundResultListener refundResultListener;
    private AggregatePayCodeResultListener aggregatePayCodeResultListener;

    public boolean isEnableEdit() {
        return enableEdit;
    }

    public boolean isEnableScan() {
        return enableScan;
    }

    public int getPayType() {
        return payType;
    }

    public int getFlowType() {
        return flowType;
    }

    public String getUrl() {
        return url;
    }

    public Map getDefParams() {
        return defParams;
    }

    public AggregatePayResultListener getAggregatePayResultListener() {
        return aggregatePayResultListener;
    }

    public RefundResultListener getRefundResultListener() {
        return refundResultListener;
    }

    public AggregatePayCodeResultListener getAggregatePayCodeResultListener() {
        return aggregatePayCodeResultListener;
    }

    public static class Builder{
        /**
         * Edit defaults to true and scan to false. flowType and payType default to 0, which
         * matches none of the declared constants, so a config built without setting them carries
         * 0.
         */
        private boolean enableEdit = true;
        private boolean enableScan;
        @FlowType
        private int flowType;
        @SupportPayType
        private int payType;
        private String url;
        private Map defParams;
        private AggregatePayResultListener aggregatePayResultListener;
        private RefundResultListener refundResultListener;
        private AggregatePayCodeResultListener aggregatePayCodeResultListener;

        /**
         * 支付接口的URL地址
         * */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * 聚合支付所需参数
         * */
        public Builder setPayType(@SupportPayType int payType) {
            this.payType = payType;
            return this;
        }

        /**
         * 聚合支付所需参数
         * */
        public Builder setFlowType(@FlowType int flowType) {
            this.flowType = flowType;
            return this;
        }

        /**
         * 金额是否可以编辑
         * @param enableEdit default true.
         * */
        public Builder setEnableEdit(boolean enableEdit) {
            this.enableEdit = enableEdit;
            return this;
        }

        /**
         * 是否可以扫码
         * @param enableScan default false.
         * */
        public Builder setEnableScan(boolean enableScan) {
            this.enableScan = enableScan;
            return this;
        }

        /**
         * 支付接口的参数
         * */
        public Builder setDefParams(Map defParams) {
            this.defParams = defParams;
            return this;
        }

        /**
         *  支付成功状态的监听
         * */
        public Builder setAggregatePayResultListener(AggregatePayResultListener aggregatePayResultListener) {
            this.aggregatePayResultListener = aggregatePayResultListener;
            return this;
        }

        /**
         * 退款成功状态的监听
         * */
        public Builder setRefundResultListener(RefundResultListener refundResultListener) {
            this.refundResultListener = refundResultListener;
            return this;
        }

        /**
         * 聚合支付扫描的监听
         * */
        public Builder setAggregatePayCodeResultListener(AggregatePayCodeResultListener aggregatePayCodeResultListener) {
            this.aggregatePayCodeResultListener = aggregatePayCodeResultListener;
            return this;
        }

        /**
         * create can be called more than once. Each call returns a new config holding the
         * Builder's current values, so later setter calls do not change configs already created.
         */
        public PayCashConfig create(){
            PayCashConfig payCashConfig = new PayCashConfig();
            payCashConfig.enableEdit = this.enableEdit;
            payCashConfig.enableScan = this.enableScan;
            payCashConfig.flowType = this.flowType;
            payCashConfig.payType = this.payType;
            payCashConfig.url = this.url;
            payCashConfig.defParams = this.defParams;
            payCashConfig.aggregatePayResultListener = this.aggregatePayResultListener;
            payCashConfig.refundResultListener = this.refundResultListener;
            payCashConfig.aggregatePayCodeResultListener = this.aggregatePayCodeResultListener;
            return payCashConfig;
        }
    }
}
