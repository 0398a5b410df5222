/*
 * Contract a screen implements so a use case can drive its loader, error display and back
 * navigation and can reach its Context.
 */
package com.app.general.base.view;

import android.content.Context;

import java.util.List;

public interface BaseView {

  void showLoader();

  void hideLoader();

  boolean showError(String errorMsg);

  boolean showError(List<String> errorMsg);

  Context getContext();

  void  onBackPress();
}
