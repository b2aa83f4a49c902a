/*
 * Robolectric tests of MainActivity's three-page ViewPager2 and tab rows, its start-up side
 * effects and its back handling. Each test gets its own controller, which start sets up and idles
 * and close destroys.
 */
package com.company.daka

import android.os.Looper
import com.company.daka.activity.MainActivity
import com.company.daka.fragment.DaSecFragment
import com.company.daka.fragment.HomeFragment
import com.company.daka.fragment.SetFragment
import com.tencent.bugly.crashreport.CrashReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Built with each test instance, so every test gets a fresh activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    private fun start(): MainActivity {
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @After
    fun close() {
        controller.destroy()
    }

    @Test
    fun startsIntoThreeTabsWithTheFirstMarked() {
        val activity = start()
        val binding = activity.mViewBind
        // Three pages; the first page is current and only the first tab is marked.
        assertEquals(3, binding.vpViewPager.adapter!!.itemCount)
        assertEquals(0, binding.vpViewPager.currentItem)
        assertTrue(binding.llTab1.isSelected)
        assertFalse(binding.llTab2.isSelected)
        // FragmentStateAdapter tags its fragments "f" plus the item id, so "f0" is the fragment of
        // the first page.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("f0") is HomeFragment)
        // An ad view was added to the container during start-up.
        assertTrue(binding.adviewContainer.childCount > 0)
        // The start also started crash reporting.
        assertSame(activity.application, CrashReport.getContext())
    }

    @Test
    fun tappingATabSwitchesThePageAndMarksThatTab() {
        val activity = start()
        val binding = activity.mViewBind
        // Cleared so that the check below only sees log lines written after the tap.
        ShadowLog.clear()
        binding.llTab2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Leaving the first page shows an interstitial.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAutoAdManager").any { it.msg.startsWith("插屏广告展示") })
        assertEquals(1, binding.vpViewPager.currentItem)
        assertTrue(binding.llTab2.isSelected)
        assertFalse(binding.llTab1.isSelected)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("f1") is DaSecFragment)

        binding.llTab3.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, binding.vpViewPager.currentItem)
        assertTrue(binding.llTab3.isSelected)
        assertFalse(binding.llTab2.isSelected)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("f2") is SetFragment)
    }

    @Test
    fun oneBackPressShowsTheToastAndKeepsTheAppOpen() {
        val activity = start()
        // A single back press only shows a warning toast; the activity stays open.
        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
