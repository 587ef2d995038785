/*
 * Empty FileProvider subclass that inherits all behaviour and gives the app its own provider
 * class.
 */
package com.qb.mango

import androidx.core.content.FileProvider

class DownloadFileProvider : FileProvider()
