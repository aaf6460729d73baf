package com.dorravo.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravo.merchant.view.activity.BindPrintDeviceActivity;
import com.dorravo.merchant.view.activity.CaptureActivity;
import com.dorravo.merchant.view.activity.ImagePreviewActivity;
import com.dorravo.merchant.view.activity.OrderDetailActivity;
import com.dorravo.merchant.view.activity.UserLoginActivity;
import com.dorravo.merchant.view.activity.WebViewActivity;
import com.dorravo.zxing.util.CodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning (camera and album), image preview and the agreement pages. */
public class MediaJobsTest extends TestSupport {

    private static File png(Bitmap bitmap, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file;
    }

    /** Opens the scanner from the print-device screen and picks {@code image} from the album. */
    private static Intent scanFromAlbum(BindPrintDeviceActivity bind, File image) {
        return scanFromAlbum(bind, image, capture -> { });
    }

    private static Intent scanFromAlbum(BindPrintDeviceActivity bind, File image, Consumer<CaptureActivity> onScanner) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        bind.findViewById(R.id.sweep).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(bind).peekNextStartedActivityForResult();
        CaptureActivity capture = next(bind, CaptureActivity.class);
        onScanner.accept(capture);
        capture.findViewById(R.id.openAlbum).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitUntil(capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        shadowOf(bind).receiveResult(scan.intent, Activity.RESULT_OK, result);
        return result;
    }

    @Test
    public void scanAlbumImageFillsTheSn() throws IOException {
        loggedIn();
        BindPrintDeviceActivity bind = Robolectric.buildActivity(BindPrintDeviceActivity.class).setup().get();
        File qr = png(CodeUtils.createQRCode("SN-2024-0042", 300), "qr.png");
        scanFromAlbum(bind, qr);
        assertEquals("SN-2024-0042", ((EditText) bind.findViewById(R.id.snCode)).getText().toString());
    }

    @Test
    public void scannerOpensTheCameraOnItsSurfaceAndAnImageWithoutCodeReturnsNoText() throws IOException {
        loggedIn();
        BindPrintDeviceActivity bind = Robolectric.buildActivity(BindPrintDeviceActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.snCode)).setText("typed");
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File plain = png(blank, "plain.png");
        Intent result = scanFromAlbum(bind, plain, capture -> {
            SurfaceView surface = capture.findViewById(R.id.surfaceView);
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
            assertTrue(capture.getCameraManager().isOpen());
        });
        assertNull(result.getStringExtra(CaptureActivity.EXTRA_RESULT));
        assertEquals("", ((EditText) bind.findViewById(R.id.snCode)).getText().toString());
    }

    @Test
    public void previewShowsTheTappedPhotoAndEditModeReturnsTheRest() {
        loggedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("extra_order_id", 5006L);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        RecyclerView images = detail.findViewById(R.id.circleImageRv);
        waitUntil(() -> images.getChildCount() == 2);
        images.getChildAt(1).performClick();
        ImagePreviewActivity preview = next(detail, ImagePreviewActivity.class);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.GONE, preview.findViewById(R.id.delete_image).getVisibility());

        ArrayList<String> photos = new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"));
        ImagePreviewActivity.goIntent(detail, ImagePreviewActivity.PHOTO_TYPE_STRING, photos, 1, true, 7);
        ImagePreviewActivity edit = next(detail, ImagePreviewActivity.class);
        edit.findViewById(R.id.delete_image).performClick();
        assertEquals("2/2", ((TextView) edit.findViewById(R.id.title_text)).getText().toString());
        edit.findViewById(R.id.back_icon).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(Arrays.asList("a.png", "c.png"),
                shadowOf(edit).getResultIntent().getStringArrayListExtra(ImagePreviewActivity.EXTRA_SURPLUS_PHOTO));
    }

    @Test
    public void agreementLinkOpensItsPageWithTitle() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        TextView agree = login.findViewById(R.id.tv_protocol_agree);
        Spanned text = (Spanned) agree.getText();
        String title = login.getString(R.string.app_login_protocol);
        int at = text.toString().indexOf(title);
        text.getSpans(at, at + title.length(), ClickableSpan.class)[0].onClick(agree);
        WebViewActivity page = next(login, WebViewActivity.class);
        assertTrue(texts(page.getWindow().getDecorView()).contains(title));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://api.merchant-app.example/content.html?type=21", shadowOf(web).getLastLoadedUrl());
    }
}
