/*
 * Adds one route group entry to a map that the caller owns and may share with other root classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$settingStyle2 implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Calling loadInto twice is harmless, since put with the same key and class leaves the map
    // unchanged.
    routes.put("settings", ARouter$$Group$$settings.class);
  }
}
