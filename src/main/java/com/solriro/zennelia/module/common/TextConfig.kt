/*
 * Holds the settings for a text entry screen, built through the nested Builder whose chained
 * setters fill fields that start with defaults. build passes the Builder to the secondary
 * constructor, which copies every field into a read-only TextConfig.
 */
package com.solriro.zennelia.module.common

import android.content.Context
import com.solriro.zennelia.ui.widget.base.ToolbarCompat

class TextConfig(
        val context: Context?,
        val title: String?,
        val content: String?,
        val hint: String?,
        val toolbarStyle: Int?,
        val editable: Boolean?,
        val maxSize: Int?) {

    constructor(builder: Builder) : this(builder.context, builder.title, builder.content, builder.hint,
            builder.toolbarStyle, builder.editable, builder.maxSize)

    /**
     * The property setters are private, so values change only through the chained methods below,
     * each of which returns the same Builder.
     */
    class Builder {
        var context: Context? = null
            private set
        var title: String? = "备注"
            private set
        var content: String? = null
            private set
        var hint: String? = "请输入备注"
            private set
        var toolbarStyle: Int? = ToolbarCompat.TOOLBAR_STYLE_COMMON
            private set
        var editable = true
            private set
        // Integer.MAX_VALUE leaves the size effectively unlimited until maxSize is called.
        var maxSize = Integer.MAX_VALUE
            private set


        fun context(context: Context?): Builder {
            this.context = context
            return this
        }


        // title and hint accept only non-null strings, while context and content can be set back
        // to null.
        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun content(content: String?): Builder {
            this.content = content
            return this
        }

        fun hint(hint: String): Builder {
            this.hint = hint
            return this
        }

        fun toolbarStyle(toolbarStyle: Int): Builder {
            this.toolbarStyle = toolbarStyle
            return this
        }

        fun editable(editable: Boolean): Builder {
            this.editable = editable
            return this
        }

        fun maxSize(maxSize: Int): Builder {
            this.maxSize = maxSize
            return this
        }

        fun build() = TextConfig(this)
    }
}
