/*
 * Base class for converters that turn one synced table row into a Realm object, where the row
 * arrives as parallel arrays of column names and string values. Subclasses pick values by column
 * name with getUnitData, then use the static helpers to turn the text into numbers, timestamps or
 * RealmLists. The list helpers strip quotes, brackets and spaces and split on commas instead of
 * using a JSON parser.
 */
package com.solriro.zennelia.domainImpl.service.sync.tabconvert;

import android.text.TextUtils;

import com.solriro.zennelia.domainImpl.db.IdRealmObject;
import com.solriro.zennelia.domainImpl.service.product.BaseImageHttpsUrl;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseTableDataConvert<T extends RealmModel> implements TableDataConvert<T> {
    /**
     * Column-name-to-index cache read by getUnitData; an entry of -1 marks a column known to be
     * absent.
     */
    Map<String, Integer> indexCache = new HashMap<>();
    /**
     * One Calendar in the default time zone, shared by every converter and overwritten on each
     * parseStringToTime call.
     */
    protected static Calendar calendar = Calendar.getInstance();

    /**
     * 列表型的图片路径【["img1", "img2"]】转为图片地址RealmList
     *
     * @param jsonArray Json字符串
     */
    protected static RealmList<String> jsonArrayToImageStringRealmList(String jsonArray) {
        // Empty or "[]" input returns an empty RealmList; otherwise each name is passed through
        // BaseImageHttpsUrl.getImageUrl in order.
        List<String> list = parseJsonToListString(jsonArray);
        RealmList<String> realmList = new RealmList<>();
        if (list == null || list.isEmpty()) {
            return realmList;
        }
        for (String ele : list) {
            realmList.add(BaseImageHttpsUrl.getImageUrl(ele));
        }
        return realmList;
    }

    /**
     * 列表型的数字【1,2,3,4】转为IdRealmObject
     *
     * @param jsonArray Json字符串
     */
    protected static RealmList<IdRealmObject> jsonArrayToIdRealmList(String jsonArray) {
        List<Long> list = parseJsonToListLong(jsonArray);
        RealmList<IdRealmObject> realmList = new RealmList<>();
        for (Long ele : list) {
            realmList.add(new IdRealmObject(ele));
        }
        return realmList;
    }

    /**
     * 列表型的数字【1,2,3,4】转为Long的RealmList
     *
     * @param jsonArray Json字符串
     */
    protected static RealmList<Long> jsonArrayToLongRealmList(String jsonArray) {
        List<Long> list = parseJsonToListLong(jsonArray);
        RealmList<Long> realmList = new RealmList<>();
        for (Long ele : list) {
            realmList.add(ele);
        }
        return realmList;
    }

    /**
     * 解析一个json字符串为Long对象列表
     *
     * @param jsonArray Json字符串
     */
    protected static List<Long> parseJsonToListLong(String jsonArray) {
        // For example, "[1, \"2\", 3]" becomes "1,2,3" and then the list 1, 2, 3; a null argument
        // throws here.
        String ids = jsonArray.replace("\"", "")
                .replace("[", "")
                .replace("]", "")
                .replace(" ", "");
        String[] idsArray = ids.split(",");
        // split drops trailing empty strings, so input made only of commas gives a zero-length
        // array, while "[]" gives one empty string that is skipped below.
        if (idsArray.length == 0) {
            return Collections.EMPTY_LIST;
        }
        List<Long> result = new ArrayList<>(idsArray.length);
        for (String str : idsArray) {
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            result.add(Long.valueOf(str));
        }
        return result;
    }

    /**
     * 解析一个json字符串为String对象列表
     *
     * @param jsonArray Json字符串
     */
    protected static List<String> parseJsonToListString(String jsonArray) {
        String ids = jsonArray.replace("\"", "")
                .replace("[", "")
                .replace("]", "")
                .replace(" ", "");
        String[] idsArray = ids.split(",");
        // Unlike the Long version, empty pieces between commas are kept, so "[a,,b]" gives "a", ""
        // and "b"; the result is a fixed-size list backed by the array.
        if (idsArray.length == 0 || TextUtils.isEmpty(ids)) {
            return Collections.EMPTY_LIST;
        }
        return Arrays.asList(idsArray);
    }

    protected static long dateStringToLong(String dateString) {
        return parseStringToTime(dateString);
    }

    /**
     * 将字符串转化为时间戳
     */
    protected static long parseStringToTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        // Only the 19-character "yyyy-MM-dd HH:mm:ss" shape is accepted; the separators at
        // positions 4, 7, 10, 13 and 16 are skipped rather than checked, and any other length
        // yields 0.
        if (time.length() != 19) {
            return 0;
        }
        String year = time.substring(0, 4);
        String month = time.substring(5, 7);
        String day = time.substring(8, 10);

        String hour = time.substring(11, 13);
        String minute = time.substring(14, 16);
        String second = time.substring(17, 19);
        calendar.set(Calendar.YEAR, Integer.parseInt(year));//年
        // Calendar months count from 0, so text month 12 becomes 11.
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);//月
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));//日
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));//时
        calendar.set(Calendar.MINUTE, Integer.parseInt(minute));//分
        calendar.set(Calendar.SECOND, Integer.parseInt(second));//秒
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 判断一个String字符串是否为空，否则转为Integer
     *
     * @param numberStr String字符串
     * @return int
     */
    protected static int parseInt(String numberStr) {
        if (TextUtils.isEmpty(numberStr))
            return 0;
        return Integer.parseInt(numberStr);
    }

    protected static Long parseLong(String longString) {
        // Returns null rather than 0, so callers can tell a missing id from a real value.
        if (TextUtils.isEmpty(longString))
            return null;
        return Long.parseLong(longString);
    }

    protected String getUnitData(String[] fields, String[] dataLists, String fieldName) {
        if (indexCache != null && indexCache.containsKey(fieldName)) {
            int index = indexCache.get(fieldName).intValue();
            if (index == -1) {
                return null;
            }
            return dataLists[index];
        }
        int index = -1;
        // Exact-name linear search: fields {"id","name"} with data {"7","x"} returns "x" for
        // "name", and an absent column returns null.
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i];
            if (field.equals(fieldName)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return null;
        }
        return dataLists[index];
    }
}
