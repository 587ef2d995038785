/*
 * Backs a RecyclerView of shelf books, where each row binds one BookShelfDataModel to an
 * ItemShelfBookBinding. For each row it sets the title, cover, chapter line and progress label,
 * sends a row tap to the reader route and passes a delete tap to the OnItemDelete listener. All
 * rows read the single list in mData, reached through getData, which creates it on demand so that
 * counts and loops never meet null. Edit and selection state are flags stored on the models
 * themselves, and each mode method rewrites those flags across the list and then redraws the rows.
 */
package com.qb.mango.ui.home.bookshelf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qb.mango.adapter.BindingViewHolder;
import com.qb.mango.bean.BookShelfDataModel;
import com.qb.mango.ui.home.bookshelf.R;
import com.qb.mango.ui.home.bookshelf.databinding.ItemShelfBookBinding;
import com.qb.mango.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class BookshelfAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemShelfBookBinding>> {

    private final Context mContext;
    /**
     * Created lazily by getData. If setData runs while this is null, the caller's own list object
     * becomes this field, so later setData calls clear and refill that same object.
     */
    private ArrayList<BookShelfDataModel> mData;
    /**
     * Optional; while it is unset, delete taps do nothing.
     */
    private OnItemDelete listener;

    public BookshelfAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public BindingViewHolder<ItemShelfBookBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShelfBookBinding binding = ItemShelfBookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<ItemShelfBookBinding> holder, final int position) {
        // The click handlers below capture this model rather than the position, so a tap acts on
        // the book that was shown when the row was bound.
        BookShelfDataModel bookShelfDataModel = getData().get(position);

        holder.itemBinding.shelfRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reader route, marks the book as already on the shelf and passes its
                // id.
                ARouter.getInstance().build("/bookreader/bookreader")
                        .withBoolean("book_in_shelf", true)
                        .withInt("bookId", bookShelfDataModel.getBookId())
                        .navigation();
            }
        });

        holder.itemBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(bookShelfDataModel);
                }
            }
        });

        // A null or empty chapterOrders means there is no reading position. The chapter line then
        // shows the book's status, and the progress label reads "未读" (unread) in grey.
        if (TextUtils.isEmpty(bookShelfDataModel.getChapterOrders())) {
            // When bookFinish is "0", the line reads "已完结" (completed). Any other value shows "连载至
            // " followed by the last chapter name.
            if (bookShelfDataModel.getBookFinish().equals("0")) {
                holder.itemBinding.shelfBookChapter.setText("已完结");
            } else {
                holder.itemBinding.shelfBookChapter.setText("连载至 " + bookShelfDataModel.getLastChapterName());
            }

            holder.itemBinding.shelfBookReadProgress.setText("未读");
            holder.itemBinding.shelfBookReadProgress.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

        } else {
            // With a reading position, the line shows the current chapter. For example,
            // chapterOrders "12" with numChapters 30 and progress 40.0 gives "12/30章" in grey,
            // while progress 100.0 gives "读完" in mainColor.
            holder.itemBinding.shelfBookChapter.setText("读至" + bookShelfDataModel.getChapterName());
            holder.itemBinding.shelfBookReadProgress.setText(
                    bookShelfDataModel.getReadingProgress() >= 100.0 ? "读完" :
                            String.format("%s/%s章", bookShelfDataModel.getChapterOrders(), bookShelfDataModel.getNumChapters())
            );
            // Uses the same 100.0 threshold as the text choice above, so the finished label and
            // its colour always change together.
            if (bookShelfDataModel.getReadingProgress() >= 100.0) {
                holder.itemBinding.shelfBookReadProgress.setTextColor(ContextCompat.getColor(mContext, R.color.mainColor));
            } else {
                holder.itemBinding.shelfBookReadProgress.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
        }
        holder.itemBinding.shelfBookName.setText(bookShelfDataModel.getBookName());
        // Glide.with(view) ties the load to this row's ImageView, and the corners are rounded with
        // a radius taken from SizeUtils.dp2px(5.0F).
        Glide.with(holder.itemBinding.shelfBookLogo)
                .load(bookShelfDataModel.getBookLogoUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5.0F))))
                .into(holder.itemBinding.shelfBookLogo);
    }

    public void setOnItemDeleteListener(OnItemDelete listener) {
        this.listener = listener;
    }

    /*******************************Data Logic**********************************/

    @Override
    public int getItemCount() {
        return getData().size();
    }

    public ArrayList<BookShelfDataModel> getData() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        return mData;
    }

    /**
     * Returns the list now held in mData and triggers a full redraw. When mData already exists,
     * its contents are replaced in place and the list object stays the same.
     */
    public ArrayList<BookShelfDataModel> setData(ArrayList<BookShelfDataModel> books) {
        if (mData == null) {
            mData = books;
        } else {
            mData.clear();
            mData.addAll(books);
        }
        notifyDataSetChanged();
        return mData;
    }

    /**
     * 修改点击事件（选书）
     */
    public void setShelfItemSelectMode(int position, boolean selected) {
        // A position at or past the end returns with no change and no redraw.
        if (position >= getData().size()) return;
        getData().get(position)
                .setSelected(selected);
        notifyItemChanged(position);
    }

    /**
     * 修改书籍编辑模式
     */
    public void setShelfEditModeWithOutSelectState(boolean isEdit) {
        // Clears every book's selection, sets each book's edit flag to isEdit, then redraws all
        // rows.
        for (
                BookShelfDataModel book : getData()) {
            book.setSelected(false);
            book.setEditMode(isEdit);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置所有图书的编辑状态
     * 根据isEdit 设置book的各中状态 初始化，编辑，选中
     *
     * @param isEdit 是否是编辑状态
     */
    public void setEditMode(boolean isEdit) {
        // Makes the same flag updates as setShelfEditModeWithOutSelectState: selection cleared,
        // edit flag set to isEdit, then a full redraw.
        for (
                BookShelfDataModel book : getData()) {
            book.setSelected(false);
            book.setEditMode(isEdit);
        }
        notifyDataSetChanged();
    }

    /**
     * 修改对于所有图书的选中状态
     */
    public void setBooksAllSelectState(boolean allSelect) {
        // Touches only the selected flag; edit flags are left as they are.
        for (
                BookShelfDataModel book : getData()) {
            book.setSelected(allSelect);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选中的图书列表
     */
    public List<BookShelfDataModel> getSelectedItems() {
        // Builds a fresh list in shelf order, which is empty when nothing is selected or the shelf
        // is empty.
        List<BookShelfDataModel> result = new ArrayList<>();
        for (
                BookShelfDataModel book : getData()) {
            if (book.isSelected()) {
                result.add(book);
            }
        }

        return result;
    }

    public List<Integer> getBookIds() {
        // Adds one id per book in list order, keeping any duplicates.
        List<Integer> result = new ArrayList<>();
        for (BookShelfDataModel book : getData()) {
            result.add(book.getBookId());
        }

        return result;
    }


    /**
     * Receives the model whose delete view was tapped; the adapter itself removes nothing from its
     * list.
     */
    public interface OnItemDelete {
        void onDelete(BookShelfDataModel bookShelfModel);
    }
}
