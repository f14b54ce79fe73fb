/*
 * Watches connectivity-change broadcasts and tells one registered listener whether an active
 * network exists. start registers a new receiver on the given context and stop unregisters it, so
 * the two calls go in pairs. The receiver is an inner class and reads the listener field on each
 * broadcast, so a listener registered after start is still called.
 */
package com.example.base.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build

class NetworkMonitor(val context: Context) : IMonitor {
    //定义广播
    private var receiver: NetWorkStateReceiver? = null
    /**
     * Only one listener is held, and registering again replaces the earlier one.
     */
    private var listener:OnNetworkListener? = null

    fun registerOnNetworkListener(listener:OnNetworkListener)
    {
            this.listener = listener
    }


    override fun start() {
        receiver = NetWorkStateReceiver()
        //注册广播接收者
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(receiver!!, intentFilter)
    }

    override fun stop() {
        receiver?.let { context.unregisterReceiver(it) }
    }

    inner class NetWorkStateReceiver : BroadcastReceiver() {
        private fun isNetworkAvailable(context: Context): Boolean {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // API 23 and above checks activeNetwork, and earlier versions check activeNetworkInfo.
            // Either way only the presence of an active network counts, not whether it reaches the
            // internet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivity.activeNetwork
                return network != null
            } else {
                val info = connectivity.activeNetworkInfo
                return info != null
            }
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            // With a null context the broadcast is ignored and no callback fires.
            context?.run {
                if (isNetworkAvailable(this)) {
                    listener?.onConnected()
                } else {
                    listener?.onDisconnected()
                }
            }
        }
    }


    interface OnNetworkListener {
        fun onConnected()
        /**
         * The empty default body means implementers only have to write onConnected.
         */
        fun onDisconnected(){}
    }
}
