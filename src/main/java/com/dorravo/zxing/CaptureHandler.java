/*
 * Runs the scan loop on the main thread: it starts a DecodeThread, starts the preview and requests
 * one preview frame for that thread to decode. A failed decode comes back as MSG_DECODE_FAILED and
 * requests the next frame, while a success is handed to the OnCaptureListener with its thumbnail.
 * The state field gates all of this, and quitSynchronously sets it to DONE so that late results
 * are dropped.
 */
package com.dorravo.zxing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorravo.zxing.camera.CameraManager;
import com.google.zxing.Result;

/**
 * 扫码流程控制：在主线程上驱动 预览取帧 → 解码 → 结果 的循环。
 */
final class CaptureHandler extends Handler {

    /**
     * These codes are shared with DecodeThread: MSG_DECODE and MSG_QUIT go to the decode thread's
     * handler, and the other two come back here.
     */
    static final int MSG_DECODE = 1;
    static final int MSG_DECODE_SUCCEEDED = 2;
    static final int MSG_DECODE_FAILED = 3;
    static final int MSG_QUIT = 4;

    /**
     * PREVIEW means a frame is out for decoding, SUCCESS means a result was delivered, and DONE
     * means quit was called, after which every message is ignored.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final OnCaptureListener listener;
    private final CameraManager cameraManager;
    private final DecodeThread decodeThread;
    private State state;

    /**
     * Starts the decode thread and the preview, and asks for the first frame.
     */
    CaptureHandler(OnCaptureListener listener, CameraManager cameraManager) {
        // Bound to the main looper so that listener calls run on the UI thread, whichever thread
        // builds this handler.
        super(Looper.getMainLooper());
        this.listener = listener;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(cameraManager, this);
        decodeThread.start();
        cameraManager.startPreview();
        // Set to SUCCESS first because restartPreviewAndDecode only requests a frame from that
        // state.
        state = State.SUCCESS;
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (state == State.DONE) {
            return;
        }
        switch (message.what) {
            case MSG_DECODE_SUCCEEDED:
                state = State.SUCCESS;
                Bundle bundle = message.getData();
                Bitmap barcode = bundle.getParcelable(DecodeThread.BARCODE_BITMAP);
                float scaleFactor = bundle.getFloat(DecodeThread.BARCODE_SCALED_FACTOR, 1f);
                // No new frame is requested on this path, so decoding stops at this result.
                listener.onHandleDecode((Result) message.obj, barcode, scaleFactor);
                break;
            case MSG_DECODE_FAILED:
                // Nothing in that frame: ask for the next one.
                state = State.PREVIEW;
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), MSG_DECODE);
                break;
            default:
                break;
        }
    }

    /**
     * Stops the preview and the decode thread; nothing is delivered afterwards.
     */
    void quitSynchronously() {
        // Set before anything else so that results still arriving are dropped by handleMessage.
        state = State.DONE;
        cameraManager.stopPreview();
        Message.obtain(decodeThread.getHandler(), MSG_QUIT).sendToTarget();
        try {
            // Wait at most half a second: onPause should not hang on a long decode.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Clears results the decode thread posted before it stopped.
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), MSG_DECODE);
        }
    }
}
