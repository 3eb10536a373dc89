package com.solriro.zennelia.domain.service.customer;

import com.solriro.zennelia.domain.model.part1.client.ClientVip;

import java.util.List;

/**
 * 提供所有的客户会员的相关服务操作接口
 * <p>
 * 该接口指定了针对所有的客户会员等级操作的接口，比如获取所有的客户会员等级列表，更具客户会员Id，获取指定的客户会员等级。
 * 这些接口服务可能被业务操作接口调用。
 *
 */
public interface ClientVipService {

    /**
     * 获取所有的客户会员等级列表
     *
     * @return 客户会员等级列表
     */
    List<ClientVip> allClientVips();

    /**
     * 根据客户会员等级Id，获取指定的客户会员等级
     *
     * @param level 客户会员等级Id
     * @return 根据level获取到的客户会员等级对象
     */
    ClientVip clientVipOfId(long level);

    /**
     * 获取Vip的级别
     */
    String getClientVipLevel(long level);

}
