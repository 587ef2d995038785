/*
 * Binds each VideoListDetailModel to a cell of item_video_list_layout. Glide loads the default
 * cover image into the cover view, and the book name and summary fill the two text views. The
 * comma-separated categoryStr fills the tag views in order, and any tag view without a category is
 * hidden.
 */
package com.qb.mango.ui.videolist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qb.mango.R;
import com.qb.mango.bean.VideoListDetailModel;
import com.qb.mango.widget.rv.CommonAdapter;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.util.List;

/**
 * One grid cell per video: cover, book name, summary and up to three category tags. setData
 * (inherited) appends, so each loaded page adds to the list; clear empties it.
 */
public class VideoListAdapter extends CommonAdapter<VideoListDetailModel> {

  /**
   * The tags are filled in this order, so the first category in categoryStr goes to tag_one.
   */
  private static final int[] TAG_IDS = {R.id.item_video_list_video_tag_one,
      R.id.item_video_list_video_tag_two, R.id.item_video_list_video_tag_three};

  public VideoListAdapter(Context context, List<VideoListDetailModel> datas) {
    super(context, R.layout.item_video_list_layout, datas);
  }

  @Override
  protected void convert(ViewHolder holder, VideoListDetailModel model, int position) {
    Glide.with(mContext)
        .load(model.getVideoDefaultImg())
        .into((ImageView) holder.getView(R.id.item_video_list_video_cover));
    holder.setText(R.id.item_video_list_video_main_title, model.getBookName());
    holder.setText(R.id.item_video_list_video_sub_title, model.getBookSummary());

    // TextUtils.isEmpty catches both null and "". This matters because "".split(",") gives one
    // empty element, which would show a blank tag.
    String[] categories = TextUtils.isEmpty(model.getCategoryStr()) ? new String[0]
        : model.getCategoryStr().split(",");
    // Each bind sets all three tag views either visible or gone. Holders are recycled, so a row
    // with one category shown after a row with three would otherwise keep the old second and third
    // tags. "a,b,c,d" shows a, b and c and drops d.
    for (int i = 0; i < TAG_IDS.length; i++) {
      if (i < categories.length) {
        holder.setVisibility(TAG_IDS[i], View.VISIBLE);
        holder.setText(TAG_IDS[i], categories[i]);
      } else {
        holder.setVisibility(TAG_IDS[i], View.GONE);
      }
    }
  }
}
