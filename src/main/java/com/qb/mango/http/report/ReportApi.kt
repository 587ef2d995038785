/*
 * Declares the one Retrofit endpoint that posts a ReportModel as a JSON body and emits the
 * server's ResponseBean once.
 */
package com.qb.mango.http.report

import com.qb.mango.bean.ReportModel
import com.qb.mango.bean.ResponseBean
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ReportApi {
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("datastatis/reportStatis")
    fun reportData(@Body model: ReportModel): Single<ResponseBean<Any>>;
}
