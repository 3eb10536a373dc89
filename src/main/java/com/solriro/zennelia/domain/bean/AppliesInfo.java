package com.solriro.zennelia.domain.bean;

/**
 * Reply of the list of company applications (GET applies); only passed on whole.
 */
public class AppliesInfo {
}
