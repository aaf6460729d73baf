/*
 * Covers media jobs: scanning a code through CaptureActivity's album path, image preview in view
 * and edit mode, images served for seeded screens, setting shop images from the album or a camera,
 * and the login agreement link. storeTab registers MediaStoreProvider as the media store
 * authority, and the album test inserts its photo through it before PictureSelector queries it.
 * Results between screens are handed back by hand with the shadows' receiveResult, in the order
 * the system would deliver them.
 */
package com.dorravo.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravo.merchant.view.activity.BindPrintDeviceActivity;
import com.dorravo.merchant.view.activity.CaptureActivity;
import com.dorravo.merchant.view.activity.ImagePreviewActivity;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.MerchantCommentReplyActivity;
import com.dorravo.merchant.view.activity.OrderDetailActivity;
import com.dorravo.merchant.view.activity.ServiceDetailActivity;
import com.dorravo.merchant.view.activity.UserLoginActivity;
import com.dorravo.merchant.view.activity.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorravo.zxing.util.CodeUtils;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning (camera and album), image preview, picking photos and the agreement pages. */
public class MediaJobsTest extends TestSupport {

    /**
     * Writes the bitmap as lossless PNG in the app cache, so the scanner can decode it from a file
     * address.
     */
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
        // Camera and storage permissions are granted first, so the scan button starts the scanner
        // without a prompt. onScanner runs while the scanner is the current screen, before the
        // album is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        bind.findViewById(R.id.sweep).performClick();
        // The scan request is only peeked, so it is still there for the next(...) call and its
        // intent can be used later to deliver the scanner's result.
        ShadowActivity.IntentForResult scan = shadowOf(bind).peekNextStartedActivityForResult();
        CaptureActivity capture = next(bind, CaptureActivity.class);
        onScanner.accept(capture);
        capture.findViewById(R.id.openAlbum).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the album pick with the PNG's file address, as a gallery would. The scanner
        // decodes it and finishes itself.
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitUntil(capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        // The scanner's result is delivered to bind under the original scan request, and bind's
        // result handling fills the SN field from it.
        shadowOf(bind).receiveResult(scan.intent, Activity.RESULT_OK, result);
        return result;
    }

    @Test
    public void scanAlbumImageFillsTheSn() throws IOException {
        loggedIn();
        BindPrintDeviceActivity bind = Robolectric.buildActivity(BindPrintDeviceActivity.class).setup().get();
        // A 300 px QR code encoding the SN makes the round trip through the album.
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
            // Iterates over a copy of the callbacks in case a callback changes the list while it
            // is walked. Calling surfaceCreated is what makes the scanner open its camera.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
            assertTrue(capture.getCameraManager().isOpen());
        });
        // A plain white image yields no EXTRA_RESULT, and the SN field ends up empty.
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
        // The order has two photos. Tapping the second opens the preview at 2/2 in view mode,
        // which has no delete button.
        images.getChildAt(1).performClick();
        ImagePreviewActivity preview = next(detail, ImagePreviewActivity.class);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.GONE, preview.findViewById(R.id.delete_image).getVisibility());

        ArrayList<String> photos = new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"));
        // In edit mode the preview starts at index 1 of three photos. Deleting b.png leaves two,
        // still shown as 2/2 because the preview moves on to c.png, and back returns the remaining
        // photos under EXTRA_SURPLUS_PHOTO.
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
    public void seededImagesOfAServiceAnOrderAndACommentAreServed() throws IOException {
        loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        List<Object> urls = new ArrayList<>();
        urls.addAll(images(ServiceDetailActivity.class, new Intent(app, ServiceDetailActivity.class).putExtra("extra_service_id", 201), R.id.detailImageRv));
        urls.addAll(images(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("extra_order_id", 5006L), R.id.circleImageRv));
        urls.addAll(images(MerchantCommentReplyActivity.class, new Intent(app, MerchantCommentReplyActivity.class).putExtra("extra_comment_id", 7001L), R.id.commentImageRv));
        // Each of the three screens lists two images, six in all, and each address must answer
        // HTTP 200.
        assertEquals(6, urls.size());
        for (Object url : urls) {
            assertEquals(url.toString(), 200, ((HttpURLConnection) new URL(url.toString()).openConnection()).getResponseCode());
        }
    }

    /** The image addresses the screen's list holds once its network answer has been handled. */
    private static <T extends Activity> List<?> images(Class<T> type, Intent open, int list) {
        // The controller is added to opened, so the screen outlives this call. The wait makes sure
        // the adapter's data is the loaded list before it is returned.
        ActivityController<T> screen = Robolectric.buildActivity(type, open).setup();
        opened.add(screen);
        RecyclerView rv = screen.get().findViewById(list);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /**
     * The device's media store as the picker and a camera app use it: each inserted image is a row
     * with its file; queries answer the rows (by id when the address ends in one) page by page.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Rows keep insertion order, and a row's id is its index plus one; openFile relies on this
         * to find a row by id.
         */
        private final List<Map<String, Object>> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return query(uri, projection, (Bundle) null, null);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // Paging comes from the SQL limit argument. For "50 offset 100", indexOf finds "
            // offset " (8 characters) and the offset is 100; with no args or no offset it is 0,
            // and the limit count itself is not applied.
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            int offset = limit == null || !limit.contains(" offset ") ? 0 : Integer.parseInt(limit.substring(limit.indexOf(" offset ") + 8));
            MatrixCursor cursor = new MatrixCursor(projection);
            String id = uri.getLastPathSegment();
            // Math.min turns an offset past the end into an empty range instead of an exception.
            for (Map<String, Object> row : rows.subList(Math.min(offset, rows.size()), rows.size())) {
                // Thumbnail queries always answer empty. When the last path segment is all digits,
                // only the row with that id is returned; otherwise every row from the offset on is
                // returned.
                if (uri.getPath().contains("thumbnails") || id.matches("\\d+") && !id.equals(row.get(MediaStore.MediaColumns._ID).toString())) {
                    continue;
                }
                // Columns the row lacks come back as null.
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every address is reported as image/jpeg.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Map<String, Object> row = new HashMap<>();
            for (String key : values.keySet()) {
                row.put(key, values.get(key));
            }
            // The id is the list size after adding, so the first image gets 1. Each image's DCIM
            // file under the app's external files is named after its id, for example 1.jpg.
            long id = rows.size() + 1;
            row.put(MediaStore.MediaColumns._ID, id);
            row.put(MediaStore.MediaColumns.DATA, new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM), id + ".jpg").getPath());
            rows.add(row);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Maps the id back to index id − 1 and creates the DCIM folder on first use. An id
            // that was never inserted makes rows.get throw.
            File file = new File((String) rows.get((int) ContentUris.parseId(uri) - 1).get(MediaStore.MediaColumns.DATA));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates and deletes change nothing and report 0 rows.
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Encodes a solid blue bitmap as a quality-90 JPEG whose bytes decode back to the given size.
     */
    private static byte[] jpeg(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(photo.compress(Bitmap.CompressFormat.JPEG, 90, out));
        return out.toByteArray();
    }

    /**
     * The store tab of a logged-in merchant whose media store and storage are up and whose photo
     * permissions are granted. PictureSelector ignores a call within 600 ms of its last one by
     * the uptime clock, which starts again with each test: its last call is forgotten.
     */
    private static MainActivity storeTab() throws ReflectiveOperationException {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // The provider is registered before the main screen opens, so the picker's and the camera
        // path's resolver calls reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Storage is reported as mounted so external file directories are available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.store).performClick();
        // Waits until the store tab's avatar is shown, then lets 600 ms pass so the first picker
        // call falls outside PictureSelector's window.
        waitUntil(() -> main.findViewById(R.id.shopAvatar) != null && main.findViewById(R.id.shopAvatar).isShown());
        advance(600);
        return main;
    }

    /** The image the shop's {@code key} now points at, as the stand-in stored it. */
    private static Bitmap savedShopImage(String key, String before) {
        // Polls until the server's shop entry holds a new address, then decodes the uploaded file
        // named by that address's last path segment.
        waitUntil(() -> !server.account(PHONE).getAsJsonObject("shop").get(key).getAsString().equals(before));
        String url = server.account(PHONE).getAsJsonObject("shop").get(key).getAsString();
        byte[] bytes = server.file(url.substring(url.lastIndexOf('/') + 1));
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void albumPhotoIsCutSquareUploadedAndSavedAsTheLogo() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A 400×300 photo; its row carries the media columns, including that size and its byte
        // count.
        byte[] photo = jpeg(400, 300);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "shop.jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        values.put(MediaStore.MediaColumns.WIDTH, 400);
        values.put(MediaStore.MediaColumns.HEIGHT, 300);
        values.put(MediaStore.MediaColumns.SIZE, photo.length);
        values.put(MediaStore.MediaColumns.BUCKET_ID, 1L);
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera");
        values.put(MediaStore.MediaColumns.DATE_ADDED, 1700000000L);
        // storeTab registers the provider, so the insert has to come after it.
        MainActivity main = storeTab();
        Uri image = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The photo bytes go into the row's DCIM file through openFile.
        try (OutputStream out = resolver.openOutputStream(image)) {
            out.write(photo);
        }
        String before = server.account(PHONE).getAsJsonObject("shop").get("shopAvatar").getAsString();

        main.findViewById(R.id.shopAvatar).performClick();
        latestDialog().findViewById(R.id.tv_album).performClick();
        PictureSelectorSupporterActivity picker = next(main, PictureSelectorSupporterActivity.class);
        RecyclerView grid = picker.findViewById(R.id.recycler);
        // Waits for the single grid item and its thumbnail before checking it.
        waitUntil(() -> grid.getChildCount() == 1 && ((ImageView) grid.getChildAt(0).findViewById(R.id.ivPicture)).getDrawable() != null);
        grid.getChildAt(0).findViewById(R.id.btnCheck).performClick();
        advance(600);
        picker.findViewById(R.id.ps_complete_select).performClick();

        Bitmap saved = savedShopImage("shopAvatar", before);
        // The logo is cut square: the 400×300 photo becomes 300×300, the length of its shorter
        // side.
        assertEquals(300, saved.getWidth());
        assertEquals(300, saved.getHeight());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void cameraPhotoIsCompressedUploadedAndSavedAsTheShopImage() throws Exception {
        // A camera app is registered for ACTION_IMAGE_CAPTURE so the app finds a handler and
        // starts it for a result.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MainActivity main = storeTab();
        String before = server.account(PHONE).getAsJsonObject("shop").get("shopImage").getAsString();

        main.findViewById(R.id.iv_pic).performClick();
        latestDialog().findViewById(R.id.tv_camera).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The output address passed in the capture request is where the photo must be written.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // The camera app writes its photo where it was asked to, then answers OK.
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            out.write(jpeg(2400, 1800));
        }
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

        Bitmap saved = savedShopImage("shopImage", before);
        // The 2400×1800 photo comes back as 1920×1440: it is scaled by 0.8 so the long side is
        // 1920, keeping 4:3.
        assertEquals(1920, saved.getWidth());
        assertEquals(1440, saved.getHeight());
    }

    @Test
    public void agreementLinkOpensItsPageWithTitle() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        TextView agree = login.findViewById(R.id.tv_protocol_agree);
        // Finds the clickable span over the agreement title in the login screen's text and clicks
        // it directly, as a tap on that word would. The page shows the title and loads the
        // agreement content address with type 21.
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
