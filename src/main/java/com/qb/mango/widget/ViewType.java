/*
 * Integer codes for view kinds (common, advert, footer, header), plus an empty TYPE annotation.
 */
package com.qb.mango.widget;

public class ViewType {
    public static final int TYPE_COMMON_VIEW = 1;
    public static final int TYPE_ADVERT_VIEW = 2;
    public static final int TYPE_FOOTER_VIEW = 3;
    public static final int TYPE_HEADER_VIEW = 4;

    public @interface TYPE {
    }
}
