package com.solriro.zennelia.domain.service.customer;

import com.solriro.zennelia.domain.model.part1.client.CustomerGroup;
import com.solriro.zennelia.domain.service.FastServiceRunMode;

import java.util.List;

/**
 * 提供所有的客户分组的相关服务操作接口
 * <p>
 * 该接口指定了针对所有的客户分组的相关服务操作，如获取所有的客户分组列表，获取所有的客户分组的父分组，获取所有的客户
 * 分组的子分组，根据客户分组Id，从数据库获取指定的客户分组
 * <p>
 * 这些接口服务可能被业务操作接口调用。
 *
 */
public interface CustomerGroupService {

    /**
     * 获取所有的有父分组的分组列表
     *
     * @return 有父分组的分组列表
     */
    @FastServiceRunMode
    List<CustomerGroup> childCustomerGroups();

    /**
     * 根据客户分组Id，获取指定的客户分组
     *
     * @param groupId 客户分组Id
     * @return 通过groupId获取到的客户分组
     */
    CustomerGroup customerGroupOfId(long groupId);

    /**
     * 根据客户分组的父分体，获取此父分组下的所有客户分组列表
     *
     * @param parentId 父分组Id
     * @return 所有的客户分组列表
     */
    @FastServiceRunMode
    List<CustomerGroup> customerGroupsOfParentId(long parentId);

    /**
     * 获取所有的父分组列表
     *
     * @return 父分组列表
     */
    @FastServiceRunMode
    List<CustomerGroup> parentCustomerGroups();
}
