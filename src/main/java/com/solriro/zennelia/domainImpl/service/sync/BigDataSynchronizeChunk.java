/*
 * Runs one bulk sync pass: it asks the server for everything changed since the stored last update
 * time, then writes it into Realm. The server replies either with a file URL or with inline JSON
 * tables; both paths are flattened into one text in which tables, lines and cells are split by
 * three separator characters, and syncDataImpl parses that text. Each table is written in its own
 * Realm transaction on a pool of four HandlerThread-based workers, and a CountDownLatch makes the
 * calling thread wait for all of them. Progress goes out through the emitter, and the server's
 * end_time is saved only after every table succeeds.
 */
package com.solriro.zennelia.domainImpl.service.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject;
import com.solriro.zennelia.domainImpl.db.ColorRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject;
import com.solriro.zennelia.domainImpl.db.SkuRealmObject;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.service.sync.tabconvert.TableDataConvert;

import io.reactivex.ObservableEmitter;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;


class BigDataSynchronizeChunk extends DataSynchronizeServiceImpl.AbstractDataSynchronizeChunk {

    /**
     * Line, unit and table separators are single characters, used both to build the text in
     * syncByJson and to split it in syncDataImpl, so changing one here changes both sides.
     */
    public static final String LINE_SEPARATOR = "\u0444";
    public static final String UNIT_SEPARATOR = "\u00fe";
    public static final String TABLE_SEPARATOR = "\u176e";
    SharedPreferences sharedPreferences;
    /**
     * Key under which the server's end_time is kept in the given SharedPreferences; it becomes the
     * lower bound of the next sync request.
     */
    static final String LAST_UPDATE_TIME_KEY = "last_update_time_key";

    public BigDataSynchronizeChunk(Context mContext, SharedPreferences sharedPreferences) {
        super(mContext);
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    protected void executeImpl(final ObservableEmitter<Integer> emitter) throws Exception {
        long lastSyncTime = getLastUpdateTime();
        // retry(3) re-issues the request up to three more times on error, and blockingFirst makes
        // this thread wait for the reply.
        BaseResponse response = RetrofitManager.dataSynchronize().sync(lastSyncTime).retry(3).blockingFirst();
        JsonObject result = (JsonObject) response.getResult();
        // A type field of "file" selects the download path; a missing type or any other value
        // selects the inline JSON path.
        if (result.get("type") != null && "file".equals(result.get("type").getAsString())) {// 根据type字段的值判断同步的数据是什么模式
            syncByFile(emitter, result);
        } else {
            syncByJson(emitter, result);
        }

    }

    private void syncByFile(final ObservableEmitter<Integer> emitter, JsonObject result) throws Exception {
        String url = result.get("url").getAsString();
        // The body is read synchronously on the current thread with execute().
        InputStream inputStream = RetrofitManager.dataSynchronize().downloadFileWithDynamicUrlSync(url).execute().body().byteStream();

        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer();
        String line = "";
        // readLine strips line breaks and they are not appended back, so the file content must
        // mark its lines with LINE_SEPARATOR rather than newlines.
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        this.syncDataImpl(emitter, result.get("end_time").getAsLong(), sb.toString());

    }

    private void syncByJson(final ObservableEmitter<Integer> emitter, JsonObject result) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : result.entrySet()) {
            // end_time is metadata, not a table, so it is skipped; each other key is taken as a
            // table name whose value is a JSON array of row objects.
            if (entry.getKey().equals("end_time")) {
                continue;
            }
            JsonArray rows = entry.getValue().getAsJsonArray();
            if (rows.size() == 0) {
                continue;
            }
            String tableName = entry.getKey();
            // The header list comes from the first row's keys, so every row is expected to carry
            // the same keys in the same order, since each row's values are joined in that row's
            // own key order.
            JsonObject rowExample = rows.get(0).getAsJsonObject();
            List<String> headers = new ArrayList<String>(rowExample.size());
            for (Map.Entry<String, JsonElement> rowEntry : rowExample.entrySet()) {
                headers.add(rowEntry.getKey());
            }
            // 解析表名
            sb.append(tableName).append(LINE_SEPARATOR);
            // 解析表头
            sb.append(TextUtils.join(UNIT_SEPARATOR, headers)).append(LINE_SEPARATOR);
            for (JsonElement row : rows) {
                JsonObject rowData = row.getAsJsonObject();
                List<String> rows2 = new ArrayList<String>(rowData.size());
                for (Map.Entry<String, JsonElement> rowEntry : rowData.entrySet()) {
                    // Missing or JSON-null values become an empty string, which keeps the cell
                    // count of the row equal to the header count.
                    String value = (rowEntry.getValue() != null && !rowEntry.getValue().isJsonNull()) ? rowEntry.getValue().getAsString() : "";
                    rows2.add(value);
                }
                // 解析行
                sb.append(TextUtils.join(UNIT_SEPARATOR, rows2)).append(LINE_SEPARATOR);
            }
            // 表之间分割
            sb.append(TABLE_SEPARATOR);
        }

        this.syncDataImpl(emitter, result.get("end_time").getAsLong(), sb.toString());
    }

    private void syncDataImpl(final ObservableEmitter<Integer> emitter, final long endTime, final String data) {
        // Threads come from HandlerThreadFactory, so each worker is a HandlerThread running the
        // executor loop.
        ExecutorService executorService = Executors.newFixedThreadPool(4, new HandlerThreadFactory());
        final long timeStart = System.currentTimeMillis();
        final String[] tables = data.split(TABLE_SEPARATOR);
        // Splitting an empty string gives one empty element, not zero, so data.isEmpty() is the
        // check that catches an empty reply; it completes at full progress without saving the end
        // time.
        if (data.isEmpty() || tables.length == 0) {
            emitter.onNext(maxProgress);
            emitter.onComplete();
            return;
        }

        // Counted once per table, either on the skip branch or in the worker's finally, so await
        // returns only after every table is handled.
        final CountDownLatch latch = new CountDownLatch(tables.length);
        final AtomicBoolean runSuccess = new AtomicBoolean(true);
        final AtomicReference<Exception> runException = new AtomicReference<>();
        final AtomicInteger totalRow = new AtomicInteger(0);
        String tableName = null;
        try {
            for (int i = 0; i < tables.length; i++) {
                String table = tables[i];
                final String[] tableData = table.split(LINE_SEPARATOR);
                tableName = tableData[0];
                // A table with only its name line has no header, so it is counted as done and
                // given its progress share without running a worker.
                if (tableData.length < 2) {
                    Log.e(tableName, tableName + "is empty");
                    // Each table reports an equal share using integer division; with maxProgress
                    // 100 and 3 tables each reports 33.
                    emitter.onNext(maxProgress.intValue() / tables.length);
                    latch.countDown();
                    continue;
                }
                // Headers are split without a limit, so trailing empty header names are dropped;
                // rows below use limit -1, so trailing empty cells are kept.
                final String[] headers = tableData[1].split(UNIT_SEPARATOR);

                final String finalTableName = tableName;
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        // Looks up the converter for this table name; tables with no converter
                        // write nothing.
                        TableDataConvert dataConverter = TableDataConvert.CONVERT_MAP.get(finalTableName);
                        Log.e(finalTableName, finalTableName + "executor update table start");

                        // The Realm instance is opened inside the worker because a Realm instance
                        // may only be used on the thread that opened it.
                        final Realm realm = RealmDBManager.getInstance().getRealmInstance();
                        try {
                            realm.beginTransaction();
                            List<RealmModel> skuGroupList = new ArrayList<RealmModel>();
                            List<ColorRealmObject> colorList = new ArrayList<ColorRealmObject>();
                            List<RealmModel> sizeList = new ArrayList<RealmModel>();
                            List<RealmModel> categoryList = new ArrayList<RealmModel>();
                            List<ClothingSizeRealmObject> clothingSizeList = new ArrayList<ClothingSizeRealmObject>();
                            Set<Long> skuIdList = new HashSet<>();
                            ColorRealmObject color = null;
                            ClothingSizeRealmObject clothingSize = null;
                            // Data rows start at index 2, after the name line and the header line;
                            // blank lines are skipped.
                            for (int r = 2; r < tableData.length; r++) {
                                if (TextUtils.isEmpty(tableData[r])) {
                                    continue;
                                }
                                String srcRow = tableData[r];
                                // Limit -1 keeps trailing empty strings, so a row ending in two
                                // empty cells still yields those cells.
                                String[] rowData = srcRow.split(UNIT_SEPARATOR, -1);
                                if (dataConverter == null) {
                                    dataConverter = TableDataConvert.CONVERT_MAP.get(finalTableName);
                                    if (dataConverter == null) {
                                        break;
                                    }
                                }
                                // The converter maps header names to cell values and returns null
                                // for rows it rejects, which are skipped and not counted.
                                RealmModel obj = dataConverter.convert(headers, rowData);
                                if (obj == null) {
                                    continue;
                                }
                                // Counts every converted row, including those that are then
                                // deleted or dropped.
                                totalRow.incrementAndGet();
                                if (obj instanceof SkuRealmObject) {
                                    SkuRealmObject skuRealmObject = (SkuRealmObject) obj;
                                    // A nonzero deleted_at marks an SKU for removal: its id is
                                    // collected and deleted after the loop instead of being
                                    // inserted.
                                    if (skuRealmObject.getDeleted_at() != 0) {
                                        skuIdList.add(skuRealmObject.getId());
                                    } else {
                                        skuGroupList.add(obj);
                                    }
                                } else if (obj instanceof SkuAttributeRealmObject) {
                                    SkuAttributeRealmObject skuAttributeRealmObject = (SkuAttributeRealmObject) obj;
                                    if (skuAttributeRealmObject.getDeleted_at() == 0) {
                                        // Live attributes are also copied into the color table for
                                        // type 1 and the clothing size table for type 2; the long
                                        // id is narrowed to int, and the attribute row itself is
                                        // still stored.
                                        if (skuAttributeRealmObject.getAttributeTypeId() == 1) {
                                            color = new ColorRealmObject();
                                            color.setId((int) skuAttributeRealmObject.getId());
                                            color.setName(skuAttributeRealmObject.getName());
                                            color.setSort(skuAttributeRealmObject.getSort());
                                            colorList.add(color);
                                        }
                                        if (skuAttributeRealmObject.getAttributeTypeId() == 2) {
                                            clothingSize = new ClothingSizeRealmObject();
                                            clothingSize.setId((int) skuAttributeRealmObject.getId());
                                            clothingSize.setName(skuAttributeRealmObject.getName());
                                            clothingSize.setSort(skuAttributeRealmObject.getSort());
                                            clothingSizeList.add(clothingSize);
                                        }
                                        skuGroupList.add(obj);
                                    }
                                } else {
                                    skuGroupList.add(obj);
                                }
                            }
                            // Deletions run before the inserts, both in the same transaction, so a
                            // table either applies fully or not at all.
                            if (!skuIdList.isEmpty()) {
                                Long[] skuIds = skuIdList.toArray(new Long[skuIdList.size()]);
                                RealmResults<SkuRealmObject> realmResults = realm.where(SkuRealmObject.class).in("id", skuIds).findAll();
                                realmResults.deleteAllFromRealm();
                            }
                            // insertOrUpdate replaces rows that have the same primary key, so a
                            // row sent again overwrites the stored one.
                            realm.insertOrUpdate(skuGroupList);
                            realm.insertOrUpdate(colorList);
                            realm.insertOrUpdate(categoryList);
                            realm.insertOrUpdate(sizeList);
                            realm.insertOrUpdate(clothingSizeList);
                            realm.commitTransaction();
                            Log.e(finalTableName, finalTableName + "executor update table end !!!");
                            // Progress for a table is sent only after its commit, from the worker
                            // thread.
                            emitter.onNext(maxProgress.intValue() / tables.length);
                        } catch (Exception e) {
                            // On failure the transaction is rolled back and the error is stored;
                            // runException keeps only the last failing table's exception.
                            realm.cancelTransaction();
                            runSuccess.set(false);
                            runException.set(e);
                        } finally {
                            realm.close();
                            latch.countDown();
                        }
                    }
                });
            }
            // Blocks the calling thread until every table has counted down, whether it succeeded
            // or failed.
            latch.await();
            // If any table failed, the stored exception is rethrown before onComplete, so the last
            // update time stays at its old value and the next run requests the same range again.
            if (!runSuccess.get()) {
                Throwable throwable = runException.get();
                throw new RuntimeException(throwable);
            }
            emitter.onComplete();
            setLastUpdateTime(endTime);
        } catch (Exception e) {
            // tableName holds the name of the last table the loop reached, not necessarily the one
            // that failed.
            Log.e("BigDATA_SYNC", String.format("%s", tableName));
            throw new RuntimeException(e);
        } finally {
            executorService.shutdown();
        }
        long end = System.currentTimeMillis();
        long cost = end - timeStart;
        Log.e("sync time", String.valueOf(cost));
        Log.e("sync insert count", String.valueOf(totalRow.intValue()));
    }


    public void setLastUpdateTime(long updateTime) {
        sharedPreferences.edit().putLong(LAST_UPDATE_TIME_KEY, updateTime).apply();
    }

    public long getLastUpdateTime() {
        // Defaults to 0 when no sync has ever been saved, so the first request asks for everything
        // since 0.
        return sharedPreferences.getLong(LAST_UPDATE_TIME_KEY, 0);
    }


    /**
     * Extends AtomicLong only to number its threads: the first is named
     * CustomRxCachedThreadScheduler-1, the next -2, and so on.
     */
    static final class HandlerThreadFactory extends AtomicLong implements ThreadFactory {

        final String prefix;
        final int priority;

        public HandlerThreadFactory() {
            this.prefix = "CustomRxCachedThreadScheduler";
            this.priority = Thread.NORM_PRIORITY;
        }

        @Override
        public Thread newThread(final Runnable r) {
            String name = prefix + '-' + incrementAndGet();
            Thread t = new HandlerThread(name) {
                @Override
                protected void onLooperPrepared() {
                    super.onLooperPrepared();
                    // r is the executor's worker loop. It runs here, before Looper.loop(), so this
                    // thread's Looper never processes messages while the pool is alive. When the
                    // loop ends, the looper is quit so the thread ends too.
                    r.run();
                    quit();
                }
            };
            t.setPriority(priority);
            // Daemon threads do not keep the process alive if the pool is left running.
            t.setDaemon(true);
            return t;
        }

        @Override
        public String toString() {
            return "HandleThreadFactory[" + prefix + "]";
        }
    }
}
