/*
 * Two selection modes, each with an Int code; Single is 1 and Range is 0, so the code is the
 * reverse of each entry's ordinal.
 */
package com.solriro.zennelia.domain.model.part3.order

enum class VolumeSelectMode(val mode: Int) {
    Single(1),
    Range(0)
}
