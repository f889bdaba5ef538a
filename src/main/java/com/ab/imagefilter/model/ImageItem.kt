package com.ab.imagefilter.model

/**
 * One picked image: the stored copy and its thumbnail. Stored as JSON through Gson and compared
 * by value, so a parsed copy equals the item it was written from. Either path is null only when
 * the stored JSON lacks it.
 */
data class ImageItem(@JvmField var path: String?, @JvmField var thumbnailPath: String?)
