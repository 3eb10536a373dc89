/*
 * Empty interface: it declares no endpoints or constants.
 */
package com.solriro.zennelia.domainImpl.service.user;

public interface RetrofitPermissionsService {
}
