/*
 * Gives typed access to the fragment_library_style6 layout: a toolbar, a search and sign area, a
 * radio group with three buttons, a pager and a nested last-read section. Both inflate overloads
 * lead to bind, which resolves all ten references by ID in a fixed order and either returns an
 * instance holding every one of them or throws a NullPointerException naming the first ID it could
 * not find. The fields are final and set once in the private constructor, so a binding always
 * reflects the view tree it was built from.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qb.mango.ui.home.library.R;

public final class FragmentLibraryStyle6Binding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts its argument to that type before constructing the
   * binding; a different root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wrapped in its own binding type, so the views inside this included section are reached through
   * its fields.
   */
  @NonNull
  public final DialogLastReadS6Binding lastReadLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView sign;

  @NonNull
  public final ConstraintLayout signSearchBox;

  /**
   * The three radio buttons and their group are each looked up from the root directly, not through
   * the group, so each needs its own ID in the layout.
   */
  @NonNull
  public final RadioButton tableBoy;

  @NonNull
  public final RadioButton tableChoose;

  @NonNull
  public final RadioButton tableGirl;

  @NonNull
  public final RadioGroup tableGroupBox;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLibraryStyle6Binding(@NonNull RelativeLayout rootView,
      @NonNull DialogLastReadS6Binding lastReadLayout, @NonNull ViewPager2 pager,
      @NonNull ImageView search, @NonNull ImageView sign,
      @NonNull ConstraintLayout signSearchBox, @NonNull RadioButton tableBoy,
      @NonNull RadioButton tableChoose, @NonNull RadioButton tableGirl,
      @NonNull RadioGroup tableGroupBox, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lastReadLayout = lastReadLayout;
    this.pager = pager;
    this.search = search;
    this.sign = sign;
    this.signSearchBox = signSearchBox;
    this.tableBoy = tableBoy;
    this.tableChoose = tableChoose;
    this.tableGirl = tableGirl;
    this.tableGroupBox = tableGroupBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryStyle6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryStyle6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the inflated root, which
    // bind then casts; when attachToParent is true the root is added afterwards, and a null parent
    // in that case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_library_style6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryStyle6Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The nested section is checked first, so its absence is reported before any other missing
      // view.
      id = R.id.last_read_layout;
      View lastReadLayout = rootView.findViewById(id);
      if (lastReadLayout == null) {
        break missingId;
      }
      // Built right after its container is found and before the remaining nine lookups run.
      DialogLastReadS6Binding binding_lastReadLayout = DialogLastReadS6Binding.bind(lastReadLayout);

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sign;
      ImageView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sign_search_box;
      ConstraintLayout signSearchBox = rootView.findViewById(id);
      if (signSearchBox == null) {
        break missingId;
      }

      id = R.id.table_boy;
      RadioButton tableBoy = rootView.findViewById(id);
      if (tableBoy == null) {
        break missingId;
      }

      id = R.id.table_choose;
      RadioButton tableChoose = rootView.findViewById(id);
      if (tableChoose == null) {
        break missingId;
      }

      id = R.id.table_girl;
      RadioButton tableGirl = rootView.findViewById(id);
      if (tableGirl == null) {
        break missingId;
      }

      id = R.id.table_group_box;
      RadioGroup tableGroupBox = rootView.findViewById(id);
      if (tableGroupBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLibraryStyle6Binding((RelativeLayout) rootView, binding_lastReadLayout,
          pager, search, sign, signSearchBox, tableBoy, tableChoose, tableGirl, tableGroupBox,
          toolbar);
    }
    // Example: if every view up to table_group_box is present but toolbar is absent, the last
    // check breaks out, the nested binding already built is discarded, id holds R.id.toolbar, and
    // the message ends with its resource name; nothing is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
