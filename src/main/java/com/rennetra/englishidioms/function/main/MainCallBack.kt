/*
 * Callback through which a chosen MenuItems entry is passed on for handling.
 */
package com.rennetra.englishidioms.function.main

import com.rennetra.englishidioms.model.MenuItems

interface MainCallBack {
    fun checkClickMenu(menu: MenuItems)
}
