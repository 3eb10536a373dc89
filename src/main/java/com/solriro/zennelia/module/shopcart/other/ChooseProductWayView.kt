/*
 * Marker view contract for ChooseProductWayFragment; it adds nothing to BaseView.
 */
package com.solriro.zennelia.module.shopcart.other

import com.solriro.zennelia.module.base.BaseView

interface ChooseProductWayView : BaseView
