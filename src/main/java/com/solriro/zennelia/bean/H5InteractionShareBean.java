package com.solriro.zennelia.bean;

/**
 * The share request of the web page; the page's JSON is parsed into it, and none of its fields is
 * read yet.
 */
public class H5InteractionShareBean {
}
