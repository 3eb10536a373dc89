/*
 * Holder that binds ButterKnife fields to contentView on construction and carries a view type and
 * a mutable position.
 */
package com.solriro.zennelia.module.base

import android.view.View

import butterknife.ButterKnife

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

open class BaseViewHolder @JvmOverloads constructor(
    @JvmField val contentView: View,
    @JvmField var type: Int = 0
) {
    @JvmField
    var position = 0

    init {
        // Runs in the base init, so subclass fields are bound before the subclass constructor body
        // executes.
        ButterKnife.bind(this, contentView)
    }
}
