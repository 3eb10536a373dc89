// Stand-in for Anko (org.jetbrains.anko:anko-sdk): the View.backgroundDrawable property.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }
