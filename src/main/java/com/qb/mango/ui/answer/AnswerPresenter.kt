/*
 * Asks the data manager for answer data for the stored session and passes the result to the view.
 * A status of 1 sends bean.data to onRequestSendAnswerQuestion. Other statuses go to onErrorStatus
 * first, and get_data_failed is shown only if that returns false. Stream errors show
 * network_error_toast.
 */
package com.qb.mango.ui.answer

import com.qb.mango.R
import com.qb.mango.base.BasePresenter
import com.qb.mango.rx.RxScheduler

class AnswerPresenter<V : AnswerContract.IAnswerView>(
                                                     view: V) : BasePresenter<V>(view), AnswerContract.IAnswerPresenter<V> {

    override fun requestSendAnswerQuestion() {
        val sessionId = dataManager.getSessionId()

            // Adding the subscription to compositeDisposable keeps it in the presenter's
            // disposable set.
            compositeDisposable.add(dataManager.requestSendAnswerQuestion(sessionId)
                    .compose(RxScheduler.io_main())
                    .subscribe({ bean ->

                        if (bean.status == 1) {
                            mvpView!!.onRequestSendAnswerQuestion(bean!!.data)
                        } else if (!onErrorStatus(bean.status)) {
                            mvpView!!.onError(R.string.get_data_failed)
                        }
                    }) { e -> mvpView!!.onError(R.string.network_error_toast) })


    }
}
