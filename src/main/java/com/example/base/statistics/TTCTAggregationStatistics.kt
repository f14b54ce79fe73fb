/*
 * Sends every analytics call to a fixed list of three IStatistics providers, calling each one in
 * list order with the same arguments. Every method sits in the companion with JvmStatic, so Java
 * code can call them as static methods without an instance. Overloads that take a string resource
 * id resolve it through the context and then delegate to the matching overload that takes a name
 * string. reportIMEI is the only method with its own logic: it reads the device id by SDK level
 * and then reports it to all providers even when the read fails.
 */
package com.example.base.statistics

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import com.example.base.statistics.provider.DFStatistics
import com.example.base.statistics.provider.TalkingDataStatistics
import com.example.base.statistics.provider.UMengStastics
import org.json.JSONObject

class TTCTAggregationStatistics {

    companion object {
        /**
         * The list is built once with the companion and shared by every method, so a provider
         * added here receives every call.
         */
        @JvmStatic
        val allStatistics = listOf<IStatistics>(
            UMengStastics(),
            TalkingDataStatistics(),
            DFStatistics()
        )

        @JvmStatic
        fun initStatistics(context: Context, channel: String) {
            for (statistics in allStatistics) {
                statistics.initStatistics(context, channel)
            }
        }

        @SuppressLint("MissingPermission")
        @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
        @JvmStatic
        fun reportIMEI(context: Context) {
            // It starts empty so that the finally block can still report, with an empty string,
            // when reading the id throws.
            var imei = ""
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                // The API is chosen by SDK level: imei on 26 and above, getDeviceId(0) for slot 0
                // on 23 to 25, and deviceId on older versions.
                imei = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> manager.imei
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> manager.getDeviceId(0)
                    else -> manager.deviceId
                }
            } catch (e: Exception) {
                val trace = e.stackTrace
                print(trace)
            } finally {
                // finally runs whether or not the read worked, so each provider receives
                // reportIMEI exactly once per call.
                for (statistics in allStatistics) {
                    statistics.reportIMEI(context, imei)
                }
            }
        }

        @JvmStatic
        fun preInit(context: Context, channel: String) {
            for (statistics in allStatistics) {
                statistics.preInit(context, channel)
            }
        }

        @JvmStatic
        fun onPageStart(context: Context, eventCode:String, eventName:String) {
            for (statistics in allStatistics) {
                statistics.onPageStart(context, eventCode, eventName)
            }
        }

        @JvmStatic
        fun onPageEnd(context: Context, eventCode:String, eventName:String) {
            for (statistics in allStatistics) {
                statistics.onPageEnd(context, eventCode, eventName)
            }
        }

        @JvmStatic
        fun trackClickEvent(context: Context, eventCode: String, stringResId: Int, params: JSONObject?) {
            // context.getString throws for an unknown id, which happens before any provider is
            // called.
            trackClickEvent(context, eventCode, context.getString(stringResId), params)
        }

        @JvmStatic
        fun trackClickEvent(context: Context, eventCode: String, eventName: String, params: JSONObject?) {
            for (statistics in allStatistics) {
                // Providers run one after another on the calling thread, in the order they appear
                // in allStatistics.
                statistics.trackClick(context, eventCode, eventName, params)
            }
        }

        @JvmStatic
        fun sendCustomEvent(context: Context, eventCode:String, stringResId:Int, params: JSONObject?) {
            sendCustomEvent(context, eventCode, context.getString(stringResId), params)
        }

        @JvmStatic
        fun sendCustomEvent(context: Context, eventCode:String, eventName:String, params: JSONObject?) {
            for (statistics in allStatistics) {
                statistics.sendCustomEvent(context, eventCode, eventName, params)
            }
        }

        @JvmStatic
        fun sendPageViewEvent(context: Context, eventCode:String, stringResId:Int, params: JSONObject?) {
            sendPageViewEvent(context, eventCode, context.getString(stringResId), params)
        }

        @JvmStatic
        fun sendPageViewEvent(
            context: Context,
            eventCode: String,
            eventName: String,
            params: JSONObject?
        ) {
            for (statistics in allStatistics) {
                // Page views are passed to each provider's trackPageViewEvent, a different name
                // from this method's.
                statistics.trackPageViewEvent(context, eventCode, eventName, params)
            }
        }

        @JvmStatic
        fun setUserId(context: Context, userId:String) {
            for (statistics in allStatistics) {
                statistics.setUserId(context, userId)
            }
        }
    }
}
