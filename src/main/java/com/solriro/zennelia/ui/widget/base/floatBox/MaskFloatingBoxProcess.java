/*
 * Picks the text, icon, link and hide settings for one floating box and applies them to a
 * FloatBoxView. initFloatBox takes the bean from the config or, when the config has none, parses
 * the embedded default JSON. It looks up the entry for the config's type in the client or product
 * map and passes it to initBoxWithBusiness. It then installs a FloatViewListener that forwards
 * text taps as actionUrlClick, and returns the shared instance for chaining.
 */
package com.solriro.zennelia.ui.widget.base.floatBox;

import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.ui.widget.base.floatBox.bean.FloatBoxBean;
import com.solriro.zennelia.ui.widget.base.floatBox.bean.MaskFloatBean;

import java.util.Map;

/**
 * 获取悬浮框数据
 */

public class MaskFloatingBoxProcess {

    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static MaskFloatingBoxProcess instance;

    public static MaskFloatingBoxProcess getInstance() {
        if (instance == null) {
            instance = new MaskFloatingBoxProcess();
        }
        return instance;
    }

    public MaskFloatingBoxProcess initFloatBox(MaskFloatConfigBuilder builder, final MaskFloatingBoxListener listener) {
        // A missing config or view makes the call a no-op that still returns this for chaining.
        if (builder == null) {
            return this;
        }

        if (builder.getFloatBoxView() == null) {
            return this;
        }
        MaskFloatBean maskFloatBean = builder.getMaskFloatBean();
        // The default JSON is parsed again on every call that comes without a bean.
        MaskFloatBean bean = maskFloatBean == null ? JsonUtils.fromJson(jsonStr, MaskFloatBean.class) : maskFloatBean;
        // An unknown type or a missing map entry yields null, which initBoxWithBusiness ignores,
        // so the view keeps its old content while the listener below is still replaced.
        FloatBoxBean floatBoxBean = getFloatBoxBean(bean, builder.getType());
        builder.getFloatBoxView().initBoxWithBusiness(floatBoxBean);
        // Each call replaces the view's listener, so only the listener from the latest call
        // receives text taps.
        builder.getFloatBoxView().setListener(new FloatBoxView.FloatViewListener() {
            @Override
            public void linkClick(String url) {
                // With a null listener, text taps are dropped.
                if (listener != null) {
                    listener.actionUrlClick(url);
                }
            }

            @Override
            public void hiddenButtonClick() {

            }
        });
        return this;
    }

    private FloatBoxBean getFloatBoxBean(MaskFloatBean bean, @MaskFloatBoxType int type) {
        FloatBoxBean realFloatBoxBean = null;
        // The four client types read the client map under their own keys and the product type
        // reads the product map, e.g. DETECTED_POSSIBLE_USER (2) looks up detected_possible_user;
        // any other value returns null.
        switch (type) {
            case MaskFloatBoxType.BINDED_USER:
                realFloatBoxBean = getRealFloatBoxBean(bean.getClient_floating_box(), "binded_user");
                break;
            case MaskFloatBoxType.DETECTED_POSSIBLE_USER:
                realFloatBoxBean = getRealFloatBoxBean(bean.getClient_floating_box(), "detected_possible_user");
                break;
            case MaskFloatBoxType.UNDETECTED_CLIENT:
                realFloatBoxBean = getRealFloatBoxBean(bean.getClient_floating_box(), "undetected_client");
                break;
            case MaskFloatBoxType.UNDETECTED_SUPPLIER:
                realFloatBoxBean = getRealFloatBoxBean(bean.getClient_floating_box(), "undetected_supplier");
                break;
            case MaskFloatBoxType.PRODUCT_FLOATING_BOX:
                realFloatBoxBean = getRealFloatBoxBean(bean.getProduct_floating_box(), "product_downstream_state");
                break;
            default:
                break;
        }
        return realFloatBoxBean;
    }

    private FloatBoxBean getRealFloatBoxBean(Map<String, FloatBoxBean> params, String type) {
        // A missing map gives null instead of an exception, and a missing key gives null from
        // Map.get.
        if (params == null) return null;
        return params.get(type);
    }


    /**
     * Callback for taps on the box text, receiving the action URL of the entry that was applied.
     */
    public interface MaskFloatingBoxListener {
        void actionUrlClick(String url);
    }
    // 未传入配置时使用的默认悬浮框数据
    private String jsonStr = "{\n" +
            "\t\"client_floating_box\": {\n" +
            "\t\t\"binded_user\": {\n" +
            "\t\t\t\"action_url\": \"http://web.example/mask-erp.html#/relation-yes\",\n" +
            "\t\t\t\"default_scaling_state\": 1,\n" +
            "\t\t\t\"hidden_btn_title\": \"隐藏\",\n" +
            "\t\t\t\"hidden_btn_title_for_lang\": \"mask_hidden_btn_title\",\n" +
            "\t\t\t\"icon\": \"http://images.example/app-resource/configuration_center/mask/bxgj_icon_binded_user.png\",\n" +
            "\t\t\t\"show_hidden_btn\": 1,\n" +
            "\t\t\t\"text\": \"已关联多客系统\",\n" +
            "\t\t\t\"text_for_lang\": \"mask_binded_user_tips\"\n" +
            "\t\t},\n" +
            "\t\t\"detected_possible_user\": {\n" +
            "\t\t\t\"action_url\": \"http://web.example/mask-erp.html#/relation-mn\",\n" +
            "\t\t\t\"default_scaling_state\": 1,\n" +
            "\t\t\t\"hidden_btn_title\": \"隐藏\",\n" +
            "\t\t\t\"hidden_btn_title_for_lang\": \"mask_hidden_btn_title\",\n" +
            "\t\t\t\"icon\": \"http://images.example/app-resource/configuration_center/mask/bxgj_icon_detected_possible.png\",\n" +
            "\t\t\t\"show_hidden_btn\": 1,\n" +
            "\t\t\t\"text\": \"他可能在用多客，点击邀请他与你联系\",\n" +
            "\t\t\t\"text_for_lang\": \"mask_detected_maybe_possible_tips\"\n" +
            "\t\t},\n" +
            "\t\t\"undetected_client\": {\n" +
            "\t\t\t\"action_url\": \"http://web.example/mask-erp.html#/relation-mn\",\n" +
            "\t\t\t\"default_scaling_state\": 1,\n" +
            "\t\t\t\"hidden_btn_title\": \"隐藏\",\n" +
            "\t\t\t\"hidden_btn_title_for_lang\": \"mask_hidden_btn_title\",\n" +
            "\t\t\t\"icon\": \"http://images.example/app-resource/configuration_center/mask/bxgj_icon_undetected.png\",\n" +
            "\t\t\t\"show_hidden_btn\": 1,\n" +
            "\t\t\t\"text\": \"推荐他/她用多客，一键导入进货单\",\n" +
            "\t\t\t\"text_for_lang\": \"mask_undetected_client_tips\"\n" +
            "\t\t},\n" +
            "\t\t\"undetected_supplier\": {\n" +
            "\t\t\t\"action_url\": \"http://web.example/mask-erp.html#/relation-mn\",\n" +
            "\t\t\t\"default_scaling_state\": 1,\n" +
            "\t\t\t\"hidden_btn_title\": \"隐藏\",\n" +
            "\t\t\t\"hidden_btn_title_for_lang\": \"mask_hidden_btn_title\",\n" +
            "\t\t\t\"icon\": \"http://images.example/app-resource/configuration_center/mask/bxgj_icon_undetected.png\",\n" +
            "\t\t\t\"show_hidden_btn\": 1,\n" +
            "\t\t\t\"text\": \"推荐他/她用多客，及时了解下游状态\",\n" +
            "\t\t\t\"text_for_lang\": \"mask_undetected_supplier_tips\"\n" +
            "\t\t}\n" +
            "\t},\n" +
            "\t\"product_floating_box\": {\n" +
            "\t\t\"product_downstream_state\": {\n" +
            "\t\t\t\"action_url\": \"http://web.example/mask-erp.html#/ds-trace\",\n" +
            "\t\t\t\"default_scaling_state\": 2,\n" +
            "\t\t\t\"hidden_btn_title\": \"隐藏\",\n" +
            "\t\t\t\"hidden_btn_title_for_lang\": \"mask_hidden_btn_title\",\n" +
            "\t\t\t\"icon\": \"http://images.example/app-resource/configuration_center/mask/bxgj_icon_downstream_state.png\",\n" +
            "\t\t\t\"show_hidden_btn\": 0,\n" +
            "\t\t\t\"text\": \"查看下游状态\",\n" +
            "\t\t\t\"text_for_lang\": \"mask_product_downstream_state\"\n" +
            "\t\t}\n" +
            "\t}\n" +
            "}";
}
