/*
 * Activity base that takes the shared ReportPresenter in onCreate and reports a page visit under
 * the subclass's page name when asked. It also records the clock on each resume and measures whole
 * seconds since then on pause.
 */
package com.qb.mango.base;

import android.os.Bundle;
import android.os.SystemClock;

import com.qb.mango.base.mvp.BaseActivity;
import com.qb.mango.http.report.ReportPresenter;

public abstract class BaseReportActivity extends BaseActivity {
    protected ReportPresenter reportPresenter;
    private long startTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportPresenter = ReportPresenter.INSTANCE;
    }

    /**
     * 埋点统计
     */
    protected void reportPageVisit() {
        // Only valid after onCreate, since reportPresenter is null before it.
        reportPresenter.reportPageVisit(getPageName());
    }

    @Override
    protected void onResume() {
        // elapsedRealtime is monotonic, so wall-clock changes do not skew the span.
        startTime = SystemClock.elapsedRealtime();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Integer division truncates; for example, 2500 ms gives 2.
        long resideTime = (SystemClock.elapsedRealtime() - startTime) / 1000;
        super.onPause();
    }


}
