/*
 * States a synchronization can report through the status query.
 */
package com.solriro.zennelia.domain.service.sync

enum class SynchronizeStatus {
    New, Running, Waiting, Exception
}
