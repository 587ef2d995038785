/*
 * Fills the caller's route map with one group entry and neither reads nor removes anything else.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$readRecordStyle1 implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Stores the group class rather than an instance; any earlier value under "WeeklyRead" is
    // replaced.
    routes.put("WeeklyRead", ARouter$$Group$$WeeklyRead.class);
  }
}
