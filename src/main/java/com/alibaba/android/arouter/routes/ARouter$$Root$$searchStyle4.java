/*
 * Registers one route group in the caller's map, which later lookups use to find the group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$searchStyle4 implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Mapping the name to a class means the group type is instantiated only by whoever reads the
    // map.
    routes.put("booksearchpage", ARouter$$Group$$booksearchpage.class);
  }
}
