/*
 * Serializable base for the bean classes, holding an int type tag that starts at 1.
 */
package com.qb.mango.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    protected int beanType = 1;

    public int getBeanType() {
        return beanType;
    }

    public void setBeanType(int beanType) {
        this.beanType = beanType;
    }

}
