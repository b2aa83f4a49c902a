/*
 * Robolectric tests of the check-in screens. They check that each card on the task tab opens its
 * registered screen, that the water counter stops at 8 and starts over on a new day, that habit
 * and sport rows are marked done only after the reward and saved per type through DakaUtil, and
 * that the total energy adds only completed items. One test changes the default time zone, and
 * tearDown restores it and destroys every activity that open started.
 */
package com.company.daka

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.company.daka.activity.DrinkDakaActivity
import com.company.daka.activity.XiguanDakaActivity
import com.company.daka.activity.YunDongDakaActivity
import com.company.daka.bean.CheckInItem
import com.company.daka.bean.TaskItem
import com.company.daka.databinding.ActivityDrinkdakaBinding
import com.company.daka.fragment.DaSecFragment
import com.company.daka.util.DakaUtil
import com.company.daka.viewmodel.DakaViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CheckInTest {

    /**
     * The zone is captured when the test instance is built, so tearDown can put it back after a
     * test changes it.
     */
    private val defaultZone: TimeZone = TimeZone.getDefault()
    private val started = mutableListOf<ActivityController<*>>()

    /** Starts the activity; @After destroys it, so no observer outlives its test. */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type).also { started += it }.setup().get()

    @After
    fun tearDown() {
        started.forEach { it.destroy() }
        TimeZone.setDefault(defaultZone)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun eachCardOfTheCheckInTabOpensItsScreenWithItsTitle_andAMissingScreenShowsAToast() {
        // A plain AppCompatActivity hosts the fragment. commitNow adds it synchronously, so
        // mViewBind is ready on the next line.
        val host = open(AppCompatActivity::class.java)
        val fragment = DaSecFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.mViewBind.recyclerTaskList

        // The screen each card should open, by index. The third and fourth cards both open
        // YunDongDakaActivity.
        val expected = listOf(
            DrinkDakaActivity::class.java, XiguanDakaActivity::class.java,
            YunDongDakaActivity::class.java, YunDongDakaActivity::class.java
        )
        val cards = rows(list)
        assertEquals(4, cards.size)
        cards.forEachIndexed { i, card ->
            val button = card.findViewById<View>(R.id.btnAction)
            assertEquals(View.VISIBLE, button.visibility)
            button.performClick()
            // nextStartedActivity takes the intent recorded by the shadow. A non-null
            // resolveActivity means the target is declared in the manifest.
            val intent = shadowOf(host).nextStartedActivity
            assertEquals(expected[i].name, intent.component!!.className)
            assertEquals(text(card, R.id.tvTitle), intent.getStringExtra("title"))
            // The screen is one Android can start: registered in the manifest.
            assertNotNull(host.packageManager.resolveActivity(intent, 0))
        }

        // Replacing the LiveData with a task whose class name does not exist makes the next tap
        // start nothing and show a toast instead.
        fragment.mViewModel.secLiveData.value = listOf(
            TaskItem(R.drawable.jiankang, "不存在", "", false, "com.company.daka.activity.NoSuchActivity")
        )
        rows(list)[0].findViewById<View>(R.id.btnAction).performClick()
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals("目标页面不存在，跳转失败", ShadowToast.getTextOfLatestToast())
    }

    private fun openWater(): ActivityDrinkdakaBinding =
        open(DrinkDakaActivity::class.java).mViewBind

    @Test
    fun waterButtonAddsOnePerTapUpTo8_keepsItForTheDay_andStartsAt0OnAnotherDay() {
        // UTC+14: its calendar day always differs from the one at UTC-12, used below.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"))
        // Etc/GMT-14 uses the reversed POSIX sign, so the earlier setDefault put the clock at
        // UTC+14.
        val view = openWater()
        assertEquals("(0/8)", view.inDrink.tvProgresstitleContent.text.toString())
        // Nine taps, one more than the cap: after the 9th tap the screen still shows "(8/8)" and
        // the stored value is 8.
        for (count in 1..9) {
            view.inDrink.btnDaka.performClick()
            val shown = minOf(count, 8)
            assertEquals("($shown/8)", view.inDrink.tvProgresstitleContent.text.toString())
            assertEquals(shown, view.inDrink.circleProgressView.progress)
            assertEquals(shown, DakaUtil.getWaterCheckInProgress())
        }

        // A new screen the same day reads the stored count back.
        val again = openWater()
        // Because the count is stored, a new screen opened on the same day shows it again.
        assertEquals("(8/8)", again.inDrink.tvProgresstitleContent.text.toString())
        assertEquals(8, again.inDrink.circleProgressView.progress)

        // Another calendar day: the count starts over, and a tap adds one from 0.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"))
        // Etc/GMT+12 is UTC-12, so the same instant falls on a different local date and the stored
        // count no longer applies.
        val nextDay = openWater()
        assertEquals("(0/8)", nextDay.inDrink.tvProgresstitleContent.text.toString())
        assertEquals(0, nextDay.inDrink.circleProgressView.progress)
        nextDay.inDrink.btnDaka.performClick()
        assertEquals("(1/8)", nextDay.inDrink.tvProgresstitleContent.text.toString())
        assertEquals(1, DakaUtil.getWaterCheckInProgress())
    }

    /** Taps the second row of a check-in screen; the reward completes it. Returns the saved list. */
    private fun tapSecondItem(list: RecyclerView, type: String): List<CheckInItem> {
        // The helper first checks that the second row still offers 打卡 before it is tapped.
        val before = rows(list)
        assertEquals("打卡", text(before[1], R.id.btnAction))
        before[1].performClick()
        // The rewarded ad is playing: nothing is done or saved until it pays out.
        assertNull(DakaUtil.getCheckInData(type))
        val after = rows(list)
        assertEquals("已完成", text(after[1], R.id.btnAction))
        assertEquals("打卡", text(after[0], R.id.btnAction))
        return DakaUtil.getCheckInData(type)!!
    }

    @Test
    fun tappingAHabitOrASportMarksItDone_savesItForTheDay_andANewViewModelReadsItBack() {
        // The habit screen uses the same inDrink ring layout as the water screen, but it counts
        // under its own key.
        val habits = open(XiguanDakaActivity::class.java)
        // The habit screen's ring counts on its own key, apart from water.
        habits.mViewBind.inDrink.btnDaka.performClick()
        assertEquals("(1/8)", habits.mViewBind.inDrink.tvProgresstitleContent.text.toString())
        assertEquals(1, DakaUtil.getXiguanCheckInProgress())
        assertEquals(0, DakaUtil.getWaterCheckInProgress())

        val savedHabits = tapSecondItem(habits.mViewBind.recyclerDakaActivityList, "xiguan")
        assertEquals(listOf(false, true, false, false, false), savedHabits.map { it.isCompleted })

        val sports = open(YunDongDakaActivity::class.java)
        val savedSports = tapSecondItem(sports.mViewBind.recyclerDakaActivityList, "yundong")
        assertEquals(listOf(false, true, false, false), savedSports.map { it.isCompleted })

        // A new view model reads its lists from what DakaUtil saved, so equal lists show that the
        // data was stored, not just held in memory.
        val fresh = DakaViewModel()
        assertEquals(savedHabits, fresh.xiguanList.value)
        assertEquals(savedSports, fresh.sportsList.value)
        // Each type is saved on its own key: the water list is untouched.
        assertTrue(fresh.checkInList.value!!.none { it.isCompleted })
        assertNull(DakaUtil.getCheckInData("water"))
    }

    @Test
    fun totalEnergyAddsDoneItemsOnlyOverTheThreeLists() {
        // Nothing has been saved yet, so the total starts at 0.
        assertEquals(0, DakaUtil.getTotalEnergy())
        DakaUtil.saveCheckInData("water", listOf(
            CheckInItem(R.drawable.ic_egg, "a", 10, true, false),
            CheckInItem(R.drawable.ic_milk, "b", 1000, false, false)
        ))
        DakaUtil.saveCheckInData("xiguan", listOf(CheckInItem(R.drawable.ic_rest, "c", 7, true, false)))
        DakaUtil.saveCheckInData("yundong", listOf(
            CheckInItem(R.drawable.ic_run, "d", 300, true, false),
            CheckInItem(R.drawable.ic_walk, "e", 5000, false, false)
        ))
        // Only completed items count: 10 + 7 + 300 = 317. The 1000 and 5000 items are not done and
        // are left out.
        assertEquals(317, DakaUtil.getTotalEnergy())
    }
}
