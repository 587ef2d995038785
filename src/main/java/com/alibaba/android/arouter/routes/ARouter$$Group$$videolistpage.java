/*
 * Adds one activity route to the given map, binding "/videolistpage/videolistpage" to
 * VideoListActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.videolist.VideoListActivity;

import java.util.Map;

public class ARouter$$Group$$videolistpage implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "videolistpage" matches the name the app root registers. Key and stored path are
    // identical.
    atlas.put("/videolistpage/videolistpage", RouteMeta.build(RouteType.ACTIVITY, VideoListActivity.class, "/videolistpage/videolistpage", "videolistpage", null, -1, -2147483648));
  }
}
