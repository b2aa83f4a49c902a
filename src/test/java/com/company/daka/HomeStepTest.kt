/*
 * Robolectric tests of HomeFragment's step display, hosted in a plain AppCompatActivity. Tests
 * seed the step database through DbUtils with rows keyed by yyyy-MM-dd dates. Some also grant the
 * activity-recognition permission and register a shadow step-counter sensor before starting the
 * fragment, which starts StepService. Sensor events are then pushed to the registered listeners
 * and the main looper is idled. After that the tests check the step text, the StepArcView's drawn
 * arc and count, the three cards and the stored row. tearDown undoes each test's global changes by
 * destroying the hosts, clearing the bindRealServices property and restoring SDK_INT.
 */
package com.company.daka

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.bluemobi.dylan.step.step.bean.StepData
import cn.bluemobi.dylan.step.step.service.StepService
import cn.bluemobi.dylan.step.step.utils.DbUtils
import cn.bluemobi.dylan.step.view.StepArcView
import com.company.daka.fragment.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeStepTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val sensorManager get() = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    // Binds the service the manifest declares, as Android would, instead of a canned binder.
    @Before
    fun bindRealServices() {
        System.setProperty("robolectric.bindRealServices", "true")
    }

    private val started = mutableListOf<ActivityController<AppCompatActivity>>()
    /**
     * Read when the test instance is built, before any test lowers it; JUnit builds one instance
     * per test, so tearDown restores the real level.
     */
    private val sdk = Build.VERSION.SDK_INT

    @After
    fun tearDown() {
        // Every host a test started through startHome is destroyed here; a host the test already
        // destroyed is removed from the list first.
        started.forEach { it.destroy() }
        System.clearProperty("robolectric.bindRealServices")
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startHome(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        started += controller
        val activity = controller.get()
        // commitNow attaches the fragment synchronously; idle then runs the work its start posted
        // to the main looper.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeFragment()).commitNow()
        idle()
        return activity
    }

    /**
     * Formats today plus offset days in the default locale; for example, an offset of -1 gives
     * yesterday's date, and rows are saved and queried by this text.
     */
    private fun day(offset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, offset)
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
    }

    /**
     * Inserts one StepData row with the day's date and the step count as text.
     */
    private fun saveRow(day: String, steps: String) {
        DbUtils.createDb(app, "DylanStepCount")
        DbUtils.insert(StepData().apply { today = day; step = steps })
    }

    private fun text(activity: AppCompatActivity, id: Int) =
        activity.findViewById<TextView>(id).text.toString()

    /** The ring's sweep and its count, as the view draws them. */
    private fun ring(activity: AppCompatActivity): Pair<Float, String> {
        // The shadow canvas records each draw call, and the last arc and the last text drawn are
        // taken as the ring's sweep and count.
        val canvas = Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888))
        activity.findViewById<StepArcView>(R.id.cc).draw(canvas)
        val drawn = shadowOf(canvas)
        return drawn.getDrawnArc(drawn.arcPaintHistoryCount - 1).sweepAngle to
                drawn.getDrawnTextEvent(drawn.textHistoryCount - 1).text
    }

    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    /** The figures of the three cards (distance, energy, carbon). */
    private fun cards(activity: AppCompatActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerTaskList)
        // An exact size and a layout make the list create its card rows.
        list.measure(exactly(1000), exactly(2000))
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_content).text.toString()
        }
    }

    @Test
    fun withPermissionTheServiceCountsSensorStepsIntoRingTextCardsAndToday() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Registers a shadow TYPE_STEP_COUNTER sensor so that the service finds one to listen to.
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensorManager).addSensor(counter)
        saveRow(day(0), "40")

        val activity = startHome()

        assertEquals(StepService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The service has registered at least one listener with the sensor manager.
        assertTrue(shadowOf(sensorManager).listeners.isNotEmpty())
        // Bound: the ring and text show today's saved steps against the default goal of 7000.
        assertEquals("40步", text(activity, R.id.tv_todaybushu))
        // The sweep is the share of the 7000-step goal out of 360 degrees: 40 steps give about
        // 2.06 degrees.
        assertEquals(360f * 40 / 7000 to "40", ring(activity))
        assertEquals(listOf("0.1里", "7卡", "0.10千克"), cards(activity))

        // Sends one counter reading with a fixed timestamp to every listener, then idles so that
        // UI updates posted to the main thread run.
        fun counterAt(value: Float) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(value))
                    .setTimestamp(1).build()
            )
            idle()
        }
        // The first reading is the counter's base; only its rises are steps.
        counterAt(5000f)
        assertEquals("40步", text(activity, R.id.tv_todaybushu))
        // 5059 is 59 above the base of 5000, so the count becomes 40 + 59 = 99.
        counterAt(5059f)
        assertEquals("99步", text(activity, R.id.tv_todaybushu))
        assertEquals(360f * 99 / 7000 to "99", ring(activity))
        // At 99 steps the card figures are still the same as at 40.
        assertEquals(listOf("0.1里", "7卡", "0.10千克"), cards(activity))

        // 6460 - 5000 = 1460 new steps on top of 40 gives 1500.
        counterAt(6460f)
        assertEquals("1500步", text(activity, R.id.tv_todaybushu))
        assertEquals(360f * 1500 / 7000 to "1500", ring(activity))
        assertEquals(listOf("1.0里", "70卡", "1.00千克"), cards(activity))
        // Today's single row now holds 1500, so the count is written to the database as well as
        // shown.
        assertEquals(
            listOf("1500"),
            DbUtils.getQueryByWhere(StepData::class.java, "today", arrayOf(day(0))).map { it.step })

        // The screen goes; the started service counts on, but no longer into the gone views.
        val shown = activity.findViewById<TextView>(R.id.tv_todaybushu)
        // Removed from started so that tearDown does not destroy it a second time.
        started.removeAt(0).destroy()
        counterAt(6500f)
        assertEquals("1500步", shown.text.toString())
        // 6500 - 5000 + 40 = 1540 reaches the database, while the detached view keeps 1500.
        assertEquals(
            listOf("1540"),
            DbUtils.getQueryByWhere(StepData::class.java, "today", arrayOf(day(0))).map { it.step })
    }

    @Test
    fun belowAndroidQNoPermissionIsAskedAndTheServiceStartsAndBinds() {
        saveRow(day(0), "40")
        // Set to P before the fragment starts; tearDown restores the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        val activity = startHome()
        // No permission dialog is shown below Q.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(StepService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals("40步", text(activity, R.id.tv_todaybushu))
    }

    @Test
    fun yesterdaysRowShowsAsYesterdaysStepsAndNoneGivesZero() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Only today has a row here, so yesterday shows 0.
        saveRow(day(0), "55")
        assertEquals("0步", text(startHome(), R.id.tv_yesterday))

        saveRow(day(-1), "321")
        // A second host, started after yesterday's row is saved, reads 321.
        assertEquals("321步", text(startHome(), R.id.tv_yesterday))
    }

    @Test
    fun withoutPermissionTheExplanationShowsAndADenialLeadsToTheDeniedDialog() {
        val activity = startHome()

        val explain = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("需要运动权限", explain.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The positive button leads to the system permission request.
        explain.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), request.requestedPermissions.toList())
        // The shadow only records the request, so the denial is delivered by calling the
        // activity's result callback with the recorded request code.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        idle()

        val denied = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog now showing must be a new one, not the explanation.
        assertTrue(denied !== explain && denied.isShowing)
        assertEquals("权限被拒绝", denied.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // A denial starts no StepService.
        assertNull(shadowOf(app).nextStartedService)
    }
}
