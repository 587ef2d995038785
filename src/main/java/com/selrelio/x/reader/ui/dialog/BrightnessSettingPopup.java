/*
 * Popup panel for reader brightness and eye-protection settings. The constructor inflates the
 * layout and sizes the window to the screen width by 122 dp. It then themes the panel for the
 * stored night mode, reads the saved settings, fills the widgets and attaches listeners, in that
 * order. Slider and follow-system changes are applied through BrightnessUtils and also saved in
 * the ReadSettingManager singleton, and each change is reported through the presenter. The context
 * is cast to Activity in several places, so it must be an Activity.
 */
package com.selrelio.x.reader.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.qb.mango.utils.BrightnessUtils;
import com.qb.mango.utils.SizeUtils;
import com.selrelio.x.reader.R;
import com.selrelio.x.reader.XReaderPresenter;
import com.selrelio.x.reader.databinding.LayoutBrightnessSettingBinding;
import com.selrelio.x.reader.utils.EyeCareUtil;
import com.selrelio.x.reader.widget.page.ReadSettingManager;

public class BrightnessSettingPopup extends PopupWindow {

    private Context mContext;

    private XReaderPresenter mPresenter;

    /**
     * Starts as true but is overwritten from the saved settings in initData.
     */
    private boolean isBrightnessAuto = true;

    private ReadSettingManager mSettingManager;

    /**
     * Brightness read at construction; used only to place the slider at first.
     */
    private int mBrightness;
    private BasePopupView mPermissionDialog;
    private OnSwitchCheckedChangeListener switchCheckedChangeListener;

    private final LayoutBrightnessSettingBinding binding;

    public BrightnessSettingPopup(Context context, XReaderPresenter mPresenter) {
        super(context);
        this.mContext = context;
        // binding must be assigned before setContentView, because the overridden setContentView
        // reads it to set the slider maximum.
        this.binding = LayoutBrightnessSettingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(SizeUtils.getScreenWidth(context));
        setHeight(SizeUtils.dp2px(122.0f));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        this.mPresenter = mPresenter;

        // Runs before initData, so it reads night mode from the singleton directly;
        // mSettingManager is still null at this point.
        setNightMode(ReadSettingManager.getInstance().isNightMode());

        initData();
        initWidget();
        initClick();
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);

        // The 0 to 255 progress range is the scale passed unchanged to BrightnessUtils and saved
        // in ReadSettingManager.
        binding.seekbarBrightness.setMax(255);
    }

    private void initData() {
        mSettingManager = ReadSettingManager.getInstance();
        isBrightnessAuto = mSettingManager.isBrightnessAuto();
        // When following the system, the saved value is first replaced with the current screen
        // brightness, so the slider opens at that value.
        if (isBrightnessAuto) {
            mSettingManager.setBrightness(BrightnessUtils.getScreenBrightness((Activity) mContext));
        }
        mBrightness = mSettingManager.getBrightness();
    }

    private void initWidget() {
        binding.seekbarBrightness.setProgress(mBrightness);
        // Only unchecks; with auto on, the switch keeps its layout default. Listeners are attached
        // later in initClick, so these setChecked calls report no events.
        if (!isBrightnessAuto) {
            binding.switchSystemBrightness.setChecked(false);
        }
        // 设置护眼模式
        binding.switchProtectEye.setChecked(mSettingManager.isEyeProtectionMode());
    }

    private void initClick() {

        // Also fires when closeEyeCareSwitch or the permission dialog's cancel button unchecks the
        // switch from code. Those paths therefore also report an event, save the mode and notify
        // the listener.
        binding.switchProtectEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.reportClickEvent("\u70b9\u51fb\u62a4\u773c\u6a21\u5f0f", isChecked ? "open" : "close", "");
            // 设置护眼模式
            mSettingManager.setEyeProtectionMode(isChecked);
            if (switchCheckedChangeListener != null) {
                switchCheckedChangeListener.onSwitchChecked(buttonView, isChecked);
            }
        });

        // Turning on copies the system brightness into the slider, the screen and the saved value.
        // Turning off applies the slider's current value. Either way the auto flag is saved.
        binding.switchSystemBrightness.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.reportClickEvent("\u70b9\u51fb\u7cfb\u7edf\u4eae\u5ea6", isChecked ? "open" : "close", "");
             //跟随系统亮度
            isBrightnessAuto = isChecked;
            if (isBrightnessAuto) {
                int systemBrightness = BrightnessUtils.getScreenBrightness((Activity) mContext);
                binding.seekbarBrightness.setProgress(systemBrightness);
                BrightnessUtils.setBrightness((Activity) mContext, systemBrightness);
                ReadSettingManager.getInstance().setBrightness(systemBrightness);
            } else {
                BrightnessUtils.setBrightness((Activity) mContext,  binding.seekbarBrightness.getProgress());
            }
            ReadSettingManager.getInstance().setAutoBrightness(isChecked);
        });

        //亮度
        binding.seekbarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Dragging turns off follow-system first, and that setChecked runs the switch
                // listener. For example, releasing at 180 while auto is on: the listener reports
                // its own event, applies 180 and saves auto as false. This method then reports
                // 180, applies 180 again and saves 180.
                if (binding.switchSystemBrightness.isChecked()) {
                    binding.switchSystemBrightness.setChecked(false);
                }
                int progress = seekBar.getProgress();
                mPresenter.reportClickEvent("\u4eae\u5ea6\u8c03\u8282", String.valueOf(progress), "");
                if (binding.switchSystemBrightness.isChecked()) {
                    binding.switchSystemBrightness.setChecked(false);
                }
                BrightnessUtils.setBrightness((Activity) mContext, progress);
                ReadSettingManager.getInstance().setBrightness(progress);
            }
        });
    }

    /**
     * Can be called again to retheme an open popup. Every background, text colour, icon and switch
     * drawable is chosen from the one flag.
     */
    public void setNightMode(boolean isNightMode) {
        //背景颜色
        binding.llBrightnessSetting.setBackgroundColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_1E1E1E : R.color.white));
        binding.tvProtectEye.setTextColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_AFAFAF : R.color.color_333333));
        binding.tvSystemBrightness.setTextColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_AFAFAF : R.color.color_333333));
        //设置左右按钮
        binding.ivReduceBrightness.setImageResource(isNightMode ? R.mipmap.ic_brightness_setting_start_night : R.mipmap.ic_brightness_setting_start);
        binding.ivIncreaseBrightness.setImageResource(isNightMode ? R.mipmap.ic_brightness_setting_end_night : R.mipmap.ic_brightness_setting_end);
        //switch 设置
        binding.switchProtectEye.setTrackDrawable(ContextCompat.getDrawable(mContext, isNightMode ? R.drawable.selector_switch_track : R.drawable.selector_switch_track_day));
        binding.switchProtectEye.setThumbDrawable(ContextCompat.getDrawable(mContext, isNightMode ? R.drawable.selector_switch_thumb : R.drawable.selector_switch_thumb_day));
        binding.switchSystemBrightness.setTrackDrawable(ContextCompat.getDrawable(mContext, isNightMode ? R.drawable.selector_switch_track : R.drawable.selector_switch_track_day));
        binding.switchSystemBrightness.setThumbDrawable(ContextCompat.getDrawable(mContext, isNightMode ? R.drawable.selector_switch_thumb : R.drawable.selector_switch_thumb_day));
    }

    /**
     * Answers from the switch's checked state, not from isBrightnessAuto.
     */
    public boolean isBrightFollowSystem() {
        return binding.switchSystemBrightness.isChecked();
    }

    /**
     * Moves only the slider to the current screen brightness while following the system. Nothing
     * is applied or saved, and the slider listener acts only on touch release, so it does not
     * react.
     */
    public void updateAutoBrightnessValue() {
        if (isBrightnessAuto && mContext != null) {
            int systemBrightness = BrightnessUtils.getScreenBrightness((Activity) mContext);
            binding.seekbarBrightness.setProgress(systemBrightness);
        }
    }

    public void closeEyeCareSwitch() {
        // If the switch was on, this triggers the eye-protection listener, which saves the mode as
        // off and reports the change.
        binding.switchProtectEye.setChecked(false);
    }

    public void showPermissionDialog() {
        // Built on the first call and reused afterwards. The button lambdas read
        // mPermissionDialog, which is assigned by the time they can be clicked.
        if (mPermissionDialog == null) {
            mPermissionDialog = new XPopup.Builder(mContext).asCustom(new CenterPopupView(mContext) {
                @Override
                protected int getImplLayoutId() {
                    return R.layout.dialog_eye_care_request_permission_layout;
                }

                @Override
                protected void onCreate() {
                    super.onCreate();
                    //取消
                    findViewById(R.id.tv_bind_phone_cancel).setOnClickListener(view -> {
                        // Unchecking runs the switch listener, which saves eye protection as off.
                        binding.switchProtectEye.setChecked(false);
                        mPermissionDialog.dismiss();
                    });
                    //立即授权
                    findViewById(R.id.tv_bind_phone_forward).setOnClickListener(view -> {
                        // Dismisses before handing the activity to EyeCareUtil.openManager. The
                        // switch is left checked.
                        mPermissionDialog.dismiss();
                        EyeCareUtil.openManager((Activity) mContext);
                    });
                }
            });
        }
        // Reset on every call, so touching outside or dragging never closes this dialog.
        mPermissionDialog.popupInfo.isDismissOnTouchOutside = false;
        mPermissionDialog.popupInfo.enableDrag = false;
        mPermissionDialog.show();
    }

    /**
     * The listener is called after the eye-protection setting is saved; passing null stops the
     * callbacks.
     */
    public void setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        this.switchCheckedChangeListener = listener;
    }

    public interface OnSwitchCheckedChangeListener {
        void onSwitchChecked(CompoundButton buttonView, boolean isChecked);
    }

}
