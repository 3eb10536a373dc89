package com.solriro.zennelia.constant;

/**
 * Summary: just as a note flag.
 */
public interface Request {
}
