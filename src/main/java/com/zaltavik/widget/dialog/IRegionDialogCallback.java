/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.zaltavik.widget.dialog;

public interface IRegionDialogCallback {
}
