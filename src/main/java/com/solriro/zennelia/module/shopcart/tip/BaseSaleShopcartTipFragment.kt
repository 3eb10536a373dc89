/*
 * Common base type for sale shopcart tip fragments, adding nothing to BaseFragment.
 */
package com.solriro.zennelia.module.shopcart.tip

import com.solriro.zennelia.module.base.BaseFragment

abstract class BaseSaleShopcartTipFragment : BaseFragment()
