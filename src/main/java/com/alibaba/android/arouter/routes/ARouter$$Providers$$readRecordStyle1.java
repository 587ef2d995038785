/*
 * Adds no providers to the map; the empty loadInto leaves it exactly as received, so the call has
 * no effect.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$readRecordStyle1 implements IProviderGroup {
  /**
   * Load providers into input
   *
   * @param providers input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
