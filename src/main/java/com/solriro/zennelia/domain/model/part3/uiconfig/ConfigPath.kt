/*
 * Builds a path string at construction by joining names into an internal builder, with no
 * separator between them.
 */
package com.solriro.zennelia.domain.model.part3.uiconfig

class ConfigPath {
    private val builder = StringBuilder()

    /**
     * Appends each parent path's names first, then this name unless it is empty; for example,
     * parents "a" and "b" with name "c" give "abc".
     */
    constructor(name: String, vararg paths: ConfigPath) {
        for (path in paths) {
            builder.append(path.names)
        }
        if (name.isNotEmpty()) builder.append(name)
    }

    constructor(vararg nameArray: String) {
        for (name in nameArray) {
            builder.append(name)
        }
    }

    /**
     * Creates a new string from the builder on each access.
     */
    val names: String
        get() = builder.toString()

    companion object{
        fun makeByName(vararg names: String): ConfigPath {
            return ConfigPath(*names)
        }

        // The empty default name lets callers join existing paths only.
        fun makeByMix(
            name: String = "",
            vararg paths: ConfigPath
        ): ConfigPath {
            return ConfigPath(name, *paths)
        }
    }
}
