/*
 * Saves a bitmap as a PNG in a given directory, naming it from the current time. It returns the
 * absolute path, or null when the bitmap is null or writing fails.
 */
package com.dorravo.merchant.utils;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 关于文件的工具类
 */
public class FileUtils {

    /**
     * @param bitmap   需要存到sdcard的图片
     * @param filePath SDcard路径
     * @return 保存后的文件路径，bitmap为空时返回null
     */
    public static String saveBitmap2Sdcard(Bitmap bitmap, String filePath) {
        if (bitmap == null) {
            return null;
        }
        File file;
        BufferedOutputStream bos = null;
        file = new File(filePath);
        // filePath is treated as a directory and created with missing parents; if that fails,
        // createNewFile throws and the method returns null.
        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }
        // An existing file of the same name is reused and truncated, so two saves within one
        // millisecond replace each other.
        file = new File(file, getFileName() + ".png");

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // 将bitmap转换为OutputStream输出流
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // 将输出流写入到文件中
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)) {
                throw new IOException("compress failed");
            }
            // 手动刷新输出流
            bos.flush();

        } catch (IOException e) {
            // A write failure is logged and null is returned instead of the path.
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both paths, closing the stream after the catch has already chosen null.
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return file.getAbsolutePath();
    }

    /**
     * 获取图片名称
     */
    public static String getFileName() {

        Date date = new Date(System.currentTimeMillis());
        // SS prints milliseconds with at least two digits, so names are 12 or 13 characters long
        // and carry no year.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmssSS");
        String fileName = format.format(date);

        return fileName;

    }
}
