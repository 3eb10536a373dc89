/*
 * Maps a relation type name and a user state to a MaskFloatBoxType, the value
 * MaskFloatConfigBuilder.Builder.setMaskType expects.
 */
package com.solriro.zennelia.ui.widget.base.floatBox;

/**
 * 悬浮框类型的工具类
 */

public class MaskTypeUtils {
    /**
     * @return 根据关联客户供应商 customer_type和登录的权限判断是哪种
     */
    @MaskFloatBoxType
    public static int getMaskType(String typeName, int userState) {
        @MaskFloatBoxType
        int maskType;
        // A null typeName throws NullPointerException in this string switch. UNKNOW splits on
        // userState: -1 gives UNDETECTED_CLIENT and any other value UNDETECTED_SUPPLIER; names not
        // listed also give UNDETECTED_CLIENT.
        switch (typeName) {
            case "UNKNOW":
                if (userState == -1) {
                    //State=-1未拥有多客
                    maskType = MaskFloatBoxType.UNDETECTED_CLIENT;
                } else {
                    maskType = MaskFloatBoxType.UNDETECTED_SUPPLIER;
                }
                break;
            case "SUPPLIER":
            case "CUSTOMER":
                maskType = MaskFloatBoxType.BINDED_USER;
                break;
            case "MAYBE_SUPPLIER":
            case "MAYBE_CUSTOMER":
                maskType = MaskFloatBoxType.DETECTED_POSSIBLE_USER;
                break;
            default:
                maskType = MaskFloatBoxType.UNDETECTED_CLIENT;
                break;
        }
        return maskType;
    }
}
