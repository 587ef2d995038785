/*
 * Book type markers mixing two Int codes with a String, so local never equals the Int values.
 */
package com.qb.mango.constant

object BookType {
    const val default = 0
    const val audio = 1
    const val local = "loc_book"
}
