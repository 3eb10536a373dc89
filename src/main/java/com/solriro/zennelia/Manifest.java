package com.solriro.zennelia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * The permission prefix follows APPLICATION_ID, not this Java package name.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.solriro.duokexiao.permission.JPUSH_MESSAGE";
  }
}
