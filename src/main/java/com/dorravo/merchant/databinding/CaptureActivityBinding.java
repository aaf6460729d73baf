/*
 * Binds the capture_activity layout into an object with one non-null field per child view, checked
 * at bind time. inflate builds the tree and calls bind. bind finds six views by id and hands them,
 * with the root, to the private constructor. A missing view makes bind throw instead of returning.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;
import com.dorravo.zxing.ViewfinderView;

/**
 * Binding for capture_activity with a FrameLayout root. It exposes the SurfaceView, the
 * ViewfinderView from com.dorravo.zxing, the status bar spacer and three ImageViews.
 */
public final class CaptureActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final ImageView openAlbum;

  /**
   * Typed as plain View, so bind accepts any view class under statusBarView.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private CaptureActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivTorch, @NonNull ImageView openAlbum, @NonNull View statusBarView,
      @NonNull SurfaceView surfaceView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.back = back;
    this.ivTorch = ivTorch;
    this.openAlbum = openAlbum;
    this.statusBarView = statusBarView;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, and the root is added manually below. A true
    // attachToParent with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.capture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the first missing id in this order. For example, if back is found but
    // ivTorch is not, the message names ivTorch and the four later ids are not searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivTorch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.openAlbum;
      ImageView openAlbum = ViewBindings.findChildViewById(rootView, id);
      if (openAlbum == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      // The generic lookup result is cast to ViewfinderView on assignment. A view of another class
      // under this id therefore throws ClassCastException rather than the missing-view error.
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CaptureActivityBinding((FrameLayout) rootView, back, ivTorch, openAlbum,
          statusBarView, surfaceView, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
