/*
 * Application class on MultiDexApplication; its onCreate adds nothing to the superclass.
 */
package com.rennetra.englishidioms.app

import androidx.multidex.MultiDexApplication

class MyApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
    }
}
