/*
 * Gives scan feedback: a short tone and, when enabled, a vibration per call. The ToneGenerator is
 * created on first use and reused until close releases it; a later call creates a new one. Both
 * public methods are synchronized, so a beep and a close on different threads never touch the
 * generator at once.
 */
package com.dorravo.zxing;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

/**
 * 扫码成功时的提示音与震动（提示音由 ToneGenerator 生成，不需要音频文件）。
 */
public final class BeepManager {

    private static final String TAG = "BeepManager";
    /**
     * ToneGenerator volume on its 0 to 100 scale of the stream's maximum.
     */
    private static final int BEEP_VOLUME = 80;
    private static final int BEEP_DURATION_MS = 150;
    private static final long VIBRATE_DURATION_MS = 200L;

    private final Context context;
    private ToneGenerator toneGenerator;
    private boolean playBeep = true;
    /**
     * Off by default: vibrating needs the VIBRATE permission in the manifest.
     */
    private boolean vibrate;

    public BeepManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /**
     * Beeps unless the phone is silenced, and vibrates, as each is enabled.
     */
    public synchronized void playBeepSoundAndVibrate() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With no AudioManager the beep is still tried; silent and vibrate ringer modes skip only
        // the beep, not the vibration.
        boolean ringerNormal = audioManager == null
                || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        if (playBeep && ringerNormal) {
            try {
                if (toneGenerator == null) {
                    // If this constructor throws, the field stays null and the next call tries
                    // again.
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, BEEP_VOLUME);
                }
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
            } catch (RuntimeException | LinkageError e) {
                // Failures are logged and swallowed so vibration below still runs.
                Log.w(TAG, "Beep failed", e);
            }
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                try {
                    // VibrationEffect exists from API 26; older releases take the plain duration
                    // overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_DURATION_MS,
                                VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(VIBRATE_DURATION_MS);
                    }
                } catch (SecurityException e) {
                    // Logged, not rethrown, because vibrate may be switched on without the
                    // permission declared.
                    Log.w(TAG, "Vibrate permission missing", e);
                }
            }
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            // Frees the native tone resources; clearing the field lets the next beep create a
            // fresh generator.
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
