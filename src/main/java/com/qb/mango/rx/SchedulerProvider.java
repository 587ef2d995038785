/*
 * Supplies RxJava schedulers for I/O, UI and computation work.
 */
package com.qb.mango.rx;

import io.reactivex.Scheduler;

/**
 * 线程调度 提供类
 */

public interface SchedulerProvider {
    Scheduler io();

    Scheduler ui();

    Scheduler computation();
}
