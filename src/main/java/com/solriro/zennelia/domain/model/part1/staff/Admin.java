package com.solriro.zennelia.domain.model.part1.staff;

/**
 * 管理员
 */

public class Admin {
}
