/*
 * Registers itself for the device's default light sensor and passes each reading on as a lux value
 * and a dark flag. The lightSensor field doubles as the registered marker: register does nothing
 * while it is set, and unregister clears it so register works again. Listener and sensor are
 * independent; readings that arrive with no listener set are dropped.
 */
package com.dorravo.zxing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 光线传感器：环境变暗时通知，以便显示手电筒按钮。没有光线传感器时什么也不做。
 */
public final class AmbientLightManager implements SensorEventListener {

    /**
     * At or below this many lux the scene counts as dark.
     */
    private static final float DARK_LUX = 45.0f;

    private final Context context;
    private Sensor lightSensor;
    private OnLightSensorEventListener listener;

    public AmbientLightManager(Context context) {
        // Keeps the application context so a registered manager does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public void setOnLightSensorEventListener(OnLightSensorEventListener listener) {
        this.listener = listener;
    }

    public void register() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null || lightSensor != null) {
            return;
        }
        // On a device without a light sensor this stays null, so unregister is a no-op and a later
        // register looks again.
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregister() {
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
            lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Called on every reading, not only when dark flips.
        if (listener != null && event.values != null && event.values.length > 0) {
            float lux = event.values[0];
            // Example: 30 lux and 45 lux give dark true, 46 lux gives false.
            listener.onSensorChanged(lux <= DARK_LUX, lux);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // not needed
    }

    public interface OnLightSensorEventListener {
        /**
         * @param dark     whether the light is at or below the dark threshold
         * @param lightLux the measured light in lux
         */
        void onSensorChanged(boolean dark, float lightLux);
    }
}
