/*
 * Decodes preview frames on a background thread that has its own Looper. run() builds a
 * DecodeHandler around one MultiFormatReader and releases a latch, so getHandler can give callers
 * that handler only once it exists. Each MSG_DECODE frame is rotated upright if the camera
 * requires it, cropped to the scanning frame and decoded. The outcome goes back to resultHandler
 * as MSG_DECODE_SUCCEEDED, carrying the result and a thumbnail, or as MSG_DECODE_FAILED. MSG_QUIT
 * stops the looper.
 */
package com.dorravo.zxing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorravo.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：在自己的 Looper 上把预览帧交给 MultiFormatReader。
 */
final class DecodeThread extends Thread {

    /**
     * Bundle keys that CaptureHandler reads back from a success message.
     */
    static final String BARCODE_BITMAP = "barcode_bitmap";
    static final String BARCODE_SCALED_FACTOR = "barcode_scaled_factor";

    private final CameraManager cameraManager;
    private final Handler resultHandler;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /**
     * Counted down once, in run(), right after the handler is assigned, which publishes the
     * handler to other threads.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CameraManager cameraManager, Handler resultHandler) {
        super("DecodeThread");
        this.cameraManager = cameraManager;
        this.resultHandler = resultHandler;
        // QR codes first, then the common 1D barcodes (a device SN is often printed as one).
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    /**
     * Blocks until run() has created the handler. If interrupted, it restores the interrupt flag
     * and can return null.
     */
    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // The looper belongs to this thread, so every decode runs here and not on the main thread.
        // loop() returns only after MSG_QUIT quits it.
        Looper.prepare();
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        handler = new DecodeHandler(Looper.myLooper(), cameraManager, resultHandler, reader);
        handlerInitLatch.countDown();
        Looper.loop();
    }

    private static final class DecodeHandler extends Handler {
        private final CameraManager cameraManager;
        private final Handler resultHandler;
        private final MultiFormatReader reader;
        private boolean running = true;

        DecodeHandler(Looper looper, CameraManager cameraManager, Handler resultHandler,
                MultiFormatReader reader) {
            super(looper);
            this.cameraManager = cameraManager;
            this.resultHandler = resultHandler;
            this.reader = reader;
        }

        @Override
        public void handleMessage(Message message) {
            // Once MSG_QUIT has been handled, frames still queued are dropped without a reply.
            if (!running) {
                return;
            }
            if (message.what == CaptureHandler.MSG_DECODE) {
                // arg1 and arg2 carry the frame's width and height and obj its bytes, as
                // CameraManager.requestPreviewFrame sends them.
                decode((byte[]) message.obj, message.arg1, message.arg2);
            } else if (message.what == CaptureHandler.MSG_QUIT) {
                running = false;
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    looper.quit();
                }
            }
        }

        private void decode(byte[] data, int width, int height) {
            if (cameraManager.isRotateFrames()) {
                // Turn the luminance plane 90° clockwise so the frame stands as the screen shows it.
                byte[] rotated = new byte[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        rotated[x * height + height - 1 - y] = data[y * width + x];
                    }
                }
                // The rotated frame's width is the old height, so the two are swapped.
                data = rotated;
                int tmp = width;
                width = height;
                height = tmp;
            }
            Result rawResult = null;
            PlanarYUVLuminanceSource source = null;
            try {
                // Crops to the scanning frame mapped into this frame's coordinates. A crop that
                // does not fit the data raises IllegalArgumentException, which counts as nothing
                // found.
                source = cameraManager.buildLuminanceSource(data, width, height);
                rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException | IllegalArgumentException e) {
                // nothing found in this frame
            } finally {
                // Runs on success and failure alike, so the reused reader starts each frame
                // without state left from the last one.
                reader.reset();
            }
            if (rawResult == null) {
                // The failure reply is what makes CaptureHandler request the next frame, so every
                // frame must produce one of the two replies.
                Message.obtain(resultHandler, CaptureHandler.MSG_DECODE_FAILED).sendToTarget();
                return;
            }
            Message message = Message.obtain(resultHandler, CaptureHandler.MSG_DECODE_SUCCEEDED, rawResult);
            Bundle bundle = new Bundle();
            int[] pixels = source.renderThumbnail();
            int thumbWidth = source.getThumbnailWidth();
            int thumbHeight = source.getThumbnailHeight();
            bundle.putParcelable(BARCODE_BITMAP,
                    Bitmap.createBitmap(pixels, 0, thumbWidth, thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888));
            // The thumbnail width relative to the crop width; for example, a 600-pixel-wide crop
            // with a 300-pixel-wide thumbnail gives 0.5.
            bundle.putFloat(BARCODE_SCALED_FACTOR, (float) thumbWidth / source.getWidth());
            message.setData(bundle);
            message.sendToTarget();
        }
    }
}
