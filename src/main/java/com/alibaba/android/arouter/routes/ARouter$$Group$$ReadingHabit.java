/*
 * Adds one activity route to the given map, binding "/ReadingHabit/ReadingHabit" to
 * ReadingHabitActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.ReadingHabitActivity;

import java.util.Map;

public class ARouter$$Group$$ReadingHabit implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the map key keeps capitals, since the meta holds "/readinghabit/readinghabit" and group
    // "readinghabit". -1 and Integer.MIN_VALUE fill the last two int arguments.
    atlas.put("/ReadingHabit/ReadingHabit", RouteMeta.build(RouteType.ACTIVITY, ReadingHabitActivity.class, "/readinghabit/readinghabit", "readinghabit", null, -1, -2147483648));
  }
}
