/*
 * Presenter base class with no state or methods of its own.
 */
package com.evdavio.baselibrary.base.presenter;

public class BasePresenter {
}
