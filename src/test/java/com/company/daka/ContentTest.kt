/*
 * Robolectric tests of three features: the article list built from the health_data.json asset, the
 * settings tab's document links and water button, and DeviceIdManager's consent dialog and cached
 * id. Each test starts its screens through start, which records the controller so that
 * destroyActivities tears it down after the test. idle runs the main looper so that posted work
 * and dialogs settle before the assertions. Started activities are read back from the shadow's
 * nextStartedActivity queue. The device-id tests reset the "device_id_prefs" preferences and the
 * secure ANDROID_ID setting before each request.
 */
package com.company.daka

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calnezo.start.ui.ProtocolActivity
import com.company.daka.activity.DrinkDakaActivity
import com.company.daka.activity.HeleathActivity
import com.company.daka.activity.MainActivity
import com.company.daka.bean.ArticleItem
import com.company.daka.bean.HealthBean
import com.company.daka.fragment.ArticleFragment
import com.company.daka.fragment.SetFragment
import com.company.daka.util.DeviceIdManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class ContentTest {

    private val app: Context = ApplicationProvider.getApplicationContext()

    /**
     * Controllers are kept in start order; destroyActivities walks the list backwards, so an
     * activity started later, such as a ProtocolActivity, is destroyed before those started
     * earlier.
     */
    private val started = mutableListOf<ActivityController<*>>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts an activity and records it, so that it is destroyed after the test. */
    private fun <T : Activity> start(controller: ActivityController<T>): T =
        controller.also { started += it }.setup().get()

    @After
    fun destroyActivities() {
        started.reversed().forEach { it.destroy() }
    }

    // ---- Articles (issue 6) ----

    private fun articlesOfTheFile(): List<HealthBean> {
        val json = app.assets.open("health_data.json").bufferedReader().use { it.readText() }
        // The anonymous TypeToken keeps the element type HealthBean at run time; with a plain List
        // class Gson would build maps instead of beans.
        return Gson().fromJson(json, object : TypeToken<List<HealthBean>>() {}.type)
    }

    @Test
    fun articleListShowsOneRowPerArticleOfTheFile_andARowOpensThatArticle() {
        val articles = articlesOfTheFile()
        assertTrue(articles.isNotEmpty())

        val host = start(Robolectric.buildActivity(AppCompatActivity::class.java))
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ArticleFragment()).commitNow()
        idle()
        val list = host.findViewById<RecyclerView>(R.id.recyclerArticleList)
        // An exact 1080 by 6000 measure followed by a layout makes the RecyclerView create its
        // rows; the count check below holds only if every article fits in that height.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 6000)

        assertEquals(articles.size, list.childCount)
        val titles = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString()
        }
        // Each row's tvTitle is expected to show the article's author, in the order of the file.
        assertEquals(articles.map { it.author }, titles)

        val last = articles.size - 1
        // Tapping the last row rather than the first checks that each row is bound to its own
        // article.
        list.getChildAt(last).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(HeleathActivity::class.java.name, intent.component!!.className)
        // The "article_item" extra must carry the tapped article's author and content.
        val item = intent.getSerializableExtra("article_item") as ArticleItem
        assertEquals(articles[last].author, item.author)
        assertEquals(articles[last].content, item.content)
    }

    // ---- Settings tab and documents (issue 7) ----

    private fun documentShown(intent: Intent): Pair<String, String> {
        // Starts a ProtocolActivity with the captured intent, as Android would for that start, and
        // returns its title and content text.
        val screen = start(Robolectric.buildActivity(ProtocolActivity::class.java, intent))
        return screen.findViewById<TextView>(R.id.tv_protocol_title).text.toString() to
            screen.findViewById<TextView>(R.id.tv_protocol_content).text.toString()
    }

    @Test
    fun settingsTabOpensEachDocumentWithItsType_andTheWaterButtonOpensWaterCheckIn() {
        val main = start(Robolectric.buildActivity(MainActivity::class.java))
        main.findViewById<View>(R.id.ll_tab3).performClick()
        idle()
        // single() fails if the tab switch left no SetFragment or more than one.
        val set = main.supportFragmentManager.fragments.filterIsInstance<SetFragment>().single()
        val root = set.requireView()
        val shadow = shadowOf(main)
        // Each call to nextStartedActivity returns and removes one queued start, so this loop
        // empties the queue and the clicks below are checked against their own starts only.
        while (shadow.nextStartedActivity != null) { /* drop what the start and tab switch opened */ }

        listOf(
            Triple(R.id.tv_yinsi, 1, R.string.privacy_policy_title to R.string.privacy_policy_content),
            Triple(R.id.tv_yonghu, 2, R.string.user_agreement_title to R.string.user_agreement_content),
        ).forEach { (link, type, document) ->
            root.findViewById<View>(link).performClick()
            val opened = shadow.nextStartedActivity
            assertEquals(ProtocolActivity::class.java.name, opened.component!!.className)
            // getIntExtra falls back to 0, so a missing "type" extra fails against the expected 1
            // or 2.
            assertEquals(type, opened.getIntExtra("type", 0))
            // The opened screen must show the title and content strings that belong to its type.
            assertEquals(app.getString(document.first) to app.getString(document.second), documentShown(opened))
        }

        root.findViewById<View>(R.id.btn_heshui).performClick()
        assertEquals(DrinkDakaActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }

    // ---- Device id (issue 9) ----

    private fun hashed(id: String): String =
        MessageDigest.getInstance("SHA-1").digest(id.toByteArray()).take(8)
            .joinToString("") { "%02x".format(it) }

    /**
     * Reads the id that DeviceIdManager cached, or null when none is stored.
     */
    private fun cached(): String? =
        app.getSharedPreferences("device_id_prefs", Context.MODE_PRIVATE)
            .getString("cached_device_id", null)

    /**
     * commit writes synchronously, so the next getDeviceId call sees an empty store.
     */
    private fun clearCache() =
        app.getSharedPreferences("device_id_prefs", Context.MODE_PRIVATE).edit().clear().commit()

    /** Asks for the id, taps [button] on the consent dialog if one shows, and returns the id. */
    private fun askForId(host: AppCompatActivity, button: Int?): String {
        var result: String? = null
        // ShadowDialog's list keeps earlier dialogs, so only its growth shows whether this call
        // opened one.
        val shownBefore = ShadowDialog.getShownDialogs().size
        DeviceIdManager.getDeviceId(host, object : DeviceIdManager.DeviceIdCallback {
            override fun onSuccess(deviceId: String) {
                result = deviceId
            }
        })
        idle()
        // A null button means an id should already be cached: no new dialog appears, and the
        // callback has answered once the looper is idle.
        if (button == null) {
            assertEquals("no dialog when an id is cached", shownBefore, ShadowDialog.getShownDialogs().size)
        } else {
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(shownBefore + 1, ShadowDialog.getShownDialogs().size)
            assertTrue(dialog.isShowing)
            // The callback must wait for the user's answer.
            assertNull("no id before the user answers", result)
            dialog.findViewById<View>(button).performClick()
            idle()
            assertFalse(dialog.isShowing)
        }
        // Throws a NullPointerException, failing the test, if onSuccess was never called.
        return result!!
    }

    private fun setAndroidId(id: String) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    @Test
    fun deviceId_agreeingGivesTheHashedAndroidIdAndCachesIt_thenNoDialog() {
        val host = start(Robolectric.buildActivity(AppCompatActivity::class.java))
        // Clearing the cache forces the first request to ask for consent.
        clearCache()
        setAndroidId("3f6a1c0de2b94a77")

        val id = askForId(host, R.id.but_ok)
        // The expected id is the first 8 bytes of the SHA-1 digest of the id's bytes, written as
        // 16 lowercase hex digits by hashed.
        assertEquals(hashed("3f6a1c0de2b94a77"), id)
        assertEquals(id, cached())

        // The second request returns the cached id at once, without a dialog.
        assertEquals(id, askForId(host, null))
    }

    @Test
    fun deviceId_refusingGivesARandomIdAndCachesIt() {
        val host = start(Robolectric.buildActivity(AppCompatActivity::class.java))
        setAndroidId("3f6a1c0de2b94a77")

        clearCache()
        val first = askForId(host, R.id.but_return)
        // A refusal still yields 16 lowercase hex digits, but not the hash of the Android id.
        assertTrue(first.matches(Regex("[0-9a-f]{16}")))
        assertNotEquals(hashed("3f6a1c0de2b94a77"), first)
        assertEquals(first, cached())

        clearCache()
        // Once the cache is cleared, a second refusal gives a different random id.
        assertNotEquals(first, askForId(host, R.id.but_return))
    }

    @Test
    fun deviceId_invalidAndroidIdsFallThroughToARandomId() {
        val host = start(Robolectric.buildActivity(AppCompatActivity::class.java))
        // Each listed value, including the empty string, must be passed over even though the user
        // agrees: the id is then random, differs from that value's hash and is cached.
        for (invalid in listOf("unknown", "0000000000000000", "979b70e444b86aa5", "")) {
            clearCache()
            setAndroidId(invalid)
            val id = askForId(host, R.id.but_ok)
            assertTrue(invalid, id.matches(Regex("[0-9a-f]{16}")))
            // Here invalid is the failure message; the check is that the id differs from
            // hashed(invalid).
            assertNotEquals(invalid, hashed(invalid), id)
            assertEquals(id, cached())
        }
    }
}
