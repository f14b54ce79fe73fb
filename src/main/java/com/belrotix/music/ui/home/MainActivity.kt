/*
 * Hosts the main screen: a bottom bar of three tabs and a list of home, room and mine fragments
 * added in the same order, swapped by hide and show in one container. onCreate builds the tabs and
 * fragments and reuses fragments restored by tag. It then shows index 0, applies a deep link and a
 * router-injected tab name, starts a version check and binds the playback service. tabName is read
 * again on every new intent and cleared once applied. onStart opens any pending push route, the
 * back key shows an exit dialog, and a login-expired event calls loginRegister on the home
 * repository.
 */
package com.belrotix.music.ui.home

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import androidx.appcompat.app.AppCompatActivity
import com.example.base.base.User
import com.example.base.utils.ActivityHelper
import com.example.base.utils.DialogAlterHelper
import com.example.base.utils.GsonUtil
import com.example.commponent_play.callback.IServicePlayer
import com.example.commponent_play.player.PlaybackService
import com.example.module_music.manager.CTPlayManager
import com.example.module_music.manager.SingleSongManager
import com.example.module_music.ui.playingbar.PlayingBarFragment
import com.example.module_music.ui.roomlist.activity.RoomHomeFragment
import com.belrotix.bean.api.JPushMessage
import com.belrotix.bean.events.ShareAppEvent
import com.belrotix.bean.push.JPushTask
import com.belrotix.home.repository.HomeRepository
import com.belrotix.home.ui.HomeFragment
import com.belrotix.music.R
import com.belrotix.music.databinding.ActivityMainBinding
import com.belrotix.music.ui.mine.MineFragment
import com.belrotix.task.repository.TaskRepository

import app.ui.home.listener.BackPressClickListener
import app.ui.home.listener.BooleanLogObserver
import app.ui.home.listener.TabSelectionListener
import app.ui.home.listener.TrackedClickListener
import app.ui.home.listener.UpdateDialogObserver
import app.ui.home.listener.UserLoginObserver
import app.ui.home.tab.BottomTabView
import app.net.event.LoginExpiredEvent
import app.router.url.UrlRouter
import app.state2.StateHolder
import app.text.span.SpanConfig
import app.toast.ToastUtils
import app.upgrade.repository.UpgradeRepository
import app.upgrade.repository.VersionCheckCallback

import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import java.io.File

@Route(path = "/app/main/")
class MainActivity : AppCompatActivity() {
    /**
     * Kept so the same connection object is handed to bindService; it is not reassigned after
     * onCreate.
     */
    private var playerConnection: ServiceConnection? = null
    /**
     * Stays null until onServiceConnected runs, and also when the binder has no local "player"
     * interface, so callers must null-check it.
     */
    var playerService: IServicePlayer? = null
    lateinit var binding: ActivityMainBinding

    /**
     * Filled from the "tab" extra by ARouter inject in onCreate and onNewIntent, then consumed and
     * cleared by selectPendingTab.
     */
    @Autowired(name = "tab")
    @JvmField
    var tabName: String? = null

    companion object {
        const val TAB_NONE = 0
    }

    /**
     * Built once in onCreate and reused on every back press.
     */
    var exitDialog: Dialog? = null
    /**
     * Looked up inside the exit dialog, not the activity layout, so it is null when the dialog has
     * no such view.
     */
    var noNetLayout: LinearLayout? = null
    /**
     * Index order is home, room, mine, matching the order the tabs are added, so showFragment(i)
     * pairs with tab i.
     */
    var fragments: ArrayList<Fragment>? = null
    private var tabController: NavigationController? = null
    var mineTab: BottomTabView? = null
    var homeFragment: HomeFragment? = null
    private var mineFragment: MineFragment? = null
    private var roomFragment: RoomHomeFragment? = null
    /**
     * Null until the first showFragment call, which lets that call hide fragments restored after
     * re-creation.
     */
    private var currentFragment: Fragment? = null

    /**
     * Every tab made by addTab is kept here in creation order.
     */
    private val tabItems = ArrayList<BottomTabView>()

    /**
     * Swaps the visible fragment inside fl_container by hiding the previous one and showing or
     * adding the new one in one transaction. Asking for the current fragment does nothing, and an
     * index outside fragments throws. Example: showFragment(2) adds MineFragment under tag
     * "tagMineFragment", the same tag onCreate searches for on re-creation.
     */
    fun showFragment(index: Int) {
        val showFragment = fragments?.get(index)
        val lastFragment = currentFragment
        if (showFragment == null || fragments == null || lastFragment === showFragment) {
            return
        }
        currentFragment = showFragment
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val tag = "tag" + showFragment.javaClass.simpleName
        // The first show also hides any other fragment restored on a re-created screen.
        if (lastFragment == null) fragments?.forEach { if (it !== showFragment && it.isAdded) transaction.hide(it) }
        // A fragment already in the manager under its tag is shown rather than added a second
        // time.
        if (showFragment.isAdded || manager.findFragmentByTag(tag) != null) {
            lastFragment?.let { transaction.hide(it) }
            transaction.show(showFragment).commit()
        } else {
            lastFragment?.let { transaction.hide(it) }
            transaction.add(R.id.fl_container, showFragment, tag).commit()
            // commit is asynchronous; running pending transactions now makes isAdded true at once,
            // so a quick second call takes the show branch instead of adding again.
            manager.executePendingTransactions()
        }
    }

    /**
     * Moves the tab bar to the tab named by tabName, guarding each index against the current tab
     * count. Returns without clearing tabName while tabController is unbuilt, so the name is kept
     * for a later call.
     */
    fun selectPendingTab() {
        tabController ?: return
        tabName ?: return
        // With the three tabs built in onCreate, "home" selects 0, "book" selects 1, "live"
        // selects 2, and "mine" takes the else branch and selects count - 1 = 2.
        when (tabName) {
            "home" -> {
                if (tabController!!.getItemCount() > 0) tabController!!.setSelect(0)
            }

            "live" -> {
                val count: Int = tabController!!.getItemCount()
                if (count > 2)
                    tabController!!.setSelect(2)
            }

            "book" -> {
                if (tabController!!.getItemCount() > 1)
                    tabController!!.setSelect(1)
            }

            "mine" -> {
                val count: Int = tabController!!.getItemCount()
                if (count > 3) {
                    tabController!!.setSelect(3)
                } else {
                    tabController!!.setSelect(count - 1)
                }
            }
        }
        // Cleared even for an unknown name, so the same request is not applied twice.
        tabName = null
    }

    /**
     * default and selected are drawable resource ids for the unchecked and checked icons;
     * isAutoSelect is stored as iconEnabled.
     */
    fun addTab(
        default: Int, selected: Int, title: String, isAutoSelect: Boolean
    ): BottomTabView {
        val item = BottomTabView(this)
        item.defaultIcon = ContextCompat.getDrawable(item.context, default)
        item.selectedIcon = ContextCompat.getDrawable(item.context, selected)
        item.iconEnabled = isAutoSelect
        item.titleView.text = title
        // Called after the icons and title are set, so the view redraws with them.
        item.refreshState()
        item.setTextDefaultColor(ContextCompat.getColor(this, R.color.light_text))
        item.setTextCheckedColor(ContextCompat.getColor(this, R.color.coins_primary))
        tabItems.add(item)
        return item
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // request code 1 needs no handling here
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // Request 1000 opens a downloaded APK. When no path was stored, it falls back to
            // <external files dir>/tmp/update.apk and saves that back to SpanConfig.text.
            if (TextUtils.isEmpty(SpanConfig.text)) {
                SpanConfig.text =
                    getExternalFilesDir(null)!!.absolutePath + File.separator + "tmp" + File.separator + "update.apk"
            }
            val filePath = SpanConfig.text
            val file = File(filePath)
            if (!file.exists()) {
                // A missing file ends the handling silently.
                return
            }
            val intent = Intent("android.intent.action.VIEW")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            var uri: Uri? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android 7.0
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            } else {
                uri = Uri.fromFile(file)
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            try {
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as content; lifecycleOwner lets LiveData bound in
        // the layout update the views.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        supportActionBar?.hide()

        exitDialog = DialogAlterHelper.showExitAppDialog(
            this, BackPressClickListener(this), TrackedClickListener.instance
        )
        exitDialog?.let { dialog ->
            val ad_container = dialog.findViewById<ViewGroup>(R.id.ad_container)
        }
        exitDialog?.apply {
            val adContainer: FrameLayout? = findViewById(R.id.ad_fl)
        }
        noNetLayout = exitDialog?.findViewById(R.id.ll_no_net)
        // Must run before selectPendingTab below, since it fills tabName from the launching
        // intent.
        ARouter.getInstance().inject(this)

        TaskRepository.instance.auditModel.observe(this, BooleanLogObserver.instance)
        StateHolder.stateLiveData.observe(
            this, UpdateDialogObserver(this)
        )
        fragments = ArrayList()
        val bottomNavigationView = binding.navTab
        // All three tabs pass true as isAutoSelect.
        var isResume = true
        val items: MutableList<BaseTabItem> = ArrayList()
        var tabHome = addTab(R.mipmap.ic_tab_home_un,R.mipmap.ic_tab_home_sel,
            getString(R.string.title_home),
            isResume
        )
        var tabSearch = addTab(R.mipmap.ic_tab_ktv_un,R.mipmap.ic_tab_ktv_sel,
            getString(R.string.title_ktv),
            isResume
        )

        val tabMine = addTab(R.mipmap.ic_tab_mine_un,R.mipmap.ic_tab_mine_sel,
            getString(R.string.title_my),
            isResume
        )
        mineTab = tabMine


        // A re-created screen takes back the fragments restored under their tags.
        homeFragment = supportFragmentManager.findFragmentByTag("tagHomeFragment") as HomeFragment? ?: HomeFragment()
        mineFragment = supportFragmentManager.findFragmentByTag("tagMineFragment") as MineFragment? ?: MineFragment()
        roomFragment = supportFragmentManager.findFragmentByTag("tagRoomHomeFragment") as RoomHomeFragment? ?: RoomHomeFragment()

        // Tabs go in the same order as the fragments added below: home, room, mine.
        items.add(tabHome)
        items.add(tabSearch)
        items.add(tabMine)


        homeFragment?.let {
            fragments?.add(it)
        }
        roomFragment?.let {
            fragments?.add(it)
        }
        mineFragment?.let {
            fragments?.add(it)
        }


        // This guard cannot fire here, since three items are added above.
        if (items.size == 0) {
            throw RuntimeException("must add a navigation item")
        }

        // custom() starts a builder for tabs supplied as views.
        val navigationView = bottomNavigationView.custom()
        items.forEach { navigationView.addItem(it) }

        // build() adds every tab unchecked with its click listener, checks index 0 and leaves the
        // bottom bar holding only the rebuilt navigation view.
        // tabController is set only here. Any selectPendingTab call before this point returns
        // early.
        tabController = navigationView.build()
        tabController?.let {
            it.addTabItemSelectedListener(TabSelectionListener(this))
        }
        // Index 0 matches the tab that build() checks.
        showFragment(0)

        // The playing bar is declared in the layout, so it is found by view id; setRecord runs
        // only when it is found.
        var playingBarFragment = supportFragmentManager.findFragmentById(R.id.playback_bar) as PlayingBarFragment?
        playingBarFragment?.setRecord(true)

        User.getCurrentUser().observe(this, UserLoginObserver.instance)

        val intent = intent
        val action = intent.action

        // The whole URI string of a viewed link goes to UrlRouter, and a toast appears when the
        // router returns false.
        if (action != null && (TextUtils.equals(action, Intent.ACTION_VIEW)
                    || TextUtils.equals(action, Intent.CATEGORY_BROWSABLE)
                    || TextUtils.equals(action, Intent.ACTION_VIEW))
        ) {
            val uri = intent.data
            if (uri != null) {
                val params = uri.toString()
                if (!UrlRouter.openUrl(this@MainActivity, params)) {
                    ToastUtils.showLeftToast(this@MainActivity, "无法识别的URL")
                }
            }
        }

        // Runs after tabController exists, so a tab named in the launching intent is applied here.
        selectPendingTab()
        // The version check runs asynchronously, and VersionCheckCallback handles its result.
        UpgradeRepository.instance.api.fetchAppVersion()
            .enqueue(VersionCheckCallback())

        playerConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // queryLocalInterface returns an object only when the binder lives in this process
                // under the "player" descriptor; otherwise null is stored.
                playerService = service.queryLocalInterface("player") as IServicePlayer?
            }

            // Leaves playerService as it was.
            override fun onServiceDisconnected(name: ComponentName) {

            }
        }

        val intentPlayer = Intent(applicationContext, PlaybackService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(
            intentPlayer,
            playerConnection!!,
            Context.BIND_AUTO_CREATE
        )
        // The play manager the song screens read through SingleSongManager, bound to the same service.
        val playManager = CTPlayManager.init(application)
        SingleSongManager.setCtPlayManager(playManager)
        playManager.connectPlayerService()
        // Registered last and paired with unregister in onDestroy; the two @Subscribe methods
        // receive events only while registered.
        EventBus.getDefault().register(this)
    }

    /**
     * Checks the pending push route each time the screen starts.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (!TextUtils.isEmpty(JPushTask.getPendingRoute())) {
                val route = JPushTask.getPendingRoute()
                // A route without "{" is treated as a plain URL, and anything else is parsed as
                // JSON. Example: {"n_extras":"{...}"} reads the nested string as a JPushMessage,
                // while {"jumpUrl":"..."} reads the whole object.
                if (route != null && !route.contains("{")) {
                    // The elvis return leaves onStart, skipping setPendingTaskEnd, if the route
                    // reads as null here.
                    UrlRouter.openUrl(this, JPushTask.getPendingRoute() ?: return)
                } else {
                    val json = JSONObject(JPushTask.getPendingRoute())
                    if (json.has("n_extras")) {
                        val message = GsonUtil.getInstance()
                            .fromJson(json.getString("n_extras"), JPushMessage::class.java)
                        UrlRouter.openUrl(this, message.jumpUrl)
                    } else if (json.has("jumpUrl")) {
                        val message =
                            GsonUtil.getInstance().fromJson(json.toString(), JPushMessage::class.java)
                        UrlRouter.openUrl(this, message.jumpUrl)
                    }
                }
                // Reached only when routing finished without an exception.
                JPushTask.setPendingTaskEnd()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does not call super, so the back key never closes the screen directly; it only shows the
     * exit dialog.
     */
    override fun onBackPressed() {
        // Back presses on a screen that ActivityHelper reports as invalid are ignored.
        if (ActivityHelper.isInvalidActivity(this)) {
            return
        }
        if (exitDialog != null) {
            val net = ""
            if (TextUtils.isEmpty(net)) {
                noNetLayout?.visibility = View.VISIBLE
            }
            exitDialog?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads see the new intent, and inject then reads its "tab"
        // extra, so an already open screen switches tab.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        selectPendingTab()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 132) {
        } else {

            val writePermission = "android.permission.WRITE_EXTERNAL_STORAGE"
            val readPhonePermission = "android.permission.READ_PHONE_STATE"
            val permissionsList = HashSet<String>()
            permissionsList.add(readPhonePermission)
            permissionsList.add(writePermission)

            if (grantResults.size > 0) {
                val result = grantResults[0].toString()
                if (result == (-1).toString()) {
                    if (permissionsList.contains(result)) {
                    } else {
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 分享APP
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareApp(event: ShareAppEvent) {
        event.type
        event.transaction
        event.shareTask
    }

    /**
     * Runs on the main thread for each login-expired event while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenInvalidEvent(event: LoginExpiredEvent) {
        HomeRepository.homeRepository.loginRegister()
    }

}
