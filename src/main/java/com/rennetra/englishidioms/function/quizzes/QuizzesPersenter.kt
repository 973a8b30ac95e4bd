package com.rennetra.englishidioms.function.quizzes

import android.content.Context

import com.rennetra.englishidioms.common.helper.DBQuery

/**
 * Connects a QuizzView to the database. Each method runs one DBQuery lookup and passes the
 * returned list straight to the matching view method.
 */
class QuizzesPersenter(private val quizzesView: QuizzView, private val mContext: Context) {

    private val dbQuery: DBQuery = DBQuery(mContext)

    fun getQuizzIdiomCat(){
        quizzesView.showQuizzCate(dbQuery.getQuizzIdiomCategory())
    }

    fun getQuizzPhrasalCat(){
        quizzesView.showQuizzCate(dbQuery.getQuizzPhrasalCategory())
    }

    fun getListQuizzByCat(cat_id:Int){
        quizzesView.showListQuizzByCate(dbQuery.getListQuizzByCategory(cat_id))
    }

    fun getListDetailQuizz(quizz_id:Int){
        // The lookup takes a quiz id, even though the DBQuery method name refers to a category.
        quizzesView.showListDetailQuizz(dbQuery.getQuizzDetailByCategory(quizz_id))
    }
}
