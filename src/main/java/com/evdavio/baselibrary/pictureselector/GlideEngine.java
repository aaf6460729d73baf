/*
 * Loads images for PictureSelector with Glide through one shared instance. Every method first
 * checks the context with canLoad and does nothing if Glide cannot use it. The album-cover and
 * grid loaders cut images to a fixed square.
 */
package com.evdavio.baselibrary.pictureselector;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image loading, done by Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Size in px of album covers and grid thumbnails.
     */
    private static final int THUMBNAIL_SIZE = 200;

    /**
     * Created when the class loads; the engine has no instance fields, so one instance serves
     * every caller.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!canLoad(context)) {
            return;
        }
        // override makes Glide decode at most maxWidth by maxHeight instead of sizing to the view.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // asBitmap loads a still image, so an animated cover shows a single frame; centerCrop
        // fills the square.
        Glide.with(context).asBitmap().load(url).override(THUMBNAIL_SIZE, THUMBNAIL_SIZE).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).override(THUMBNAIL_SIZE, THUMBNAIL_SIZE).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!canLoad(context)) {
            return;
        }
        // Pauses the requests Glide ties to this context; resumeRequests below restarts them.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    /**
     * Glide refuses an activity that is finishing or destroyed.
     */
    private static boolean canLoad(Context context) {
        // A null context cannot be passed to Glide.with, so each call becomes a no-op.
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Other contexts, such as the application context, are always accepted.
        return true;
    }
}
