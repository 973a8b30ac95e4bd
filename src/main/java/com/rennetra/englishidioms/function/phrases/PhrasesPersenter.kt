/*
 * Loads proverb, verb and slang rows from DBQuery and hands them to a PhrasesView, and writes
 * favorite flags back through the same DBQuery. The offset passed in decides whether the view gets
 * a fresh list or a page to append.
 */
package com.rennetra.englishidioms.function.phrases

import android.content.Context

import com.rennetra.englishidioms.common.helper.DBQuery

class PhrasesPersenter(private val phrasesView: PhrasesView , private val mContext: Context) {

    /**
     * One DBQuery per presenter, built from the context given at construction.
     */
    private val dbQuery : DBQuery = DBQuery(mContext)

    /**
     * The card variants always use the replace callback, whatever the offset.
     */
    fun getListProverbsCard(offset: Int){
        phrasesView.showListProverbs( dbQuery.getListProVerbs(offset))
    }

    fun getListVerbsCard(offset: Int){
        phrasesView.showListVerbs( dbQuery.getListVerbs(offset))
    }

    fun getListProverbs(offset: Int){
        // Offset 0 is the first page and replaces the list; any other offset, for example 20, goes
        // to the load-more callback.
        if(offset == 0){
            phrasesView.showListProverbs( dbQuery.getListProVerbs(offset))
        }else{
            phrasesView.showListProverbsLoadMore(dbQuery.getListProVerbs( offset))
        }
    }

    fun getListVerbs( offset: Int){
        if(offset == 0){
            phrasesView.showListVerbs( dbQuery.getListVerbs( offset))
        }else{
            phrasesView.showListVerbsLoadMore( dbQuery.getListVerbs( offset))
        }
    }

    fun getListPhrasalVerbs( offset: Int){
        // Here the replace case is offset exactly 1196 instead of 0; every other offset, including
        // 0, is sent as load-more.
        if(offset == 1196){
            phrasesView.showListVerbs(dbQuery.getListVerbs(offset))
        }else{
            phrasesView.showListVerbsLoadMore(dbQuery.getListVerbs( offset))
        }
    }

    fun getListSlang(){
        phrasesView.showListSlang( dbQuery.getListSlang() )
    }

    fun setFavoriteProverbs(pvid: Int, isFavorite: Int){
        dbQuery.setFavoriteProverbs(pvid, isFavorite)
    }

    fun setFavoriteVerbs(verbid: Int, isFavorite: Int){
        dbQuery.setFavoriteVerbs(verbid, isFavorite)
    }

    fun setFavoriteSlang(slangid: Int, isFavorite: Int){
        dbQuery.setFavoriteSlang(slangid, isFavorite)
    }

}
