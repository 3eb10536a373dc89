/*
 * Maps each package kind to a string held in type; getZenneliaPackage looks the kind up from that
 * string.
 */
package com.solriro.zennelia.domain.bean

/**
 * @description 多客功能包枚举类
 */
enum class ZenneliaPackageEnum(var type: String) {
    SoftWarePackage("software_package"), //软件功能包
    SoftwarePort("software_port"),
    SoftwarePrinter("software_printer"),
    SmsPackage("sms_package") //软件短信包
    ;

    companion object {
        /**
         * Matches literal strings, not the type field, so the two must be changed together; any
         * other input throws IllegalAccessException instead of returning null.
         */
        fun getZenneliaPackage(type: String): ZenneliaPackageEnum {
            return when (type) {
                "software_package" -> SoftWarePackage
                "software_port" -> SoftwarePort
                "software_printer" -> SoftwarePrinter
                "sms_package" -> SmsPackage
                else -> throw IllegalAccessException("参数有误")
            }
        }
    }

}
