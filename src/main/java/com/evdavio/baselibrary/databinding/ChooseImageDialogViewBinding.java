/*
 * Binds the choose_image_dialog_view layout, whose root is a LinearLayout holding cancel,
 * openAlbum and openCamera text views. inflate produces the view tree and hands it to bind, which
 * looks each child up by id and builds the binding only when all three are found. If any one is
 * absent, bind throws a NullPointerException carrying that view's resource name.
 */
package com.evdavio.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.R;

public final class ChooseImageDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView openAlbum;

  @NonNull
  public final TextView openCamera;

  private ChooseImageDialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView openAlbum, @NonNull TextView openCamera) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.openAlbum = openAlbum;
    this.openCamera = openCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseImageDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the addView branch in the three-argument inflate never
    // runs on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseImageDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent's layout
    // params still apply, root stays the layout's own root view, and the add is done by hand
    // below.
    View root = inflater.inflate(R.layout.choose_image_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseImageDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so after a break it names the missing view; for
    // example, if openAlbum is absent, id is R.id.openAlbum when the exception is built.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.openAlbum;
      TextView openAlbum = ViewBindings.findChildViewById(rootView, id);
      if (openAlbum == null) {
        break missingId;
      }

      id = R.id.openCamera;
      TextView openCamera = ViewBindings.findChildViewById(rootView, id);
      if (openCamera == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException here.
      return new ChooseImageDialogViewBinding((LinearLayout) rootView, cancel, openAlbum,
          openCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
