package com.qb.mango.bean;

import java.util.List;

/**
 * The reading-record list: parsed bare, in the shape of BookDatas.
 */
public class WeeklyReadInfo extends BookDatas<List<WeeklyReadBook>> {
}
