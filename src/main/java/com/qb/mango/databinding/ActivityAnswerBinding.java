/*
 * Holds typed references to the views of the activity_answer layout, with a RelativeLayout as the
 * root. inflate builds the view tree and hands its root to bind. bind looks up nine child views by
 * id and passes them to the private constructor. If any lookup fails, a NullPointerException
 * naming that view's resource is thrown, so a built binding never holds a null view.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class ActivityAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnswerBack;

  @NonNull
  public final ImageView ivFirstHint;

  @NonNull
  public final ImageView ivSecondHint;

  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final TextView tvAnswer1;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvNextQuestion;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionIndex;

  /**
   * The constructor is private, so instances only come from bind, after every view has been found.
   */
  private ActivityAnswerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAnswerBack,
      @NonNull ImageView ivFirstHint, @NonNull ImageView ivSecondHint,
      @NonNull FrameLayout layoutMain, @NonNull TextView tvAnswer1, @NonNull TextView tvAnswer2,
      @NonNull TextView tvNextQuestion, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionIndex) {
    this.rootView = rootView;
    this.ivAnswerBack = ivAnswerBack;
    this.ivFirstHint = ivFirstHint;
    this.ivSecondHint = ivSecondHint;
    this.layoutMain = layoutMain;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvNextQuestion = tvNextQuestion;
    this.tvQuestion = tvQuestion;
    this.tvQuestionIndex = tvQuestionIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root have no parent to resolve
    // against and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching happens separately so that bind always receives that root.
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Each break skips the return and goes to the throw below, with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.iv_answer_back;
      ImageView ivAnswerBack = rootView.findViewById(id);
      if (ivAnswerBack == null) {
        break missingId;
      }

      id = R.id.iv_first_hint;
      ImageView ivFirstHint = rootView.findViewById(id);
      if (ivFirstHint == null) {
        break missingId;
      }

      id = R.id.iv_second_hint;
      ImageView ivSecondHint = rootView.findViewById(id);
      if (ivSecondHint == null) {
        break missingId;
      }

      id = R.id.layout_main;
      FrameLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tv_answer_1;
      TextView tvAnswer1 = rootView.findViewById(id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = R.id.tv_answer_2;
      TextView tvAnswer2 = rootView.findViewById(id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tv_next_question;
      TextView tvNextQuestion = rootView.findViewById(id);
      if (tvNextQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      TextView tvQuestionIndex = rootView.findViewById(id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new ActivityAnswerBinding((RelativeLayout) rootView, ivAnswerBack, ivFirstHint,
          ivSecondHint, layoutMain, tvAnswer1, tvAnswer2, tvNextQuestion, tvQuestion,
          tvQuestionIndex);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
