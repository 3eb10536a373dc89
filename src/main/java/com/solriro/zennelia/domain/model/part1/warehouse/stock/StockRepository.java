package com.solriro.zennelia.domain.model.part1.warehouse.stock;

/**
 * 仓库
 */

public interface StockRepository {
}
