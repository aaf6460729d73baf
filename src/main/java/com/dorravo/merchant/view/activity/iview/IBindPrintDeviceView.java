/*
 * Empty marker interface; it declares no callbacks for the view that implements it.
 */
package com.dorravo.merchant.view.activity.iview;

public interface IBindPrintDeviceView {
}
