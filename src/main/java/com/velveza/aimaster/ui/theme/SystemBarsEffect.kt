package com.velveza.aimaster.ui.theme

import androidx.activity.ComponentActivity
import unnamed.ac5
import unnamed.oa1
import unnamed.pc3

/**
 * systemBarStyle.value is read twice, once for each bar.
 */
fun ComponentActivity.applySystemBars(systemBarStyle: pc3<ac5>) {
    // Same style for the status bar and the navigation bar
    oa1.a(
        this,
        systemBarStyle.value,
        systemBarStyle.value
    )
}
