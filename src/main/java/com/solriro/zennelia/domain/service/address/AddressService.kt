/*
 * Address access in two styles: calls that return Observables to list addresses by owner id and
 * type, fetch one by id, create one or update one. The other calls take a RealmShare or a
 * ClientAddress and return directly.
 */
package com.solriro.zennelia.domain.service.address

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.domain.bean.Address
import com.solriro.zennelia.domain.model.part1.client.ClientAddress
import com.solriro.zennelia.domain.response.AddressListResponse
import com.solriro.zennelia.domain.response.AddressResponse
import com.solriro.zennelia.domain.response.BaseResponse
import io.reactivex.Observable

interface AddressService {

    fun addressList(addressableId: Long, addressableType: String): Observable<AddressListResponse>
    fun addressById(addressId: Long): Observable<AddressResponse>
    /**
     * realmShare defaults to null, so callers may pass only id, and the nullable return type lets
     * the lookup yield no ClientAddress.
     */
    fun getAddressById(realmShare: RealmShare? = null, id: Long?): ClientAddress?
    fun updateAddress(addressId: Long, address: Address): Observable<BaseResponse<*>>
    fun createAddress(address: Address): Observable<BaseResponse<*>>

    fun insertAddress(clientAddress: ClientAddress?)
}
