package com.qb.mango.bean;

import java.util.List;

/**
 * The category list of one gender: parsed bare, in the shape of ResponseBean.
 */
public class CateGoryTypeMainBean extends ResponseBean<List<CateGoryTypeBean>> {
}
