/*
 * Draws the scanning overlay: a mask around the frame, a thin border, corner marks, a scanning
 * line and a hint text. The geometry comes from CameraManager.frameFor at the view's size. Each
 * onDraw advances the line and schedules the next draw, which keeps the animation running while
 * the view is shown.
 */
package com.dorravo.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorravo.zxing.camera.CameraManager;

/**
 * 扫码框：框外半透明遮罩，框角、上下移动的扫描线和一行提示文字。
 * <p>
 * The frame is {@link CameraManager#frameFor(int, int)} of this view's size, the same rule the
 * decoder crops by, so the view must cover the same area as the camera's SurfaceView.
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY_MS = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0x7FFFFFFF;
    private static final int CORNER_COLOR = 0xFF33B5E5;
    private static final int LABEL_COLOR = 0xFFFFFFFF;
    private static final String LABEL_TEXT = "将二维码/条码放入框内，即可自动扫描";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * The value -1 lies above any frame top, so the first draw places the line at the top of the
     * frame.
     */
    private int scannerTop = -1;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is zero, and there is no frame to draw.
        if (width <= 0 || height <= 0) {
            return;
        }
        // For example, a 1080x1920 view gives side 1080*5/8 = 675, left (1080-675)/2 = 202 and top
        // (1920-675)/2 - 675/8 = 622 - 84 = 538.
        Rect frame = CameraManager.frameFor(width, height);

        // mask outside the frame
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four bands that do not overlap: the full-width top and bottom bands, plus the left and
        // right strips beside the frame's height, so the mask is drawn once everywhere outside the
        // frame.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // thin border
        float line = Math.max(1f, density);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + line, paint);
        canvas.drawRect(frame.left, frame.bottom - line, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + line, frame.bottom, paint);
        canvas.drawRect(frame.right - line, frame.top, frame.right, frame.bottom, paint);

        // corners
        float cornerLength = 20 * density;
        float cornerWidth = 4 * density;
        paint.setColor(CORNER_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // scanning line, moving down and starting over at the top
        float lineHeight = 2 * density;
        // Restarts at the top when the line has passed the inner corner edge, or when it lies
        // outside a frame that moved after a size change.
        if (scannerTop < frame.top || scannerTop + lineHeight >= frame.bottom - cornerWidth) {
            scannerTop = frame.top + (int) cornerWidth;
        }
        canvas.drawRect(frame.left + cornerWidth, scannerTop, frame.right - cornerWidth,
                scannerTop + lineHeight, paint);
        // The step is one hundredth of the frame height, but never under 2 px. With the 675-pixel
        // frame this is 6 px per 20 ms draw, which takes the line across the frame in about 2.2 s.
        scannerTop += Math.max(2, frame.height() / 100);

        // hint below the frame
        paint.setColor(LABEL_COLOR);
        canvas.drawText(LABEL_TEXT, width / 2f, frame.bottom + 30 * density, paint);

        // Only a shown view schedules its next draw. Once the view is hidden the loop stops until
        // something else invalidates it.
        if (isShown()) {
            postInvalidateDelayed(ANIMATION_DELAY_MS);
        }
    }
}
