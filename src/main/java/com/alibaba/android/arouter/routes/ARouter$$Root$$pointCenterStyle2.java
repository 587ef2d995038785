/*
 * Registers a single route group with the caller's map, which is the only shared state the
 * loadInto method touches.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$pointCenterStyle2 implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only the class is stored, so no group object is created here; an existing "pointcenterpage"
    // entry is replaced.
    routes.put("pointcenterpage", ARouter$$Group$$pointcenterpage.class);
  }
}
