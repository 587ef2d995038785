// Stand-in for Umeng's OnGetOaidListener (com.umeng.umsdk:common, analytics cloud service, not used here).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
