/*
 * Shows a full-screen, swipeable preview of a list of images given either as an integer list or as
 * a string list, and in edit mode lets the user delete them. A caller starts it through goIntent,
 * which packs the list, start index, edit flag and path type into the intent, and getIntentData
 * unpacks them inside initView before one page per image is built and handed to a ViewPager.
 * Deleting removes the current entry from the photo list and the page list at the same index, and
 * closePage returns the remaining list as the result only when its size differs from the size
 * received.
 */
package com.dorravo.merchant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evdavio.baselibrary.adapter.ViewPagerAdapter;
import com.evdavio.baselibrary.utils.StatusBarUtils;
import com.dorravo.merchant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImagePreviewActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_PHOTO_LIST = "extra_photo_list";
    public static final String EXTRA_PHOTO_INDEX = "extra_photo_index";
    /**
     * Key of the result list holding the images still left when the page closes.
     */
    public static final String EXTRA_SURPLUS_PHOTO = "extra_surplus_photo_index";
    public static final String EXTRA_EDIT = "extra_edit";
    public static final String EXTRA_PHOTO_PATH_TYPE = "extra_photo_path_type";
    /**
     * The path type picks which typed Bundle and Intent list call is used on both the writing and
     * reading side; any other value means no list is read.
     */
    public static final int PHOTO_TYPE_INTEGER = 1;
    public static final int PHOTO_TYPE_STRING = 2;
    ViewPager mImageViewPager;
    TextView mTitleText;
    View mToolbarContent;
    ImageView deleteImage;

    private ViewPagerAdapter mImagePreviewAdapter;
    private List<View> mViewsList = new ArrayList<>();
    /**
     * Raw type so the same field can hold either an Integer or a String list.
     */
    private ArrayList mPhotoList;
    private ArrayList mSurplusPhotoList = new ArrayList<>();
    /**
     * mPhotoListSize is the list size on entry, and closePage compares against it to detect
     * deletions.
     */
    private int mPhotoListSize, mIndex;
    private boolean scrolling, isEdit = true;
    /**
     * Static, so it is set by goIntent in the caller's process and set again from the extras in
     * getIntentData.
     */
    private static int mPhotoPathType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.image_preview_activity);
        StatusBarUtils.setStatusBarDarkIcon(this, false);
        initView();
    }


    public void initView() {
        deleteImage = findViewById(R.id.delete_image);
        mToolbarContent = findViewById(R.id.toolbar_content);
        mTitleText = findViewById(R.id.title_text);
        mImageViewPager = findViewById(R.id.image_view_pager);
        findViewById(R.id.back_icon).setOnClickListener(this);
        findViewById(R.id.delete_image).setOnClickListener(this);
        // Must run before the loop because it fills mPhotoList, mIndex and isEdit.
        getIntentData();
        for (int i = 0; i < mPhotoList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.image_preview_item_view, mImageViewPager, false);
            ImageView itemImage = view.findViewById(R.id.item_image);
            // DiskCacheStrategy.NONE keeps these images out of Glide's disk cache, and the
            // placeholder shows until each load finishes.
            Glide.with(this).load(mPhotoList.get(i)).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.image_placeholder).into(itemImage);
            // Tapping any image toggles the toolbar, pairing the hide with the eject animation and
            // the show with the inject one.
            itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mToolbarContent.getVisibility() == View.VISIBLE) {
                        mToolbarContent.setVisibility(View.GONE);
                        mToolbarContent.setAnimation(AnimationUtils.loadAnimation(ImagePreviewActivity.this, R.anim.image_preview_toolbar_eject_anim));
                    } else {
                        mToolbarContent.setVisibility(View.VISIBLE);
                        mToolbarContent.setAnimation(AnimationUtils.loadAnimation(ImagePreviewActivity.this, R.anim.image_preview_toolbar_inject_anim));
                    }
                }
            });
            mViewsList.add(view);
        }
        mImagePreviewAdapter = new ViewPagerAdapter(mViewsList);
        mImageViewPager.setAdapter(mImagePreviewAdapter);
        // Set after the adapter is attached so the requested start page exists.
        mImageViewPager.setCurrentItem(mIndex);
        mImageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                changeTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // True while the pager is dragging or settling, false once it comes to rest.
                scrolling = state != ViewPager.SCROLL_STATE_IDLE;
            }
        });
        if (isEdit) {
            deleteImage.setVisibility(View.VISIBLE);
        } else {
            deleteImage.setVisibility(View.GONE);
        }
        // Sets the first title, e.g. start index 2 of 5 images shows "3/5".
        changeTitle();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_icon) {
            closePage();
        } else if (id == R.id.delete_image) {
            // Both lists are cut at the same index before notifyDataSetChanged so page i keeps
            // showing photo i; deleting page 2 of 3 leaves 2 entries and the title updates to
            // match.
            mPhotoList.remove(mImageViewPager.getCurrentItem());
            mViewsList.remove(mImageViewPager.getCurrentItem());
            mImagePreviewAdapter.notifyDataSetChanged();
            changeTitle();
            // Deleting the last image closes the page, and since the size changed the caller
            // receives an empty list.
            if (mPhotoList.size() == 0) {
                closePage();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode back goes through closePage so deletions are reported; otherwise the
        // activity just finishes without setting a result.
        if (isEdit) {
            closePage();
        } else {
            super.onBackPressed();
        }
    }

    private void closePage() {
        // If nothing was deleted no result is set, so the caller sees the default RESULT_CANCELED.
        if (mPhotoList.size() != mPhotoListSize) {
            mSurplusPhotoList.addAll(mPhotoList);
            Intent intent = new Intent();
            // The result list uses the same typed call as the input, and the path type is echoed
            // so the caller knows which getter to use.
            if (mPhotoPathType == PHOTO_TYPE_INTEGER) {
                intent.putIntegerArrayListExtra(EXTRA_SURPLUS_PHOTO, mSurplusPhotoList);
            } else if (mPhotoPathType == PHOTO_TYPE_STRING) {
                intent.putStringArrayListExtra(EXTRA_SURPLUS_PHOTO, mSurplusPhotoList);
            }
            intent.putExtra(EXTRA_PHOTO_PATH_TYPE, mPhotoPathType);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void changeTitle() {
        // getCurrentItem() + 1 is added before string concatenation, so item 0 of 4 shows "1/4".
        mTitleText.setText(mImageViewPager.getCurrentItem() + 1 + "/" + mPhotoList.size());
    }

    /**
     * @param activity   上下文
     * @param photoType  图片路径地址类型
     * @param photoList  传进来的图片地址集合
     * @param photoIndex 指定显示哪张图片
     *                   调用跳转
     */
    public static void goIntent(Activity activity, int photoType, ArrayList photoList, int photoIndex) {
        // Read-only preview; a negative request code means no result is delivered back to the
        // caller.
        goIntent(activity, photoType, photoList, photoIndex, false, -1);
    }

    /**
     * 数据是否可编辑
     *
     * @param activity    上下文
     * @param photoType   图片路径地址类型
     * @param photoList   传进来的图片地址集合
     * @param photoIndex  指定显示哪张图片
     * @param isEdit      数据是否可编辑
     * @param requestCode
     */
    public static void goIntent(Activity activity, int photoType, ArrayList photoList, int photoIndex, boolean isEdit, int requestCode) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PHOTO_PATH_TYPE, photoType);
        mPhotoPathType = photoType;
        if (photoType == PHOTO_TYPE_INTEGER) {
            bundle.putIntegerArrayList(EXTRA_PHOTO_LIST, photoList);
        } else if (photoType == PHOTO_TYPE_STRING) {
            bundle.putStringArrayList(EXTRA_PHOTO_LIST, photoList);
        }
        bundle.putInt(EXTRA_PHOTO_INDEX, photoIndex);
        bundle.putBoolean(EXTRA_EDIT, isEdit);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // A missing type defaults to 0, which matches neither list type.
        mPhotoPathType = bundle.getInt(EXTRA_PHOTO_PATH_TYPE, 0);
        if (mPhotoPathType == PHOTO_TYPE_INTEGER) {
            mPhotoList = bundle.getIntegerArrayList(EXTRA_PHOTO_LIST);
        } else if (mPhotoPathType == PHOTO_TYPE_STRING) {
            mPhotoList = bundle.getStringArrayList(EXTRA_PHOTO_LIST);
        }
        // Throws NullPointerException when no list was read for the given type.
        mPhotoListSize = Objects.requireNonNull(mPhotoList).size();
        mIndex = bundle.getInt(EXTRA_PHOTO_INDEX, 0);
        isEdit = bundle.getBoolean(EXTRA_EDIT, true);
    }
}
