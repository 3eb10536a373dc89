package com.solriro.zennelia.domainImpl.service.product;

/**
 * Builds full image URLs from stored image paths.
 */

public class BaseImageHttpsUrl {
    public static final String imageUrl = "https://images.example/";
        /**
         * Plain concatenation, so a null image gives the base URL followed by "null".
         */
        public static String getImageUrl(String image) {
      return imageUrl+image;
    }
}
