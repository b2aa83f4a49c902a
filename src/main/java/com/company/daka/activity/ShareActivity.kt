/*
 * Shows a confirmation panel that, once confirmed, swaps to a success panel holding a certificate
 * image picked at random from five drawables, which can be saved to the gallery. Saving goes
 * through ImageSaverUtil. On API 29 and up it saves at once, while older versions first need
 * WRITE_EXTERNAL_STORAGE, possibly through a runtime request answered in
 * onRequestPermissionsResult. The activity finishes after every save attempt, whether it succeeded
 * or not.
 */
package com.company.daka.activity

import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.company.daka.R
import com.company.daka.databinding.ActivityShareBinding
import com.company.daka.util.ImageSaverUtil
import com.company.daka.util.StatusBarUtil
import com.company.daka.viewmodel.ShareViewModel

class ShareActivity  : BaseActivity<ShareViewModel, ActivityShareBinding>(){
    private val picResources = intArrayOf(
        R.drawable.chenguang1111,
        R.drawable.chenguang22222,
        R.drawable.chenguang33333,
        R.drawable.chenguang444444,
        R.drawable.chenguang555555

    )
    /**
     * This request code ties the permission request in saveImageToGallery to the check in
     * onRequestPermissionsResult.
     */
    private val REQUEST_WRITE_STORAGE = 112
    fun getPicResources(): IntArray {
        return picResources
    }

    fun getRandomPic(): Int {
        // Called once per initView; picResources is never empty, so random() cannot throw here.
        return picResources.random()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置ActionBar背景
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(resources.getColor(R.color.touming))
        )
        // 设置状态栏
        StatusBarUtil.setColor(this, resources.getColor(R.color.touming), 0)
        mViewBind.icConfirm.btnCancel.setOnClickListener { finish() }
        mViewBind.icConfirm.btnConfirm.setOnClickListener {
            mViewBind.icConfirm.root.visibility = View.GONE
            mViewBind.icExchangeSuccess.root.visibility = View.VISIBLE
        }
        mViewBind.icExchangeSuccess.btnSaveToAlbum.setOnClickListener {
            saveImageToGallery()
            // The panel is hidden right away, even while a permission request is still pending.
            mViewBind.icExchangeSuccess.root.visibility = View.GONE
        }
        mViewBind.icExchangeSuccess.ivCertificate.setImageResource(getRandomPic())
    }

    /**
     * 保存图片到相册（处理权限）
     */
    private fun saveImageToGallery() {
        // Android 10 (API 29) 及以上使用分区存储，不需要动态权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            performSaveImage()
            return
        }

        // Android 9 (API 28) 及以下检查并请求存储权限
        when {
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED -> {
                // 已有权限，直接保存
                performSaveImage()
            }
            else -> {
                // 请求权限
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_WRITE_STORAGE
                )
            }
        }
    }

    /**
     * 执行实际的图片保存操作
     */
    private fun performSaveImage() {
        // The timestamp in the display name keeps the name of each saved file distinct across
        // saves.
        val success = ImageSaverUtil.saveImageToGallery(
            this,
            mViewBind.icExchangeSuccess.ivCertificate,
            "my_image_${System.currentTimeMillis()}",
            "image/jpeg",
            "Pictures/MyApp" // 自定义相册内的子目录名
        )

        // On failure only a toast is shown, with no retry before the activity closes.
        if (!success) {
            Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show()
        }

        finish()
    }

    /**
     * 处理权限请求结果
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // An empty grantResults, which Android delivers when the request is interrupted,
            // counts as a denial, so nothing is saved and the activity stays open.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户授予了权限，现在可以保存图片了
                performSaveImage()
            } else {
                // 用户拒绝了权限
                Toast.makeText(this, "需要存储权限才能保存图片,请前往设置打开权限", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
