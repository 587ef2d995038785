/*
 * Registers no providers; loadInto's body is empty, so the map passed in gains and loses no
 * entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$searchStyle4 implements IProviderGroup {
  /**
   * Load providers into input
   *
   * @param providers input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
