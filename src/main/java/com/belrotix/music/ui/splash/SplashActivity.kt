/*
 * Runs the splash flow: the agreement dialog is shown until the user agrees, then a login/register
 * call runs, any of READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE not yet granted is requested, and
 * MainActivity is opened. onCreate starts the flow through checkPolicyAndPermissions, and the
 * agreement dialog's listeners get this activity. A permission result always ends in
 * launchMainActivity. A return from the settings screen (request code 999) either requests the
 * missing permissions again or runs SplashActionClickListener. launchMainActivity stores any
 * incoming route in JPushTask's pending route before it starts MainActivity and finishes the
 * splash.
 */
package com.belrotix.music.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.example.base.config.AppConfig
import com.belrotix.bean.push.JPushTask
import com.belrotix.home.repository.HomeRepository
import com.belrotix.music.R
import com.belrotix.music.databinding.ActivitySplashBinding
import com.belrotix.music.ui.home.MainActivity
import com.belrotix.music.ui.splash.fragment.PolicyFragment
import app.ui.splash.listener.PolicyDialogDismissListener
import app.ui.splash.listener.SplashActionClickListener
import app.ui.splash.listener.SplashInitDismissListener
import tracker.view.click.monitor.TouchMonitor
import org.json.JSONException

class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding

    companion object {
        const val defaultFlag = 0
    }

    //设置页跳转标识，用于回调之后进行判定
    val settingsRequestCode = 999

    /**
     * 1、检查同意SDK调用隐私政策及用户协议
     * 2、权限检查获取
     */
    fun checkPolicyAndPermissions() {
        // Until the agreement is recorded, only the PolicyFragment is shown. Login and the
        // permission checks wait for what its listeners do next.
        if (!AppConfig.hasAgreement()) {
            //第一步展示隐私政策和用户协议，并获取用户的同意
            val dialog = PolicyFragment()
            dialog.confirmListener = SplashInitDismissListener(this)
            dialog.closeListener = PolicyDialogDismissListener(this)
            dialog.show(supportFragmentManager, "PolicyFragment")
        } else {
            // Runs each time this branch is reached, so every splash start after agreement calls
            // loginRegister once.
            HomeRepository.homeRepository.loginRegister()

            //第二步权限获取
            val permissionList = ArrayList<String>()
            //权限检查列表
            val permissions = arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            // Only permissions that are not granted go into the list, so the user is not asked
            // again for ones already held.
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    //未授权的权限
                    permissionList.add(permission)
                }
            }

            // The result of request 10001 comes back in onRequestPermissionsResult. When nothing
            // is missing, a click is recorded with a null view and the main screen opens directly.
            if (permissionList.size > 0) {
                ActivityCompat.requestPermissions(this,
                    permissionList.toTypedArray(),
                    10001)
            } else {
                TouchMonitor.recordClick(null)
                launchMainActivity()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings-screen return code is handled. Other request codes do nothing here
        // beyond the super call.
        when (requestCode) {
            settingsRequestCode -> {
                val policyEvent: View.OnClickListener = SplashActionClickListener(this)
                val permissionList = ArrayList<String>()
                //权限检查列表
                val permissions = arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            permission!!
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionList.add(permission)
                    }
                }
                if (permissionList.size > 0) {
                    ActivityCompat.requestPermissions(this,
                        permissionList.toTypedArray(),
                        10001)
                } else {
                    // Nothing is missing, so the listener runs with a null view in place of a real
                    // click.
                    policyEvent.onClick(null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //关联dataBinding
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_splash, null, false)
        binding.lifecycleOwner = this
        val view = binding.root
        setContentView(view)

        checkPolicyAndPermissions()
    }

    /**
     * Goes on with the splash flow: the agreement dialog again until it is accepted, then login,
     * permissions and the main screen.
     */
    fun proceed() = checkPolicyAndPermissions()

    fun onClickLaunch() = launchMainActivity()

    /**
     * 跳转主界面
     */
    fun launchMainActivity() {
        // If other activities sit below this one in the task and it was started by a launcher MAIN
        // intent, the splash just finishes and does not open a second MainActivity.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory("android.intent.category.LAUNCHER") && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        startActivity(Intent(this, MainActivity::class.java).apply {
            try {
                val url = if (intent.data != null) intent.data.toString() else null
                var routeUrl = url  //获取携带的路由信息
                // The data URI wins. For example, with no data and the extra "JMessageExtra" set
                // to "x", routeUrl becomes "x".
                if (TextUtils.isEmpty(routeUrl) && intent.extras != null) routeUrl =
                    intent.extras?.getString("JMessageExtra")
                // A pending route that is already stored is never overwritten by a newer one.
                if (routeUrl != null && TextUtils.isEmpty(JPushTask.getPendingRoute()))
                    JPushTask.setPendingRoute(routeUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // With CLEAR_TOP, any activities above an existing MainActivity in the task are closed
            // rather than a second copy being stacked.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
        // The splash finishes, so Back from the main screen does not return to it.
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            val permission = StringBuilder()
            var index = 0
            val len = grantResults.size - 1
            //收集被拒绝的权限
            while (index++ <= len) {
                if (grantResults[index - 1] == PackageManager.PERMISSION_DENIED) {
                    permission.append(permissions[index - 1]).append(",")
                }
            }
            if (permission.length > 0 && permission.length > 1) {
                // Each name is followed by a comma, so "a,b," splits into "a", "b" and a trailing
                // empty string.
                val permissionArray = permission.toString().split(",")
                for (s in permissionArray) {
                    try {
                        if (TextUtils.equals(
                                Manifest.permission.READ_PHONE_STATE,
                                s
                            )
                        ) continue
                        TextUtils.equals(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            s
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        //验证权限完成即跳转 权限授权失败也不影响正常打开 最好还是不主动退出
        launchMainActivity()
    }
}
