/*
 * Holds one app entry read from JSON: name, package id, avatar and description.
 */
package com.rennetra.englishidioms.function.our

data class AppModel(
    var app_name:String,
    var packages:String,
    var avatar:String,
    var des:String)
