package com.solriro.zennelia.domain.model.part1.product;

import com.solriro.zennelia.domain.Entity;

/**
 * 活动策略
 */
public class ActivityStrategy extends Entity {
}
