/*
 * Robolectric tests of the ad flows. They cover a rewarded ad that completes a water item, an
 * article that unlocks on reward, when a reward is or is not delivered, leaving the app on an
 * emulator, and splash readiness. The tests turn the static ATRewardVideoAutoAd.closeBeforeReward
 * switch on and off to end a rewarded ad early. Every activity started through start is destroyed
 * in @After, which also resets that switch and the reward listener so no state carries into the
 * next test.
 */
package com.company.daka

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.calnezo.start.AdManager
import com.calnezo.start.RewardVideoAdManager
import com.calnezo.start.SplashAdManager
import com.company.daka.activity.DrinkDakaActivity
import com.company.daka.activity.HeleathActivity
import com.company.daka.activity.MainActivity
import com.company.daka.bean.ArticleItem
import com.company.daka.util.DakaUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val started = mutableListOf<ActivityController<*>>()

    /**
     * setup takes the activity through create, start and resume. The controller is recorded so
     * that reset can destroy it.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()

    @After
    fun reset() {
        started.forEach { it.destroy() }
        // The switch is static and would otherwise carry over, making later tests close their ads
        // before the reward.
        ATRewardVideoAutoAd.closeBeforeReward = false
        AdManager.getInstance().clearRewardListener()
    }

    /**
     * Runs the tasks queued on the main looper. The tests call it at the points where a reward or
     * callback is delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun action(row: View) = row.findViewById<TextView>(R.id.btnAction).text.toString()

    @Test
    fun tappingAMealItemPlaysTheRewardedAd_andTheRewardMarksItDoneSavesItAndShowsAnInterstitial() {
        val activity = start(DrinkDakaActivity::class.java)
        val list = activity.mViewBind.recyclerDakaActivityList
        // Setting the event to false first means the later check for true proves the reward set
        // it. Clearing the log means the interstitial check only sees this tap's entries.
        eventViewModel.dataUpdatedEvent.value = false
        ShadowLog.clear()

        // Taps the third row (index 2) of the water list.
        rows(list)[2].performClick()
        // The ad is playing: nothing is done or saved until it pays out.
        assertNull(DakaUtil.getCheckInData("water"))

        val after = rows(list)
        // Only the tapped row turns to done. Row 0 still offers 打卡, and the saved list has true at
        // index 2 alone.
        assertEquals("已完成", action(after[2]))
        assertEquals("打卡", action(after[0]))
        val saved = DakaUtil.getCheckInData("water")!!
        assertEquals(listOf(false, false, true, false, false), saved.map { it.isCompleted })
        assertEquals(true, eventViewModel.dataUpdatedEvent.value)
        // The interstitial is detected through its manager's log tag, by an entry that starts with
        // the show message.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAutoAdManager").any { it.msg.startsWith("插屏广告展示") })
        // The tap was consumed: a later reward with no new tap completes nothing more.
        assertEquals(-1, activity.lastClickedPosition)
    }

    @Test
    fun articleContentStaysLockedUntilTheRewardedAdPaysOut() {
        // The article travels to the screen in the "article_item" extra.
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeleathActivity::class.java)
            .putExtra("article_item", ArticleItem(title = "T", author = "作者", content = "正文内容"))
        val activity = start(HeleathActivity::class.java, intent)
        val view = activity.mViewBind
        idle()
        // The title view shows the article's author, not its title.
        assertEquals("作者", view.tvTitle.text.toString())
        assertEquals(View.GONE, view.scrollContent.visibility)
        assertEquals(View.VISIBLE, view.viewLocked.visibility)
        assertEquals("", view.tvContent.text.toString())

        view.btnWatchAd.performClick()
        // Straight after the tap the content is still hidden. It appears only once idle lets the
        // reward arrive.
        assertEquals(View.GONE, view.scrollContent.visibility)
        idle()
        assertEquals(View.VISIBLE, view.scrollContent.visibility)
        assertEquals(View.GONE, view.viewLocked.visibility)
        assertEquals("正文内容", view.tvContent.text.toString())
    }

    @Test
    fun noRewardWhenTheAdClosesBeforePayingOut_orAfterTheListenerIsCleared() {
        val activity = start(Activity::class.java)
        val manager = RewardVideoAdManager.getInstance()
        val rewards = mutableListOf<ATAdInfo>()
        manager.setOnRewardListener { rewards.add(it) }
        // Loading one placement leaves it ready at once in this test setup.
        manager.initAutoLoadRewardAds(activity, arrayOf("p_test"))
        assertTrue(manager.isAdReady("p_test"))

        // The viewer closes the ad before it pays out: no reward, though the ad was shown.
        ATRewardVideoAutoAd.closeBeforeReward = true
        manager.showAd(activity, "p_test")
        // Showing the ad uses it up, so it is not ready straight afterwards, even though closing
        // it early pays nothing.
        assertFalse(manager.isAdReady("p_test"))
        idle()
        assertEquals(0, rewards.size)

        // A full view pays out once, at close.
        ATRewardVideoAutoAd.closeBeforeReward = false
        // The placement can be shown again, and idle delivers exactly one reward for the full
        // view.
        manager.showAd(activity, "p_test")
        idle()
        assertEquals(1, rewards.size)

        // The listener is cleared while the ad plays (the screen went away): nothing is delivered.
        manager.showAd(activity, "p_test")
        // The listener is cleared before idle, so the reward delivered during idle finds no
        // listener and the count stays at 1.
        manager.clearRewardListener()
        idle()
        assertEquals(1, rewards.size)
    }

    @Test
    fun theAppEndsOnAnEmulator_butNotOnADevice() {
        // The default Build values match no emulator rule, and MainActivity runs the check as it
        // starts.
        val device = start(MainActivity::class.java)
        assertFalse(device.isFinishing)
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        // The controller is removed before it is destroyed here, so reset does not destroy it a
        // second time.
        started.removeAt(0).destroy()

        // A fingerprint starting with "generic" matches the first rule.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys")
        val emulator = start(MainActivity::class.java)
        assertTrue(emulator.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        // The other build values that tell an emulator.
        val others = listOf<() -> Unit>(
            { ShadowBuild.setHardware("ranchu") },
            { ShadowBuild.setModel("Android SDK built for x86") },
            { ShadowBuild.setManufacturer("Genymotion") },
            { ShadowBuild.setProduct("sdk_gphone_x86") },
        )
        for (value in others) {
            // Resetting Build and the killed-process record every round means each value is tested
            // alone, which shows that one match is enough.
            ShadowBuild.reset()
            ShadowProcess.clearKilledProcesses()
            value()
            // A plain Activity does not run the check, so the test calls it directly.
            val activity = start(Activity::class.java)
            AdManager.getInstance().checkEmulatorAndExit(activity)
            assertTrue(activity.isFinishing)
            assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        }
    }

    @Test
    fun theSplashAdIsReadyOnlyAfterItLoads() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = SplashAdManager.getInstance()
        // Initialising the splash ad does not make it ready; only loadSplashAd does.
        manager.initSplashAd(context)
        assertFalse(manager.isAdReady)
        manager.loadSplashAd(context)
        assertTrue(manager.isAdReady)
    }
}
