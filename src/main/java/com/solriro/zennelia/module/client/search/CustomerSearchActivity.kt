/*
 * Lets the user search customers in one of two modes and return the chosen one. A query goes
 * through search to the presenter along with the current searchType. The presenter answers with
 * onCustomersResult, which refills the shared clientList shown by the list. Tapping a row asks the
 * presenter for that customer's detail, and onCustomerDetailResult closes the screen with it.
 */
package com.solriro.zennelia.module.client.search

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.AdapterView

import com.solriro.zennelia.R
import com.solriro.zennelia.domain.model.part1.client.Customer

class CustomerSearchActivity : BaseCustomerSearchActivity<CustomerSearchPresenter, Customer>(), CustomerSearchView {

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        setCurrentSearchHint()
    }

    override fun setCurrentSearchHint() {
        val hint: String
        // Any non-zero searchType selects the address mode and only 0 selects the client mode, so
        // the label and the hint always change together.
        if (searchType != 0) {
            mPullMsg!!.text = getString(R.string.address)
            hint = String.format("%s/%s/%s", getString(R.string.consignee_name), getString(R.string.phone_number1), getString(R.string.address))
        } else {
            mPullMsg!!.text = getString(R.string.client)
            hint = String.format("%s/%s/%s", getString(R.string.client_name), getString(R.string.number), getString(R.string.remark))
        }
        val spannableString = SpannableString(hint)

        // The hint is sized to 12 over its whole length, and the true argument makes that 12
        // device-independent pixels rather than raw pixels.
        spannableString.setSpan(AbsoluteSizeSpan(12, true), 0, spannableString.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        etSearch!!.hint = SpannedString(spannableString)
    }

    override fun search(queryKey: String) {
        this.oldQuery = queryKey
        mPresenter.addressSearch(session, queryKey, searchType)
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        mPresenter.loadCustomerDetail((parent.adapter.getItem(position) as Customer).getId())


    }

    override fun onCustomersResult(list: List<Customer>) {
        clientList.clear()
        clientList.addAll(list)
        mAdapter.notifyDataSetChanged()
        updateListView()
    }

    override fun onCustomerDetailResult(customer: Customer) {
        finishWithAnimation(customer)
    }
}
