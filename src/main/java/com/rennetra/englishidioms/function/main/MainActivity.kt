/*
 * Hosts the main screen: a toolbar with a navigation drawer, a three-page tab pager, and an
 * options menu that opens a translate dialog. onCreate wires the drawer and tabs, starts
 * text-to-speech (stopped again in onDestroy), schedules notification work, runs
 * DBQuery.updateWrongData, and finally asks for notification permission on Android 13 and later.
 * Drawer items and MenuItems passed to checkClickMenu are routed to other activities by id. A back
 * press closes an open drawer first; otherwise it shows an exit-confirmation dialog at the bottom
 * of the screen.
 */
package com.rennetra.englishidioms.function.main

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.rennetra.englishidioms.MyTextToSpeech
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.common.customview.CustomTextView
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.function.adapter.ViewPagerAdapter
import com.rennetra.englishidioms.function.idioms.FragmentIdioms
import com.rennetra.englishidioms.function.idioms.IdiomCategoryActivity
import com.rennetra.englishidioms.function.idioms.IdiomListActivity
import com.rennetra.englishidioms.function.idioms.alphabet.IdiomAlphabetActivity
import com.rennetra.englishidioms.function.notification.MyBroadcastReceiver
import com.rennetra.englishidioms.function.notification.ScheduleUtils
import com.rennetra.englishidioms.function.phrases.FragmentPhrases
import com.rennetra.englishidioms.function.phrases.activity.PhrasalFavoriteActivity
import com.rennetra.englishidioms.function.phrases.activity.ProverbsListActivity
import com.rennetra.englishidioms.function.phrases.activity.VerbsActivity
import com.rennetra.englishidioms.function.quizzes.FragmentQuizzes
import com.rennetra.englishidioms.function.quizzes.activity.QuizzCateActivity
import com.rennetra.englishidioms.function.setting.FragmentSetting
import com.rennetra.englishidioms.function.slang.SlangsActivity
import com.rennetra.englishidioms.function.translate.TranslateDialogFragment
import com.rennetra.englishidioms.model.MenuItems

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, MainCallBack {

    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the result API requires; the result is only logged, so a denial changes nothing else here.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
        Log.e("TAG", "requestPermissionLauncher: $isGranted")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        // The toggle ties the drawer to the toolbar's menu icon; the two string ids are its
        // accessibility descriptions for opening and closing.
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, findViewById<Toolbar>(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        // syncState makes the icon match the drawer's current state, for example when the activity
        // is recreated with the drawer already open.
        toggle.syncState()
        val navigationView: NavigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)
        // A null tint list keeps each menu icon's own colors instead of tinting them with the
        // theme color.
        navigationView.itemIconTintList = null
        Utils.createChancelNotification(this)


        MyTextToSpeech.getInstance(this).initTextToSpeech()
        initTabLayout()

        // On API 21 and above a scheduled job is used; older versions fall back to an alarm set up
        // by the broadcast receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ScheduleUtils.scheduleJob(this)
        else MyBroadcastReceiver().setupAlarm(this)

        DBQuery(this).updateWrongData()
        // Runs after the notification channel has been created above.
        requestNotificationAndroid13()
    }

    /**
     * Below API 33 there is no runtime notification permission, so it returns at once. If the
     * permission is already granted, it only logs. If the system says a rationale should be shown,
     * it shows a snackbar whose action opens this app's settings page. Otherwise it shows the
     * system prompt through requestPermissionLauncher.
     */
    private fun requestNotificationAndroid13() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED -> {
                Log.e("TAG", "onCreate: PERMISSION GRANTED")
            }

            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                Snackbar.make(findViewById(R.id.drawer_layout), "Notification blocked", Snackbar.LENGTH_LONG)
                    .setAction("Settings") {
                        // Responds to click on the action
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // A new-task flag is set so the settings screen opens as its own task.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // A package-scheme URI built from this app's package name targets this
                            // app's details page.
                            val uri = Uri.fromParts("package", this@MainActivity.packageName, null)
                            data = uri
                        }
                        this.startActivity(intent)
                    }.show()
            }

            else -> {
                Log.e("TAG", "onCreate: ask for permissions")
                Log.e("TAG", "onCreate: 33")
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        MyTextToSpeech.getInstance(this).stopTTS()
    }

    /**
     * The fragment and title lists are built in matching order: position 0 is FragmentIdioms with
     * tab_one, 1 is FragmentPhrases with tab_two, and 2 is FragmentQuizzes with tab_three. Adding
     * a tab means adding to both lists at the same index.
     */
    private fun initTabLayout() {
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(FragmentIdioms())
        fragmentList.add(FragmentPhrases())
        fragmentList.add(FragmentQuizzes())

        val titleList = ArrayList<String>()
        titleList.add(getString(R.string.tab_one))
        titleList.add(getString(R.string.tab_two))
        titleList.add(getString(R.string.tab_three))

        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragmentList, titleList)
        val viewPager: ViewPager = findViewById(R.id.viewPager)
        val tabLayout: TabLayout = findViewById(R.id.tabLayout)
        viewPager.adapter = viewPagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // With only three pages, a limit of 3 covers every neighbor of any page, so all three
        // fragments are kept once created instead of being torn down while swiping.
        viewPager.offscreenPageLimit = 3

        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
    }

    /**
     * The drawer takes priority: a back press with it open only closes it. Otherwise the app does
     * not just finish; the user must confirm leaving in a dialog.
     */
    override fun onBackPressed() {
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setWindowAnimations(R.style.DialogAnimation)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_confirm_close)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.findViewById<CustomTextView>(R.id.btn_close).setOnClickListener {
                dialog.dismiss()
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity, not just this screen.
                finishAffinity()
            }
            dialog.findViewById<CustomTextView>(R.id.btn_no).setOnClickListener {
                dialog.dismiss()
            }
            // The layout is set after the content view, so the transparent-backed dialog spans the
            // full width at the bottom.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Only the translate action is handled here and returns true; every other id is passed to
     * super, which handles Home/Up.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return when (item.itemId) {
            R.id.action_open_translate -> {
                TranslateDialogFragment().show(supportFragmentManager, "translateDialogFragment")
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_setting -> {
                // FragmentSetting is started with an Intent, so despite its name it is an
                // Activity.
                startActivity(Intent(this, FragmentSetting::class.java))
            }

            R.id.nav_share -> {
                Utils.shareSocical(this)
            }

            R.id.nav_rate -> {
                Utils.launchMarket(this)
            }

            R.id.nav_more -> {
                Utils.downloadMore(this)
            }
        }
        // The drawer closes after every selection, including ids not matched above, and returning
        // true marks the item as selected.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Each recognized id starts one activity; an id not listed here does nothing.
     */
    override fun checkClickMenu(menu: MenuItems) {
        when (menu.id) {
            Configs.CATEGORIES -> {
                startActivity(Intent(this, IdiomCategoryActivity::class.java))
            }

            Configs.IDIOM_ALPHABET -> {
                startActivity(Intent(this, IdiomAlphabetActivity::class.java))
            }

            Configs.DICTIONARY -> {
                startActivity(Intent(this, IdiomListActivity::class.java))
            }

            Configs.FAVORITE -> {
                // The same list activity as the dictionary entry is reused; the FAVORITE extra is
                // what tells the two entries apart.
                startActivity(Intent(this, IdiomListActivity::class.java).putExtra("FAVORITE", 999))
            }

            Configs.PROVERBS -> {
                startActivity(Intent(this, ProverbsListActivity::class.java))
            }

            Configs.PHRASAL_VERB -> {
                startActivity(Intent(this, VerbsActivity::class.java))
            }

            Configs.SLANG -> {
                startActivity(Intent(this, SlangsActivity::class.java))
            }

            Configs.PHRASES_FAVORITE -> {
                startActivity(Intent(this, PhrasalFavoriteActivity::class.java))
            }
            Configs.IDIOM_QUIZZ -> {
                // The same category activity serves both quiz types; TYPE 0 here and 1 below tell
                // it whether the idiom quiz or the phrasal-verb quiz was chosen.
                startActivity(Intent(this, QuizzCateActivity::class.java).putExtra(Configs.TYPE, 0))
            }
            Configs.PHRASAL_QUIZZ -> {
                startActivity(Intent(this, QuizzCateActivity::class.java).putExtra(Configs.TYPE, 1))
            }
        }
    }
}
