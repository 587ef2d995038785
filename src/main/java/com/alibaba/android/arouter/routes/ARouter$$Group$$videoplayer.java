/*
 * Adds one activity route to the given map, so "/videoplayer/videoplayer" resolves to
 * VideoPlayerActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.video.VideoPlayerActivity;

import java.util.Map;

public class ARouter$$Group$$videoplayer implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group share the same lowercase text. The meta has no parameter map and the
    // same two trailing ints as the other routes.
    atlas.put("/videoplayer/videoplayer", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/videoplayer/videoplayer", "videoplayer", null, -1, -2147483648));
  }
}
