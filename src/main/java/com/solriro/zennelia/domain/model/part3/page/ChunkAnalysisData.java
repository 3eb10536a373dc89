/*
 * Holds one block of statistic rows together with an optional title and image URL, where null
 * marks an absent title or image, which hasTitle and hasImage test for.
 */
package com.solriro.zennelia.domain.model.part3.page;

import java.util.ArrayList;
import java.util.List;

/**
 * 代表着一组统计数据，由多行数据和一个可选的标题组成
 */
public class ChunkAnalysisData {
    private String title;
    private List<LineAnalysisData> data;
    private String imageUrl;

    public ChunkAnalysisData(String title, List<LineAnalysisData> data, String imageUrl) {
        this.title = title;
        this.data = data;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public List<LineAnalysisData> getData() {
        // Returns a fresh copy on each call, so callers can't resize the stored list; a null list
        // given to the constructor throws here.
        return new ArrayList<>(data);
    }

    public boolean hasImage(){
        return imageUrl != null;
    }

    public boolean hasTitle(){
        return title != null;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
