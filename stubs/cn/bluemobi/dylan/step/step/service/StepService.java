// Stand-in for the step-counter library's StepService (cn.bluemobi.dylan.step), which no registry
// here serves; written from its caller in HomeFragment. It counts from the device's step sensor.
package cn.bluemobi.dylan.step.step.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.bluemobi.dylan.step.step.UpdateUiCallBack;
import cn.bluemobi.dylan.step.step.bean.StepData;
import cn.bluemobi.dylan.step.step.utils.DbUtils;

/**
 * Counts today's steps from the step counter (else the step detector), keeps them in the step
 * database as the day's StepData row, and tells the registered callback of each change.
 */
public class StepService extends Service implements SensorEventListener {
    private static final String DB_NAME = "DylanStepCount";

    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private UpdateUiCallBack callback;
    private String today;
    private int stepCount;
    /** The step counter's last reading; it counts from boot, so only its rises are steps. */
    private float lastCounterValue = -1;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DbUtils.createDb(this, DB_NAME);
        loadToday();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    /** Today's steps. */
    public int getStepCount() {
        if (!date().equals(today)) {
            loadToday();
        }
        return stepCount;
    }

    public void registerCallback(UpdateUiCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int steps;
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The first reading only sets the base: steps taken before it are not known to be today's.
            steps = lastCounterValue < 0 ? 0 : (int) (event.values[0] - lastCounterValue);
            lastCounterValue = event.values[0];
        } else {
            // The detector sends one event per step.
            steps = 1;
        }
        if (steps <= 0) {
            return;
        }
        stepCount = getStepCount() + steps;
        save();
        if (callback != null) {
            callback.updateUi(stepCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static String date() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    private void loadToday() {
        today = date();
        List<StepData> rows = DbUtils.getQueryByWhere(StepData.class, "today", new String[]{today});
        stepCount = rows.isEmpty() ? 0 : Integer.parseInt(rows.get(0).getStep());
    }

    private void save() {
        StepData data = new StepData();
        data.setToday(today);
        data.setStep(String.valueOf(stepCount));
        if (DbUtils.update(data, "today", new String[]{today}) == 0) {
            DbUtils.insert(data);
        }
    }
}
