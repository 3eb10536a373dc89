/*
 * Marker interface with no members.
 */
package com.solriro.zennelia.module.base

interface IFilterSortHook
