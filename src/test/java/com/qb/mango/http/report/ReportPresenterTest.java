package com.qb.mango.http.report;

import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each kind of report the app sends reaches datastatis/reportStatis with its type (2, points, has no sender). */
@RunWith(RobolectricTestRunner.class)
public class ReportPresenterTest {
    @Rule
    public HostRule host = new HostRule();

    @Test
    public void bookVideoPageClickAndDeviceReportsArriveWithTheirTypes() {
        ReportPresenter reports = ReportPresenter.INSTANCE;
        reports.reportBookReadCount(1001, "书名");
        reports.reportVideoShare(7, "视频");
        reports.reportPageVisit("我的页面");
        reports.reportClickEvent("点击检查更新", "", "");
        reports.reportDevInfo();
        // The reports are not counted at once, so each type is polled with waitFor, which pumps
        // the main looper until the count shows or the timeout fails the test.
        for (int type : new int[]{0, 1, 3, 4, 5}) {
            Screens.waitFor("a report of type " + type, () -> host.server.reportCount(type) >= 1);
        }
    }
}
