/*
 * Supplies the home screen's bottom tabs: a fixed list of four tab entities, each with a label, a
 * checked icon and an unchecked icon, and a matching array of four page fragments.
 */
package com.qb.mango.ui.home

import androidx.fragment.app.Fragment

import com.flyco.tablayout.listener.CustomTabEntity
import com.qb.mango.R
import com.qb.mango.bean.TabEntity
import com.qb.mango.ui.home.bookshelf.BookshelfFragment
import com.qb.mango.ui.home.category.CategoryFragment
import com.qb.mango.ui.home.library.style1.LibraryFragmentS1
import com.qb.mango.ui.home.mine.MineFragment

object TabProvider {

    /**
     * Built once and shared by every reader; its order matches mFragments, so index 0 pairs with
     * LibraryFragmentS1 and index 3 with MineFragment.
     */
    val mTabEntities: ArrayList<CustomTabEntity> = arrayListOf(
            TabEntity("书城", R.drawable.ic_tab_library_check_s6, R.drawable.ic_tab_library_s6),
            TabEntity("书架", R.drawable.ic_tab_shelf_check_s6, R.drawable.ic_tab_shelf_s6),
            TabEntity("分类", R.drawable.ic_tab_category_check_s6, R.drawable.ic_tab_category_s6),
            TabEntity("我的", R.drawable.ic_tab_mine_check_s6, R.drawable.ic_tab_mine_s6))

    /**
     * Every read creates the four pages anew, so each main page hosts fragments of its own.
     */
    val mFragments: Array<Fragment>
        get() = arrayOf(LibraryFragmentS1(), BookshelfFragment(), CategoryFragment(),
                MineFragment())

}
