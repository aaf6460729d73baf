/*
 * Gives access to the ambient light, beep, inactivity timer and camera managers an implementation
 * holds.
 */
package com.dorravo.zxing;

import com.dorravo.zxing.camera.CameraManager;

public interface CaptureManager {
    AmbientLightManager getAmbientLightManager();

    BeepManager getBeepManager();

    InactivityTimer getInactivityTimer();

    CameraManager getCameraManager();
}
