/*
 * Checks that PrefHelper, backed by MMKV on a Robolectric BaseApplication, answers its defaults
 * before anything is written and the written values afterwards. One of those values is a session
 * id set and read through AppDataManager. The search history is kept as text under
 * KEY_HISTORY_SEARCH. It comes back as an empty list when that text cannot be parsed.
 */
package com.qb.mango.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qb.mango.base.BaseApplication;
import com.qb.mango.bean.LocalSearchHistoryItemBean;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.testing.HostRule;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** The MMKV-backed preferences keep what PrefHelper stores, with its defaults and fallbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PrefHelperTest {
    private final PrefHelper pref = PrefHelper.INSTANCE;

    @Before
    public void setUp() throws Exception {
        // The manifest's providers are installed first, as a device would before app code runs;
        // MMKV must be initialised before any PrefHelper read or write.
        HostRule.installProviders(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sessionAndFlagsRoundTripWithDefaults() {
        // Defaults on a fresh store: an empty session id and true for the first entry into the
        // reader.
        assertEquals("", pref.getSessionId());
        assertTrue(pref.getFirstEnterReader());
        // The session id goes in and comes out through AppDataManager, while the two flags go
        // through PrefHelper directly.
        AppDataManager.INSTANCE.updateSessionId("s-1");
        pref.putFirstEnterReader(false);
        pref.setUserBindPhone(true);
        assertEquals("s-1", AppDataManager.INSTANCE.getSessionId());
        assertEquals(false, pref.getFirstEnterReader());
        assertTrue(pref.isUserBindPhone());
    }

    @Test
    public void searchHistoryRoundTripsAndUnreadableDataIsEmpty() {
        LocalSearchHistoryItemBean item = new LocalSearchHistoryItemBean();
        pref.putHistorySearchNames(Collections.singletonList(item));
        assertEquals(1, pref.getHistorySearchNames().size());
        // Overwrites the stored history with text that is no JSON; the getter must then answer an
        // empty list rather than throw.
        pref.putString(PrefHelper.KEY_HISTORY_SEARCH, "not json");
        List<LocalSearchHistoryItemBean> history = pref.getHistorySearchNames();
        assertTrue(history.isEmpty());
    }
}
