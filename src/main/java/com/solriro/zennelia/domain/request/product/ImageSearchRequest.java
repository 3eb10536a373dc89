package com.solriro.zennelia.domain.request.product;

/**
 * The body of the picture search of products (items/type/list), sent as it is given.
 */
public class ImageSearchRequest {
}
