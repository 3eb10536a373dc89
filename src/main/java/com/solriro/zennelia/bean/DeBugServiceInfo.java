/*
 * Mutable pair of an int id and a CharSequence name, so the name may hold styled text, not only a
 * String.
 */
package com.solriro.zennelia.bean;

public class DeBugServiceInfo {
  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public CharSequence getServiceName() {
    return serviceName;
  }

  public void setServiceName(CharSequence serviceName) {
    this.serviceName = serviceName;
  }

  private int id;
  private CharSequence serviceName;
}
