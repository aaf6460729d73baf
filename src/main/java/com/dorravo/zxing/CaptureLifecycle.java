/*
 * Declares create, resume, pause and destroy hooks for a capture component.
 */
package com.dorravo.zxing;

public interface CaptureLifecycle {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
