/*
 * Hosts the app's main screen: a three-tab bottom bar, a side navigation drawer and a content
 * container whose fragments are swapped and found by their class-name tag. Dagger fills settings
 * and the authentication controller in onCreate, before any view setup reads them. A tab selection
 * goes through onTabSelected into switchTab. That either shows a fragment or, for the middle tab,
 * launches the task editor and returns the bar to the tab that onTabUnselected remembered. Intents
 * that carry a task id, whether at creation or through onNewIntent, open that task in the editor.
 */
package com.pribevel.corasproject.ui

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v4.view.GravityCompat
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.R
import com.pribevel.corasproject.controller.authentication.AuthenticationController
import com.pribevel.corasproject.ui.login.LoginActivity
import com.pribevel.corasproject.ui.notifications.NotificationsActivity
import com.pribevel.corasproject.ui.projects.ProjectsHostFragment
import com.pribevel.corasproject.ui.task.CreateEditTaskActivity
import com.pribevel.corasproject.ui.tasks.TasksFragment
import com.pribevel.corasproject.util.BackStackFragment
import com.pribevel.corasproject.util.bottomtabs.BottomTab
import com.pribevel.corasproject.util.settings.Settings

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener {
    @Inject lateinit var settings: Settings
    @Inject lateinit var authenticationController: AuthenticationController

    // When set, it is passed to the task editor as the preselected project whenever the add-task
    // tab is used.
    var selectedProjectId: String? = null
    // Each entry's position must equal its index in this list, because getTabView reads
    // tabs[position] and initBottomTabs looks the tab up by that same position.
    private val tabs = arrayListOf(
            BottomTab(PROJECTS, R.drawable.ic_projects, R.string.title_projects),
            BottomTab(ADD_TASK, R.drawable.ic_add_task,  R.string.title_new_task),
            BottomTab(MainActivity.TASKS, R.drawable.ic_tasks, R.string.title_tasks))
    // The tab that was selected before the current one, which lets add-task hand selection back.
    // For example, with TASKS (2) selected, tapping ADD_TASK (1) sets this to 2 and TASKS is
    // selected again.
    private var lastUnselectedTabPosition: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        initializeDagger()
        initActionBar()
        initBottomTabs()
        initLeftNavigation()

        switchTab(TASKS)
        // If this changes the selection, the listener registered in initBottomTabs runs switchTab
        // again, which showFragment tolerates by reusing the tagged fragment.
        bottomTabLayout.getTabAt(TASKS)?.select() // set correct tab as selected
        handleTaskFromPushNotification(intent)
    }

    // Covers task ids delivered to an instance that is already running, not only the intent seen
    // in onCreate.
    override fun onNewIntent(intent: Intent?) {
        handleTaskFromPushNotification(intent)
        super.onNewIntent(intent)
    }

    fun openNotificationsActivity() {
        startActivity(Intent(this, NotificationsActivity::class.java))
    }

    // Precondition: the projects host must already be attached under its class-name tag, or the
    // hard cast throws. The tasks fragment is placed inside the host, with the second argument
    // true.
    fun openProjectTasksFragment(tasksFragment: TasksFragment) {
        val projectsHostFragment =
                supportFragmentManager.findFragmentByTag(ProjectsHostFragment::class.java.simpleName) as ProjectsHostFragment
        projectsHostFragment.replaceFragment(tasksFragment, true)
    }

    // A TasksFragment nested in the projects host gets the first chance at the item. Only if it
    // declines does the home button open the drawer, and anything else goes to the default
    // handling.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val projectsHostFragment =
                supportFragmentManager.findFragmentByTag(ProjectsHostFragment::class.java.simpleName) as? ProjectsHostFragment
        val tasksFragment =
                projectsHostFragment?.childFragmentManager?.findFragmentByTag(TasksFragment::class.java.simpleName) as? TasksFragment
        return if (tasksFragment?.onOptionsItemSelected(item) == true) {
            true
        } else if (item?.itemId == android.R.id.home) {
            drawer_layout.openDrawer(GravityCompat.START)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Closes the activity only when the back-stack helper reports that it handled nothing.
        if (!BackStackFragment.handleBackPressed(supportFragmentManager)) {
            finish()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            switchTab(tab.position)
            // Add-task is an action, not a page: after the editor is launched, selection goes back
            // to the previous tab so the bar does not rest on add-task.
            if ((tab.position == MainActivity.ADD_TASK) && (lastUnselectedTabPosition != null)) {
                bottomTabLayout.getTabAt(lastUnselectedTabPosition!!)?.select()
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            // Reselection only matters for add-task, which can stay selected when no previous tab
            // was recorded; tapping it again relaunches the editor.
            if (tab.position == MainActivity.ADD_TASK) {
                switchTab(MainActivity.ADD_TASK)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        lastUnselectedTabPosition = tab?.position
    }

    private fun handleTaskFromPushNotification(intent: Intent?) {
        // The key must match the one SplashActivity forwards. A missing extra gives null, and then
        // nothing is opened.
        val taskId = intent?.extras?.getString("taskId", null)
        taskId?.let {
            editTask(it)
        }
    }

    private fun editTask(taskId: String) {
        val newIntent = Intent(this, CreateEditTaskActivity::class.java)
        val bundle = Bundle()
        bundle.putString("taskId", taskId)
        newIntent.putExtras(bundle)
        startActivity(newIntent)
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }

    private fun initLeftNavigation() {
        val headerView = navigation.getHeaderView(0)
        val userDisplayTxt = headerView.findViewById<TextView>(R.id.displayNameTxt)
        userDisplayTxt.text = settings.userDisplayName
        // Only logout is consumed; the other items return false and stay unhandled.
        navigation.setNavigationItemSelectedListener { menuItem ->
            if (menuItem.itemId == R.id.action_logout) {
                drawer_layout.closeDrawer(GravityCompat.START)
                logout()
                true
            } else {
                false
            }
        }
    }

    private fun initActionBar() {
        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme's
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.statusBarColor)
        }
        setSupportActionBar(mainToolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun switchTab(position: Int) {
        when (position) {
            PROJECTS -> {
                showFragment(ProjectsHostFragment.newInstance())
            }
            ADD_TASK -> { // Add task
                navigateToCreateEditTaskActivity()
            }
            MainActivity.TASKS -> {
                showFragment(TasksFragment.newInstance())
            }
        }
    }

    private fun initBottomTabs() {
        // Registering the listener after all tabs exist keeps tab creation from triggering
        // switchTab.
        tabs.forEach {
            bottomTabLayout.addTab(bottomTabLayout.newTab())
            bottomTabLayout.getTabAt(it.position)?.customView = getTabView(it.position)
        }
        bottomTabLayout.addOnTabSelectedListener(this@MainActivity)
    }

    private fun getTabView(position: Int): View {
        return if (position == ADD_TASK) {
            getIconTabView(tabs[position].iconId)
        } else {
            getTitledIconTabView(tabs[position].iconId, tabs[position].titleStringId)
        }
    }

    private fun getIconTabView(iconId: Int): View {
        val tab = LayoutInflater.from(this).inflate(R.layout.tab_item_icon, null)
        val iconImageView = tab.findViewById<ImageView>(R.id.tabIcon)
        iconImageView.setImageDrawable(ContextCompat.getDrawable(this, iconId))
        return tab
    }

    private fun getTitledIconTabView(iconId: Int, titleStringId: Int): View {
        val tab = LayoutInflater.from(this).inflate(R.layout.tab_item_icon_titled, null)
        val iconImageView = tab.findViewById<ImageView>(R.id.tabIcon)
        iconImageView.setImageDrawable(ContextCompat.getDrawable(this, iconId))
        // Wrapping lets the tint list apply on older platforms. The selector color state list
        // makes the icon color follow the tab's selected state, and SRC_IN keeps the icon's shape
        // while replacing its colors.
        val wrappedDrawable = DrawableCompat.wrap(iconImageView.drawable)
        DrawableCompat.setTintList(wrappedDrawable, ContextCompat.getColorStateList(this, R.color.selector_bottom_tab_color))
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
        iconImageView.setImageDrawable(wrappedDrawable)
        val tabTitle = tab.findViewById<TextView>(R.id.tabTitle)
        tabTitle.text = getString(titleStringId)
        return tab
    }

    private fun navigateToCreateEditTaskActivity() {
        val intent = Intent(this, CreateEditTaskActivity::class.java)
        selectedProjectId?.let {
            val bundle = Bundle()
            bundle.putString("selectedProjectId", selectedProjectId)
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    private fun logout() {
        authenticationController.logOut()
        val intent = Intent(this, LoginActivity::class.java)
        // The flags together with finishAffinity clear this screen and those below it in the task,
        // so Back from login does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finishAffinity()
    }

    private fun showFragment(fragmentToShow: Fragment) {
        // If a fragment is already registered under the same class-name tag it is reused, and the
        // new instance is discarded. executePendingTransactions applies the replace at once, so
        // tag lookups such as openProjectTasksFragment's find the fragment right after.
        val fragment = supportFragmentManager.findFragmentByTag(fragmentToShow.javaClass.simpleName) ?: fragmentToShow
        supportFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName)
                .commit()
        supportFragmentManager.executePendingTransactions()
    }

    // Tab positions: they index both the tabs list and the TabLayout, so they must stay 0 to 2 in
    // this order.
    companion object {
        const val PROJECTS = 0
        const val ADD_TASK = 1
        const val TASKS = 2
    }
}
