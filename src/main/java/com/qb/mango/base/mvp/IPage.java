/*
 * Gives each page a name; BaseActivity and BaseFragment leave it abstract, and BaseReportActivity
 * reports visits under it.
 */
package com.qb.mango.base.mvp;

public interface IPage {
    String getPageName();
}
