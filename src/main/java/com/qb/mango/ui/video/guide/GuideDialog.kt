/*
 * Full-window dialog that shows the video player guide layout on a transparent background. Its
 * single button closes the dialog and then forwards the click to an optional listener, which is
 * set through a chainable setter.
 */
package com.qb.mango.ui.video.guide

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.qb.mango.R
import com.qb.mango.utils.ScreenUtils
import com.qb.mango.utils.SizeUtils

class GuideDialog(private val activity: Activity) : Dialog(activity) {


    private var clickedListener: OnButtonClickedListener? = null

    interface OnButtonClickedListener {
        fun onClicked(v: View)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.video_player_guide)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With a navigation bar, the height is the screen height minus the bar height, for example
        // 1920 - 126 = 1794 pixels.
        if (SizeUtils.checkHasNavigationBar(activity)) {
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenSize(activity)[1] - SizeUtils.getNavigationBarHeight(activity)
            )
        } else {
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
        }
        findViewById<View>(R.id.guide_center_got_it).setOnClickListener { v ->
            dismiss()
            cancel()
            clickedListener?.onClicked(v)
        }
        // Touches outside the dialog do not close it, so it stays open until the button is tapped
        // or it is cancelled some other way.
        setCanceledOnTouchOutside(false)
    }

    fun setButtonClickedListener(listener: OnButtonClickedListener?): GuideDialog {
        this.clickedListener = listener
        return this
    }
}
