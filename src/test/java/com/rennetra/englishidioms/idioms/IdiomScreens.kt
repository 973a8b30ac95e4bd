package com.rennetra.englishidioms.idioms

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.function.idioms.FragmentIdioms
import com.rennetra.englishidioms.function.main.MainActivity
import com.rennetra.englishidioms.row
import com.rennetra.englishidioms.start
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Shadows.shadowOf

/** Opens the main screen, taps the Idioms tab's row with this title and returns what it starts. */
fun fromIdiomsTab(title: Int): Intent {
    val main = start<MainActivity>()
    val menu = main.supportFragmentManager.fragments.first { it is FragmentIdioms }.requireView()
        .findViewById<RecyclerView>(R.id.rcv_base_fragment)
    (0 until menu.adapter!!.itemCount).map { menu.row(it) }
        .first { it.findViewById<TextView>(R.id.tv_menu_name).text == main.getString(title) }.performClick()
    return shadowOf(main).nextStartedActivity
}

/** Puts Rx's timers (the search's debounce) on a clock the test moves; io work runs in place. Undo with RxJavaPlugins.reset(). */
fun rxClock(): TestScheduler {
    val clock = TestScheduler()
    RxJavaPlugins.setComputationSchedulerHandler { clock }
    RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    return clock
}
