package com.qb.mango.http.report

import com.qb.mango.base.BaseApplication
import com.qb.mango.bean.ReportModel
import com.qb.mango.bean.ResponseBean
import com.qb.mango.http.RetrofitWrapper
import com.qb.mango.utils.AppUtils
import io.reactivex.Single

/**
 * Sends reports through ReportApi on the backend named by the "BASE_URL" manifest meta-data.
 */
object ReportRepository {
    private val reportApi = RetrofitWrapper.getInstance(
            AppUtils.getAppMetaData(BaseApplication.instances, "BASE_URL")
    ).create(ReportApi::class.java)

    fun reportData(model: ReportModel): Single<ResponseBean<Any>> = reportApi.reportData(model)
}
