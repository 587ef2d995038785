/*
 * Hosts the main tab screen, where a tab strip drives a ViewPager2 that cannot be swiped and takes
 * its pages and titles from TabProvider. initEvent subscribes to LiveEventBus channels that switch
 * tabs, show or hide the shelf-management bar, and run a book-opening animation over two overlay
 * image views. The bar's buttons post BusEvent messages on EventBus. initAnimation stores the
 * animation pair in fields so later events can reverse or clear it, and the scale animation posts
 * its completion back on the same openBookAnim channel.
 */
package com.qb.mango.ui.home

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qb.mango.animation.ContentScaleAnimation
import com.qb.mango.animation.Rotate3DAnimation
import com.qb.mango.constant.BusEvent
import com.qb.mango.databinding.ActivityMainBinding
import com.qb.mango.utils.extensions.gone
import com.qb.mango.utils.extensions.toastOnUi
import com.qb.mango.utils.extensions.visible
import com.selrelio.x.reader.widget.page.ReadSettingManager
import org.greenrobot.eventbus.EventBus
import kotlin.math.max
import kotlin.system.exitProcess

class MainActivity : AppCompatActivity() {
    /**
     * Holds the time in milliseconds of the last back press that did not exit. It starts at 0, so
     * the first press always shows the toast instead of exiting.
     */
    var lastPressBackTime: Long = 0L

    lateinit var binding: ActivityMainBinding
    /**
     * initAnimation builds this again for each WHAT 1 event, and WHAT 0 reverses it. Because the
     * field is lateinit, a WHAT 0 event that arrives before any WHAT 1 event throws.
     */
    lateinit var threeDAnimation: Rotate3DAnimation
    lateinit var scaleAnimation: ContentScaleAnimation
    /**
     * Maps each adapter item id to the fragment created for it. containsItem reads this map, so an
     * id counts as present only after createFragment has run for it.
     */
    private val fragmentMap = HashMap<Long, Fragment>()

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        binding.apply {
            tabLayout.setTabData(TabProvider.mTabEntities)
            // Tab clicks only move the pager, and nothing here updates the tabs from the pager.
            // Swiping is disabled below, so pages change only through the tabs or the events in
            // initEvent.
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewPager.currentItem = position
                }

                override fun onTabReselect(position: Int) {
                }
            })
            (viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // Pages are switched in code with viewPager.currentItem.
            viewPager.adapter = TabFragmentPageAdapter(this@MainActivity)
            //设置viewpager预加载数量
            viewPager.offscreenPageLimit = 1
            //禁止横滑
            viewPager.isUserInputEnabled = false

            // Both buttons post BusEvent code 36. The second argument tells them apart: -1 comes
            // from the delete text and 1 from select-all.
            shelfManagerDeleteTv.setOnClickListener {
                EventBus.getDefault().post(BusEvent(36, -1))
            }
            tvSelectAll.setOnClickListener {
                EventBus.getDefault().post(BusEvent(36, 1))
            }
        }
        // Runs after binding is assigned, because every observer writes to binding.
        initEvent()
    }

    //获取书城所在下标
    private fun getLibraryIndex(): Int {
        // Returns the index of the first tab titled "书城". If no tab matches, it returns 0, so the
        // events that use it fall back to the first tab.
        for (item in TabProvider.mTabEntities.withIndex()) {
            if (item.value.tabTitle == "书城")
                return item.index
        }
        return 0
    }

    //获取分类所在下标
    private fun getCategoryIndex(): Int {
        // Returns -1 when no tab has this title, and the "290" observer checks for that before
        // switching.
        for (item in TabProvider.mTabEntities.withIndex()) {
            if (item.value.tabTitle == "分类")
                return item.index
        }
        return -1
    }

    /**
     * 事件订阅
     */
    @SuppressLint("CheckResult")
    fun initEvent() {
        //切换到书城
        LiveEventBus.get<Int>("addBookToShelf").observe(this) {
            // The "addBookToShelf" and "18" channels jump to the same tab and ignore their Int
            // payload. The tab strip and the pager are both set here so that they stay in step.
            val selectTabPostion = getLibraryIndex()
            binding.tabLayout.currentTab = selectTabPostion
            binding.viewPager.currentItem = selectTabPostion
        }
        LiveEventBus.get<Int>("18").observe(this) {
            val selectTabPostion = getLibraryIndex()
            binding.tabLayout.currentTab = selectTabPostion
            binding.viewPager.currentItem = selectTabPostion
        }
        LiveEventBus.get<Int>("290").observe(this) {
            val selectTabPostion=getCategoryIndex()
            if(selectTabPostion>=0){
                binding.tabLayout.currentTab=selectTabPostion
                binding.viewPager.currentItem=selectTabPostion
            }
        }
        //更新书架管理
        LiveEventBus.get<Bundle>("36").observe(this) {
            // Only VISIBLE and GONE are handled; any other value leaves the bar as it is. When
            // showSelectAll is true, the divider line and select-all appear and the delete text
            // keeps its old value. When it is false, both are hidden and the text is rebuilt from
            // DeleteCounts: 3 gives "删除3本", and a missing key reads as 0.
            when (it.getInt("visibility")) {
                View.VISIBLE -> {
                    if (it.getBoolean("showSelectAll")) {
                        binding.shelfManagerLine.visible()
                        binding.tvSelectAll.visible()
                    } else {
                        binding.shelfManagerLine.gone()
                        binding.tvSelectAll.gone()
                        val count = it.getInt("DeleteCounts")
                        binding.shelfManagerDeleteTv.text = "删除${count}本"
                    }
                    binding.shelfManagerDeleteContainer.visible()
                }
                View.GONE -> {
                    binding.shelfManagerDeleteContainer.gone()
                }
            }
        }
        LiveEventBus.get<Bundle>("openBookAnim").observe(this) {
            // WHAT 1 starts the animation, 0 reverses it, and 3 hides the overlays. Any other
            // value, including the 2 posted by the scale listener, does nothing in this observer.
            when (it.getInt("WHAT")) {
                1 -> {
                    val viewWidth = it.getInt("Width")
                    val viewHeight = it.getInt("Height")
                    val locationX = it.getInt("locationX")
                    val locationY = it.getInt("locationY")
                    val bookLogoUrl = it.getString("BookLogoUrl")
                    binding.imgFirst.visible()
                    binding.imgContent.visible()
                    // One LayoutParams object places both overlays over the rectangle sent in the
                    // bundle. For example, locationX 40, locationY 300 and a size of 270×390 put
                    // both views at that spot before anything moves.
                    val params = (binding.imgFirst.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = locationX
                        topMargin = locationY
                        width = viewWidth
                        height = viewHeight
                    }
                    binding.imgFirst.layoutParams = params
                    binding.imgContent.layoutParams = params

                    // Width and Height must be positive, because createBitmap rejects a zero size.
                    // The bitmap is filled with the reader page style's background colour resource
                    // and serves as the content surface that gets scaled.
                    val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888).apply {
                        eraseColor(
                            ContextCompat.getColor(
                                this@MainActivity,
                                ReadSettingManager.getInstance().getPageStyle().getBgColor()
                            )
                        )
                    }
                    binding.imgContent.setImageBitmap(bitmap)
                    Glide.with(this).load(bookLogoUrl).into(binding.imgFirst)
                    // Must run before the two startAnimation calls, because it replaces the
                    // animation fields they use. clearAnimation first cancels any run that is
                    // still on the views.
                    initAnimation(viewWidth.toFloat(), viewHeight.toFloat(), locationX, locationY)
                    binding.imgContent.clearAnimation()
                    binding.imgContent.startAnimation(scaleAnimation)
                    binding.imgFirst.clearAnimation()
                    binding.imgFirst.startAnimation(threeDAnimation)
                }
                0 -> {
                    // Reuses the instances from the last WHAT 1 event and restarts them after
                    // reverse(), with the cover view starting first this time.
                    scaleAnimation.reverse()
                    threeDAnimation.reverse()
                    binding.imgFirst.clearAnimation()
                    binding.imgFirst.startAnimation(threeDAnimation)
                    binding.imgContent.clearAnimation()
                    binding.imgContent.startAnimation(scaleAnimation)
                }
                3 -> {
                    // Clears both animations before hiding the views, so fillAfter no longer holds
                    // a final frame on them.
                    binding.imgContent.clearAnimation()
                    binding.imgFirst.clearAnimation()
                    binding.imgContent.gone()
                    binding.imgFirst.gone()
                }
            }
        }
    }

    private fun initAnimation(viewWidth: Float, viewHeight: Float, locationX: Int, locationY: Int) {
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Example: a 1080×2340 screen and a 270×390 view give scaleX 4 and scaleY 6.
        val scaleX = dm.widthPixels / viewWidth
        val scaleY = dm.heightPixels / viewHeight
        // Taking the larger factor (6 in the example above) makes the scaled content cover the
        // screen in both directions, even if it overflows in one.
        val scale = max(scaleX, scaleY)
        scaleAnimation = ContentScaleAnimation(
            locationX.toFloat(),
            locationY.toFloat(),
            scale,
            false
        ).apply {
            this.interpolator = DecelerateInterpolator()
            // Both animations use 800 ms, fillAfter and a decelerating interpolator, so they run
            // together and keep their end state.
            this.duration = 800
            this.fillAfter = true
            this.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    // Only the scale animation has a listener. It posts WHAT 2 only if both
                    // animations report they have ended when it finishes.
                    if (scaleAnimation.hasEnded() && threeDAnimation.hasEnded()) {
                        val bundle = Bundle().apply {
                            putInt("WHAT", 2)
                        }
                        LiveEventBus.get<Bundle>("openBookAnim").post(bundle)
                    }
                }

                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }
        // Gets the same location and scale values as scaleAnimation, with -180f and 0F as its
        // leading arguments.
        threeDAnimation = Rotate3DAnimation(
            this,
            -180f,
            0F,
            locationX.toFloat(),
            locationY.toFloat(),
            scale,
            true
        ).apply {
            this.duration = 800
            this.fillAfter = true
            this.interpolator = DecelerateInterpolator()
        }
    }

    override fun onBackPressed() {
        // Two presses 2000 ms apart end the process. If the second press comes 3500 ms later, it
        // shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastPressBackTime < 3000) {
            exitProcess(0)
        }
        lastPressBackTime = System.currentTimeMillis()
        toastOnUi("再按一次确定退出~")
    }

    private inner class TabFragmentPageAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
        override fun containsItem(itemId: Long): Boolean {
            return fragmentMap.containsKey(itemId)
        }

        override fun getItemCount(): Int {
            return TabProvider.mTabEntities.size
        }

        override fun createFragment(position: Int): Fragment {
            // Ids equal positions, so item 2 is stored under 2L. The fragment returned is the
            // element of TabProvider.mFragments at that position and is not newly built here.
            val itemId = getItemId(position)
            val fragment = TabProvider.mFragments[position]
            fragmentMap[itemId] = fragment
            return fragment
        }

        /**
         * Ids stay fixed as long as the tab list keeps its order, which is what lets containsItem
         * match them against fragmentMap.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }
}
