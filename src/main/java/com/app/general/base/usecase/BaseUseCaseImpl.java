/*
 * Base for use cases that hold one view and forward loader, context and back-press calls to it.
 * The constructor first fills the four protected helper fields through the app's rare injector,
 * then stores the view, so subclasses can use both once their own constructor body runs.
 */
package com.app.general.base.usecase;

import android.content.Context;

import com.app.general.General;
import com.app.general.base.view.BaseView;
import com.app.general.utils.DateUtills;
import com.app.general.utils.MasterGson;
import com.app.general.utils.PostFromAnyThreadBus;
import com.app.general.utils.ValidationHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseUseCaseImpl implements BaseUseCase {

  @Inject protected MasterGson masterGson;
  @Inject protected DateUtills dateUtills;
  @Inject protected PostFromAnyThreadBus mBus;
  @Inject protected ValidationHelper validationHelper;

  /**
   * Capacity 2 is only the starting size; the list grows as subclasses add messages.
   */
  protected List<String> errorMsg = new ArrayList<String>(2);

  private final BaseView mBaseView;

  public BaseUseCaseImpl(BaseView baseView) {
    // Runs before any subclass constructor body, so the injected helpers are already set when that
    // body runs.
    General.getInstance().getRareInjector().inject(this);
    mBaseView = baseView;
  }

  public void showLoader() {
    mBaseView.showLoader();
  }

  public void hideLoader() {
    mBaseView.hideLoader();
  }

  public Context getContext() {
    return mBaseView.getContext();
  }

  public void onBackPress() {
    mBaseView.onBackPress();
  }
}
