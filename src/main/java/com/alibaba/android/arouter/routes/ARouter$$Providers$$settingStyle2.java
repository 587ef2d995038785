/*
 * Contributes nothing to the providers map, because loadInto is empty and leaves its argument
 * untouched on every call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$settingStyle2 implements IProviderGroup {
  /**
   * Load providers into input
   *
   * @param providers input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
