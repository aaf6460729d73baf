/*
 * Turns text into a QR code bitmap, optionally with a logo blended over its centre, and reads a QR
 * code or barcode back out of an image file. Encoding renders the ZXing bit matrix into an ARGB
 * pixel array, lets drawLogo and over paint the logo into that same array, then copies the array
 * into a bitmap. Decoding loads the file downscaled by decodeSampled and wraps its pixels as a
 * luminance source. decode then tries three readers in turn and returns the first hit or null. The
 * class keeps no state between calls.
 */
package com.dorravo.zxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 二维码工具：生成二维码图片（可在中间加 logo），解析图片文件中的二维码/条码。
 */
public final class CodeUtils {

    private static final String TAG = "CodeUtils";
    /**
     * Pictures are read scaled down (by powers of two) until their longer side is at most this.
     */
    private static final int MAX_DECODE_SIDE = 1600;
    /**
     * Largest logo, as a share of the code's width, that H-level error correction still covers.
     */
    private static final float MAX_LOGO_RATIO = 0.3f;

    /**
     * Only static helpers; the private constructor keeps the class from being instantiated.
     */
    private CodeUtils() {
    }

    /**
     * 生成二维码（黑色，无 logo）
     *
     * @param content 二维码内容
     * @param size    宽高（px）
     * @return 二维码图片，内容为空或生成失败时为 null
     */
    public static Bitmap createQRCode(String content, int size) {
        // Passes no logo, so withLogo is false and M-level error correction is used.
        return createQRCode(content, size, null, 0f, Color.BLACK);
    }

    /**
     * 生成中间带 logo 的二维码
     *
     * @param content 二维码内容
     * @param size    宽高（px）
     * @param logo    放在中间的图片，可为 null
     * @param ratio   logo 宽度占二维码宽度的比例（最多 0.3）
     * @param color   码点颜色，背景为白色
     * @return 二维码图片，内容为空或生成失败时为 null
     */
    public static Bitmap createQRCode(String content, int size, Bitmap logo, float ratio, int color) {
        // Empty text or a non-positive size gives null without calling the encoder.
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        // drawLogo computes the logo height from the logo's width and height, so a logo is used
        // only when both are positive and the ratio is above zero.
        boolean withLogo = logo != null && ratio > 0f && logo.getWidth() > 0 && logo.getHeight() > 0;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // H restores more damaged modules than M, which a covered centre needs; without a logo, M
        // keeps the code less dense for the same content.
        hints.put(EncodeHintType.ERROR_CORRECTION, withLogo ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        // A quiet zone of one module around the code instead of ZXing's default of four, so more
        // of size goes to the modules.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // QRCodeWriter scales the modules to fill size, but the matrix comes back larger when
            // size is too small for the code, so width and height below are read from the matrix.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // Content that cannot be encoded, or arguments the writer rejects, are logged and
            // turned into null.
            Log.w(TAG, "QR code not created", e);
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major ARGB pixels at index y * width + x, the layout setPixels reads with stride
        // width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set modules take the chosen colour and clear ones are white; this background is
                // opaque, which the blend in over relies on.
                pixels[offset + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        if (withLogo) {
            // The ratio is capped before painting, e.g. 0.5 becomes 0.3, and the logo is drawn
            // into the same pixel array.
            drawLogo(pixels, width, height, logo, Math.min(ratio, MAX_LOGO_RATIO));
        }
        // ARGB_8888 keeps the full 32-bit values written into pixels.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 解析图片文件中的二维码/条码
     *
     * @param bitmapPath 图片路径
     * @return 解析出的文字，没有识别到时为 null
     */
    public static String parseCode(String bitmapPath) {
        if (TextUtils.isEmpty(bitmapPath)) {
            return null;
        }
        // The file is read downscaled so a large photo fits in memory; null means it could not be
        // read or decoded.
        Bitmap bitmap = decodeSampled(bitmapPath);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // RGBLuminanceSource turns the ARGB pixels into grey levels for the binarizers in decode.
        Result result = decode(new RGBLuminanceSource(width, height, pixels));
        return result != null ? result.getText() : null;
    }

    /**
     * Tries three decoders in order and returns the first Result, or null when none finds a code.
     */
    private static Result decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time per image; ALSO_INVERTED also reads light codes on dark
        // backgrounds.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.ALSO_INVERTED, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // Only these formats are searched; a format left out of the set is not recognised.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE,
                BarcodeFormat.DATA_MATRIX, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        MultiFormatReader reader = new MultiFormatReader();
        // decodeWithState keeps the hints set here, so both binarizer attempts search the same
        // formats.
        reader.setHints(hints);
        // Photos first (local thresholds), then flat images (one global threshold).
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException ignored) {
            // Clears what the failed attempt left in the reader before the next attempt.
            reader.reset();
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        } catch (ReaderException ignored) {
            reader.reset();
        }
        // A generated code with nothing around it (a saved QR picture) reads as a pure barcode.
        Map<DecodeHintType, Object> pureHints = new EnumMap<>(DecodeHintType.class);
        pureHints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        pureHints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), pureHints);
        } catch (ReaderException ignored) {
            // All three attempts failed, so the caller gets null.
            return null;
        }
    }

    /**
     * Picks a power-of-two subsample from the file's bounds. For example, a 4000x3000 picture
     * gives 4000 and then 2000, both above 1600, then 1000 stops the loop, so sampleSize is 4 and
     * the bitmap is about 1000x750.
     */
    private static Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight and allocates no pixels. If the file is not
        // an image the size is not positive, the loop never runs and the real decode returns null.
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longer / sampleSize > MAX_DECODE_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            Log.w(TAG, "Picture too large", e);
            return null;
        }
    }

    /**
     * Lays the logo, scaled to {@code ratio} of the code's width, over the centre of the pixels.
     */
    private static void drawLogo(int[] pixels, int width, int height, Bitmap logo, float ratio) {
        // The logo width is ratio of the code width, at least 1 px, and its height keeps the
        // logo's shape: a 600 px code, ratio 0.2 and a 200x100 logo give 120x60.
        int logoWidth = Math.max(1, Math.round(width * ratio));
        int logoHeight = Math.max(1, Math.round((float) logoWidth * logo.getHeight() / logo.getWidth()));
        // Only the height can overrun the code, since the width is at most 0.3 of it; a logo that
        // does not fit is skipped, leaving a plain code.
        if (logoHeight > height) {
            return;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true);
        int[] logoPixels = new int[logoWidth * logoHeight];
        scaled.getPixels(logoPixels, 0, logoWidth, 0, 0, logoWidth, logoHeight);
        // createScaledBitmap can return the logo itself when the size already matches, so only a
        // new copy is recycled and the caller's bitmap stays usable.
        if (scaled != logo) {
            scaled.recycle();
        }
        // Integer halves centre the logo; an odd leftover puts the extra pixel on the right or at
        // the bottom.
        int left = (width - logoWidth) / 2;
        int top = (height - logoHeight) / 2;
        for (int y = 0; y < logoHeight; y++) {
            for (int x = 0; x < logoWidth; x++) {
                int index = (top + y) * width + left + x;
                // Each logo pixel is blended over the code pixel beneath it, so transparent parts
                // of the logo leave the modules visible.
                pixels[index] = over(logoPixels[y * logoWidth + x], pixels[index]);
            }
        }
    }

    /**
     * Source-over blend of one ARGB colour on an opaque one.
     */
    private static int over(int src, int dst) {
        // Alpha is the top byte, taken with an unsigned shift so it stays within 0..255.
        int alpha = src >>> 24;
        // Opaque and fully transparent pixels skip the arithmetic.
        if (alpha == 0xFF) {
            return src;
        }
        if (alpha == 0) {
            return dst;
        }
        // Each channel is weighted by alpha and 255 - alpha; a black pixel at alpha 128 over white
        // gives 255 * 127 / 255 = 127.
        int r = (((src >> 16) & 0xFF) * alpha + ((dst >> 16) & 0xFF) * (255 - alpha)) / 255;
        int g = (((src >> 8) & 0xFF) * alpha + ((dst >> 8) & 0xFF) * (255 - alpha)) / 255;
        int b = ((src & 0xFF) * alpha + (dst & 0xFF) * (255 - alpha)) / 255;
        // The result is always opaque, like the background it is laid on.
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
