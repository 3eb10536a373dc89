/*
 * Standalone Kotlin helpers with no shared state. They cover null fallbacks and null branching, a
 * nullable equality check, and collection lookup, filtering, de-duplication, joining and
 * BigDecimal summing; several of the collection helpers skip null elements. A Gson round trip
 * through JsonUtils.gson converts objects to and from string maps, and string parsers build lists
 * and BigDecimals.
 */
package com.solriro.zennelia.common.kotlinExtend

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.solriro.zennelia.common.utils.JsonUtils
import java.math.BigDecimal

/**
 * The fallback block runs only when the receiver is null, so it is lazy; the infix overload below
 * evaluates its argument before the call.
 */
inline fun <T> T?.then(block: () -> T): T = if (this == null) block() else this

infix fun <T> T?.then(o: T): T = this ?: o

/**
 * value, or default when value is null: the two-argument form of [then].
 */
@JvmName("thenOrDefault")
fun <T> then(value: T?, default: T): T = value ?: default

inline fun <T, R> T?.ifNullElse(nullBlock: () -> R, notNullBlock: (T) -> R): R = if (this == null) nullBlock() else notNullBlock(this)

/**
 * Unlike the block overload, a null result from notNullBlock also falls back to nullResult.
 */
inline fun <T, R> T?.ifNullElse(nullResult: R, notNullBlock: (T) -> R): R = if (this == null) nullResult else (notNullBlock(this) ?: nullResult)

inline fun <T> T?.requireNotNullWithAction(block: () -> Unit): Unit {
    if (this == null) {
        block()
    }
}

infix fun <T> T?.isEqualWhenNullable(target: T?): Boolean {
    return when {
        this == null && target == null -> {
            true
        }

        this != null && target != null -> {
            this == target
        }

        else -> {
            false
        }
    }
}

inline fun withCondition(condition: Boolean, block: () -> Unit) {
    if (condition) {
        block.invoke()
    }
}


inline fun <reified T> T?.toMap(): HashMap<String, String>? {
    return try {
        // The receiver is written to JSON and read back as a string map; any exception is printed
        // and turned into a null result.
        var reference = object : TypeToken<HashMap<String, String>>() {}.type
        JsonUtils.gson.fromJson(JsonUtils.gson.toJson(this), reference)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

private inline fun <reified T> Map<String, String>.toObject(): T {
    return JsonUtils.gson.fromJson(JsonUtils.gson.toJson(this), T::class.java)
}


/**
 * 以对象custom属性进行唯一选取
 *
 * @return  泛型
 */
inline fun <reified T, reified E> Collection<E>?.setOf(block: E.() -> T?): List<T> {
    val list = arrayListOf<T>()
    if (this == null) return list
    for (t in this) {
        // Null field values are skipped, and contains keeps only first occurrences in encounter
        // order, e.g. fields a, null, a, b give [a, b].
        val value: T? = t.block()
        //属性不为空才进行添加
        value?.let {
            if (!list.contains(it)) {
                list.add(it)
            }
        }
    }
    return list
}

/**
 * 更新数组字段(针对引用修改)
 *
 */
inline fun <Child> Collection<Child>?.updateField(block: Child.() -> Unit) {
    this?.forEach {
        it.block()
    }
}

/**
 * 搜索index
 *
 * @return notFoundIndex is no such element
 */
inline fun <reified E> Collection<E?>.indexOfByField(notFoundIndex: Int = -1, block: E.() -> Boolean): Int {
    // Null elements still advance the index, so the result is the position in the whole
    // collection, e.g. null then a match returns 1.
    var index = 0
    for (e in this) {
        if (e != null && e.block()) {
            return index
        }
        index++
    }
    return notFoundIndex
}

/**
 * 条件选取对象
 *
 * @param block  返回(是否选取，对应返回result)
 */
inline fun <reified T, reified E> Collection<E>.filterByField(default: T? = null, block: E.() -> Pair<Boolean, T?>): T? {
    // The first non-null element whose pair says true decides, and its second value is returned
    // even when null; default is returned only when nothing is selected.
    forEach {
        if (it != null) {
            val result = it.block()
            if (result.first) {
                return result.second
            }
        }
    }
    return default
}

inline fun <reified T> Collection<T>.filter(block: T.() -> Boolean): List<T> {
    return arrayListOf<T>().also { list ->
        forEach { t ->
            if (t != null && t.block()) {
                list.add(t)
            }
        }
    }
}

/**
 * 实现first逻辑，并剔除集合元素为空的情况
 */
inline fun <T> Collection<T>.filterFirst(block: T.() -> Boolean): T? {
    for (t in this) {
        // A null element yields null from the safe call, which is not true, so it is passed over.
        if (t?.block() == true) return t
    }
    return null
}

/**
 * 按照separator格式化字符串
 */
inline fun <T> Collection<T>.toStringByFieldWithSeparator(separator: String = "", block: T.() -> String): String {
    StringBuilder().apply {
        this@toStringByFieldWithSeparator.forEachIndexed { index, t ->
            append(t.block())
            // Here size is the collection's size, so the separator goes only between elements,
            // e.g. a, b, c with "," give "a,b,c"; an empty collection gives "".
            if (index != size - 1) {
                append(separator)
            }
        }
    }.toString().let {
        return it
    }
}

inline fun <T> Collection<T>.sumByBigDecimal(selector: (T) -> BigDecimal): BigDecimal {
    // An empty collection sums to BigDecimal.ZERO.
    var sum: BigDecimal = BigDecimal.ZERO
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

inline fun <reified T> String.toListBySeparator(separator: String, block: String.() -> T): List<T> {
    val list = arrayListOf<T>()
    // Empty segments are dropped, e.g. "a,,b," split on "," maps only a and b.
    for (s in this.split(separator)) {
        if (s.isNotEmpty()) {
            list.add(s.block())
        }
    }
    return list
}

/**
 * The !! cannot fail because isNullOrEmpty has already ruled out null.
 */
inline fun <R> String?.ifNullOrEmptyElse(nullBlock: () -> R, notNullBlock: (String) -> R): R = if (this.isNullOrEmpty()) nullBlock() else notNullBlock(this!!)

/**
 * @param defaultValue 和当前泛型BigDecimal保持一致
 */
fun String?.toBigDecimal(defaultValue: BigDecimal = BigDecimal.ZERO): BigDecimal {
    if (TextUtils.isEmpty(this)) {
        return defaultValue
    } else {
        // Text is parsed as a Double and converted with BigDecimal.valueOf, so the result takes
        // Double's shortest form, e.g. "1.10" becomes 1.1; unparsable text returns defaultValue.
        var doubleValue = defaultValue.toDouble()
        try {
            doubleValue = this!!.toDouble()
        } catch (_: NumberFormatException) {
            return defaultValue
        }
        return BigDecimal.valueOf(doubleValue)
    }
}


inline fun ktDebug(message: String) {
}
