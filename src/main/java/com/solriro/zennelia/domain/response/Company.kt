/*
 * Holds a company record as nested mutable properties, which LoginResponse.company fills through
 * Gson from the company object of the login data. Every scalar field is nullable or has a zero or
 * false default, so keys missing from the JSON leave those defaults in place. Shops, warehouses
 * and the account each come wrapped in a holder whose data property carries the content: a list
 * for shops and warehouses, a single object for the account.
 */
package com.solriro.zennelia.domain.response

class Company {

    /**
     * Stays 0 when the JSON has no id, so 0 cannot be told apart from a missing id; the nested
     * records use Int rather than Long for their ids.
     */
    var id: Long = 0
    var account_id: String? = null
    var company_name: String? = null
    var company_principle: String? = null
    var company_tel: String? = null
    var company_email: String? = null
    var company_fax: String? = null
    var company_site: String? = null
    var company_address: String? = null
    var company_remark: String? = null
    var company_vatnumber: String? = null
    var company_zip: String? = null
    var country_id: String? = null
    var country_name: String? = null
    var province_id: String? = null
    var province_name: String? = null
    var city_id: String? = null
    var city_name: String? = null
    var industry_type: String? = null
    var company_tariff: String? = null
    /**
     * Typed Any? so whatever JSON value arrives is accepted; readers must check its runtime type
     * before use, as with the other Any? fields.
     */
    var agent_id: Any? = null
    var merchant_id: Any? = null
    var inviter: String? = null
    var status: String? = null
    var type: String? = null
    var expire: String? = null
    var deleted_at: Any? = null
    var created_at: String? = null
    var updated_at: String? = null
    var sale_type: String? = null
    var maintain: String? = null
    var used_by: String? = null
    var project: String? = null
    var wallet_sn: String? = null
    var db_id: String? = null
    var api_host: String? = null
    var seller_sign: Any? = null

    /**
     * Each holder may be null, and so may its data, so callers need two null checks before
     * reaching the records.
     */
    var shops: ShopsBean? = null
    var warehouses: WarehousesBean? = null
    var account: AccountBean? = null
    var industry: List<String>? = null
    var company_symbol: String? = null

    class ShopsBean {

        var data: List<DataBeanX>? = null

        class DataBeanX {
            var id: Int = 0
            var company_id: String? = null
            var name: String? = null
            var region: String? = null
            var status: String? = null
            var type: String? = null
            var print_store_id: String? = null
            var expire: String? = null
            var remark: String? = null
            var agent_id: Any? = null
            var deleted_at: Any? = null
            var created_at: String? = null
            var updated_at: String? = null
            var sys_remark: String? = null
        }
    }

    class WarehousesBean {

        var data: List<DataBeanXX>? = null

        class DataBeanXX {
            var id: Int = 0
            var company_id: String? = null
            var name: String? = null
            var inventory: String? = null
            var status: String? = null
            var created_at: String? = null
            var updated_at: String? = null
            var deleted_at: Any? = null
            var remark: String? = null
            var print_store_id: String? = null
        }
    }

    class AccountBean {

        /**
         * A single account object rather than a list, unlike the shops and warehouses holders.
         */
        var data: DataBean? = null

        class DataBean {
            var id: Int = 0
            var remark: String? = null
            var phone: String? = null
            var nickname: String? = null
            var sex: String? = null
            var status: String? = null
            var agent_type: String? = null
            var tct: String? = null
            var mtct: String? = null
            var created_at: String? = null
            var updated_at: String? = null
            var headimg: String? = null
            var project: String? = null
            var is_white: String? = null
            var email: String? = null
            /**
             * Defaults to false, so an absent flag reads the same as an unbound one.
             */
            var isQq_bound: Boolean = false
            var isWechat_bound: Boolean = false
        }
    }

}
