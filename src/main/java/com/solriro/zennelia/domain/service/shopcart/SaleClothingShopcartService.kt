/*
 * Combines the sale, edit and clothing cart contracts and adds no members of its own.
 */
package com.solriro.zennelia.domain.service.shopcart

interface SaleClothingShopcartService<T>: BaseSaleShopcartService<T>
    ,IShopcartEditService
    ,IShopcartClothingService {



}
