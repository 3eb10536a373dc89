/*
 * Shared string constants: the value "yes" and a middle dot with a space on each side.
 */
package com.solriro.zennelia.application.session;

public interface Const {
  public static final String CONFIG_SWITCH_YES = "yes";

  public static final String CENTER_DOT = " · ";
}
