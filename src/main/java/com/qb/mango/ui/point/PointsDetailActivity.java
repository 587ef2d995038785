/*
 * Shows the user's points balance and a paged list of point records. onCreate reads the session ID
 * and starting score from preferences and the intent before calling super.onCreate. requestData
 * creates the presenter, asks for page 1 with 8 records, and asks for the current balance. A
 * load-more scroll listener fetches later pages up to the last known page count. Each page is
 * appended to mPointsDetailList, the same list the adapter renders.
 */
package com.qb.mango.ui.point;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.PointsDetail;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.point.databinding.ActivityPointsdetailBinding;
import com.qb.mango.widget.rv.CommonAdapter;
import com.qb.mango.widget.rv.base.ViewHolder;
import com.qb.mango.widget.rv.listener.LoadMoreOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class PointsDetailActivity extends BaseReportActivity implements PointsDetailContract.IPointsDetailView {

    /**
     * The adapter's backing list; pages are appended and never cleared, so notifyDataSetChanged
     * must follow every addAll.
     */
    private List<PointsDetail.Record> mPointsDetailList = new ArrayList<>();
    private CommonAdapter<PointsDetail.Record> mAdapter;
    private String mSessionId;
    private String mPoints;
    private PointsDetailPresenter<PointsDetailActivity> mPresenter;
    /**
     * Total page count from the latest non-empty page; it stays 0 until one arrives, so onLoadMore
     * sends no request before then.
     */
    private int mPages;
    /**
     * The intent extra may carry the score as an int or as a String, and onCreate reads it both
     * ways.
     */
    public static final String KEY_SCORES = "scores";
    ActivityPointsdetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSessionId = PrefHelper.INSTANCE.getSessionId();
        // The int form is read first and defaults to 0, giving "0". A non-empty String form then
        // overrides it. With an int 50, getStringExtra returns null and mPoints stays "50". With
        // the String "120", getIntExtra falls back to 0, then "120" replaces it.
        mPoints = String.valueOf(getIntent().getIntExtra(KEY_SCORES, 0));
        //能取最新数据就取最新数据
        String currentScore = getIntent().getStringExtra(KEY_SCORES);
        if(!TextUtils.isEmpty(currentScore)){
            mPoints = currentScore;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getPageName() {
        return getString(R.string.points_detail_page);
    }

    @Override
    protected View getContentView() {
        binding = ActivityPointsdetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Shows the score taken from the intent; onRequestCurrentPoints replaces it once the
        // server answers with a non-null value.
        binding.tvScore.setText(mPoints);
        binding.ivPointBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initPointsDetailRv();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The presenter only exists from here on; the scroll listener dereferences mPresenter, so
        // it relies on requestData having run.
        mPresenter = new PointsDetailPresenter<>(this);
        // Pages are numbered from 1, and the page size of 8 must match the one used in onLoadMore.
        mPresenter.requestPointsDetail(1, 8, mSessionId);
        mPresenter.requestCurrentPoints();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    private void initPointsDetailRv() {
        mAdapter = new CommonAdapter<PointsDetail.Record>(mContext, R.layout.item_pointsdetail,
                mPointsDetailList) {
            @Override
            protected void convert(ViewHolder holder, PointsDetail.Record record, int position) {
                holder.setText(R.id.tv_get_score_type, record.getDesc());
                holder.setText(R.id.tv_get_score_time, record.getCreateTime());
                // Negative values keep their own minus sign and use secondaryColor. Zero and
                // positive values get a "+" prefix and mainColor, so -20 shows "-20" and 0 shows
                // "+0".
                if (record.getPoints() < 0) {
                    holder.setText(R.id.tv_score_num, String.valueOf(record.getPoints()));
                    holder.setTextColor(R.id.tv_score_num, ContextCompat.getColor(PointsDetailActivity.this.getContext(), R.color.secondaryColor));
                } else {
                    holder.setText(R.id.tv_score_num, "+" + record.getPoints());
                    holder.setTextColor(R.id.tv_score_num, ContextCompat.getColor(PointsDetailActivity.this.getContext(), R.color.mainColor));
                }
            }

            @Override
            public int getItemCount() {
                return mPointsDetailList.size();
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvPointsdetail.setLayoutManager(manager);
        binding.rvPointsdetail.setAdapter(mAdapter);

        binding.rvPointsdetail.addOnScrollListener(new LoadMoreOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Only pages up to mPages are requested; with mPages 3, a currentPage of 4 sends
                // nothing.
                if (currentPage <= mPages) {
                    mPresenter.requestPointsDetail(currentPage, 8, mSessionId);
                }
            }
        });
    }

    @Override
    public void onRequestCurrentPoints(Integer currentPoints) {
      // A null balance leaves the score from the intent on screen.
      if(currentPoints!=null){
          binding.tvScore.setText(String.valueOf(currentPoints));
      }
    }

    @Override
    public void onRequestPointsDetail(PointsDetail bean) {
        if (bean == null) {
            showError();
            return;
        }
        // A null or empty data list shows the empty view even when earlier pages are already
        // listed, and it leaves mPages unchanged.
        if (bean.getData() != null && bean.getData().size() > 0) {
            mPages = bean.getPages();
            mPointsDetailList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
        }else {
            showEmptyDataView();
        }
    }
}
