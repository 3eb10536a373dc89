/*
 * Activity that only runs the base onCreate setup and sets no content view.
 */
package com.solriro.zennelia.module.main.welcome

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class JumpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
