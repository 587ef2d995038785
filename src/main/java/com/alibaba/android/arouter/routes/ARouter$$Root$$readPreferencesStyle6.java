/*
 * Contributes one route group, keyed "ReadingHabit", to a shared map that the caller builds up
 * from several roots.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$readPreferencesStyle6 implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Key matching is case-sensitive, so this entry is kept apart from a lowercase "readinghabit"
    // key.
    routes.put("ReadingHabit", ARouter$$Group$$ReadingHabit.class);
  }
}
