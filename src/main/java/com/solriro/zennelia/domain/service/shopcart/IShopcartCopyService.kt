/*
 * Empty marker interface for copy services; it declares no members.
 */
package com.solriro.zennelia.domain.service.shopcart

interface IShopcartCopyService
