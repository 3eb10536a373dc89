/*
 * Callbacks DateChooseView calls for its page-up, page-down and date-label taps.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker

interface IDateUpdate {

    fun pageUpListener()

    fun pageDownListener()

    fun chooseDateListener()
}
