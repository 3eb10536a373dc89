/*
 * Query telling callers whether a slide menu may be pulled out.
 */
package com.solriro.zennelia.module.main;

/**
 *	@desc 控制能否拉出
 *
 */
public interface ISlideMenuListener {
	boolean shouldIntercept();
}
