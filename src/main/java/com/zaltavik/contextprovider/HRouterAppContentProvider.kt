package com.zaltavik.contextprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Declared in the manifest only so that it is created at process start, before
 * Application.onCreate; it keeps the context for HRouterContextProvider. It serves no data.
 */
class HRouterAppContentProvider : ContentProvider() {

    companion object {
        var autoContext: Context? = null
    }

    override fun onCreate(): Boolean {
        autoContext = context
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
