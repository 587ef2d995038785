package com.qb.mango.widget.rv;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data methods the list screens rely on: paging appends with setData, the search history
 * trims itself with replaceData(getDatas().subList(...)), and FinishedActivity / SearchActivity
 * call clear and resetData without notifying.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiItemTypeAdapterTest {

    private MultiItemTypeAdapter<String> adapterOf(String... items) {
        return new MultiItemTypeAdapter<>(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(items)));
    }

    @Test
    public void setDataAppendsAndReplaceDataTakesASubListOfItsOwnList() {
        MultiItemTypeAdapter<String> adapter = adapterOf("a", "b", "c");

        adapter.setData(Arrays.asList("d", "e"));
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), adapter.getDatas());

        adapter.replaceData(adapter.getDatas().subList(0, 2));
        assertEquals(Arrays.asList("a", "b"), adapter.getDatas());
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void resetDataAndClearNotifyThemselves() {
        MultiItemTypeAdapter<String> adapter = adapterOf("a");
        List<String> changes = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes.add(String.valueOf(adapter.getItemCount()));
            }
        });

        adapter.resetData(Arrays.asList("x", "y", "z"));
        adapter.clear();

        assertEquals(Arrays.asList("3", "0"), changes);
    }
}
