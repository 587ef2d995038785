/*
 * Binds the component_header_s6 layout, whose root is a FrameLayout rather than the RelativeLayout
 * used by the other header bindings, and exposes five required children as final fields. The
 * inflate overloads create the tree and pass it to bind, which resolves the children in a fixed
 * order. The first null result leaves the labeled block with id still set to that child's ID, so
 * the exception names exactly one view.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;
import com.youth.banner.Banner;

public final class ComponentHeaderS6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout ivUserSignIcon;

  @NonNull
  public final LinearLayout llTopOp;

  @NonNull
  public final View viewBg;

  private ComponentHeaderS6Binding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull EditText edtSearch, @NonNull FrameLayout ivUserSignIcon,
      @NonNull LinearLayout llTopOp, @NonNull View viewBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.edtSearch = edtSearch;
    this.ivUserSignIcon = ivUserSignIcon;
    this.llTopOp = llTopOp;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeaderS6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderS6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_header_s6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeaderS6Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      // iv_user_sign_icon is read as a FrameLayout, so the layout must declare that ID on a
      // FrameLayout or subclass. Any other widget type throws ClassCastException on this
      // assignment.
      id = R.id.iv_user_sign_icon;
      FrameLayout ivUserSignIcon = rootView.findViewById(id);
      if (ivUserSignIcon == null) {
        break missingId;
      }

      id = R.id.ll_top_op;
      LinearLayout llTopOp = rootView.findViewById(id);
      if (llTopOp == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. If edt_search were absent, the flow would
      // break out at the second check and the exception would name edt_search without trying the
      // later IDs.
      return new ComponentHeaderS6Binding((FrameLayout) rootView, banner, edtSearch, ivUserSignIcon,
          llTopOp, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
