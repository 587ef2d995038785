/*
 * Bundles a device number, an IMEI and a preference String that the constructor sets together.
 * Each field also has its own setter, so any value can change after construction.
 */
package com.qb.mango.bean;

public class UserPrefs extends BaseBean {

    private String devNo;
    private String imei;
    private String preference;

    public UserPrefs(String devNo, String imei, String preference) {
        this.devNo = devNo;
        this.imei = imei;
        this.preference = preference;
    }

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public String getPreference() {
        return preference;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
