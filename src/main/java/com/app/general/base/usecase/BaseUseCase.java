package com.app.general.base.usecase;

import android.content.Context;

/**
 * What every use case offers its caller: the view's loader, its context and its back action.
 */
public interface BaseUseCase {

  void showLoader();

  void hideLoader();

  Context getContext();

  void onBackPress();
}
