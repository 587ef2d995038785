/*
 * Supplies one LibraryListFragment per entry in titles to a ViewPager, with only the visible page
 * resumed. Fragments are cached by item id, and the item id is simply the position.
 */
package com.qb.mango.ui.home.library.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.qb.mango.ui.home.library.LibraryListFragment
import java.util.HashMap

class LibraryPagerAdapter(val titles: Array<String>, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentMap: HashMap<Long, LibraryListFragment> = HashMap()

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        val itemId = getItemId(position)
        // Position p builds a list fragment with p + 1 and 1, so position 0 gets 1. A fragment
        // already cached for that id is reused instead of being built again.
        val fragment = fragmentMap[itemId] ?: LibraryListFragment.newInstance(position + 1, 1)
        fragmentMap[itemId] = fragment
        return fragment
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
