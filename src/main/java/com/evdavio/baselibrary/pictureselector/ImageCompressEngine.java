package com.evdavio.baselibrary.pictureselector;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * PictureSelector's compression step: each picked image is decoded at most
 * {@link #MAX_SIDE} px on its longer side, turned upright by its EXIF orientation and written as a
 * JPEG into the app's cache, so the result is always a plain file that can be uploaded. Work runs
 * off the main thread; results are reported on it.
 */
public class ImageCompressEngine implements CompressFileEngine {

    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 80;

    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Context appContext = context.getApplicationContext();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ArrayList<Uri> uris = new ArrayList<>(source);
        EXECUTOR.execute(() -> {
            for (Uri uri : uris) {
                String key = sourceKey(uri);
                String compressed = compress(appContext, uri);
                mainHandler.post(() -> {
                    if (call != null) {
                        // null tells PictureSelector that this image stays uncompressed.
                        call.onCallback(key, compressed);
                    }
                });
            }
        });
    }

    /**
     * PictureSelector matches results by the path it put in: the uri text for content://, the
     * file path otherwise.
     */
    private static String sourceKey(Uri uri) {
        return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? uri.toString() : uri.getPath();
    }

    private static String compress(Context context, Uri uri) {
        try {
            Bitmap bitmap = decodeUpright(context, uri);
            if (bitmap == null) {
                return null;
            }
            File dir = new File(cacheRoot(context), "compress");
            if (!dir.exists() && !dir.mkdirs()) {
                bitmap.recycle();
                return null;
            }
            File out = new File(dir, "COMPRESS_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
            } finally {
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException | OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * The image at uri, at most MAX_SIDE px on its longer side and turned upright by its EXIF
     * orientation; null if it does not decode as an image.
     */
    static Bitmap decodeUpright(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = open(context, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        bitmap = scaleDown(bitmap);
        return rotate(bitmap, readRotation(context, uri));
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    /**
     * Sampling only halves; this brings the longer side down to MAX_SIDE exactly.
     */
    private static Bitmap scaleDown(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private static int readRotation(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 0;
        }
        try (InputStream in = open(context, uri)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * PictureSelector keeps a compressed path on Android 10+ only inside the app's own storage
     * (Android/data/... or data/user/...), which the external cache is, and the internal one on
     * most devices.
     */
    private static File cacheRoot(Context context) {
        File external = context.getExternalCacheDir();
        return external != null ? external : context.getCacheDir();
    }
}
