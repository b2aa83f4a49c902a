/*
 * Resolves a hashed identifier for the device and hands it to a callback, caching it in
 * SharedPreferences so later calls return at once. On a cache miss it shows a consent dialog.
 * Declining yields a random UUID. Agreeing tries OAID (fast lookup first, then asynchronous), then
 * Android ID, then a random UUID. Each path hashes the raw value with sha1Prefix, caches the
 * result and ends in one onSuccess call, so callers receive 16 characters rather than the raw
 * identifier.
 */
package com.company.daka.util

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.company.daka.R
import dy.com.github.gzuliyujiang.oaid.DeviceID
import dy.com.github.gzuliyujiang.oaid.DeviceIdentifier
import dy.com.github.gzuliyujiang.oaid.IGetter
import java.security.MessageDigest
import java.util.UUID
import kotlin.math.absoluteValue

object DeviceIdManager {
    private const val SP_NAME = "device_id_prefs"
    private const val KEY_DEVICE_ID = "cached_device_id"

    /**
     * Only success is reported, because every failing source falls back to a random UUID that
     * still produces an ID.
     */
    interface DeviceIdCallback {
        fun onSuccess(deviceId: String)
    }

    /**
     * 获取设备ID的主要入口方法
     */
    fun getDeviceId(context: Context, callback: DeviceIdCallback) {
        // 1. 先尝试获取缓存的设备ID
        val cachedId = getCachedId(context)
        // A cached ID skips the dialog entirely, so the dialog appears only while nothing is
        // cached.
        if (cachedId != null) {
            callback.onSuccess(cachedId)
            return
        }

        // 2. 显示隐私权限对话框
        showPermissionDialog(context, callback)
    }

    /**
     * 显示隐私权限对话框
     */
    private fun showPermissionDialog(context: Context, callback: DeviceIdCallback) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_permission_show, null)
        val builder = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false)

        // Because setCancelable(false) blocks back presses and outside taps, the callback waits
        // until one of the two buttons is pressed.
        val dialog = builder.create()

        dialogView.findViewById<TextView>(R.id.but_return).setOnClickListener {
            // 用户拒绝隐私声明，随机生成一个 id
            generateAndCacheRandomId(context, callback)
            dialog.dismiss()
        }

        dialogView.findViewById<TextView>(R.id.but_ok).setOnClickListener {
            // 同意隐私协议，继续获取设备ID
            tryGetDeviceId(context, callback)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * 尝试获取设备ID（OAID -> AndroidID -> 随机生成）
     */
    private fun tryGetDeviceId(context: Context, callback: DeviceIdCallback) {
        // 判断设备是否支持OAID服务
        if (DeviceID.supportedOAID(context)) {
            // 1. 尝试从DeviceIdentifier快速获取OAID
            DeviceIdentifier.getOAID(context)
                ?.takeIf { isValidId(it) }
                ?.let {
                    // This return is non-local because let is inline, so it leaves tryGetDeviceId
                    // and skips the asynchronous lookup below.
                    cacheId(context, sha1Prefix(it))
                    callback.onSuccess(sha1Prefix(it))
                    return
                }

            // 2. 异步获取OAID
            DeviceID.getOAID(context, object : IGetter {
                override fun onOAIDGetComplete(result: String) {
                    if (isValidId(result)) {
                        cacheId(context, sha1Prefix(result))
                        callback.onSuccess(sha1Prefix(result))
                    } else {
                        // OAID无效，尝试AndroidID
                        tryGetAndroidId(context, callback)
                    }
                }

                override fun onOAIDGetError(error: Exception) {
                    // OAID获取失败，尝试AndroidID
                    tryGetAndroidId(context, callback)
                }
            })
        } else {
            // 不支持OAID，直接尝试AndroidID
            tryGetAndroidId(context, callback)
        }
    }

    /**
     * 尝试获取AndroidID
     */
    private fun tryGetAndroidId(context: Context, callback: DeviceIdCallback) {
        DeviceIdentifier.getAndroidID(context)
            ?.takeIf { isValidId(it) }
            ?.let {
                cacheId(context, sha1Prefix(it))
                callback.onSuccess(sha1Prefix(it))
                return
            }

        // AndroidID无效，生成随机ID
        generateAndCacheRandomId(context, callback)
    }

    /**
     * 生成随机ID并缓存
     */
    private fun generateAndCacheRandomId(context: Context, callback: DeviceIdCallback) {
        val randomId = UUID.randomUUID().toString()
        val hashedId = sha1Prefix(randomId)
        cacheId(context, hashedId)
        callback.onSuccess(hashedId)
    }

    /**
     * 校验 ID 有效性
     */
    private fun isValidId(id: String): Boolean {
        // Rejects empty values, the text unknown in any letter case, anything starting with 0000,
        // and one fixed literal. For example, 00000000-0000 fails on the prefix, and the caller
        // moves on to the next source.
        return !TextUtils.isEmpty(id) &&
                !id.equals("unknown", ignoreCase = true) &&
                !id.startsWith("0000") &&
                "9774d56d682e549c" != id
    }

    /**
     * SHA-1 哈希（取前8字节，即16位十六进制）
     */
    private fun sha1Prefix(input: String): String {
        // Takes the first 8 bytes of SHA-1 as lowercase hex, always 16 characters. The fallback
        // pads the absolute hashCode with '0', so 12345 gives "1234500000000000".
        return try {
            // The input is hashed as UTF-8 bytes, so the same source value always maps to the same
            // ID, and a cleared cache rebuilt from OAID or Android ID gives the earlier result
            // again.
            val digest = MessageDigest.getInstance("SHA-1")
            val bytes = digest.digest(input.toByteArray())
            bytes.take(8).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            // 哈希失败时返回 hashCode 绝对值截取并补齐到16位
            input.hashCode().absoluteValue.toString().take(16).padEnd(16, '0')
        }
    }

    /**
     * 缓存设备ID
     */
    private fun cacheId(context: Context, id: String) {
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so an
        // immediate getCachedId already sees the new ID.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_DEVICE_ID, id)
            .apply()
    }

    /**
     * 获取缓存的设备ID
     */
    private fun getCachedId(context: Context): String? {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .getString(KEY_DEVICE_ID, null)
    }
}
