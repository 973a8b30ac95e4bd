/*
 * Reads idiom data from DBQuery on the calling thread and hands each result to the IdiomsView
 * given at construction. Paged reads route by offset: 0 delivers a fresh list through
 * showListIdioms, and any other offset goes to showidiomsLoadMore to be appended. For example,
 * getListIdiom(40) ends in showidiomsLoadMore. setFavorite only writes, and searchIdiomValue
 * returns its list to the caller instead of using the view.
 */
package com.rennetra.englishidioms.function.idioms

import android.content.Context
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.model.Idioms

class IdiomsPersenter(private val idiomView: IdiomsView, private val mContext: Context) {
    private val dbQuery: DBQuery = DBQuery(mContext)

    fun getCategoryIdioms() {
        idiomView.showCategory(dbQuery.getCategoryIdioms())
    }

    fun getListIdiom(offset: Int) {
        if (offset == 0)
            idiomView.showListIdioms(dbQuery.getListIdioms(offset))
        else
            idiomView.showidiomsLoadMore(dbQuery.getListIdioms(offset))

    }

    /**
     * The keyword-filtered variant follows the same offset routing as getListIdiom.
     */
    fun getListIdiomAlphabet(keyword: String, offset: Int) {
        if (offset == 0)
            idiomView.showListIdioms(dbQuery.getListIdiomsAlphabet(keyword, offset))
        else
            idiomView.showidiomsLoadMore(dbQuery.getListIdiomsAlphabet(keyword, offset))
    }

    /**
     * Category results are not paged, so they always arrive through showListIdioms.
     */
    fun getListIdiomWithCat(cat: Int) {
        idiomView.showListIdioms(dbQuery.getListIdiomsWithCat(cat))
    }

    fun setFavorite(idIdiom: Int, value: Int) {
        dbQuery.setFavoriteIdiom(idIdiom, value)
    }

    fun getListIdiomsFavorite() {
        idiomView.showListIdiomFavorite(dbQuery.getListIdiomsFavorite())
    }

    fun searchIdiomValue(value: String): ArrayList<Idioms> {
        return dbQuery.searchListIdioms(value)
    }

}
