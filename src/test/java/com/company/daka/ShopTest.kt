/*
 * Robolectric tests of the shop and trophy fragments and of ShareActivity. Check-in data is seeded
 * through DakaUtil.saveCheckInData and changed through a new DakaViewModel, and the fragments pick
 * up that change, so today's energy total drives the shop score and the trophy states. The
 * ShareActivity tests follow the confirm panel, the certificate and the save to the album. At the
 * default SDK level the save goes through MediaStore; with SDK_INT lowered to P it goes through a
 * file and a scanner broadcast. Every activity goes through start so that destroyActivities can
 * destroy it.
 */
package com.company.daka

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.company.daka.activity.ShareActivity
import com.company.daka.bean.CheckInItem
import com.company.daka.fragment.GalleryFragment
import com.company.daka.fragment.ShopFragment
import com.company.daka.util.DakaUtil
import com.company.daka.viewmodel.DakaViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShopTest {

    private val started = mutableListOf<ActivityController<*>>()

    /** Destroys every activity a test started: the app-wide event model outlives the test. */
    @After
    fun destroyActivities() = started.forEach { it.destroy() }

    /**
     * Builds, records and fully sets up an activity of the given type.
     */
    private fun <T : Activity> start(type: Class<T>): T =
        Robolectric.buildActivity(type).also { started += it }.setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the fragment in a plain host activity, as no tab hosts it. */
    private fun host(fragment: Fragment): AppCompatActivity {
        val host = start(AppCompatActivity::class.java)
        // commitNow attaches the fragment synchronously, so its mViewBind is ready when this
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    /**
     * A check-in with the given energy and done state; only these two vary between tests.
     */
    private fun item(energy: Int, done: Boolean) = CheckInItem(R.drawable.ic_run, "x", energy, done, false)

    @Test
    fun shopShowsTodaysEnergy_updatesWhenACheckInIsDone_andEachExchangeControlOpensShareActivity() {
        // 20 energy done and 20 still open: the score counts only the done check-in, so it reads
        // 20.
        DakaUtil.saveCheckInData("xiguan", listOf(item(20, true), item(20, false)))
        val fragment = ShopFragment()
        val host = host(fragment)
        val view = fragment.mViewBind
        assertEquals("20", view.tvScore.text.toString())

        // A check-in completed through the view model saves the day's data and announces it.
        DakaViewModel().updateCheckInData(0, true, "water")
        idle()
        // After the update and idle, the score reads 40.
        assertEquals("40", view.tvScore.text.toString())

        val controls = listOf(
            view.tvLeftExchange, view.tvRightExchange, view.tvRightExchange2,
            view.ivH1, view.ivH2, view.ivH3, view.ivH4
        )
        // Each of the seven controls must start ShareActivity, and resolveActivity must find that
        // activity declared.
        for (control in controls) {
            control.performClick()
            val intent = shadowOf(host).nextStartedActivity
            assertEquals(ShareActivity::class.java.name, intent.component!!.className)
            assertNotNull(host.packageManager.resolveActivity(intent, 0))
        }
    }

    /** Lays the trophy grid out and returns (status text, progress bar visible) per trophy. */
    private fun trophies(fragment: GalleryFragment): List<Pair<String, Boolean>> {
        // Idles first so that any update queued on the main looper reaches the adapter before
        // layout.
        idle()
        val list = fragment.mViewBind.recyclerGallery
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            row.findViewById<TextView>(R.id.tvStatus)!!.text.toString() to
                (row.findViewById<ProgressBar>(R.id.progressBar)!!.visibility == View.VISIBLE)
        }
    }

    @Test
    fun trophiesUnlockAtExactlyTheirTotal_stayLockedOneBelow_andRefreshOnACheckIn() {
        // 59 done, a 1-energy sport still open: one below the second trophy (60).
        DakaUtil.saveCheckInData("yundong", listOf(item(59, true), item(1, false)))
        val fragment = GalleryFragment()
        host(fragment)

        // At 59 energy the first trophy is won, while the second shows what remains and its
        // progress bar.
        val before = trophies(fragment)
        assertEquals(6, before.size)
        assertEquals("恭喜 已获得" to false, before[0])
        assertTrue(before[1].first.startsWith("还需"))
        assertTrue(before[1].second)

        // Completing the open sport brings today's energy to exactly 60.
        DakaViewModel().updateCheckInData(1, true, "yundong")
        // trophies idles before reading, so the view model's update is applied first.
        val after = trophies(fragment)
        // At exactly 60 the second trophy unlocks while the other four stay locked with progress
        // bars, so the threshold counts at equality.
        assertEquals(listOf(true, true, false, false, false, false), after.map { it.first == "恭喜 已获得" })
        assertEquals(listOf(false, false, true, true, true, true), after.map { it.second })
    }

    private fun openShare() = start(ShareActivity::class.java)

    @Test
    fun confirmShowsTheCertificate_savingWritesAnImageToMediaStore_toastsAndCloses() {
        val activity = openShare()
        val view = activity.mViewBind
        // ShareActivity opens on the confirm panel, with the success panel hidden.
        assertEquals(View.VISIBLE, view.icConfirm.root.visibility)
        assertEquals(View.GONE, view.icExchangeSuccess.root.visibility)

        view.icConfirm.btnConfirm.performClick()
        idle()
        assertEquals(View.GONE, view.icConfirm.root.visibility)
        assertEquals(View.VISIBLE, view.icExchangeSuccess.root.visibility)
        val certificate = view.icExchangeSuccess.ivCertificate
        // The certificate's drawable must come from one of the activity's picture resources, and a
        // nonzero size shows it was laid out.
        assertTrue(shadowOf(certificate.drawable).createdFromResId in activity.getPicResources())
        assertTrue(certificate.width > 0 && certificate.height > 0)

        // Robolectric 4.18.1 serves MediaStore through its FakeMediaProvider: the saved row is
        // queried back and its file read.
        view.icExchangeSuccess.btnSaveToAlbum.performClick()
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.RELATIVE_PATH
        )
        // A single save must insert exactly one image row.
        activity.contentResolver.query(images, columns, null, null, null)!!.use { row ->
            assertEquals(1, row.count)
            row.moveToFirst()
            assertTrue(row.getString(1).startsWith("my_image_"))
            assertEquals("image/jpeg", row.getString(2))
            assertTrue(row.getString(3).startsWith("Pictures/MyApp"))
            val uri = ContentUris.withAppendedId(images, row.getLong(0))
            val bytes = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            // A JPEG of the certificate as drawn on screen.
            assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), bytes.take(2))
            val saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // The stored image has the pixel size of the certificate view.
            assertEquals(certificate.width to certificate.height, saved.width to saved.height)
        }
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, view.icExchangeSuccess.root.visibility)
        // After saving, the activity hides the success panel and finishes.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun belowAndroidQSavingWritesOneFileForTheScanner_andNoSecondCopyIntoMediaStore() {
        val activity = openShare()
        activity.mViewBind.icConfirm.btnConfirm.performClick()
        idle()
        // Granted before the click because the path below Q writes to external storage.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is lowered only around the click and restored in finally, so a failure cannot
        // leave the lowered level for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            activity.mViewBind.icExchangeSuccess.btnSaveToAlbum.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // single() fails unless exactly one scanner broadcast was sent; its data URI names the
        // written file.
        val scan = shadowOf(activity).broadcastIntents.single { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        val file = File(scan.data!!.path!!)
        assertEquals("MyApp", file.parentFile!!.name)
        assertNotNull(BitmapFactory.decodeFile(file.path))
        // MediaStore holds no row, so the scanned file is the only copy.
        activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { assertEquals(0, it.count) }
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancelCloses() {
        val activity = openShare()
        assertFalse(activity.isFinishing)
        // Cancel on the confirm panel finishes the activity.
        activity.mViewBind.icConfirm.btnCancel.performClick()
        assertTrue(activity.isFinishing)
    }
}
