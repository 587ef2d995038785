/*
 * Shows category types as tappable names. A checked type gets dark text and a visible underline;
 * an unchecked one gets gray text and no underline. A tap first calls the setTypeOnclick listener
 * with the type's id and name, then rewrites the shared list so that only the tapped position is
 * checked.
 */
package com.qb.mango.ui.home.category;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CategoryTypeAdapter extends BaseQuickAdapter<CateGoryTypeInfo, BaseViewHolder> {

    private Context mContext;
    private setTypeOnclick mLinsten;
    private List<CateGoryTypeInfo> info;//分类类型
    private List<CateGoryTypeInfo> mNewList;

    public void setOnAddClick(setTypeOnclick onAddClick) {
        this.mLinsten = onAddClick;
    }

    public CategoryTypeAdapter(int layoutResId, List<CateGoryTypeInfo> data, Context mContext) {
        super(R.layout.item_category_type, data);
        // info and mNewList both refer to the caller's list, the same object CategoryManFragment
        // keeps as mInfo, so writes here change that fragment's data as well.
        this.info = data;
        this.mNewList = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CateGoryTypeInfo item) {
        helper.setText(R.id.tv_type_name,item.getName());
        TextView tvName = helper.getView(R.id.tv_type_name);
        View line = helper.getView(R.id.tv_line);

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLinsten.setOnclick(item.getId(),item.getName());

                // The holder's position at the moment of the tap decides which entry becomes
                // checked.
                int position = helper.getPosition();

                // Every entry is replaced with an unchecked copy, then the tapped entry with a
                // checked copy; entries are swapped for new objects rather than edited. For
                // example, tapping position 2 of four leaves only index 2 checked.
                for (int i = 0; i < info.size() ; i++) {
                    mNewList.set(i,new CateGoryTypeInfo(info.get(i).getName(),info.get(i).getId(),false));
                }
                mNewList.set(position,new CateGoryTypeInfo(info.get(position).getName(),info.get(position).getId(),true));

            }
        });

        if (item.isChecked()){
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
            line.setVisibility(View.VISIBLE);
        }else {
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            line.setVisibility(View.GONE);
        }

    }

    public interface setTypeOnclick{
        void setOnclick(int id,String name);
    }
}
