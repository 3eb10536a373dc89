package com.solriro.zennelia.domain.service.order.expenditure;

import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;
import com.solriro.zennelia.domain.request.ExpenditureOrderCreateRequest;
import com.solriro.zennelia.domain.response.ExpenditureOrderCreateResponse;
import com.solriro.zennelia.domain.service.FastServiceRunMode;
import com.solriro.zennelia.domain.service.SlowServiceRunMode;

import io.reactivex.Observable;

import java.util.List;

/**
 * 支出Service
 */
public interface ExpenditureOrderService {
    /**
     * 根据Id获取支出类型
     *
     * @param expenditureId 支出类型Id
     * @return 支出
     */
    @FastServiceRunMode
    ExpenditureItem getExpenditureById(Long expenditureId);

    /**
     * 根据支出类型获取其子类型
     *
     * @param expenditureItem 支出类型
     * @return 支出
     */
    @FastServiceRunMode
    List<ExpenditureItem> getExpenditureChildItems(ExpenditureItem expenditureItem);

    /**
     * 获取支出类型列表
     *
     * @return 类型列表
     */
    @FastServiceRunMode
    List<Tuple2<ExpenditureItem, List<ExpenditureItem>>> getExpenditureItems();

    /**
     * 根据支出类型获取其父类型
     *
     * @param expenditureItemId 支出类型Id
     * @return 支出
     */
    @FastServiceRunMode
    ExpenditureItem getExpenditureParentItem(Long expenditureItemId);

    /**
     * 创建支出订单
     *
     * @param expenditureOrderCreateRequest 支出订单属性集合
     */
    @SlowServiceRunMode
    Observable<ExpenditureOrderCreateResponse> create(ExpenditureOrderCreateRequest expenditureOrderCreateRequest);
}
