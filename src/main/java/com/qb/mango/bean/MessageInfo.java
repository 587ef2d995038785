package com.qb.mango.bean;

import java.util.List;

/**
 * A page of messages, parsed bare: the ResponseBean envelope around a list.
 */
public class MessageInfo<T> extends ResponseBean<List<T>> {
}
