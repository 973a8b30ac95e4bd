/*
 * Item click and favorite callbacks; both default to empty bodies, so implementers override only
 * what they use.
 */
package com.rennetra.englishidioms.common.baseclass

interface IItemClickListener {
    fun itemClickPos(position: Int) {}
    fun setFavorite(position: Int, favorite: Int) {}
}
