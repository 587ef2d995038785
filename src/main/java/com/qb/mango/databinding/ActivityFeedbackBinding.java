/*
 * Binds the activity_feedback layout: its RelativeLayout root, two EditTexts, a RecyclerView, an
 * ImageView, a RadioGroup with three RadioButtons, and a submit TextView. inflate creates the view
 * tree unattached, attaches it only if asked, and passes the root to bind. bind finds the nine
 * children by id in a fixed order and hands them to the private constructor. The first child that
 * is missing stops the lookups and produces a NullPointerException naming its resource.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

/**
 * Every public field is final and non-null once construction succeeds, so callers may use them
 * without null checks.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final EditText edtFeedbackContent;

  @NonNull
  public final EditText feedbackContact;

  @NonNull
  public final RecyclerView imgList;

  @NonNull
  public final ImageView ivAddFeedbackImg;

  @NonNull
  public final RadioButton rbAdvise;

  @NonNull
  public final RadioButton rbComplaint;

  @NonNull
  public final RadioButton rbConsult;

  @NonNull
  public final RadioGroup rgFeedback;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The constructor is private, so instances only come from bind, after all eleven references are
   * resolved.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentContainer, @NonNull EditText edtFeedbackContent,
      @NonNull EditText feedbackContact, @NonNull RecyclerView imgList,
      @NonNull ImageView ivAddFeedbackImg, @NonNull RadioButton rbAdvise,
      @NonNull RadioButton rbComplaint, @NonNull RadioButton rbConsult,
      @NonNull RadioGroup rgFeedback, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.edtFeedbackContent = edtFeedbackContent;
    this.feedbackContact = feedbackContact;
    this.imgList = imgList;
    this.ivAddFeedbackImg = ivAddFeedbackImg;
    this.rbAdvise = rbAdvise;
    this.rbComplaint = rbComplaint;
    this.rbConsult = rbConsult;
    this.rgFeedback = rgFeedback;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root have no parent to resolve
    // against and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's root comes back rather than the parent. With
    // attachToParent set, the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root view is used directly as contentContainer, and the cast fails if the layout's
      // root is not a RelativeLayout.
      RelativeLayout contentContainer = (RelativeLayout) rootView;
      id = R.id.edt_feedback_content;
      EditText edtFeedbackContent = rootView.findViewById(id);
      if (edtFeedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_contact;
      EditText feedbackContact = rootView.findViewById(id);
      if (feedbackContact == null) {
        break missingId;
      }

      id = R.id.img_list;
      RecyclerView imgList = rootView.findViewById(id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.iv_add_feedback_img;
      ImageView ivAddFeedbackImg = rootView.findViewById(id);
      if (ivAddFeedbackImg == null) {
        break missingId;
      }

      id = R.id.rb_advise;
      RadioButton rbAdvise = rootView.findViewById(id);
      if (rbAdvise == null) {
        break missingId;
      }

      id = R.id.rb_complaint;
      RadioButton rbComplaint = rootView.findViewById(id);
      if (rbComplaint == null) {
        break missingId;
      }

      id = R.id.rb_consult;
      RadioButton rbConsult = rootView.findViewById(id);
      if (rbConsult == null) {
        break missingId;
      }

      // The RadioGroup is looked up on its own, even though it may contain the three buttons found
      // above.
      id = R.id.rg_feedback;
      RadioGroup rgFeedback = rootView.findViewById(id);
      if (rgFeedback == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root appears twice: once as the rootView returned by getRoot and once as the public
      // contentContainer field.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, contentContainer,
          edtFeedbackContent, feedbackContact, imgList, ivAddFeedbackImg, rbAdvise, rbComplaint,
          rbConsult, rgFeedback, tvSubmit);
    }
    // Runs only after a break, with id still set to the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
