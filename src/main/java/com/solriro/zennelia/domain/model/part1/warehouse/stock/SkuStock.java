/*
 * Stock record for one SKU in one warehouse, with five quantity buckets held as BigDecimal so that
 * fractional quantities stay exact. Each bucket maps to a JSON key through SerializedName, and
 * several field names differ from their keys: inStock is store_quantity, transportStock is
 * onway_quantity and lockingStock is sold_quantity. Renaming a field therefore leaves the wire
 * format unchanged. Every quantity starts at BigDecimal.ZERO, but the setters store whatever they
 * are given, null included.
 */
package com.solriro.zennelia.domain.model.part1.warehouse.stock;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.Entity;

import java.math.BigDecimal;

public class SkuStock extends Entity {

  /**
   * Starts at -1 until an id is set, and it carries no SerializedName annotation, unlike the other
   * fields.
   */
  private long id = -1;

  @SerializedName("sku_id")
  private long skuId;

  @SerializedName("warehouse_id")
  private long warehouseId;

  @SerializedName("store_quantity")
  private BigDecimal inStock = BigDecimal.ZERO;

  @SerializedName("onway_quantity")
  private BigDecimal transportStock = BigDecimal.ZERO;

  @SerializedName("sold_quantity")
  private BigDecimal lockingStock = BigDecimal.ZERO;

  @SerializedName("pre_sale_quantity")
  private BigDecimal preSaleStock = BigDecimal.ZERO;

  @SerializedName("pre_buy_quantity")
  private BigDecimal preBuyStock = BigDecimal.ZERO;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getSkuId() {
    return skuId;
  }

  public void setSkuId(long skuId) {
    this.skuId = skuId;
  }

  public long getWarehouseId() {
    return warehouseId;
  }

  public void setWarehouseId(long warehouseId) {
    this.warehouseId = warehouseId;
  }

  public BigDecimal getInStock() {
    return inStock;
  }

  public void setInStock(BigDecimal inStock) {
    this.inStock = inStock;
  }

  public BigDecimal getTransportStock() {
    return transportStock;
  }

  public void setTransportStock(BigDecimal transportStock) {
    this.transportStock = transportStock;
  }

  public BigDecimal getLockingStock() {
    return lockingStock;
  }

  public void setLockingStock(BigDecimal lockingStock) {
    this.lockingStock = lockingStock;
  }

  public BigDecimal getPreSaleStock() {
    return preSaleStock;
  }

  public void setPreSaleStock(BigDecimal preSaleStock) {
    this.preSaleStock = preSaleStock;
  }

  public BigDecimal getPreBuyStock() {
    return preBuyStock;
  }

  public void setPreBuyStock(BigDecimal preBuyStock) {
    this.preBuyStock = preBuyStock;
  }
}
