/*
 * Small dropdown menu, 110 dp wide, with a bookmark item and a book detail item. Both items share
 * one click handler that passes the clicked view id to a single registered listener, so callers
 * tell the items apart by id. setNightMode recolours the panel, the texts, the icons and the
 * divider. updateOpBookmarkState swaps the bookmark item between its add and delete label and
 * icon, using the flag stored by the last setNightMode call.
 */
package com.selrelio.x.reader.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.qb.mango.utils.SizeUtils;
import com.selrelio.x.reader.R;
import com.selrelio.x.reader.databinding.PopupReaderMoreBinding;

import java.util.Objects;

/**
 * 更多菜单弹层
 */
public class MoreMenuPopup extends PopupWindow implements View.OnClickListener {

    private Context mContext;

    /**
     * Stored so updateOpBookmarkState picks icons for the current theme; false until setNightMode
     * is called.
     */
    private boolean isNightMode;

    private OnMenuItemClickListener onMenuItemClickListener;

    private final PopupReaderMoreBinding binding;

    public MoreMenuPopup(Context context) {
        this.mContext = context;
        binding = PopupReaderMoreBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initView();
        setWidth(SizeUtils.dp2px(110f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void initView() {
        binding.tvPopAddBookmark.setOnClickListener(this);
        binding.tvPopBookDetail.setOnClickListener(this);
    }

    /**
     * The bookmark icon set here is always the add variant, and the label is not touched; only
     * updateOpBookmarkState chooses between add and delete.
     */
    public void setNightMode(boolean dark) {
        this.isNightMode = dark;
        binding.popSharpContainer.setBackgroundColor(Color.parseColor(dark ? "#1E1E1E" : "#FFFFFF"));

        binding.tvPopAddBookmark.setTextColor(ContextCompat.getColor(mContext, dark ? R.color.color_AFAFAF : R.color.color_333333));
        Drawable bookmark = ContextCompat.getDrawable(mContext, dark ? R.mipmap.ic_menu_add_bookmark : R.mipmap.ic_menu_add_bookmark_day);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon is first sized
        // to its minimum width and height. requireNonNull throws if the resource cannot be loaded.
        Objects.requireNonNull(bookmark).setBounds(0, 0, bookmark.getMinimumWidth(), bookmark.getMinimumHeight());
        binding.tvPopAddBookmark.setCompoundDrawables(bookmark, null, null, null);

        binding.tvPopBookDetail.setTextColor(ContextCompat.getColor(mContext, dark ? R.color.color_AFAFAF : R.color.color_333333));
        Drawable bookDetail = ContextCompat.getDrawable(mContext, dark ? R.mipmap.ic_menu_bookdetail : R.mipmap.ic_menu_bookdetail_day);
        Objects.requireNonNull(bookDetail).setBounds(0, 0, bookDetail.getMinimumWidth(), bookDetail.getMinimumHeight());
        binding.tvPopBookDetail.setCompoundDrawables(bookDetail, null, null, null);

        binding.morePopLine1.setBackgroundColor(ContextCompat.getColor(mContext, dark ? R.color.color_2F2F2F : R.color.color_F3F3F3));
    }

    /**
     * Changes only the label and the left icon. For example, hasAdd true in night mode gives the
     * delete label with ic_menu_del_bookmark. If setNightMode has never been called, the day icons
     * are used.
     */
    public void updateOpBookmarkState(boolean hasAdd ) {
        if (hasAdd) {
            binding.tvPopAddBookmark.setText(R.string.delete_bookmark);
            Drawable bookmark = ContextCompat.getDrawable(mContext, isNightMode ? R.mipmap.ic_menu_del_bookmark : R.mipmap.ic_menu_del_bookmark_day);
            Objects.requireNonNull(bookmark).setBounds(0, 0, bookmark.getMinimumWidth(), bookmark.getMinimumHeight());
            binding.tvPopAddBookmark.setCompoundDrawables(bookmark, null, null, null);
        } else {
            binding.tvPopAddBookmark.setText(R.string.add_bookmark);
            Drawable bookmark = ContextCompat.getDrawable(mContext, isNightMode ? R.mipmap.ic_menu_add_bookmark : R.mipmap.ic_menu_add_bookmark_day);
            Objects.requireNonNull(bookmark).setBounds(0, 0, bookmark.getMinimumWidth(), bookmark.getMinimumHeight());
            binding.tvPopAddBookmark.setCompoundDrawables(bookmark, null, null, null);
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are ignored. The popup is never dismissed here.
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onMenuItemClick(view.getId());
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int viewId);
    }
}
