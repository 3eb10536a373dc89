// Stand-in for Anko (org.jetbrains.anko:anko-commons): the toast helper (Java sees it as ToastsKt).
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
