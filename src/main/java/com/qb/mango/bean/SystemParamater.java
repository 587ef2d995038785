/*
 * Groups three system parameters that Gson binds from the JSON keys exit, mg_ad_frequency and
 * cccc, each into a SystemParamBean. The accessors only read and write, and an absent key leaves
 * its field null.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

public class SystemParamater extends BaseBean {

    /**
     * These fields are package-private, so code in com.qb.mango.bean can reach them without the
     * getters.
     */
    @SerializedName("exit")
    SystemParamBean exit;//退出阅读页，是否显示广告

    @SerializedName("mg_ad_frequency")
    SystemParamBean mg_ad_frequency;//阅读页广告出现的触发条件

    @SerializedName("cccc")
    SystemParamBean cccc;

    public SystemParamBean getExit() {
        return exit;
    }

    public void setExit(SystemParamBean exit) {
        this.exit = exit;
    }

    public SystemParamBean getMg_ad_frequency() {
        return mg_ad_frequency;
    }

    public void setMg_ad_frequency(SystemParamBean mg_ad_frequency) {
        this.mg_ad_frequency = mg_ad_frequency;
    }

    public SystemParamBean getCccc() {
        return cccc;
    }

    public void setCccc(SystemParamBean cccc) {
        this.cccc = cccc;
    }

    /**
     * Builds the text from each nested bean's own toString and prints null for any parameter that
     * was absent.
     */
    @Override
    public String toString() {
        return "SystemParamater{" +
                "exit=" + exit +
                ", mg_ad_frequency=" + mg_ad_frequency +
                ", cccc=" + cccc +
                '}';
    }
}
