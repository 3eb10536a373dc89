package com.solriro.zennelia.domain.model.part1.product;

import com.solriro.zennelia.domain.DomainEvent;

/**
 * 活动策略
 */
public interface ActivityStrategyDomainEvent extends DomainEvent {

}
