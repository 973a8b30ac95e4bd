/*
 * Mutable, Java-serializable record of id, MenuID and catName; equality compares all three.
 */
package com.rennetra.englishidioms.model

import java.io.Serializable

data class Categories(var id: Int, var MenuID: Int, var catName: String) : Serializable
