package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;
import com.evdavio.baselibrary.widget.LetterIndexView;

/**
 * Holds the views of choose_city_activity: the search field, the city list with its sticky letter
 * header (an included view_sticky_header_city), the letter index and the hit-letter tip.
 */
public final class ChooseCityActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final LetterIndexView letterNavi;

  @NonNull
  public final TextView letterNviTip;

  @NonNull
  public final ViewStickyHeaderCityBinding stickyHeader;

  private ChooseCityActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull RecyclerView cityRv, @NonNull EditText keyword, @NonNull LetterIndexView letterNavi,
      @NonNull TextView letterNviTip, @NonNull ViewStickyHeaderCityBinding stickyHeader) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.cityRv = cityRv;
    this.keyword = keyword;
    this.letterNavi = letterNavi;
    this.letterNviTip = letterNviTip;
    this.stickyHeader = stickyHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.choose_city_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // 6 lookups in field order. The error names only the first id that is not found.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.cityRv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.letterNavi;
      LetterIndexView letterNavi = ViewBindings.findChildViewById(rootView, id);
      if (letterNavi == null) {
        break missingId;
      }

      id = R.id.letterNviTip;
      TextView letterNviTip = ViewBindings.findChildViewById(rootView, id);
      if (letterNviTip == null) {
        break missingId;
      }

      id = R.id.stickyHeader;
      // An <include> id replaces the id of the included root, so the include id finds it and
      // the included layout's own binding is built from that view.
      View stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }
      ViewStickyHeaderCityBinding binding_stickyHeader =
          ViewStickyHeaderCityBinding.bind(stickyHeader);

      // Throws ClassCastException unless the layout's root element is a LinearLayout.
      return new ChooseCityActivityBinding((LinearLayout) rootView, backIcon, cityRv, keyword,
          letterNavi, letterNviTip, binding_stickyHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
