package com.qb.mango.bean;

/**
 * @Description:手机设备信息
 */
public class PhoneDevice {
}
