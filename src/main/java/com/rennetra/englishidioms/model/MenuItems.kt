/*
 * Mutable record of id, menu_title, menu_des and an Int icon; not Serializable.
 */
package com.rennetra.englishidioms.model

data class MenuItems(var id:Int,var menu_title:String, var menu_des:String, var icon:Int)
