package com.evdavio.baselibrary.pictureselector;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector's crop step without a crop screen: the picked image is cut to the centred
 * aspectX:aspectY area (the largest one that fits), written as a JPEG to the destination
 * PictureSelector gives, and handed back to PictureSelector as a finished crop. Used with single
 * selection.
 */
public class ImageCropEngine implements CropFileEngine {

    private static final int JPEG_QUALITY = 90;

    private final Context context;
    private final int aspectX;
    private final int aspectY;

    /**
     * aspectX:aspectY is the shape of the result, e.g. 1, 1 for a square; 0 for either keeps the
     * image's own shape.
     */
    public ImageCropEngine(Context context, int aspectX, int aspectY) {
        this.context = context.getApplicationContext();
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ImageCompressEngine.EXECUTOR.execute(() -> {
            Intent result = new Intent();
            int resultCode;
            try {
                int[] area = crop(srcUri, destinationUri);
                // The keys PictureSelector reads back (Crop.getOutput and friends).
                result.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
                result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, area[2]);
                result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, area[3]);
                result.putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, area[0]);
                result.putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, area[1]);
                result.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) area[2] / area[3]);
                resultCode = Activity.RESULT_OK;
            } catch (IOException | SecurityException | OutOfMemoryError e) {
                result.putExtra(Crop.EXTRA_ERROR, new IOException("image crop error: " + e.getMessage(), e));
                resultCode = Crop.RESULT_CROP_ERROR;
            }
            int code = resultCode;
            mainHandler.post(() -> {
                // The picker may have been closed while the image was being cut.
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, code, result);
                }
            });
        });
    }

    /**
     * Cuts srcUri into destinationUri; returns {offsetX, offsetY, width, height} of the area kept,
     * in px of the (size-limited) decoded image.
     */
    private int[] crop(Uri srcUri, Uri destinationUri) throws IOException {
        Bitmap source = ImageCompressEngine.decodeUpright(context, srcUri);
        if (source == null) {
            throw new IOException("not an image: " + srcUri);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = Math.max(1, (int) ((long) height * aspectX / aspectY));
            } else {
                cropHeight = Math.max(1, (int) ((long) width * aspectY / aspectX));
            }
        }
        int offsetX = (width - cropWidth) / 2;
        int offsetY = (height - cropHeight) / 2;
        Bitmap cropped = Bitmap.createBitmap(source, offsetX, offsetY, cropWidth, cropHeight);
        try (OutputStream out = openOutput(destinationUri)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            if (cropped != source) {
                cropped.recycle();
            }
            source.recycle();
        }
        return new int[]{offsetX, offsetY, cropWidth, cropHeight};
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            File file = new File(uri.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            return new FileOutputStream(file);
        }
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("cannot write " + uri);
        }
        return out;
    }
}
