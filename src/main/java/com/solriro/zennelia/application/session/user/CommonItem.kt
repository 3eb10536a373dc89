/*
 * Mutable data holder pairing an integer type and type name with content text (empty by default)
 * and six boolean display flags, all true by default.
 */
package com.solriro.zennelia.application.session.user

data class CommonItem(var type: Int,
                      var typeName: String,
                      var content: String = "",
                      var isShow: Boolean = true,
                      var isTopGap: Boolean = true,
                      var isRightArrow: Boolean = true,
                      var isEditable: Boolean = true,
                      var isRequired: Boolean = true)
