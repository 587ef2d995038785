/*
 * Shows live suggestions while the user types and colors, in each suggestion, the text currently
 * in the activity's search field. Instead of storing a keyword, the adapter holds the activity and
 * reads its search box on every bind, so rows bound after an edit follow the new text. Only the
 * activity constructor registers the row delegate and stores the activity.
 */
package com.qb.mango.ui.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qb.mango.bean.SearchResultBean;
import com.qb.mango.ui.search.R;
import com.qb.mango.ui.search.SearchActivity;
import com.qb.mango.utils.LogTool;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.qb.mango.widget.rv.base.ItemViewDelegate;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchingRvAdapter extends MultiItemTypeAdapter<SearchResultBean> {
    private SearchActivity searchActivity;

    public SearchingRvAdapter(SearchActivity context) {
        this(context, new ArrayList<SearchResultBean>());
        // Must be set before any bind, since convert reads the search field through this
        // reference.
        this.searchActivity = context;
        addItemViewDelegate(new ItemViewDelegate<SearchResultBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_searching_name;
            }

            @Override
            public boolean isForViewType(SearchResultBean item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, SearchResultBean name, int position) {
                TextView textView = holder.getView(R.id.tv_searching_hint);
                // A book-own value of 0 shows the tag; any other value hides it while it keeps its
                // space in the layout.
                holder.setVisibility(R.id.tv_searching_author_tag, name.getBookOwn() == 0 ? View.VISIBLE : View.INVISIBLE);
                String contValue = name.getContValue();
                SpannableString spannableString = new SpannableString(contValue);
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondaryColor));
                // Trimmed, so " Rain " matches as "Rain"; in "Night Rain" that gives start 6 and a
                // span over 6 to 10. Only the first occurrence is colored.
                String highlightText = searchActivity.activitySearchBinding.edtSearch.getText().toString().trim();
                LogTool.v("highlightText:" + highlightText);
                int start = contValue.indexOf(highlightText);
                if (start > -1) {
                    spannableString.setSpan(span, start, start + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(spannableString);
            }
        });
    }

    public SearchingRvAdapter(Context context, List<SearchResultBean> nameList) {
        super(context, nameList);
    }
}
