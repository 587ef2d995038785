package com.qb.mango.bean;

/**
 * @Description: 页面访问的时间
 */
public class PageVisitTime {
}
