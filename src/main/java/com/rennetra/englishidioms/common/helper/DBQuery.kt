/*
 * Reads and updates the app's bundled SQLite content through one database handle that is opened
 * when the object is built. Most list methods follow the same path: build a SQL string, run it
 * with rawQuery, walk the cursor from the first row, map each row by column position into a model
 * object, log the list through AppLog, then close the cursor before returning. The favorite column
 * splits each content table in two. Browse queries read rows with favorite 0, favorite queries
 * read rows with 1, and the setFavorite methods move a row between the two sets by writing that
 * column. Quiz data is keyed by category (CatID) and by quiz (QuizID).
 */
package com.rennetra.englishidioms.common.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.rennetra.englishidioms.common.utils.AppLog
import com.rennetra.englishidioms.model.Categories
import com.rennetra.englishidioms.model.Idioms
import com.rennetra.englishidioms.model.Proverbs
import com.rennetra.englishidioms.model.QuizDetail
import com.rennetra.englishidioms.model.Quizzes
import com.rennetra.englishidioms.model.QuizzesMenu
import com.rennetra.englishidioms.model.Slangs
import com.rennetra.englishidioms.model.Verbs

/**
 * Holds one SQLiteDatabase for its whole lifetime, and every method runs directly on it. No method
 * keeps state between calls, so callers may use them in any order once the object is constructed.
 */
class DBQuery(context: Context) {

    private val dbHelper = SqlHelper(context)
    /**
     * Assigned exactly once in init from dbHelper.openDataBase(), before any query method can run.
     */
    private val db: SQLiteDatabase

    /**
     * These names are pasted straight into the SQL text, so each must match a table name in the
     * database file.
     */
    private val TABLE_CATEGORIES = "Categories"
    private val TABLE_IDIOMS = "Idioms"
    private val TABLE_QUIZ_DETAIL = "QuizDetail"
    private val TABLE_QUIZES = "Quizzes"
    private val TABLE_VERBS = "Verbs"
    private val TABLE_SLANGS = "Slangs"
    private val TABLE_PROVERBS = "Proverbs"


    init {
        this.db = dbHelper.openDataBase()
    }


    fun getCategoryIdioms() : ArrayList<Categories> {

        // Uses select *, so the indices read below (0 to 2) follow the table's own column order,
        // not names. Reordering columns in the schema would shift the fields without an error.
        val selectQuery = "select *from  " + TABLE_CATEGORIES + " where MenuID = 1"
        val mCursor = db.rawQuery(selectQuery, null)
        val listCategories = ArrayList<Categories>()
        // moveToFirst returns false on an empty result, so the do/while body never runs and an
        // empty list comes back rather than null.
        if (mCursor.moveToFirst()) {
            do {
                val catID = mCursor.getInt(0)
                val menuID = mCursor.getInt(1)
                val catName = mCursor.getString(2)
                listCategories.add(Categories(catID, menuID, catName))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listCategories.toString())
        mCursor.close()
        return listCategories
    }

    fun getListIdiomsWithCat(cat_id : Int) : ArrayList<Idioms>{
        // Idioms already marked as favorite (favorite = 1) are left out of the per-category list.
        val selectQuery = "select *from  " + TABLE_IDIOMS + " WHERE  CatID = " + cat_id + " and favorite = 0"
        val mCursor  = db.rawQuery(selectQuery, null)
        val listIdioms = ArrayList<Idioms>()
        if (mCursor.moveToFirst()) {
            do {
                // Every Idioms query in this class reads columns 0 to 5 in this same order: id,
                // category, idiom, meaning, example, favorite.
                val iID = mCursor.getInt(0)
                val catID = mCursor.getInt(1)
                val idiom = mCursor.getString(2)
                val meaning = mCursor.getString(3)
                val example = mCursor.getString(4)
                val favorite = mCursor.getInt(5)
                listIdioms.add(Idioms(iID, catID, idiom, meaning, example, favorite))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listIdioms.toString())
        mCursor.close()
        return listIdioms
    }

    fun getListIdioms(offset : Int) : ArrayList<Idioms>{
        // Returns pages of 20 non-favorite idioms. Offset 0 gives rows 1 to 20, and offset 40
        // gives rows 41 to 60. A page with fewer than 20 rows is the last one. There is no ORDER
        // BY, so the row order is whatever SQLite returns.
        val selectQuery = "select *from  " + TABLE_IDIOMS + " WHERE favorite = 0 LIMIT 20 OFFSET "+ offset +" "
        val mCursor = db.rawQuery(selectQuery, null)
        val listIdioms = ArrayList<Idioms>()
        if (mCursor.moveToFirst()) {
            do {
                val iID = mCursor.getInt(0)
                val catID = mCursor.getInt(1)
                val idiom = mCursor.getString(2)
                val meaning = mCursor.getString(3)
                val example = mCursor.getString(4)
                val favorite = mCursor.getInt(5)
                listIdioms.add(Idioms(iID, catID, idiom, meaning, example, favorite))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listIdioms.toString())
        mCursor.close()
        return listIdioms
    }

    fun getListIdiomsAlphabet(keyword : String, offset : Int) : ArrayList<Idioms>{

        // Unlike getListIdioms, this query does not filter on favorite, so favorited idioms appear
        // in these pages too.
        val selectQuery = "select *from  " + TABLE_IDIOMS + " where Idiom LIKE ? LIMIT 20 OFFSET " + offset

        // The keyword is bound as an argument and a % is appended, which makes this a prefix
        // match. For example, keyword "b" with offset 20 returns the 21st to 40th idioms that
        // start with b. SQLite's LIKE ignores ASCII case by default.
        val mCursor = db.rawQuery(selectQuery, arrayOf(keyword + "%"))
        val listIdioms = ArrayList<Idioms>()
        if (mCursor.moveToFirst()) {
            do {
                val iID = mCursor.getInt(0)
                val catID = mCursor.getInt(1)
                val idiom = mCursor.getString(2)
                val meaning = mCursor.getString(3)
                val example = mCursor.getString(4)
                val favorite = mCursor.getInt(5)
                listIdioms.add(Idioms(iID, catID, idiom, meaning, example, favorite))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listIdioms.toString())
        mCursor.close()
        return listIdioms
    }

    fun getListIdiomsFavorite() : ArrayList<Idioms>{

        // Returns every favorited idiom in one list, with no paging.
        val selectQuery = "select *from  " + TABLE_IDIOMS + " WHERE favorite = 1"

        val mCursor = db.rawQuery(selectQuery, null)
        val listIdioms = ArrayList<Idioms>()
        if (mCursor.moveToFirst()) {
            do {
                val iID = mCursor.getInt(0)
                val catID = mCursor.getInt(1)
                val idiom = mCursor.getString(2)
                val meaning = mCursor.getString(3)
                val example = mCursor.getString(4)
                val favorite = mCursor.getInt(5)
                listIdioms.add(Idioms(iID, catID, idiom, meaning, example, favorite))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listIdioms.toString())
        mCursor.close()
        return listIdioms
    }


    /**
     * Returns null when no row has this iID. If several rows match, only the first one is read.
     */
    fun getDetailIdioms(id : Int) : Idioms?{
        val selectQuery = "select *from  " + TABLE_IDIOMS + " WHERE  iID = " + id
        val mCursor = db.rawQuery(selectQuery, null)
        var idiom : Idioms? = null
        if (mCursor.moveToFirst()) {
                val iID = mCursor.getInt(0)
                val catID = mCursor.getInt(1)
                val sIdiom = mCursor.getString(2)
                val meaning = mCursor.getString(3)
                val example = mCursor.getString(4)
                val favorite = mCursor.getInt(5)
                idiom = Idioms(iID, catID, sIdiom, meaning, example, favorite)
        }
        mCursor.close()
        return idiom
    }

    fun getListSlang() : ArrayList<Slangs>{
        // Slang rows have seven columns, mapped by position: id, slang, meaning, usage, example,
        // note, favorite. All non-favorite rows are returned at once, with no paging.
        val selectQuery = "select *from  " + TABLE_SLANGS + " WHERE favorite = 0"
        val mCursor = db.rawQuery(selectQuery, null)
        val listSlang = ArrayList<Slangs>()
        if (mCursor.moveToFirst()) {
            do {
                val sID = mCursor.getInt(0)
                val slang = mCursor.getString(1)
                val meaning = mCursor.getString(2)
                val usage = mCursor.getString(3)
                val example = mCursor.getString(4)
                val note =mCursor.getString(5)
                val favorite = mCursor.getInt(6)
                listSlang.add(Slangs(sID, slang, meaning, usage, example, note, favorite))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listSlang.toString())
        mCursor.close()
        return listSlang
    }

    fun getListVerbs(offset : Int) : ArrayList<Verbs>{
        // Pages of 20 non-favorite verbs, using the same offset arithmetic as getListIdioms.
        val selectQuery = "select *from  " + TABLE_VERBS + "  WHERE favorite = 0 LIMIT 20 OFFSET "+ offset
        val mCursor = db.rawQuery(selectQuery, null)
        val listVerb = ArrayList<Verbs>()
        if (mCursor.moveToFirst()) {
            do {
                // Column 0 is read as text and converted with parserInt, so an id that is not a
                // number becomes 0 here instead of throwing. The favorite and search verb queries
                // read this column with getInt instead.
                val id = mCursor.getString(0)
                val vID = parserInt(id)
                val group = mCursor.getInt(1)
                val verb = mCursor.getString(2)
                val meaning = mCursor.getString(3)
                val favorite = mCursor.getInt(4)
                listVerb.add(Verbs(vID, group, verb, meaning, favorite))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listVerb.toString())
        mCursor.close()
        return listVerb
    }

    /**
     * Returns the decimal value of the string, or 0 for anything that Integer.parseInt rejects.
     * For example, "42" gives 42, while "4x" and "3000000000" (beyond the Int range) both give 0.
     */
    fun parserInt(value: String): Int {
        var result = 0
        try {
            result = Integer.parseInt(value)
        } catch (exception: NumberFormatException) {
            // non-numeric values map to 0
        }
        return result
    }

    fun getListProVerbs(offset : Int) : ArrayList<Proverbs>{
        // Pages of 20 non-favorite proverbs, each read from four columns: id, proverb, meaning,
        // favorite.
        val selectQuery = "select *from  " + TABLE_PROVERBS + "  WHERE favorite = 0 LIMIT 20 OFFSET " + offset
        val mCursor = db.rawQuery(selectQuery, null)
        val listProverbs = ArrayList<Proverbs>()
        if (mCursor.moveToFirst()) {
            do {
                val id = mCursor.getInt(0)
                val proverb = mCursor.getString(1)
                val meaning = mCursor.getString(2)
                val favorite = mCursor.getInt(3)
                listProverbs.add(Proverbs(id, proverb,meaning,favorite))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listProverbs.toString())
        mCursor.close()
        return listProverbs
    }

    fun getListSlangFavorite(): ArrayList<Slangs> {
        // Returns all favorited slang rows, with the same seven-column mapping as getListSlang.
        val selectQuery = "select *from  " + TABLE_SLANGS + " where favorite = 1 "
        val mCursor = db.rawQuery(selectQuery, null)
        val listSlang = ArrayList<Slangs>()
        if (mCursor.moveToFirst()) {
            do {
                val sID = mCursor.getInt(0)
                val slang = mCursor.getString(1)
                val meaning = mCursor.getString(2)
                val usage = mCursor.getString(3)
                val example = mCursor.getString(4)
                val note = mCursor.getString(5)
                val favorite = mCursor.getInt(6)
                listSlang.add(Slangs(sID, slang, meaning, usage, example, note, favorite))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listSlang.toString())
        mCursor.close()
        return listSlang
    }
    fun getListVerbsFavorite(): ArrayList<Verbs> {
        // Returns all favorited verbs, with no paging. The id is read directly with getInt rather
        // than through parserInt.
        val selectQuery = "select *from  " + TABLE_VERBS + " where favorite =1 "
        val mCursor = db.rawQuery(selectQuery, null)
        val listVerbs = ArrayList<Verbs>()
        if (mCursor.moveToFirst()) {
            do {
                val vID = mCursor.getInt(0)
                val group = mCursor.getInt(1)
                val verb = mCursor.getString(2)
                val meaning = mCursor.getString(3)
                val favorite = mCursor.getInt(4)
                listVerbs.add(Verbs(vID, group, verb, meaning, favorite))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listVerbs.toString())
        mCursor.close()
        return listVerbs
    }
    fun getListProVerbsFavorite(): ArrayList<Proverbs> {
        // Returns all favorited proverbs, with no paging.
        val selectQuery = "select *from  " + TABLE_PROVERBS + " where favorite =1"
        val mCursor = db.rawQuery(selectQuery, null)
        val listProverbs = ArrayList<Proverbs>()
        if (mCursor.moveToFirst()) {
            do {
                val id = mCursor.getInt(0)
                val proverb = mCursor.getString(1)
                val meaning = mCursor.getString(2)
                val favorite = mCursor.getInt(3)
                listProverbs.add(Proverbs(id,proverb,meaning,favorite))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listProverbs.toString())
        mCursor.close()
        return listProverbs
    }

    fun searchVerbs(value: String): ArrayList<Verbs> {
        // The search value is bound as an argument and wrapped in % on both sides, which makes
        // this a substring match capped at 50 rows. For example, "up" matches both "give up" and
        // "upset". Favorite and non-favorite verbs are both included.
        val selectQuery = "select *from  " + TABLE_VERBS + " WHERE Verb LIKE  ? LIMIT 50 "
        val mCursor = db.rawQuery(selectQuery, arrayOf("%" + value + "%"))
        val listVerb = ArrayList<Verbs>()
        // This count check only decides whether the result is logged. An empty result returns an
        // empty list either way.
        if (mCursor.getCount() > 0) {
            if (mCursor.moveToFirst()) {
                do {
                    val vID = mCursor.getInt(0)
                    val group = mCursor.getInt(1)
                    val verb = mCursor.getString(2)
                    val meaning = mCursor.getString(3)
                    val favorite = mCursor.getInt(4)
                    listVerb.add(Verbs(vID, group, verb, meaning, favorite))
                } while (mCursor.moveToNext())
            }
            AppLog.log(listVerb.toString())
        }
        mCursor.close()
        return listVerb
    }

    fun searchListIdioms(value : String) : ArrayList<Idioms>{
        // A substring search over all idioms, including favorites, capped at 50 rows. Unlike the
        // other searches, this one does not log its result.
        val selectQuery = "select *from  " + TABLE_IDIOMS + " WHERE Idiom LIKE  ? LIMIT 50"
        val mCursor = db.rawQuery(selectQuery, arrayOf("%" + value + "%"))
        val listIdioms = ArrayList<Idioms>()
        if (mCursor.getCount() > 0) {
            if (mCursor.moveToFirst()) {
                do {
                    val iID = mCursor.getInt(0)
                    val catID = mCursor.getInt(1)
                    val idiom = mCursor.getString(2)
                    val meaning = mCursor.getString(3)
                    val example = mCursor.getString(4)
                    val favorite = mCursor.getInt(5)
                    listIdioms.add(Idioms(iID, catID, idiom, meaning, example, favorite))
                } while (mCursor.moveToNext())
            }
        }
        mCursor.close()
        return listIdioms
    }

    fun searchProVerbs(value : String) : ArrayList<Proverbs>{
        // Matches on the ProVerb column, with the same % wrapping and 50-row cap as searchVerbs.
        val selectQuery = "select *from  " + TABLE_PROVERBS + "  WHERE ProVerb LIKE  ? LIMIT 50 "
        val listProverbs = ArrayList<Proverbs>()
        val mCursor = db.rawQuery(selectQuery, arrayOf("%" + value + "%"))
        if (mCursor.getCount() > 0) {
            if (mCursor.moveToFirst()) {
                do {
                    val id = mCursor.getInt(0)
                    val proverb = mCursor.getString(1)
                    val meaning = mCursor.getString(2)
                    val favorite = mCursor.getInt(3)
                    listProverbs.add(Proverbs(id,proverb,meaning,favorite))
                } while (mCursor.moveToNext())
            }
            AppLog.log(listProverbs.toString())
        }
        mCursor.close()
        return listProverbs
    }

    /**
     * Writes the value into favorite for the row with this iID. Passing 1 moves the idiom out of
     * the browse lists and into getListIdiomsFavorite, and passing 0 moves it back. An id that
     * matches no row changes nothing and raises no error.
     */
    fun setFavoriteIdiom(id : Int, value : Int){
        val selectQuery = "update " + TABLE_IDIOMS + " set favorite = "+ value + " where iID = "+ id
        db.execSQL(selectQuery)
    }

    fun setFavoriteProverbs(id : Int, value : Int){
        // Proverbs are keyed by PVID. The value decides whether the row is returned by
        // getListProVerbs (0) or by getListProVerbsFavorite (1).
        val selectQuery = "update " + TABLE_PROVERBS + " set favorite = "+ value + " where PVID = "+ id
        db.execSQL(selectQuery)
    }

    fun setFavoriteVerbs(id : Int, value : Int){
        // Matches on VerbID, the same column that getListVerbs converts through parserInt.
        val selectQuery = "update " + TABLE_VERBS + " set favorite = "+ value + " where VerbID = '"+ id +"'"
        db.execSQL(selectQuery)
    }

    fun setFavoriteSlang(id : Int, value : Int){
        // Slang rows are keyed by SlangID. The value decides whether the row is returned by
        // getListSlang (0) or by getListSlangFavorite (1).
        val selectQuery = "update " + TABLE_SLANGS + " set favorite = "+ value + " where SlangID = "+ id
        db.execSQL(selectQuery)
    }

    fun getQuizzIdiomCategory() : ArrayList<QuizzesMenu> {
        // The three columns are named explicitly, so indices 0 to 2 follow this select list
        // (CatID, CatName, Content) rather than the table layout. Content is passed as the third
        // QuizzesMenu argument and holds whatever updateQuizzResult last wrote.
        val selectQuery = "select CatID, CatName, Content from  " + TABLE_CATEGORIES + " WHERE MenuID = 6"
        val mCursor = db.rawQuery(selectQuery, null)
        val listQuizzCategory = ArrayList<QuizzesMenu>()
        if (mCursor.moveToFirst()) {
            do {
                val catID = mCursor.getInt(0)
                val catName = mCursor.getString(1)
                val result = mCursor.getString(2)
                listQuizzCategory.add(QuizzesMenu(catID, catName, result))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listQuizzCategory.toString())
        mCursor.close()
        return listQuizzCategory
    }

    fun getQuizzPhrasalCategory() : ArrayList<QuizzesMenu> {
        // The same mapping as getQuizzIdiomCategory, but it selects the categories whose MenuID is
        // 7.
        val selectQuery = "select CatID, CatName, Content from  " + TABLE_CATEGORIES + " WHERE MenuID =7"
        val mCursor = db.rawQuery(selectQuery, null)
        val listQuizzCategory = ArrayList<QuizzesMenu>()
        if (mCursor.moveToFirst()) {
            do {
                val catID = mCursor.getInt(0)
                val catName = mCursor.getString(1)
                val result = mCursor.getString(2)
                listQuizzCategory.add(QuizzesMenu(catID, catName, result))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listQuizzCategory.toString())
        mCursor.close()
        return listQuizzCategory
    }

    fun updateQuizzResult(catId: Int){
        // Writes the literal 'done' into Content for one category. Both quiz category lists then
        // return 'done' as that row's third field. Calling this again leaves the row unchanged.
        val selectQuery = "update " + TABLE_CATEGORIES + " set Content = 'done' where CatID = "+ catId
        db.execSQL(selectQuery)
    }

    fun getListQuizzByCategory(cat_id: Int): ArrayList<Quizzes> {
        // Reads only the first four columns of each quiz row. The fifth Quizzes argument is not
        // taken from the cursor and is always an empty string here.
        val selectQuery = "Select *from " + TABLE_QUIZES + " WHERE CatID = " + cat_id

        val mCursor = db.rawQuery(selectQuery, null)
        val listQuizzDetail = ArrayList<Quizzes>()
        if (mCursor.moveToFirst()) {
            do {
                val quizzID = mCursor.getInt(0)
                val catID = mCursor.getInt(1)
                val title = mCursor.getString(2)
                val content = mCursor.getString(3)
                listQuizzDetail.add(Quizzes(quizzID, catID, title, content, ""))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listQuizzDetail.toString())
        mCursor.close()

        return listQuizzDetail
    }

    fun getQuizzDetailByCategory(quiz_id: Int): ArrayList<QuizDetail> {
        // Filters on QuizID, so the argument is a quiz id, not a category id. Column 0 becomes the
        // first QuizDetail field and column 1 the second.
        val selectQuery = "Select *from " + TABLE_QUIZ_DETAIL + " WHERE QuizID = " + quiz_id

        val mCursor = db.rawQuery(selectQuery, null)
        val listQuizzDetail = ArrayList<QuizDetail>()
        if (mCursor.moveToFirst()) {
            do {
                val quizzID = mCursor.getInt(0)
                val qID = mCursor.getInt(1)
                val question = mCursor.getString(2)
                val answer = mCursor.getString(3)
                listQuizzDetail.add(QuizDetail(quizzID, qID, question, answer))
            } while (mCursor.moveToNext())
        }
        AppLog.log(listQuizzDetail.toString())
        mCursor.close()

        return listQuizzDetail
    }

    fun updateWrongData(){
        // Sets VerbID to 1 on every verb whose text contains abash anywhere, so all matching rows
        // end up sharing that id. Running it again changes nothing further.
        val selectQuery = "update " + TABLE_VERBS + " set VerbID = 1 WHERE Verb LIKE \"%abash%\""
        db.execSQL(selectQuery)
    }
}
