package com.solriro.zennelia.domain.model.part1.staff;

/**
 * 领导
 */

public class Leader {
}
