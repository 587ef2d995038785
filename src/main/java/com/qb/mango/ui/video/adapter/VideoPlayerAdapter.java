/*
 * Binds each video item into a full-screen player page: a cover image loaded with Glide (or hidden
 * when there is no URL), title and summary text, up to three category tags, and listeners supplied
 * by the owner. The click and seek-bar listeners live in fields and are applied on every bind, so
 * setting them after items are bound only affects items bound later. Each bind also attaches a
 * touch listener to the progress box that rewrites touches into SeekBar coordinates, so a tall
 * strip around the bar can drive seeking.
 */
package com.qb.mango.ui.video.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.qb.mango.R;
import com.qb.mango.bean.VideoListDetailModel;
import com.qb.mango.widget.rv.CommonAdapter;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerAdapter extends CommonAdapter<VideoListDetailModel> {

  /**
   * Shared by every bound SeekBar; while unset, bound SeekBars get a null listener.
   */
  private SeekBar.OnSeekBarChangeListener seekBarChangeListener;
  /**
   * One listener serves the share, read and back buttons, so it has to tell them apart by view id.
   */
  private View.OnClickListener clickListener;

  /**
   * 创建播放器适配器
   */
  public VideoPlayerAdapter(Context context) {
    // Starts with an empty list; items are supplied later through the base adapter.
    this(context, R.layout.item_video_player, new ArrayList<>());
  }

  public VideoPlayerAdapter(Context context, int layoutId, List<VideoListDetailModel> datas) {
    super(context, layoutId, datas);
  }

  public void setSeekBarChangeListener(
      SeekBar.OnSeekBarChangeListener seekBarChangeListener) {
    this.seekBarChangeListener = seekBarChangeListener;
  }

  public void setOnBackIconClickedListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  protected void convert(ViewHolder holder, VideoListDetailModel model, int position) {
    // INVISIBLE rather than GONE keeps the cover's layout space when there is no image URL.
    if (TextUtils.isEmpty(model.getVideoDefaultImg())) {
      holder.getView(R.id.video_player_cover).setVisibility(View.INVISIBLE);
    } else {
      holder.getView(R.id.video_player_cover).setVisibility(View.VISIBLE);
      Glide.with(mContext)
          .load(model.getVideoDefaultImg())
          .into((ImageView) holder.getView(R.id.video_player_cover));
    }
    holder.setText(R.id.activity_video_title_1, model.getBookName());
    holder.setText(R.id.activity_video_title_2, model.getBookSummary());

    String[] categoryArray = null;
    // For example "Drama,Love" splits into two entries, so tags 1 and 2 are shown and tag 3 stays
    // hidden; entries past the third are never shown.
    if (!TextUtils.isEmpty(model.getCategoryStr())) {
      categoryArray = model.getCategoryStr().split(",");
    }
    // Holders are recycled, so all tags are hidden first; otherwise a tag left by an earlier item
    // with more categories would stay visible.
    holder.setVisibility(R.id.activity_video_tag_1, View.INVISIBLE);
    holder.setVisibility(R.id.activity_video_tag_2, View.INVISIBLE);
    holder.setVisibility(R.id.activity_video_tag_3, View.INVISIBLE);
    if (categoryArray != null) {
      if (categoryArray.length > 0) {
        holder.setVisibility(R.id.activity_video_tag_1, View.VISIBLE);
        holder.setText(R.id.activity_video_tag_1, categoryArray[0]);
        // Alpha 150 out of 255 makes the tag background partly transparent.
        holder.getView(R.id.activity_video_tag_1).getBackground().setAlpha(150);
      }
      if (categoryArray.length > 1) {
        holder.setVisibility(R.id.activity_video_tag_2, View.VISIBLE);
        holder.setText(R.id.activity_video_tag_2, categoryArray[1]);
        holder.getView(R.id.activity_video_tag_2).getBackground().setAlpha(150);
      }
      if (categoryArray.length > 2) {
        holder.setVisibility(R.id.activity_video_tag_3, View.VISIBLE);
        holder.setText(R.id.activity_video_tag_3, categoryArray[2]);
        holder.getView(R.id.activity_video_tag_3).getBackground().setAlpha(150);
      }
    }

    holder.setOnClickListener(R.id.activity_video_share, clickListener);
    holder.setOnClickListener(R.id.activity_video_read, clickListener);
    holder.setOnClickListener(R.id.video_player_back, clickListener);

    // A new listener is made on each bind so it always refers to the holder being bound.
    holder.setOnTouchListener(R.id.video_player_progress_box, new TouchListener(holder));
    ((SeekBar) holder.getView(R.id.video_player_progress))
        .setOnSeekBarChangeListener(seekBarChangeListener);
  }

  /**
   * 这里是为了保留触屏事件SeekBar独有的点击跳动行为 现在你无需添加就可以提高SeekBar的触发位置热区
   */
  private final class TouchListener implements View.OnTouchListener {
    ViewHolder holder;

    public TouchListener(ViewHolder holder) {
      this.holder = holder;
    }

    public void bindViewHolder(ViewHolder holder) {
      this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      Rect rect = new Rect();
      // The hit rectangle is in the SeekBar's parent's coordinates.
      holder.getView(R.id.video_player_progress).getHitRect(rect);
      // Touches more than 500 px above or below the bar are not consumed; with top 1000 and bottom
      // 1040, y from 500 to 1540 is forwarded.
      if (event.getY() < (rect.top - 500) ||
          event.getY() > (rect.bottom + 500)) {
        return false;
      }
      // 偏移量
      float offsetY = rect.top + (rect.height() / 2);
      // Measured from the bar's left edge and clamped to 0..width; with left 40 and width 600, x
      // 20 becomes 0 and x 700 becomes 600.
      float offsetX = event.getX() - rect.left;
      if (offsetX < 0) {
        offsetX = 0f;
      } else if (offsetX > rect.width()) {
        offsetX = rect.width();
      }
      // Keeping the down time, event time and action preserves the down, move and up sequence the
      // SeekBar needs to track a drag.
      event = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(),
          offsetX, offsetY, event.getMetaState());
      // The SeekBar's answer is returned, so the box consumes the touch only when the bar does.
      return holder.getView(R.id.video_player_progress).onTouchEvent(event);
    }
  }
}
