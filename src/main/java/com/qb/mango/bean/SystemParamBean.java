/*
 * One key and value pair of a system parameter, both strings. Nothing here parses the value into
 * another type.
 */
package com.qb.mango.bean;

public class SystemParamBean extends BaseBean {
    private String paramKey;
    private String paramValue;

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
