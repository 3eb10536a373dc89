/*
 * Combines the shopping cart presenter contract with its pending-order operations.
 */
package com.solriro.zennelia.module.shopcart.base

interface INewShopcartPresenter : IShopcartPresenter, IShopcartPending
