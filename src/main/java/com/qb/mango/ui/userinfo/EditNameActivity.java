/*
 * Lets the user edit a nickname, save it through EditNamePresenter and hand the saved value back
 * to the caller. startUp passes a UserInfo, initView prefills the field from it, and the toolbar
 * menu item validates the text, writes it into that UserInfo and asks the presenter to save.
 * onRequestSaveNickName records the outcome, and finish turns the last successful save into a
 * RESULT_OK result. A static text watcher filters typed characters and updates the length counter.
 */
package com.qb.mango.ui.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.UserInfo;
import com.qb.mango.ui.userinfo.databinding.ActivityEditNickNameBinding;
import com.qb.mango.utils.StringUtils;
import com.qb.mango.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class EditNameActivity extends BaseReportActivity implements IEditNameContract.IEditNameView {

    private EditNamePresenter<EditNameActivity> presenter;

    ActivityEditNickNameBinding binding;

    private final static String EXTRA_NICK_NAME = "extra_nick_name";
    /**
     * Overwritten by every save result, so a failed save after a successful one makes finish
     * return no result even though savedNickName still holds the earlier name.
     */
    private boolean saved =false;
    private String savedNickName;
    /**
     * The object from the intent; the menu handler sets its nickname before the request, so after
     * a failed save it holds the unsaved text.
     */
    private UserInfo mUserInfo;

    @Override
    protected View getContentView() {
        binding = ActivityEditNickNameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        presenter = new EditNamePresenter<>(this);
        mTitleTv.setText(getString(R.string.edit_nick_name));
        mToolbar.setOnMenuItemClickListener(item -> {
            if (binding.edUserinfoName == null){
                return true;
            }
            String textStr = binding.edUserinfoName.getText().toString();
            if (TextUtils.isEmpty(textStr)) {
                ToastUtils.makeToast("请输入昵称").show();
                return true;
            }
            // Length counts UTF-16 chars: "ab" is rejected and "abc" is accepted.
            if (textStr.length() < 3) {
                ToastUtils.makeToast("昵称不能少于3个字符").show();
                return true;
            }
            // With no UserInfo in the intent, a valid name is neither saved nor reported.
            if (mUserInfo!= null){
                mUserInfo.setNickname(textStr);
                presenter.requestSaveUserInfo(mUserInfo);
            }
            return true;
        });
    }

    @Override
    protected void initView() {
        EditText ed = findViewById(R.id.ed_userinfo_name);
        ed.addTextChangedListener(new NameTextWatcher(this));
        mUserInfo = (UserInfo) getIntent().getSerializableExtra(EXTRA_NICK_NAME);
        String nickName = mUserInfo==null?null:mUserInfo.getNickname();
        // An empty or missing nickname returns here, which also skips installing the space filter.
        if (TextUtils.isEmpty(nickName))return;
        setEditTextInhibitInputSpace(binding.edUserinfoName);
        binding.edUserinfoName.setText(nickName);
        binding.edUserinfoName.setSelection(binding.edUserinfoName.getText().length());
    }

    @Override
    protected void loadData() {
        hideLoading();
        showContent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editname, menu);
        return true;
    }

    public static void startUp(Activity activity, int requestCode, UserInfo userInfo){
        Intent extras = new Intent(activity, EditNameActivity.class);
        extras.putExtra(EXTRA_NICK_NAME,userInfo);
        activity.startActivityForResult(extras,requestCode);
    }

    /**
     * Static and holding the activity only through a WeakReference, so the listener set on the
     * field keeps no strong reference to the activity; each callback returns once it has been
     * collected.
     */
    private static class NameTextWatcher implements TextWatcher {
        private WeakReference<EditNameActivity> contextReference;
        /**
         * Matches any char outside ASCII letters, digits and U+4E00 to U+9FA5; the field text is
         * passed through StringUtils.stringFilter with it.
         */
        private final String REG_STR = "[^a-zA-Z0-9\u4e00-\u9fa5]";

        public NameTextWatcher(EditNameActivity context) {
            contextReference = new WeakReference<>(context);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (contextReference == null || contextReference.get() == null) return;
            if (contextReference.get().binding.edUserinfoName == null) return;
            Editable editable = contextReference.get().binding.edUserinfoName.getText();
            if (editable == null) return;
            String str = StringUtils.stringFilter(editable.toString(), REG_STR);
            // The comparison matters because setText runs this watcher again; without it each
            // setText would trigger another.
            if (!editable.toString().equals(str)) {
                contextReference.get().binding.edUserinfoName.setText(str);
                // After a replacement the cursor moves to the end, even if the edit was in the
                // middle.
                contextReference.get().binding.edUserinfoName.setSelection(str.length());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (contextReference == null || contextReference.get() == null) return;
            contextReference.get().binding.sizeTv.setText(contextReference.get().binding.edUserinfoName.getText().length() + "/12");

            // The two conditions together cover every length, so the menu is invalidated on each
            // change and re-inflated by onCreateOptionsMenu.
            if (contextReference.get().binding.edUserinfoName.getText().length() >= 3) {
                contextReference.get().invalidateOptionsMenu();
            }
            if (contextReference.get().binding.edUserinfoName.getText().length() < 3) {
                contextReference.get().invalidateOptionsMenu();
            }
        }
    }

    /**
     * With no successful save, or empty text, the caller gets RESULT_CANCELED. The name confirmed
     * by the last successful save is returned, not unsaved edits.
     */
    @Override
    public void finish() {
        if (!saved) {
            hideSoftKeyboard(this);
            super.finish();
        } else {
            String textStr = savedNickName;
            if (!TextUtils.isEmpty(textStr)) {
                Intent intent = new Intent();
                intent.putExtra("NICKNAME", textStr);
                setResult(RESULT_OK, intent);
            }
            hideSoftKeyboard(this);
            super.finish();
        }
    }

    @Override
    public void onRequestSaveNickName(boolean result) {
        String msg = "昵称修改失败";
        saved = result;
        if (result) {
            // Reads the name written into mUserInfo by the menu handler before the request.
            savedNickName = mUserInfo.getNickname();
            msg = "昵称修改成功";
        }
        ToastUtils.makeToast(msg).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getPageName(){
        return getString(R.string.edit_nickname_page);
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    private void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The filter drops input only when the whole inserted text is one space or one newline, so a
     * pasted "a b" keeps its space; setFilters also replaces any filters already on the field.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (" ".equals(source)) {
                    return "";
                }
                if ("\n".equals(source)) {
                    return "";
                }
                // Null keeps the inserted text unchanged.
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }
}
