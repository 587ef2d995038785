/*
 * Collects a feedback form (type, text, contact and gallery images), checks it and hands it to
 * FeedbackPresenter for sending. The add button starts a gallery pick. onActivityResult turns the
 * returned Uri into a file path and appends it to mFbImagePaths, and the horizontal list's adapter
 * draws and deletes those entries. On submit the text and contact are validated, and the paths are
 * joined with ';' and passed with feedbackType and sessionId to the presenter, which reports back
 * through onRequestFeedback. binding is created in getContentView and must exist before initView
 * dereferences it.
 */
package com.qb.mango.ui.feedback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.qb.mango.R;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.FeedBackBean;
import com.qb.mango.databinding.ActivityFeedbackBinding;
import com.qb.mango.utils.CommonUtils;
import com.qb.mango.utils.LogTool;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.utils.ToastUtils;
import com.qb.mango.widget.dialog.PermissionAlertDialog;
import com.qb.mango.widget.rv.CommonAdapter;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity extends BaseReportActivity implements FeedbackContract.IFeedbackView, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private static final int REQUEST_EXTERNAL_STORAGE = 0x01;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // 手机号正则
    private static Pattern PHONE_PATTERN =
            Pattern.compile("^((13[0-9])|(15[0-35-9])|(18[0-9])|(17[0-9])|(147))\\d{8}$");
    // 邮箱正则
    private static Pattern EMAIL_PATTERN =
            Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /**
     * Request code for the gallery pick; onActivityResult adds an image only when the returned
     * requestCode equals it and the result is RESULT_OK.
     */
    private final int REQUEST_ADD_IMG = 0x01;
    /**
     * Backing list of the adapter, shared by onActivityResult (append), the delete click (remove)
     * and submit (read); each change is followed by notifyDataSetChanged so the list redraws.
     */
    private final List<FeedBackBean> mFbImagePaths = new ArrayList<>();
    /**
     * Holds local file paths, not remote URLs; submit clears and refills it from mFbImagePaths on
     * every call.
     */
    private final List<String> mImageUrls = new ArrayList<>();
    private ActivityFeedbackBinding binding;
    private FeedbackPresenter mPresenter;
    /**
     * Stays 1 until a radio button is checked; onCheckedChanged then sets 1, 2 or 3.
     */
    private int feedbackType = 1;
    /**
     * Read once in initView and reused for every submit from this screen.
     */
    private String sessionId;
    private CommonAdapter<FeedBackBean> mAdapter;
    private int mScrollDistance;
    private boolean scrollFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (FeedbackActivity.this).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mTitleTv.setText(R.string.feedback);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void initView() {
        // The presenter keeps a reference to this view and calls back showLoading,
        // onRequestFeedback and onError on it.
        mPresenter = new FeedbackPresenter(this);
        sessionId = mPresenter.getSessionId();
        binding.tvSubmit.setOnClickListener(this);
        binding.ivAddFeedbackImg.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the attached thumbnails out in one row under the form.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.imgList.setLayoutManager(layoutManager);
        mAdapter = new CommonAdapter<FeedBackBean>(mContext, R.layout.item_feedback_img, mFbImagePaths) {
            @Override
            protected void convert(final ViewHolder holder, FeedBackBean feedBackBean, final int position) {
                ImageView feedbackImgView = holder.getView(R.id.feedback_img);
                File file = new File(feedBackBean.getPath());
                Glide.with(mContext)
                        .load(file)
                        .into(feedbackImgView);
                // position is captured when the row is bound, and notifyDataSetChanged rebinds
                // every row, so the captured positions match the list again after each removal;
                // entries with an empty path are not removed.
                holder.setOnClickListener(R.id.delete_feedback_img, v -> {
                    if (!TextUtils.isEmpty(mFbImagePaths.get(position).getPath())) {
                        mFbImagePaths.remove(position);
                        mAdapter.notifyDataSetChanged();
                        // An empty list hides the row; otherwise the add button is shown again
                        // because the count is now below three.
                        if (mFbImagePaths.size() == 0) {
                            binding.imgList.setVisibility(View.GONE);
                        }else {
                            binding.ivAddFeedbackImg.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Counts straight from the shared list, so the adapter always reflects
                // mFbImagePaths.
                return mFbImagePaths.size();
            }
        };
        binding.imgList.setAdapter(mAdapter);
        mScrollDistance = SizeUtils.dp2px(90);
        binding.rgFeedback.setOnCheckedChangeListener(this);

    }


    @Override
    public void onClick(View v) {
        // Submit checks in order: empty content, then empty contact, then a contact that is
        // neither a phone number nor an email; each failure shows its toast and sends nothing.
        switch (v.getId()) {
            case R.id.iv_add_feedback_img:
                setLocalPhoto();
                break;
            case R.id.tv_submit:
                String content = binding.edtFeedbackContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.makeToast(R.string.plz_input_feedback_content).show();
                } else {
                    String contact = binding.feedbackContact.getText().toString();
                    if (TextUtils.isEmpty(contact)) {
                        ToastUtils.makeToast(R.string.feedback_mobile_hint).show();
                    } else if (isPhoneNumber(contact) || isEmail(contact)) {
                        submit(content, contact);
                    } else {
                        ToastUtils.makeToast("请输入正确的手机号或邮箱").show();
                    }

                }
                break;
        }
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE and returns false when it is denied or the check throws;
     * it never requests the permission itself.
     */
    private boolean isOpenSavePersimiss() {
        try {
            int permission = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void setLocalPhoto() {
        if (isOpenSavePersimiss()) {
            // ACTION_PICK over the external images collection; the chosen image's Uri returns
            // through onActivityResult under REQUEST_ADD_IMG.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_ADD_IMG);
        }else {
            // Without the permission a dialog is shown, and its positive button opens this app's
            // details page in system settings, built from the package name; the check runs again
            // on the next tap.
            new PermissionAlertDialog.Builder()
                    .message("在设置-应用-中开启存储权限，以正常使用本地图片功能")
                    .negtiveTitle("取消")
                    .positiveTitle("去设置")
                    .setButtonClickListener(isPositiveButtonClicked -> {
                        if (isPositiveButtonClicked) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }).create(this).show();
        }
    }



    /**
     * 当结果返回时，对返回结果进行判断
     * 1.是在那个Activity中返回的，返回的结果是什么
     * 2.根据不同情况做相应的处理
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        binding.imgList.setVisibility(View.VISIBLE);
        // A cancelled pick can return no intent or no data Uri, and either one adds nothing.
        if (result == null) {
            return;
        }
        Uri originalUri = result.getData();
        if (originalUri == null) {
            return;
        }
        if (REQUEST_ADD_IMG == requestCode && resultCode == RESULT_OK) {
            String filePath = CommonUtils.getPathByUri(mContext, originalUri);
            LogTool.d("uri path:" + filePath);
            // A provider that gives no file path (getPathByUri's null) adds no image.
            if (filePath == null) {
                return;
            }
            mFbImagePaths.add(new FeedBackBean(filePath));
            // The third image hides the add button, so further picks stop at three; the delete
            // handler shows it again.
            if (mFbImagePaths.size() == 3) {
                binding.ivAddFeedbackImg.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void submit(String content, String contact) {
        // Clearing first keeps paths from an earlier submit out of this one.
        mImageUrls.clear();
        for (int i = 0; i < mFbImagePaths.size(); i++) {
            mImageUrls.add(mFbImagePaths.get(i).getPath());
        }
        // With no network only a toast is shown and the presenter is not called.
        if (isNetworkConnected()) {
                mPresenter.submitFeedback(feedbackType, content, contact, contactImgUrl(mImageUrls), sessionId);
        } else {
            toast("网络未连接^..^");
        }
    }

    /**
     * Joins with a trailing separator: ["/a/x.jpg", "/b/y.png"] gives "/a/x.jpg;/b/y.png;", and an
     * empty or null list gives "".
     */
    private String contactImgUrl(List<String> urls) {
        if (urls == null || urls.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String url : urls) {
            stringBuilder.append(url);
            stringBuilder.append(";");
        }
        return stringBuilder.toString();
    }

    @Override
    public void onRequestFeedback(int status) {
        if (status == 1) {
            ToastUtils.makeToast(R.string.feedback_success).show();
            finish();
        } else {
            ToastUtils.makeToast(R.string.feedback_failed).show();
        }
    }


    private static boolean isPhoneNumber(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // matches() needs the whole string to fit: eleven digits starting with 13x, 15x except
        // 154, 17x, 18x or 147; "14812345678" fails.
        Matcher m = PHONE_PATTERN.matcher(content);
        return m.matches();
    }

    private static boolean isEmail(String eMail) {
        if (TextUtils.isEmpty(eMail)) {
            return false;
        }
        // The whole string must be word characters with optional -+. joined parts, an @, then a
        // domain with at least one dot followed by word characters.
        Matcher m = EMAIL_PATTERN.matcher(eMail);
        return m.matches();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View getContentView() {
        // Keeps the inflated binding in a field so initView and the handlers can reach the views.
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public String getPageName() {
        return getString(R.string.feedback_page);
    }

    @Override
    public void finish() {
        // Hides the keyboard on every finish, including the success path in onRequestFeedback, so
        // it does not stay open over the previous screen.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        super.finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three options leave feedbackType unchanged.
        switch (checkedId) {
            case R.id.rb_advise:
                feedbackType = 1;
                break;
            case R.id.rb_consult:
                feedbackType = 2;
                break;
            case R.id.rb_complaint:
                feedbackType = 3;
                break;
        }
    }

}
