package com.dorravo.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 相机管理：打开/关闭相机、预览、取帧、闪光灯与缩放（android.hardware.Camera）。
 * <p>
 * Preview frames handed out by {@link #requestPreviewFrame(Handler, int)} are in the camera's own
 * (landscape) orientation; {@link #isRotateFrames()} tells whether the decoder has to turn them
 * upright before {@link #buildLuminanceSource(byte[], int, int)}.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private static final String TAG = "CameraManager";
    /**
     * Largest preview size picked, in pixels.
     */
    private static final int MAX_PREVIEW_PIXELS = 1920 * 1080;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private boolean torch;
    /**
     * Size of the surface the preview is shown on, in its own pixels.
     */
    private Point screenResolution;
    /**
     * Preview size as delivered by the camera (landscape).
     */
    private Point cameraResolution;
    private int displayOrientation;

    public CameraManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The scanning frame for a view of the given size: a centred square of 5/8 of the shorter
     * side, lifted a little above the centre. The ViewfinderView and the decoder both use it, so
     * what is drawn is what is decoded (the SurfaceView and the ViewfinderView cover the same area).
     */
    public static Rect frameFor(int width, int height) {
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = Math.max(0, (height - side) / 2 - side / 8);
        return new Rect(left, top, left + side, top + side);
    }

    /**
     * Opens the back camera and shows its preview on the holder's surface.
     *
     * @throws IOException when no camera can be opened or the surface is refused
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        Camera theCamera;
        try {
            theCamera = Camera.open();
        } catch (RuntimeException e) {
            throw new IOException("Camera could not be opened", e);
        }
        if (theCamera == null) {
            throw new IOException("No back-facing camera");
        }
        camera = theCamera;
        try {
            screenResolution = surfaceSize(holder);
            displayOrientation = computeDisplayOrientation();
            theCamera.setDisplayOrientation(displayOrientation);
            configure(theCamera);
            theCamera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            closeDriver();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            if (previewing) {
                stopPreview();
            }
            camera.release();
            camera = null;
            torch = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Asks for the next preview frame; it arrives at {@code handler} as message {@code what} with
     * arg1/arg2 the frame's width/height and obj the NV21 bytes.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || !previewing) {
            return;
        }
        final Point size = cameraResolution;
        camera.setOneShotPreviewCallback((data, cam) -> {
            if (handler != null && data != null && size != null) {
                handler.obtainMessage(what, size.x, size.y, data).sendToTarget();
            }
        });
    }

    /**
     * 开关闪光灯
     */
    public synchronized void setTorch(boolean on) {
        if (camera == null || on == torch) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
                torch = on;
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Torch not available", e);
        }
    }

    public synchronized boolean isTorch() {
        return torch;
    }

    /**
     * One zoom step in or out, as far as the camera allows.
     */
    public synchronized void zoom(boolean zoomIn) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (!parameters.isZoomSupported()) {
                return;
            }
            int max = parameters.getMaxZoom();
            int step = Math.max(1, max / 20);
            int zoom = parameters.getZoom() + (zoomIn ? step : -step);
            parameters.setZoom(Math.max(0, Math.min(max, zoom)));
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(TAG, "Zoom not available", e);
        }
    }

    /**
     * Whether preview frames must be turned by 90° to match what the screen shows.
     */
    public synchronized boolean isRotateFrames() {
        return displayOrientation % 180 != 0;
    }

    /**
     * The scanning frame in the coordinates of an (already upright) frame of the given size.
     */
    public synchronized Rect getFramingRectInPreview(int frameWidth, int frameHeight) {
        Point screen = screenResolution;
        if (screen == null || screen.x <= 0 || screen.y <= 0) {
            return new Rect(0, 0, frameWidth, frameHeight);
        }
        Rect frame = frameFor(screen.x, screen.y);
        Rect rect = new Rect(frame.left * frameWidth / screen.x, frame.top * frameHeight / screen.y,
                frame.right * frameWidth / screen.x, frame.bottom * frameHeight / screen.y);
        if (!rect.intersect(0, 0, frameWidth, frameHeight)) {
            rect.set(0, 0, frameWidth, frameHeight);
        }
        return rect;
    }

    /**
     * Luminance of the scanning frame's area of an upright frame.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview(width, height);
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    private Point surfaceSize(SurfaceHolder holder) {
        Rect frame = holder.getSurfaceFrame();
        if (frame != null && frame.width() > 0 && frame.height() > 0) {
            return new Point(frame.width(), frame.height());
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    private int computeDisplayOrientation() {
        int degrees = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        // Back cameras are mounted at 90° on nearly every phone; that is assumed when the camera
        // does not say.
        int cameraOrientation = 90;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            cameraOrientation = info.orientation;
        } catch (RuntimeException e) {
            Log.w(TAG, "No camera info, assuming 90°");
        }
        return (cameraOrientation - degrees + 360) % 360;
    }

    private void configure(Camera theCamera) {
        try {
            Camera.Parameters parameters = theCamera.getParameters();
            boolean rotate = displayOrientation % 180 != 0;
            // The surface's size seen from the camera's (landscape) side.
            int wantWidth = rotate ? screenResolution.y : screenResolution.x;
            int wantHeight = rotate ? screenResolution.x : screenResolution.y;
            Camera.Size best = pickPreviewSize(parameters.getSupportedPreviewSizes(), wantWidth, wantHeight);
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
            }
            theCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(TAG, "Camera parameters not applied", e);
        }
        // What the camera really delivers.
        Camera.Size size = null;
        try {
            size = theCamera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            Log.w(TAG, "No preview size", e);
        }
        cameraResolution = size != null ? new Point(size.width, size.height)
                : new Point(Math.max(screenResolution.x, screenResolution.y),
                Math.min(screenResolution.x, screenResolution.y));
    }

    /**
     * The largest supported size (up to 1080p) whose aspect ratio is closest to the surface's.
     */
    private static Camera.Size pickPreviewSize(List<Camera.Size> sizes, int wantWidth, int wantHeight) {
        if (sizes == null || sizes.isEmpty() || wantWidth <= 0 || wantHeight <= 0) {
            return null;
        }
        double wantRatio = (double) wantWidth / wantHeight;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int pixels = size.width * size.height;
            if (pixels > MAX_PREVIEW_PIXELS || size.height == 0) {
                continue;
            }
            double diff = Math.abs((double) size.width / size.height - wantRatio);
            if (best == null || diff < bestDiff - 0.01
                    || (Math.abs(diff - bestDiff) <= 0.01 && pixels > best.width * best.height)) {
                best = size;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }
}
