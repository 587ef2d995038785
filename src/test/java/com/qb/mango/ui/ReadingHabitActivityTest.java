package com.qb.mango.ui;

import static com.qb.mango.testing.Screens.settle;
import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.R;
import com.qb.mango.bean.UserPrefs;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.testing.HostRule;
import com.qb.mango.utils.DeviceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

/** The reading preference shows the saved tags, takes up to five, and saves them. */
@RunWith(RobolectricTestRunner.class)
public class ReadingHabitActivityTest {
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savedTagShowsCheckedAndAPickIsSaved() {
        String imei = DeviceUtils.getIMEI(app);
        // Seeds the backend with m_玄幻 for this device, so the screen should open with that tag
        // checked.
        AppDataManager.INSTANCE.requestSetUserPrefs(new UserPrefs("dev", imei, "m_玄幻")).blockingFirst();

        ReadingHabitActivity activity = open();
        GridView boys = activity.findViewById(R.id.read_habit_boy_grid);
        GridView girls = activity.findViewById(R.id.read_habit_girl_grid);
        // The grid is marked only after the preference answer lands, so the check is polled;
        // position 1 of the boys' grid is 玄幻.
        waitFor(() -> checked(boys, 1));
        assertEquals("玄幻", ((TextView) boys.getChildAt(1)).getText().toString());

        // The girls' first tag is f_言情, which joins m_玄幻 in the saved set checked at the end.
        girls.getChildAt(0).performClick();
        settle();
        assertTrue(checked(girls, 0));
        activity.findViewById(R.id.chosen_confirm).performClick();
        waitFor(activity::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(new HashSet<>(Arrays.asList("m_玄幻", "f_言情")), savedTags(imei));
    }

    @Test
    public void aSixthTagIsRefusedAndFiveAreSaved() {
        ReadingHabitActivity activity = open();
        GridView boys = activity.findViewById(R.id.read_habit_boy_grid);
        // Taps are useless until the cells have click listeners, so the test waits for the first
        // cell's listener before tapping.
        waitFor(() -> boys.getChildAt(0).hasOnClickListeners());

        for (int i = 0; i < 6; i++) {
            boys.getChildAt(i).performClick();
        }
        settle();
        // Positions 0 to 4 are taken; the sixth tap at position 5 is refused with the limit toast
        // and stays unchecked.
        assertEquals("最多可选5个", ShadowToast.getTextOfLatestToast());
        assertTrue(checked(boys, 4));
        assertTrue(!checked(boys, 5));

        activity.findViewById(R.id.chosen_confirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals(new HashSet<>(Arrays.asList("m_都市", "m_玄幻", "m_仙侠", "m_悬疑", "m_历史")),
                savedTags(DeviceUtils.getIMEI(app)));
    }

    /**
     * ARouter's navigation is recorded by Robolectric instead of starting an activity; building
     * the activity from that recorded intent runs it with the route's extras.
     */
    private ReadingHabitActivity open() {
        ARouter.getInstance().build("/ReadingHabit/ReadingHabit").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ReadingHabitActivity.class, intent).setup().get();
    }

    /** A checked tag is drawn in white on the orange outline. */
    private boolean checked(GridView grid, int position) {
        // Compares the cell's current text colour with the white colour resource.
        return ((TextView) grid.getChildAt(position)).getCurrentTextColor() == ContextCompat.getColor(app, R.color.color_FFFFFF);
    }

    private static HashSet<String> savedTags(String imei) {
        // Takes the first preference entry the backend returns for the IMEI and splits it on
        // commas into a set, so the order of tags does not matter.
        String saved = AppDataManager.INSTANCE.requestGetUserPrefs(imei).blockingFirst().getData().get(0).getPreference();
        return new HashSet<>(Arrays.asList(saved.split(",")));
    }
}
