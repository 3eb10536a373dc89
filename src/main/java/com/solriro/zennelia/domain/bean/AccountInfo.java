package com.solriro.zennelia.domain.bean;

/**
 * Reply to a profile update (PUT accounts). Nothing of it is read: only the envelope's success counts.
 */
public class AccountInfo {
}
