/*
 * Shows two grids of reading-preference tags, lets the user pick up to five across both, and saves
 * the picks through the presenter. initView builds both adapters and then asks the presenter for
 * stored preferences. onRequestGetReadPrefs seeds the shared preference set from the reply, marks
 * matching items, and only then attaches the grid click listeners. Clicks add or remove tag ids in
 * that set and recolour the confirm button, and onClick joins the set into a comma-separated
 * string and sends it for saving; a successful save closes the screen.
 */
package com.qb.mango.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qb.mango.adapter.GridAdapter;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.HabitItem;
import com.qb.mango.bean.UserPrefs;
import com.qb.mango.ui.record.readpref.R;
import com.qb.mango.ui.record.readpref.databinding.ActivityReadingHabitBinding;
import com.qb.mango.utils.ToastUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 阅读偏好设置界面
 */

public class ReadingHabitActivity extends BaseReportActivity implements IReadingHabitContract.IReadingHabitViewer, View.OnClickListener {
    /**
     * View binding, stored in getContentView and read afterwards by initView and the click
     * handlers to reach both grids and the confirm button.
     */
    ActivityReadingHabitBinding binding;
    /**
     * Cap on selected tags, counted over both grids together because they share one set.
     */
    private final int MAX_PREFS = 5;
    /**
     * Tag ids currently selected: filled from the stored preferences, changed by grid clicks and
     * read when confirming. Being a set, it holds a tag only once however often it is added.
     */
    private Set<String> preference = new HashSet<>();

    private IReadingHabitContract.IReadingHabitPresenter<ReadingHabitActivity> presenter;

    /**
     * Adapters for the two grids; their item lists are also walked when stored preferences arrive.
     */
    private GridAdapter<HabitItem> girlAdapter;
    private GridAdapter<HabitItem> boyAdapter;
    private static final String TITLE = "阅读偏好";

    /**
     * Starts this screen from any context without extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, ReadingHabitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.chosen_confirm) {
            // Joins the selected tags with commas, so {a, b} becomes "a,b"; the order follows
            // HashSet iteration, not the order of selection.
            StringBuilder builder = new StringBuilder();
            Iterator<String> tagIterator = preference.iterator();
            while (tagIterator.hasNext()) {
                String tag = tagIterator.next();
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(tag);
            }

            // With nothing selected, no event is reported and no request is sent.
            if (builder.length() <= 0) {
                ToastUtils.makeToast("请选择阅读偏好").show();
                return;
            }
            reportPresenter.reportClickEvent("设置阅读偏好", builder.toString(), "");
            // The result comes back through onRequestSetReadPrefs.
            presenter.requestSetReadingPrefs(builder.toString());
        }
    }

    @Override
    protected View getContentView() {
        binding = ActivityReadingHabitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // The presenter must exist before requestGetReadingPrefs is called at the end of this
        // method.
        presenter = new ReadingHabitPresenter<>(this);
        // Items come from a string array resource; the boolean passed to HabitItem.build differs
        // between the two grids.
        List<HabitItem> boyItemList = HabitItem.build(Arrays.asList(getResources().getStringArray(R.array.array_male_likes_types)), true);
        boyAdapter = new GridAdapter<HabitItem>(this, R.layout.item_read_habit_layout, boyItemList) {
            @Override
            public void bindModel(View v, HabitItem readingHabitItem, int position) {
                // Checked items get the orange outline and white text, unchecked ones the grey
                // outline and grey text; the cast below needs the item layout's root view to be a
                // TextView.
                v.setBackground(ContextCompat.getDrawable(v.getContext(),
                        readingHabitItem.isChecked() ? R.drawable.shape_outline_orange_radius_5 : R.drawable.shape_outline_grey_radius_5));
                TextView textView = (TextView) v;
                textView.setTextColor(ContextCompat.getColor(v.getContext(),
                        readingHabitItem.isChecked() ? R.color.color_FFFFFF : R.color.color_666666));
                textView.setText(readingHabitItem.getName());
            }
        };

        binding.readHabitBoyGrid.setAdapter(boyAdapter);
        binding.readHabitBoyGrid.setNestedScrollingEnabled(false);

        // Second grid, bound the same way as the first from its own array resource.
        List<HabitItem> girlItemList = HabitItem.build(Arrays.asList(getResources().getStringArray(R.array.aray_video_female_likes_types)), false);
        girlAdapter = new GridAdapter<HabitItem>(this, R.layout.item_read_habit_layout, girlItemList) {
            @Override
            public void bindModel(View v, HabitItem readingHabitItem, int position) {
                v.setBackground(ContextCompat.getDrawable(v.getContext(),
                        readingHabitItem.isChecked() ? R.drawable.shape_outline_orange_radius_5 : R.drawable.shape_outline_grey_radius_5));
                TextView textView = (TextView) v;
                textView.setTextColor(ContextCompat.getColor(v.getContext(),
                        readingHabitItem.isChecked() ? R.color.color_FFFFFF : R.color.color_666666));
                textView.setText(readingHabitItem.getName());
            }
        };
        binding.readHabitGirlGrid.setAdapter(girlAdapter);
        binding.readHabitGirlGrid.setNestedScrollingEnabled(false);

        // Both adapters are set up before the load is requested, since the reply walks their
        // lists.
        presenter.requestGetReadingPrefs();
        binding.chosenConfirm.setOnClickListener(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The same text is returned by getPageName.
        mTitleTv.setText(TITLE);
    }

    @Override
    public void onRequestSetReadPrefs(boolean isSuccess) {
        // On success the screen closes; on failure it stays open so the selection can be confirmed
        // again.
        if (isSuccess) {
            ToastUtils.makeToast("保存成功").show();
            finish();
        } else {
            ToastUtils.makeToast("保存失败").show();
        }
    }

    @Override
    public void onRequestGetReadPrefs(UserPrefs readpref) {
        // A null reply or empty preference string leaves the set unchanged, and the grids are
        // still refreshed and given click listeners below.
        if (readpref != null) {
            String pref = readpref.getPreference();
            if (!TextUtils.isEmpty(pref)) {
                // Splits the stored comma list and drops empty pieces, so "a,,b" adds a and b.
                String[] prefs = pref.split(",");
                for (String s : prefs) {
                    if (!TextUtils.isEmpty(s)) {
                        preference.add(s);
                    }
                }
            }
        }
        // For each item, offers the selected tags to setChecked(String) one by one and stops at
        // the first for which it returns true.
        for (HabitItem item : boyAdapter.getList()) {
            Iterator<String> iterator = preference.iterator();
            while (iterator.hasNext()) {
                if (item.setChecked(iterator.next())) {
                    break;
                }
            }
        }

        for (HabitItem item : girlAdapter.getList()) {
            Iterator<String> iterator = preference.iterator();
            while (iterator.hasNext()) {
                if (item.setChecked(iterator.next())) {
                    break;
                }
            }
        }

        // Redraws both grids so the restored selections show.
        boyAdapter.notifyDataSetChanged();
        girlAdapter.notifyDataSetChanged();

        // Click listeners are attached only here, after the stored preferences have been applied,
        // so grid clicks are handled only once this callback has run.
        girlAdapter.setOnItemClickedListenerAdapter(new GridAdapter.OnItemClickListenerAdapter<HabitItem>() {
            @Override
            public void onClick(View v, HabitItem item) {
                String tag = item.getId();
                // A checked item is added unless five tags are already held, in which case it is
                // unchecked again and a toast shows; with five selected, a sixth pick is reverted
                // and the set stays at five.
                if (item.isChecked()) {
                    if (preference.size() >= MAX_PREFS) {
                        item.setChecked(false);
                        ToastUtils.makeToast("最多可选" + MAX_PREFS + "个").show();
                    } else if (!preference.contains(tag)) {
                        preference.add(tag);
                    }
                    // The set is non-empty on this path, so the confirm button gets the active
                    // colours.
                    binding.chosenConfirm.setBackgroundColor(ContextCompat.getColor(mContext, R.color.mainColor));
                    binding.chosenConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                } else {
                    // Removing the tag may empty the set, which greys the confirm button;
                    // otherwise it keeps the active colours.
                    preference.remove(tag);
                    if (preference.size() <= 0) {
                        binding.chosenConfirm.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F0F0F0));
                        binding.chosenConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    } else {
                        binding.chosenConfirm.setBackgroundColor(ContextCompat.getColor(mContext, R.color.mainColor));
                        binding.chosenConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                    }
                }
                // Only this grid is redrawn, since this click changes only its items.
                girlAdapter.notifyDataSetChanged();
            }
        });
        // Same handling for the other grid, sharing the set and therefore the five-tag cap.
        boyAdapter.setOnItemClickedListenerAdapter(new GridAdapter.OnItemClickListenerAdapter<HabitItem>() {
            @Override
            public void onClick(View v, HabitItem item) {
                String tag = item.getId();
                if (item.isChecked()) {
                    if (preference.size() >= MAX_PREFS) {
                        item.setChecked(false);
                        ToastUtils.makeToast("最多可选" + MAX_PREFS + "个").show();
                    } else if (!preference.contains(tag)) {
                        preference.add(tag);
                    }
                    binding.chosenConfirm.setBackgroundColor(ContextCompat.getColor(mContext, R.color.mainColor));
                    binding.chosenConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                } else {
                    preference.remove(tag);
                    if (preference.size() <= 0) {
                        binding.chosenConfirm.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F0F0F0));
                        binding.chosenConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    } else {
                        binding.chosenConfirm.setBackgroundColor(ContextCompat.getColor(mContext, R.color.mainColor));
                        binding.chosenConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                    }
                }
                boyAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public String getPageName() {
        // Returns the same title shown in the toolbar.
        return TITLE;
    }
}
