/*
 * Callbacks the presenter uses to report a finished sync and received statistics chunks.
 */
package com.solriro.zennelia.module.main.more;

import com.solriro.zennelia.domain.service.statistics.StatisticsChunk;
import com.solriro.zennelia.module.base.BaseView;

import java.util.List;

public interface MoreView extends BaseView {
    void onSyncSuccess();

    void getStatisticsChunk(List<StatisticsChunk> statisticsChunkList);
}
