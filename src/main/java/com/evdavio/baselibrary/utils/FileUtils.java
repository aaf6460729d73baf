package com.evdavio.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap bytes for share thumbnails.
 */
public class FileUtils {

    /**
     * The bitmap as JPEG bytes at full quality; with needRecycle the bitmap is recycled afterwards,
     * so the caller must not use it again. A null bitmap gives null.
     */
    public static byte[] bitmap2byteArray(Bitmap bitmap, boolean needRecycle) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * JPEG bytes of at most targetSize bytes holding the same image: already small enough bytes are
     * returned as they are; otherwise the JPEG quality goes down, and then the image is halved,
     * until the result fits. Bytes that do not decode as an image are returned as they are.
     */
    public static byte[] compressBitmapBytes2TargetSize(byte[] bytes, int targetSize) {
        if (bytes == null || bytes.length <= targetSize) {
            return bytes;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return bytes;
        }
        byte[] result = bytes;
        while (true) {
            for (int quality = 90; quality >= 10; quality -= 10) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                result = out.toByteArray();
                if (result.length <= targetSize) {
                    bitmap.recycle();
                    return result;
                }
            }
            int width = bitmap.getWidth() / 2;
            int height = bitmap.getHeight() / 2;
            if (width < 1 || height < 1) {
                bitmap.recycle();
                return result;
            }
            Bitmap smaller = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap.recycle();
            bitmap = smaller;
        }
    }
}
