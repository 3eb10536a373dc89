/*
 * Holds a mutable name and value pair for a page filter, plus a format type that starts at -1.
 */
package com.solriro.zennelia.domain.model.part3.page.filter

class BaseFilterItem(var name: String, var value: String) {
    //格式化类型
    var formatType = -1
}
