package com.dorravo.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorravo.zxing.camera.CameraManager;
import com.google.zxing.Result;

import java.io.IOException;

/**
 * 扫码帮助类：由 Activity 的生命周期驱动相机、解码循环、提示音、光线传感器与闲置计时。
 * <p>
 * A result goes to the {@link OnCaptureCallback} first; when there is none, or it returns false,
 * the helper ends the activity with RESULT_OK and the text in the extra "extra_result".
 */
public class CaptureHelper implements CaptureLifecycle, CaptureTouchEvent, CaptureManager,
        OnCaptureListener, SurfaceHolder.Callback {

    private static final String TAG = "CaptureHelper";
    private static final String EXTRA_RESULT = "extra_result";
    /**
     * How far (px) two fingers must move apart or together for one zoom step.
     */
    private static final float ZOOM_STEP_DISTANCE = 10f;

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final View ivTorch;

    private SurfaceHolder surfaceHolder;
    private CameraManager cameraManager;
    private CaptureHandler captureHandler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private OnCaptureCallback onCaptureCallback;

    private boolean hasSurface;
    private boolean resumed;
    private float oldDistance;

    /**
     * @param viewfinderView the frame drawn over the preview; it animates by itself and crops by
     *                       the same rule as the decoder, so the helper needs nothing from it
     * @param ivTorch        tapping it switches the torch; it is selected while the torch is on
     */
    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.ivTorch = ivTorch;
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
    }

    @Override
    public void onCreate() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        hasSurface = false;
        cameraManager = new CameraManager(activity);
        inactivityTimer = new InactivityTimer(activity);
        beepManager = new BeepManager(activity);
        ambientLightManager = new AmbientLightManager(activity);
        ambientLightManager.setOnLightSensorEventListener((dark, lightLux) -> {
            if (ivTorch == null) {
                return;
            }
            // Offer the torch when it gets dark; hide it again in good light unless it is on.
            if (dark) {
                ivTorch.setVisibility(View.VISIBLE);
            } else if (!cameraManager.isTorch()) {
                ivTorch.setVisibility(View.INVISIBLE);
            }
        });
        if (ivTorch != null) {
            ivTorch.setOnClickListener(v -> toggleTorch());
        }
    }

    @Override
    public void onResume() {
        resumed = true;
        ambientLightManager.register();
        inactivityTimer.onResume();
        if (hasSurface) {
            initCamera(surfaceHolder);
        }
        // Otherwise surfaceCreated opens the camera once the surface is there.
    }

    @Override
    public void onPause() {
        resumed = false;
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.unregister();
        cameraManager.closeDriver();
        if (ivTorch != null) {
            ivTorch.setSelected(false);
        }
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        // Released here rather than in onPause, so the beep of the last result is not cut off.
        beepManager.close();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
    }

    /**
     * Two-finger pinch zooms the camera in or out.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cameraManager == null || !cameraManager.isOpen() || event.getPointerCount() < 2) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = distance(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float newDistance = distance(event);
                if (newDistance > oldDistance + ZOOM_STEP_DISTANCE) {
                    cameraManager.zoom(true);
                    oldDistance = newDistance;
                } else if (newDistance < oldDistance - ZOOM_STEP_DISTANCE) {
                    cameraManager.zoom(false);
                    oldDistance = newDistance;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A code was read: beep, hand it to the callback, or else finish with it.
     */
    @Override
    public void onHandleDecode(Result result, Bitmap barcode, float scaleFactor) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String text = result.getText();
        if (onCaptureCallback != null && onCaptureCallback.onResultCallback(text)) {
            // The callback has taken the result over.
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, text);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            if (resumed) {
                initCamera(holder);
            }
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // The camera keeps the size it was opened with.
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public AmbientLightManager getAmbientLightManager() {
        return ambientLightManager;
    }

    @Override
    public BeepManager getBeepManager() {
        return beepManager;
    }

    @Override
    public InactivityTimer getInactivityTimer() {
        return inactivityTimer;
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    private void initCamera(SurfaceHolder holder) {
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(holder);
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, cameraManager);
            }
        } catch (IOException | RuntimeException e) {
            // No camera (or no permission): the screen stays, the album can still be used.
            Log.w(TAG, "Camera could not be started", e);
            cameraManager.closeDriver();
        }
    }

    private void toggleTorch() {
        if (!cameraManager.isOpen()) {
            return;
        }
        cameraManager.setTorch(!cameraManager.isTorch());
        ivTorch.setSelected(cameraManager.isTorch());
    }

    private static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
