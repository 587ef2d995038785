/*
 * Binds a filter panel layout: a RelativeLayout root with two RecyclerViews, a RadioGroup, four
 * RadioButtons, confirm and reset text views, two tag text views and a LinearLayout container.
 * inflate builds the tree and passes it to bind, which looks up all twelve views by ID in a fixed
 * order and only then calls the private constructor. The binding holds references and nothing
 * more: it sets no adapters, listeners or checked state, so callers wire those up after bind
 * returns.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class WindowFilterOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout filterBottomContainer;

  /**
   * bind casts the found view to the AndroidX RecyclerView, so the layout must declare that class
   * or a subclass under this ID.
   */
  @NonNull
  public final RecyclerView filterFemaleRv;

  @NonNull
  public final RecyclerView filterMaleRv;

  /**
   * The four RadioButtons and the RadioGroup are each found by their own ID; bind does not check
   * how they are nested, so each one needs a distinct ID in the layout.
   */
  @NonNull
  public final RadioButton filterOption1;

  @NonNull
  public final RadioButton filterOption2;

  @NonNull
  public final RadioButton filterOption3;

  @NonNull
  public final RadioButton filterOptionAll;

  @NonNull
  public final TextView filterOptionConfirm;

  @NonNull
  public final RadioGroup filterOptionGroup;

  @NonNull
  public final TextView filterOptionReset;

  @NonNull
  public final TextView filterTagFemaleLikes;

  @NonNull
  public final TextView filterTagMaleLikes;

  private WindowFilterOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterBottomContainer, @NonNull RecyclerView filterFemaleRv,
      @NonNull RecyclerView filterMaleRv, @NonNull RadioButton filterOption1,
      @NonNull RadioButton filterOption2, @NonNull RadioButton filterOption3,
      @NonNull RadioButton filterOptionAll, @NonNull TextView filterOptionConfirm,
      @NonNull RadioGroup filterOptionGroup, @NonNull TextView filterOptionReset,
      @NonNull TextView filterTagFemaleLikes, @NonNull TextView filterTagMaleLikes) {
    this.rootView = rootView;
    this.filterBottomContainer = filterBottomContainer;
    this.filterFemaleRv = filterFemaleRv;
    this.filterMaleRv = filterMaleRv;
    this.filterOption1 = filterOption1;
    this.filterOption2 = filterOption2;
    this.filterOption3 = filterOption3;
    this.filterOptionAll = filterOptionAll;
    this.filterOptionConfirm = filterOptionConfirm;
    this.filterOptionGroup = filterOptionGroup;
    this.filterOptionReset = filterOptionReset;
    this.filterTagFemaleLikes = filterTagFemaleLikes;
    this.filterTagMaleLikes = filterTagMaleLikes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so XML layout params on the root are discarded and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is a separate addView call that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.window_filter_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowFilterOptionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow the order listed. If both filter_option_1 and filter_option_group are absent,
    // three lookups succeed, the fourth breaks out, and the message names filter_option_1; the
    // group is never searched.
    missingId: {
      id = R.id.filter_bottom_container;
      LinearLayout filterBottomContainer = (LinearLayout) rootView.findViewById(id);
      if (filterBottomContainer == null) {
        break missingId;
      }

      id = R.id.filter_female_rv;
      RecyclerView filterFemaleRv = (RecyclerView) rootView.findViewById(id);
      if (filterFemaleRv == null) {
        break missingId;
      }

      id = R.id.filter_male_rv;
      RecyclerView filterMaleRv = (RecyclerView) rootView.findViewById(id);
      if (filterMaleRv == null) {
        break missingId;
      }

      id = R.id.filter_option_1;
      RadioButton filterOption1 = (RadioButton) rootView.findViewById(id);
      if (filterOption1 == null) {
        break missingId;
      }

      id = R.id.filter_option_2;
      RadioButton filterOption2 = (RadioButton) rootView.findViewById(id);
      if (filterOption2 == null) {
        break missingId;
      }

      id = R.id.filter_option_3;
      RadioButton filterOption3 = (RadioButton) rootView.findViewById(id);
      if (filterOption3 == null) {
        break missingId;
      }

      id = R.id.filter_option_all;
      RadioButton filterOptionAll = (RadioButton) rootView.findViewById(id);
      if (filterOptionAll == null) {
        break missingId;
      }

      id = R.id.filter_option_confirm;
      TextView filterOptionConfirm = (TextView) rootView.findViewById(id);
      if (filterOptionConfirm == null) {
        break missingId;
      }

      // The group is looked up after its buttons, but bind only checks presence, not which buttons
      // sit inside it.
      id = R.id.filter_option_group;
      RadioGroup filterOptionGroup = (RadioGroup) rootView.findViewById(id);
      if (filterOptionGroup == null) {
        break missingId;
      }

      id = R.id.filter_option_reset;
      TextView filterOptionReset = (TextView) rootView.findViewById(id);
      if (filterOptionReset == null) {
        break missingId;
      }

      id = R.id.filter_tag_female_likes;
      TextView filterTagFemaleLikes = (TextView) rootView.findViewById(id);
      if (filterTagFemaleLikes == null) {
        break missingId;
      }

      id = R.id.filter_tag_male_likes;
      TextView filterTagMaleLikes = (TextView) rootView.findViewById(id);
      if (filterTagMaleLikes == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null; the root cast to RelativeLayout is the
      // last check and throws ClassCastException on any other class.
      return new WindowFilterOptionsBinding((RelativeLayout) rootView, filterBottomContainer,
          filterFemaleRv, filterMaleRv, filterOption1, filterOption2, filterOption3, filterOptionAll,
          filterOptionConfirm, filterOptionGroup, filterOptionReset, filterTagFemaleLikes,
          filterTagMaleLikes);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
