/*
 * Base for the app's activities: onCreate loads the preference object, picks a theme from getDART
 * and the concrete subclass, sets the subclass layout, plays the open animation and sends the
 * launch intent through onNewIntent. Both the first launch and any later intent reach processPush,
 * which shows an idiom detail dialog when the intent carries an "IDIOM_PUSH" extra. Back presses,
 * including the toolbar home button, play the matching close animation.
 */
package com.rennetra.englishidioms.common.baseclass

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.utils.AppLog
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.function.idioms.DetaiIdiomFragment
import com.rennetra.englishidioms.function.main.MainActivity
import com.rennetra.englishidioms.function.phrases.activity.PhrasalFavoriteActivity
import com.rennetra.englishidioms.function.search.SearchActivity
import com.rennetra.englishidioms.model.Idioms

abstract class BaseActivity : AppCompatActivity() {
    protected var TAG = javaClass.simpleName
    lateinit var mySharePreference: MySharePreference


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mySharePreference = MySharePreference(this).getInstance()
        AppLog.log("onCreate ", TAG)

        // The theme is applied before setContentView below so the layout inflates with it.
        // MainActivity and PhrasalFavoriteActivity share one theme, SearchActivity has another,
        // and every other subclass gets a third.
        if (mySharePreference.getInstance().getDART()) {
            when (this) {
                is MainActivity, is PhrasalFavoriteActivity -> setTheme(R.style.THEME_DART_MODE)
                is SearchActivity -> setTheme(R.style.THEME_DART_SEARCH)
                else -> setTheme(R.style.THEME_DART_MAIN)
            }
        } else {
            when (this) {
                is MainActivity, is PhrasalFavoriteActivity -> setTheme(R.style.THEME_LIGHT)
                is SearchActivity -> setTheme(R.style.THEME_LIGHT_SEARCH)
                else -> setTheme(R.style.THEME_LIGHT_MAIN)
            }
        }

        // A subclass that returns 0 gets no layout set here.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        overridePendingTransition(R.anim.animation_left, R.anim.stay)
        // The launch intent takes the same path as a later intent, so processPush also runs on
        // first creation.
        onNewIntent(intent)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This replaces the activity's intent so processPush reads the new extras and not the
        // launch ones.
        setIntent(intent)
        processPush()
    }

    abstract fun getLayoutId(): Int

    fun processPush() {
        val extras = intent.extras
        if (extras != null && extras.containsKey("IDIOM_PUSH")) {
            try {
                val idiomPush = extras.getSerializable("IDIOM_PUSH") as Idioms
                DetaiIdiomFragment().newInstance(idiomPush).show(supportFragmentManager, "detailWordFragment")
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            // Removing the key means a repeat processPush on this intent shows nothing.
            intent.removeExtra("IDIOM_PUSH")
        }

    }

    override fun onResume() {
        super.onResume()
        AppLog.log("onResume", TAG)
    }

    override fun onStop() {
        super.onStop()
        AppLog.log("onStop ", TAG)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.log("onDestroy ", TAG)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.animation_close)
    }


    /**
     * The toolbar home button acts as back, so it gets the same close animation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    fun getStr(id: Int): String {
        return getString(id)
    }

}
