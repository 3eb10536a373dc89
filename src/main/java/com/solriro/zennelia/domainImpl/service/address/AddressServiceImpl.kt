/*
 * Gives callers one entry point for address data, both remote and local. The remote calls send
 * JSON request bodies or a parameter map through the address API from RetrofitManager and return
 * its Observables unchanged. The local calls copy fields between ClientAddress and
 * AddressRealmObject, reading through a caller-supplied or freshly opened Realm and writing
 * through a fresh Realm inside a transaction. The class keeps no state, so its methods can be
 * called in any order.
 */
package com.solriro.zennelia.domainImpl.service.address

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.domain.bean.Address
import com.solriro.zennelia.domain.model.part1.client.ClientAddress
import com.solriro.zennelia.domain.response.AddressListResponse
import com.solriro.zennelia.domain.response.AddressResponse
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.service.address.AddressService
import com.solriro.zennelia.domainImpl.db.AddressRealmObject
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.http.RetrofitManager

import io.reactivex.Observable
import io.realm.Realm

import okhttp3.MediaType
import okhttp3.RequestBody

internal class AddressServiceImpl : AddressService {

    /**
     * Serializes the whole Address to JSON and sends it as an application/json body, keyed by
     * addressId in the call.
     */
    override fun updateAddress(addressId: Long, address: Address): Observable<BaseResponse<*>> {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUtils.toJson(address)
        )
        return RetrofitManager.address().updateAddress(addressId, body)
    }

    override fun addressById(addressId: Long): Observable<AddressResponse> {
        val params = HashMap<String, String>()
        // The only extra parameter sent alongside the id.
        params["include"] = "addressable"
        return RetrofitManager.address().addressById(addressId, params)
    }

    override fun createAddress(address: Address): Observable<BaseResponse<*>> {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUtils.toJson(address)
        )
        return RetrofitManager.address().createAddress(body)
    }

    override fun addressList(addressableId: Long, addressableType: String): Observable<AddressListResponse> {
        // Mixing the String type with the Long id makes this a map of Any, and the whole map goes
        // out as a JSON body rather than as query parameters.
        val params = mutableMapOf("include" to "addressable", "addressable_type" to addressableType, "addressable_id" to addressableId)
        val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params))
        return RetrofitManager.address().addressList(body)
    }

    override fun getAddressById(realmShare: RealmShare?, id: Long?): ClientAddress? {
        // A null id returns null, but any other id returns a non-null ClientAddress even when no
        // row matches; that object then keeps its default field values.
        id ?: return null
        val address = ClientAddress()
        // Shared by the three Realm paths below so that all of them map the row the same way.
        val queryRealm: (Realm) -> Unit = { realm ->
            val query =
                realm.where(AddressRealmObject::class.java).equalTo("id", id)
            val addressRealmObject = query.findFirst()
            if (addressRealmObject != null) {
                address.id = id
                address.addressable_id = addressRealmObject.addressableId
                address.name = addressRealmObject.name
                address.address = addressRealmObject.address
                address.phone = addressRealmObject.phone
                // Turns the boolean flag into a string, e.g. true gives "1".
                address._default = if (addressRealmObject.isDefault) "1" else "0"
                // Null region ids become -1 here and on the next two lines.
                address.countryId = addressRealmObject.countryId ?: -1L
                address.provinceId = addressRealmObject.provinceId ?: -1L
                address.cityId = addressRealmObject.cityId ?: -1L
                address.addressDesc = addressRealmObject.addressDesc
                address.countoryName = addressRealmObject.countryName
                address.provinceName = addressRealmObject.provinceName
                address.cityName = addressRealmObject.cityName
            }
        }
        // Without a RealmShare, a Realm is opened here and closed by use once the query ends.
        if (realmShare == null) {
            RealmDBManager.getInstance().realmInstance.use { realm ->
                queryRealm(realm)
            }
        } else if (!realmShare.closeAfterAction) {
            // A shared Realm is left open because closeAfterAction is false.
            queryRealm(realmShare.realm)
        } else {
            // The query still runs on the shared Realm, which use then closes.
            realmShare.realm.use {
                queryRealm(it)
            }
        }
        return address
    }

    override fun insertAddress(clientAddress: ClientAddress?) {
        // Null input does nothing.
        clientAddress ?: return

        val realmConfig = RealmDBManager.getInstance().realmInstance
        realmConfig.use { realm ->
            realm.executeTransaction {
                val addressRealmObject = AddressRealmObject()
                addressRealmObject.id = clientAddress.id
                addressRealmObject.addressableId = clientAddress.addressable_id
                addressRealmObject.name = clientAddress.name
                addressRealmObject.address = clientAddress.address
                addressRealmObject.phone = clientAddress.phone
                addressRealmObject.isDefault = clientAddress.isDefault
                addressRealmObject.countryId = clientAddress.countryId
                addressRealmObject.provinceId = clientAddress.provinceId
                addressRealmObject.cityId = clientAddress.cityId
                addressRealmObject.addressDesc = clientAddress.addressDesc
                addressRealmObject.countryName = clientAddress.countoryName
                addressRealmObject.provinceName = clientAddress.provinceName
                addressRealmObject.cityName = clientAddress.cityName
                it.insertOrUpdate(addressRealmObject)
            }
        }
    }
}
