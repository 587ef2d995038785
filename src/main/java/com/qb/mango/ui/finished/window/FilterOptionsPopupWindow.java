/*
 * Popup for choosing a word-count bucket and category filters. The constructor seeds the choice
 * from the page's current bookNum and comma-separated category ids; onCreate binds a radio group
 * and two four-column grids, then loads the boys' ("1") and girls' ("2") category lists, checking
 * each category whose id was seeded. Reset clears only what is on screen. Confirm reads the radio
 * group and the check boxes back, rebuilds checkedIds, picks a gender, calls the listener and
 * dismisses. checkedIds carries the choice from the constructor through loading to confirm.
 */
package com.qb.mango.ui.finished.window;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.PartShadowPopupView;
import com.qb.mango.R;
import com.qb.mango.adapter.BindingViewHolder;
import com.qb.mango.bean.CateGoryTypeBean;
import com.qb.mango.bean.FilterTypeBean;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.databinding.ItemFilterTypeBinding;
import com.qb.mango.databinding.WindowFilterOptionsBinding;
import com.qb.mango.rx.RxScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 完本筛选弹窗: word count (one of four radio buttons) and the categories boys and girls like (any
 * number of check boxes, loaded from book/getCategory). Confirm hands the choice to the listener.
 */
public class FilterOptionsPopupWindow extends PartShadowPopupView {

    /**
     * Null means no word-count filter; 1, 2 and 3 pick the three bucket buttons, and any other
     * non-null value shows the third.
     */
    private Integer bookNum;
    private final Integer gender;
    /**
     * Category ids as strings; the LinkedHashSet keeps order and drops repeats, e.g. "3,5,3" gives
     * 3 and 5.
     */
    private final Set<String> checkedIds = new LinkedHashSet<>();
    private boolean filterStatus;
    /**
     * Set only after a list arrives with status 1 and data; confirm asks again for a list still
     * unloaded.
     */
    private boolean maleLoaded;
    private boolean femaleLoaded;

    private WindowFilterOptionsBinding binding;
    private final List<FilterTypeBean> maleTypes = new ArrayList<>();
    private final List<FilterTypeBean> femaleTypes = new ArrayList<>();
    /**
     * Each adapter holds the very list it shows, so refilling maleTypes or femaleTypes appears
     * after notifyDataSetChanged.
     */
    private final TypeAdapter maleAdapter = new TypeAdapter(maleTypes);
    private final TypeAdapter femaleAdapter = new TypeAdapter(femaleTypes);

    private OnFilterOptionConfirmListener listener;

    public FilterOptionsPopupWindow(@NonNull Context context, Integer bookNum, Integer gender, String category) {
        super(context);
        this.bookNum = bookNum;
        this.gender = gender;
        if (!TextUtils.isEmpty(category)) {
            checkedIds.addAll(Arrays.asList(category.split(",")));
        }
        // E.g. bookNum null and category "4" gives true; bookNum null and an empty category gives
        // false.
        filterStatus = bookNum != null || !checkedIds.isEmpty();
    }

    public void setFilterOptionsConfirmListener(OnFilterOptionConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * True while the last confirmed choice filters something.
     */
    public boolean getFilterStatus() {
        return filterStatus;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_filter_options;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = WindowFilterOptionsBinding.bind(getPopupImplView());
        // Needs binding, so it follows bind.
        checkBookNum();

        binding.filterMaleRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.filterMaleRv.setAdapter(maleAdapter);
        binding.filterFemaleRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.filterFemaleRv.setAdapter(femaleAdapter);
        // Answers come back on the main thread, so the lists and adapters change only there.
        requestTypes("1", maleTypes, maleAdapter, false);
        requestTypes("2", femaleTypes, femaleAdapter, true);

        binding.filterOptionReset.setOnClickListener(v -> {
            // Touches only the screen and the beans; checkedIds and filterStatus change on
            // confirm.
            bookNum = null;
            checkBookNum();
            for (FilterTypeBean type : maleTypes) type.setChecked(false);
            for (FilterTypeBean type : femaleTypes) type.setChecked(false);
            maleAdapter.notifyDataSetChanged();
            femaleAdapter.notifyDataSetChanged();
        });
        binding.filterOptionConfirm.setOnClickListener(v -> confirm());
    }

    private void checkBookNum() {
        int id = bookNum == null ? R.id.filter_option_all
                : bookNum == 1 ? R.id.filter_option_1
                : bookNum == 2 ? R.id.filter_option_2 : R.id.filter_option_3;
        binding.filterOptionGroup.check(id);
    }

    private void requestTypes(String sex, List<FilterTypeBean> types, TypeAdapter adapter, boolean isFemale) {
        AppDataManager.INSTANCE.requestCategoryType(sex)
                .compose(RxScheduler.io_main())
                .subscribe(bean -> {
                    // A status other than 1, missing data or an error (ignored below) leaves the
                    // list and its loaded flag untouched.
                    if (bean.getStatus() != 1 || bean.getData() == null) return;
                    types.clear();
                    for (CateGoryTypeBean type : bean.getData()) {
                        // Seeded strings are matched against the id's decimal text, e.g. id 12
                        // matches "12".
                        boolean checked = checkedIds.contains(String.valueOf(type.getCategoryId()));
                        types.add(new FilterTypeBean(checked, type.getCategoryName(), type.getCategoryId(), isFemale));
                    }
                    adapter.notifyDataSetChanged();
                    if (isFemale) femaleLoaded = true; else maleLoaded = true;
                }, throwable -> {
                });
    }

    /**
     * Gender follows the categories picked: boys' only gives 1, girls' only 2, both no gender, none
     * the page's own gender.
     */
    private void confirm() {
        // A list whose request failed is asked for again; the choice is applied as it stands.
        if (!maleLoaded) requestTypes("1", maleTypes, maleAdapter, false);
        if (!femaleLoaded) requestTypes("2", femaleTypes, femaleAdapter, true);
        int checkedId = binding.filterOptionGroup.getCheckedRadioButtonId();
        // The "all" button, or no checked button, gives null.
        bookNum = checkedId == R.id.filter_option_1 ? Integer.valueOf(1)
                : checkedId == R.id.filter_option_2 ? Integer.valueOf(2)
                : checkedId == R.id.filter_option_3 ? Integer.valueOf(3) : null;
        Set<Integer> maleIds = checkedIds(maleTypes);
        Set<Integer> femaleIds = checkedIds(femaleTypes);
        Integer pickedGender = gender;
        if (!maleIds.isEmpty() && !femaleIds.isEmpty()) {
            pickedGender = null;
        } else if (!maleIds.isEmpty()) {
            pickedGender = FilterTypeBean.MALE;
        } else if (!femaleIds.isEmpty()) {
            pickedGender = FilterTypeBean.FEMALE;
        }
        // Rebuilt from the beans alone, so a seeded id found in neither loaded list is dropped,
        // e.g. seed "3,99" with 99 in no list keeps "3" only if it is still checked.
        checkedIds.clear();
        for (Integer id : maleIds) checkedIds.add(String.valueOf(id));
        for (Integer id : femaleIds) checkedIds.add(String.valueOf(id));
        filterStatus = bookNum != null || !checkedIds.isEmpty();
        if (listener != null) {
            listener.onOptionConfirm(bookNum, maleIds, femaleIds, pickedGender);
        }
        dismiss();
    }

    /**
     * Ids in list order, taken from getTypeIndex of the checked beans.
     */
    private static Set<Integer> checkedIds(List<FilterTypeBean> types) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (FilterTypeBean type : types) {
            if (type.isChecked()) ids.add(type.getTypeIndex());
        }
        return ids;
    }

    private static class TypeAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemFilterTypeBinding>> {
        private final List<FilterTypeBean> types;

        TypeAdapter(List<FilterTypeBean> types) {
            this.types = types;
        }

        @NonNull
        @Override
        public BindingViewHolder<ItemFilterTypeBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingViewHolder<>(ItemFilterTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder<ItemFilterTypeBinding> holder, int position) {
            FilterTypeBean type = types.get(position);
            // Clearing the listener first stops setChecked from writing into the bean a recycled
            // holder showed before.
            holder.itemBinding.itemFilterTypeNameCb.setOnCheckedChangeListener(null);
            holder.itemBinding.itemFilterTypeNameCb.setText(type.getTypeName());
            holder.itemBinding.itemFilterTypeNameCb.setChecked(type.isChecked());
            // Check changes go straight into the bean, which reset and confirm read.
            holder.itemBinding.itemFilterTypeNameCb.setOnCheckedChangeListener((button, isChecked) -> type.setChecked(isChecked));
        }

        @Override
        public int getItemCount() {
            return types.size();
        }
    }

    public interface OnFilterOptionConfirmListener {
        void onOptionConfirm(Integer bookNum, Set<Integer> maleCategoryIds, Set<Integer> femaleCategoryIds, Integer gender);
    }
}
