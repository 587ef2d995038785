/*
 * Turns a banner click into navigation. executeRouterUri reports the click, then dispatches on the
 * banner's type string: book detail, web page, or a URI that needs a login. For a URI,
 * goTargetActivity parses the path and query and builds an ARouter postcard. It converts each
 * query value to Int, Boolean or String using a fixed key-to-type table.
 */
package com.qb.mango.router

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.qb.mango.bean.BannerBean
import com.qb.mango.helper.PrefHelper
import com.qb.mango.http.report.ReportPresenter

object RouterUtil {

    /**
     * banner页面跳转统一入口
     *
     *  type
     *      0：书籍详情
     *      1：web内容
     *      2：获取重定向地址
     *
     * @param banner 点击的banner
     */
    @JvmStatic
    fun executeRouterUri(banner: BannerBean) {
        // 上报点击事件
        ReportPresenter.reportClickEvent("点击banner", banner.id.toString(), "")
        // Types other than "0", "1" and "2" match no branch, so only the click report happens.
        when (banner.type) {
            "0" -> {
                ARouter.getInstance()
                        .build(RouterPath.BOOK_DETAIL)
                        .withInt(RouterKey.BOOK_ID, banner.bookId)
                        .navigation()
            }
            "1" -> {
                // The standard Intent extra names are used as bundle keys for the page title and
                // URL.
                ARouter.getInstance()
                        .build(RouterPath.COMMON_WEB)
                        .withString(Intent.EXTRA_TITLE, banner.name)
                        .withString(Intent.EXTRA_ORIGINATING_URI, banner.url)
                        .navigation()
            }
            "2" -> {
                // 未登录显示登录页
                if (PrefHelper.getSessionId().isNotBlank()) {
                    // A non-blank session id counts as logged in. Without one, the login page
                    // opens and the banner URL is dropped.
                    goTargetActivity(banner.url)
                } else {
                    ARouter.getInstance().build(RouterPath.LOGIN).navigation()
                }
            }
        }
    }

    /**
     * 根据banner指定的uri跳转
     * @param uri 目标uri
     */
    @JvmStatic
    fun goTargetActivity(uri: String) {
        //去除schema
        val deleteSchema = uri.substring(7)
        //检查是否需要进行参数处理
        val keyParams = deleteSchema.split("?") //["v1/userlogin/userlogin",“param1=111&param2=2222”]
        // Dots are removed from the path. The uri must have at least seven characters, or
        // substring throws before any routing. For example, if the remainder is
        // "/bookreader?bookId=12", then keyParams is ["/bookreader", "bookId=12"].
        val path = keyParams[0].replace(".", "")
        // The path is doubled, so "/bookreader" becomes "/bookreader/bookreader", matching
        // RouterPath's repeated-segment pattern.
        val postcard = ARouter.getInstance().build(path + path)    //跳转path  根据正常配置/大组件/具体页面

        // 获取路由目标参数类型
        val paramMap: HashMap<String, Class<*>?> = HashMap()
        // Keys missing from this table get a null type and fall through to the String branch
        // below.
        paramMap["sort"] = Int::class.java
        paramMap["finished"] = Int::class.java
        paramMap["gender"] = Int::class.java
        paramMap["scores"] = Int::class.java
        paramMap["enter_points_center"] = Boolean::class.java
        paramMap["postLogout"] = Boolean::class.java
        paramMap["rankId"] = Int::class.java
        paramMap["videoId"] = Int::class.java
        paramMap["type"] = Int::class.java
        paramMap["bookId"] = Int::class.java

        // 动态处理bundle参数   处理参数类型
        if (keyParams.size > 1) {  // 有参数
            // 存储参数
            for (param in keyParams[1].split("&")) {  // 目前约定&进行参数的隔开 一组 param= array值为[param，111]
                // For "a=b=c" only "b" is used. A parameter with no "=" throws
                // IndexOutOfBoundsException at array[1]; it is caught, so that parameter is
                // skipped.
                val array = param.split("=")
                val paramKey = array[0]
                val paramType = paramMap[paramKey]
                try {
                    val value: String = array[1]
                    when (paramType) {
                        Int::class.java -> {
                            // For example, "bookId=12" puts Int 12. A value like "bookId=x" throws
                            // NumberFormatException, which is caught, so the extra is left out and
                            // navigation still happens.
                            postcard.withInt(paramKey, value.toInt())
                        }
                        Boolean::class.java -> {
                            // toBoolean gives true only for "true", ignoring case. Any other text
                            // gives false instead of throwing.
                            postcard.withBoolean(paramKey, value.toBoolean())
                        }
                        else -> {
                            postcard.withString(paramKey, value)
                        }
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
        // Navigation always runs, even if some parameters failed to parse.
        postcard
                .navigation()

    }
}
