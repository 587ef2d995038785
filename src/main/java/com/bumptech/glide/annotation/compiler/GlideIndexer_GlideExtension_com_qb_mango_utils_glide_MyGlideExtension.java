/*
 * Declares an empty public class with no members, so only its name carries information.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideExtension_com_qb_mango_utils_glide_MyGlideExtension {
}
