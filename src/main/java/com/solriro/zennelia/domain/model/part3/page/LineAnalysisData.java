/*
 * Represents one row of statistics as column values keyed by name, plus an optional numeric id, a
 * detail id pair, an image URL, a date, an amount and a flag marking a total row. Rows come either
 * straight from the constructors or from filling a Builder and calling build, which passes its six
 * fields to the fullest constructor. Absent values are null, except the id, which uses NOT_ID, and
 * the amount, which reads as zero.
 */
package com.solriro.zennelia.domain.model.part3.page;

import com.solriro.zennelia.common.tuple.Tuple2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 代表着一行统计数据
 */
public class LineAnalysisData {
    /**
     * Marker for a row without a numeric id, checked by isValidId and used as the default in both
     * this class and its Builder.
     */
    public static final long NOT_ID = -1;
    private long id = NOT_ID;
    private Tuple2<String,String> detailId;
    private Map<String, String> data;
    // 金额
    private BigDecimal money;
    private String imageUrl;

    private Date date;

    /**
     * Not set by any constructor, so it starts false and only changes through setTotalLine.
     */
    private boolean totalLine;

    public LineAnalysisData(long id, Tuple2<String,String> detailId, Map<String, String> data, String imageUrl) {
        this.id = id;
        this.detailId = detailId;
        this.data = data;
        this.imageUrl = imageUrl;
    }

    public LineAnalysisData(long id, Tuple2<String,String> detailId, Map<String, String> data, String imageUrl, Date date) {
        this.id = id;
        this.detailId = detailId;
        this.data = data;
        this.imageUrl = imageUrl;
        this.date = date;
    }

    public LineAnalysisData(long id, Tuple2<String,String> detailId, Map<String, String> data, String imageUrl, Date date, BigDecimal money) {
        this.id = id;
        this.detailId = detailId;
        this.data = data;
        this.imageUrl = imageUrl;
        this.date = date;
        this.money = money;
    }

    public long getId() {
        return id;
    }


    public Tuple2<String,String> getDetailId() {
        return detailId;
    }


    public String get(String key) {
        // Returns null for a column the row does not have.
        return data.get(key);
    }

    public boolean hasImage() {
        return imageUrl != null;
    }

    public boolean hasDate() {
        return date != null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getDate() {
        return date;
    }

    public boolean isTotalLine() {
        return totalLine;
    }

    public void setTotalLine(boolean totalLine) {
        this.totalLine = totalLine;
    }

    public boolean isValidId() {
        return id != NOT_ID;
    }

    public BigDecimal getMoney() {
        // A missing amount reads as BigDecimal.ZERO, so sums over rows need no null checks.
        return money == null ? BigDecimal.ZERO : money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public static class Builder {

        private long id = NOT_ID;
        private Tuple2<String,String> detailId;
        private String imageUrl;
        /**
         * build passes this same map to the row, so values added after build also appear in rows
         * already built from this Builder.
         */
        private Map<String, String> data = new HashMap<>();
        private BigDecimal money;

        private Date date;

        public void setId(long id) {
            this.id = id;
        }

        public void setDetailId(Tuple2<String,String> detailId) {
            this.detailId = detailId;
        }


        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public void addLineData(String key, String value) {
            data.put(key, value);
        }

        public void setMoney(BigDecimal money) {
            this.money = money;
        }

        public LineAnalysisData build() {
            return new LineAnalysisData(id, detailId, data, imageUrl, date, money);
        }
    }
}
