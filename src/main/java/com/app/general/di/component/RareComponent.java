/*
 * Declares the injection targets and shared objects that other code can request through this
 * interface without knowing the concrete component. The inject methods fill the fields of base
 * activities, fragments, dialogs and use cases, and the provide methods return the configured
 * helpers, clients and system services.
 */
package com.app.general.di.component;

import android.app.NotificationManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.app.general.base.usecase.BaseUseCaseImpl;
import com.app.general.db.DBHelper;
import com.app.general.general.AbstractDialog;
import com.app.general.general.AbstractFragment;
import com.app.general.general.BaseActivity;
import com.app.general.helpers.SpannableHelper;
import com.app.general.materialhelper.MarshMallowHelper;
import com.app.general.utils.Base64Encoder;
import com.app.general.utils.DateUtills;
import com.app.general.utils.MasterGson;
import com.app.general.utils.PostFromAnyThreadBus;
import com.app.general.utils.ValidationHelper;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import javax.inject.Named;

import retrofit2.Retrofit;

public interface RareComponent {

  void inject(BaseActivity baseActivity);

  void inject(AbstractFragment abstractFragment);

  void inject(AbstractDialog abstractDialog);

  /**
   * BaseUseCaseImpl's constructor asks for its own injection, so subclasses do not call this
   * themselves.
   */
  void inject(BaseUseCaseImpl useCase);

  Retrofit provideRetrofit();

  /**
   * The qualifier tells this Retrofit apart from provideRetrofit, since both return the same type.
   */
  @Named("Google")
  Retrofit providePlaceApiClient();

  Gson provideGson();

  ValidationHelper provdeMeValidationHelper();

  MasterGson provideMasterGson();

  PostFromAnyThreadBus provideBus();

  Context provideContext();

  InputMethodManager provideInputManager();

  MarshMallowHelper provideMarshMallowHelper();

  NotificationManager provideMeNotificationManageer();

  DBHelper provideMeDataBase();

  DateUtills provideDateUtils();

  Picasso prvideMePicasso();

  SpannableHelper provideMeSpannableHelper();

  Base64Encoder provideMeEncoder();
}
