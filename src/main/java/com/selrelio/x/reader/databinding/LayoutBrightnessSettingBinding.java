/*
 * Binds the layout_brightness_setting layout. It is a FrameLayout root holding brightness
 * controls: two ImageViews, a SeekBar, two Switches, two TextViews and a LinearLayout container.
 * bind checks eight ids one after another and reuses the root itself as readerBrightnessSetBox, so
 * that field and getRoot() return the same FrameLayout. Callers get either a binding with all nine
 * public fields set or a NullPointerException naming the first id not found. Both inflate
 * overloads end in bind.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.R;

public final class LayoutBrightnessSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIncreaseBrightness;

  @NonNull
  public final ImageView ivReduceBrightness;

  @NonNull
  public final LinearLayout llBrightnessSetting;

  /**
   * Same object as rootView. bind does not look this field up by id but casts the root, so no
   * missing-view error can come from it.
   */
  @NonNull
  public final FrameLayout readerBrightnessSetBox;

  @NonNull
  public final SeekBar seekbarBrightness;

  /**
   * Typed android.widget.Switch, so the view at switch_protect_eye must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Switch switchProtectEye;

  @NonNull
  public final Switch switchSystemBrightness;

  @NonNull
  public final TextView tvProtectEye;

  @NonNull
  public final TextView tvSystemBrightness;

  private LayoutBrightnessSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIncreaseBrightness, @NonNull ImageView ivReduceBrightness,
      @NonNull LinearLayout llBrightnessSetting, @NonNull FrameLayout readerBrightnessSetBox,
      @NonNull SeekBar seekbarBrightness, @NonNull Switch switchProtectEye,
      @NonNull Switch switchSystemBrightness, @NonNull TextView tvProtectEye,
      @NonNull TextView tvSystemBrightness) {
    this.rootView = rootView;
    this.ivIncreaseBrightness = ivIncreaseBrightness;
    this.ivReduceBrightness = ivReduceBrightness;
    this.llBrightnessSetting = llBrightnessSetting;
    this.readerBrightnessSetBox = readerBrightnessSetBox;
    this.seekbarBrightness = seekbarBrightness;
    this.switchProtectEye = switchProtectEye;
    this.switchSystemBrightness = switchSystemBrightness;
    this.tvProtectEye = tvProtectEye;
    this.tvSystemBrightness = tvSystemBrightness;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrightnessSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrightnessSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs, rather
    // than the parent. The manual addView then attaches it when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_brightness_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrightnessSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.iv_increase_brightness;
      ImageView ivIncreaseBrightness = rootView.findViewById(id);
      if (ivIncreaseBrightness == null) {
        break missingId;
      }

      id = R.id.iv_reduce_brightness;
      ImageView ivReduceBrightness = rootView.findViewById(id);
      if (ivReduceBrightness == null) {
        break missingId;
      }

      id = R.id.ll_brightness_setting;
      LinearLayout llBrightnessSetting = rootView.findViewById(id);
      if (llBrightnessSetting == null) {
        break missingId;
      }

      // Taken directly from the root rather than through findViewById. This step cannot break out,
      // so id still holds ll_brightness_setting until the seekbar_brightness lookup reassigns it.
      FrameLayout readerBrightnessSetBox = (FrameLayout) rootView;

      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = rootView.findViewById(id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.switch_protect_eye;
      Switch switchProtectEye = rootView.findViewById(id);
      if (switchProtectEye == null) {
        break missingId;
      }

      id = R.id.switch_system_brightness;
      Switch switchSystemBrightness = rootView.findViewById(id);
      if (switchSystemBrightness == null) {
        break missingId;
      }

      id = R.id.tv_protect_eye;
      TextView tvProtectEye = rootView.findViewById(id);
      if (tvProtectEye == null) {
        break missingId;
      }

      id = R.id.tv_system_brightness;
      TextView tvSystemBrightness = rootView.findViewById(id);
      if (tvSystemBrightness == null) {
        break missingId;
      }

      return new LayoutBrightnessSettingBinding((FrameLayout) rootView, ivIncreaseBrightness,
          ivReduceBrightness, llBrightnessSetting, readerBrightnessSetBox, seekbarBrightness,
          switchProtectEye, switchSystemBrightness, tvProtectEye, tvSystemBrightness);
    }
    // Example: if the first five lookups succeed and switch_system_brightness is absent, id is
    // R.id.switch_system_brightness here and the message ends with that resource name. Later ids
    // such as tv_protect_eye are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
