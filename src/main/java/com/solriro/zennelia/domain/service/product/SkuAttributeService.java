/*
 * Declares SKU attribute lookups by id, type or group, a preload into cache for many ids at once,
 * and an enable update whose result arrives through an Observable.
 */
package com.solriro.zennelia.domain.service.product;

import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.FastServiceRunMode;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public interface SkuAttributeService {

    @FastServiceRunMode
    SkuAttribute skuAttributeOfId(long skuAttributeId);

    /**
     * skuAttributeId is a String here although skuAttributeOfId takes a long, and enabled is an
     * int rather than a boolean.
     */
    Observable<BaseResponse<SkuAttribute>> skuUpdate(String skuAttributeId, int enabled);

    /**
     * Returns nothing and runs synchronously, so the call itself gives the caller no loaded values
     * back.
     */
    @FastServiceRunMode
    void batchLoadSkuAttributeToCache(Collection<Long> skuIds);

    List<SkuAttribute> skuAttributesOfTypeId(long skuAttributeTypeId);

    List<SkuAttribute> skuAttributesOfGroupId(long skuAttributeGroup);
}
