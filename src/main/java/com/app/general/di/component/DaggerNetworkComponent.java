/*
 * Dagger component implementation that wires every provider and members injector once in
 * initialize and then serves them through the inject and provision methods of RareComponent and
 * NetworkComponent. Providers wrapped in ScopedProvider cache their first result, so objects such
 * as Gson, MasterGson, the app context, DBHelper, the bus, OkHttp, Picasso and both Retrofit
 * clients are shared per component. The notification manager, input method manager,
 * ValidationHelper and SpannableHelper providers are unwrapped and go back to their factory on
 * every get. Modules come from the Builder, which supplies defaults for any that were not set.
 */
package com.app.general.di.component;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.app.general.async.GeneralRequest;
import com.app.general.async.GeneralRequest_Factory;
import com.app.general.async.SuperAsync;
import com.app.general.async.SuperAsync2;
import com.app.general.async.SuperAsync2_MembersInjector;
import com.app.general.async.SuperAsync_MembersInjector;
import com.app.general.base.usecase.BaseUseCaseImpl;
import com.app.general.base.usecase.BaseUseCaseImpl_MembersInjector;
import com.app.general.db.DBHelper;
import com.app.general.db.DBHelper_Factory;
import com.app.general.di.module.AndroidModules;
import com.app.general.di.module.AndroidModules_ProvideAppContextFactory;
import com.app.general.di.module.AndroidModules_ProvideAppFactory;
import com.app.general.di.module.AndroidModules_ProvideInputMethodManagerFactory;
import com.app.general.di.module.AndroidModules_ProvideNotificationManagerFactory;
import com.app.general.di.module.NetworkModules;
import com.app.general.di.module.NetworkModules_ProvideGsonFactory;
import com.app.general.di.module.NetworkModules_ProvideHttpClientFactory;
import com.app.general.di.module.NetworkModules_ProvideOttoBusFactory;
import com.app.general.di.module.NetworkModules_ProvidePicassoFactory;
import com.app.general.di.module.NetworkModules_ProvidePlaceApiClientFactory;
import com.app.general.di.module.NetworkModules_ProvideRetrofitFactory;
import com.app.general.general.AbstractDialog;
import com.app.general.general.AbstractDialog_MembersInjector;
import com.app.general.general.AbstractFragment;
import com.app.general.general.AbstractFragment_MembersInjector;
import com.app.general.general.BaseActivity;
import com.app.general.general.BaseActivity_MembersInjector;
import com.app.general.helpers.SpannableHelper;
import com.app.general.helpers.SpannableHelper_Factory;
import com.app.general.materialhelper.MarshMallowHelper;
import com.app.general.materialhelper.MarshMallowHelper_Factory;
import com.app.general.materialhelper.MaterialUtils;
import com.app.general.materialhelper.MaterialUtils_Factory;
import com.app.general.utils.Base64Encoder;
import com.app.general.utils.Base64Encoder_Factory;
import com.app.general.utils.DateUtills;
import com.app.general.utils.DateUtills_Factory;
import com.app.general.utils.MasterGson;
import com.app.general.utils.MasterGson_Factory;
import com.app.general.utils.NetworkChangeReceiver;
import com.app.general.utils.NetworkChangeReceiver_MembersInjector;
import com.app.general.utils.PostFromAnyThreadBus;
import com.app.general.utils.ValidationHelper;
import com.app.general.utils.ValidationHelper_Factory;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetworkComponent implements NetworkComponent {
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<AbstractFragment> abstractFragmentMembersInjector;
  private MembersInjector<AbstractDialog> abstractDialogMembersInjector;
  private MembersInjector<BaseUseCaseImpl> baseUseCaseImplMembersInjector;
  private MembersInjector<NetworkChangeReceiver> networkChangeReceiverMembersInjector;
  private MembersInjector<SuperAsync> superAsyncMembersInjector;
  private MembersInjector<SuperAsync2> superAsync2MembersInjector;
  private Provider<Application> provideAppProvider;
  private Provider<Context> provideAppContextProvider;
  private Provider<InputMethodManager> provideInputMethodManagerProvider;
  private Provider<PostFromAnyThreadBus> provideOttoBusProvider;
  private Provider<ValidationHelper> validationHelperProvider;
  private Provider<OkHttpClient> provideHttpClientProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<Picasso> providePicassoProvider;
  private Provider<DateUtills> dateUtillsProvider;
  private Provider<MaterialUtils> materialUtilsProvider;
  private Provider<MarshMallowHelper> marshMallowHelperProvider;
  private Provider<DBHelper> dBHelperProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private Provider<Retrofit> provideRetrofitProvider;
  private Provider<MasterGson> masterGsonProvider;
  private Provider<Retrofit> providePlaceApiClientProvider;
  private Provider<SpannableHelper> spannableHelperProvider;
  private Provider<Base64Encoder> base64EncoderProvider;
  private Provider<GeneralRequest> generalRequestProvider;

  private DaggerNetworkComponent(Builder builder) {  
    // Only Builder.build calls this private constructor, so builder is never null; the assert runs
    // only with assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Equivalent to builder().build(), so both modules are their default no-argument instances.
   */
  public static NetworkComponent create() {  
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  

    // Each provider must be assigned before any factory that takes it is created, because a field
    // that is still null would be captured as null; Gson comes first since MasterGson, both
    // Retrofit clients and GeneralRequest depend on it.
    this.provideGsonProvider = ScopedProvider.create(NetworkModules_ProvideGsonFactory.create(builder.networkModules));
    this.masterGsonProvider = ScopedProvider.create(MasterGson_Factory.create(provideGsonProvider));
    this.provideAppContextProvider = ScopedProvider.create(AndroidModules_ProvideAppContextFactory.create(builder.androidModules));
    // Not wrapped in ScopedProvider, so every get calls the module method again.
    this.provideNotificationManagerProvider = AndroidModules_ProvideNotificationManagerFactory.create(builder.androidModules, provideAppContextProvider);
    // ScopedProvider keeps one DBHelper, so every consumer shares one helper and the database it
    // opens.
    this.dBHelperProvider = ScopedProvider.create(DBHelper_Factory.create(MembersInjectors.<DBHelper>noOp(), provideAppContextProvider));
    this.provideInputMethodManagerProvider = AndroidModules_ProvideInputMethodManagerFactory.create(builder.androidModules, provideAppContextProvider);
    this.provideOttoBusProvider = ScopedProvider.create(NetworkModules_ProvideOttoBusFactory.create(builder.networkModules));
    this.materialUtilsProvider = ScopedProvider.create(MaterialUtils_Factory.create());
    // The first argument injects the superclass's members, and noOp means there are none to fill;
    // the six providers follow in the order the injector declares them.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), masterGsonProvider, provideNotificationManagerProvider, dBHelperProvider, provideInputMethodManagerProvider, provideOttoBusProvider, materialUtilsProvider);
    this.provideAppProvider = ScopedProvider.create(AndroidModules_ProvideAppFactory.create(builder.androidModules));
    // The HTTP client needs the Application provider, which is why that provider is assigned just
    // above.
    this.provideHttpClientProvider = ScopedProvider.create(NetworkModules_ProvideHttpClientFactory.create(builder.networkModules, provideAppProvider));
    // Picasso is built on the same scoped HTTP client, so image and API requests share one OkHttp
    // instance.
    this.providePicassoProvider = ScopedProvider.create(NetworkModules_ProvidePicassoFactory.create(builder.networkModules, provideAppProvider, provideHttpClientProvider));
    this.dateUtillsProvider = ScopedProvider.create(DateUtills_Factory.create());
    this.abstractFragmentMembersInjector = AbstractFragment_MembersInjector.create(MembersInjectors.noOp(), provideGsonProvider, providePicassoProvider, provideInputMethodManagerProvider, masterGsonProvider, provideOttoBusProvider, dateUtillsProvider, dBHelperProvider);
    this.abstractDialogMembersInjector = AbstractDialog_MembersInjector.create(MembersInjectors.noOp(), masterGsonProvider, provideOttoBusProvider, provideInputMethodManagerProvider);
    // Unscoped, so each BaseUseCaseImpl injection and each provdeMeValidationHelper call goes back
    // to ValidationHelper_Factory.
    this.validationHelperProvider = ValidationHelper_Factory.create(provideAppContextProvider);
    // Unlike the injectors above, this one takes no superclass injector, only the four providers
    // in its constructor's order.
    this.baseUseCaseImplMembersInjector = BaseUseCaseImpl_MembersInjector.create(masterGsonProvider, dateUtillsProvider, provideOttoBusProvider, validationHelperProvider);
    this.marshMallowHelperProvider = ScopedProvider.create(MarshMallowHelper_Factory.create());
    // Both Retrofit clients share the scoped HTTP client and Gson but come from different module
    // methods.
    this.provideRetrofitProvider = ScopedProvider.create(NetworkModules_ProvideRetrofitFactory.create(builder.networkModules, provideHttpClientProvider, provideGsonProvider));
    this.providePlaceApiClientProvider = ScopedProvider.create(NetworkModules_ProvidePlaceApiClientFactory.create(builder.networkModules, provideHttpClientProvider, provideGsonProvider));
    this.spannableHelperProvider = SpannableHelper_Factory.create(provideAppContextProvider);
    this.base64EncoderProvider = ScopedProvider.create(Base64Encoder_Factory.create());
    this.networkChangeReceiverMembersInjector = NetworkChangeReceiver_MembersInjector.create(MembersInjectors.noOp(), provideOttoBusProvider);
    // The scoped GeneralRequest is the same instance for both SuperAsync injectors.
    this.generalRequestProvider = ScopedProvider.create(GeneralRequest_Factory.create(provideHttpClientProvider, provideGsonProvider));
    this.superAsyncMembersInjector = SuperAsync_MembersInjector.create(MembersInjectors.noOp(), generalRequestProvider, masterGsonProvider);
    this.superAsync2MembersInjector = SuperAsync2_MembersInjector.create(generalRequestProvider, masterGsonProvider);
  }

  @Override
  public void inject(BaseActivity activity) {
    // Nothing is injected into an object until it is passed to one of these inject methods.
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AbstractFragment fragment) {
    abstractFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AbstractDialog dialog) {
    abstractDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(BaseUseCaseImpl baseUseCaseImpl) {
    baseUseCaseImplMembersInjector.injectMembers(baseUseCaseImpl);
  }

  @Override
  public ValidationHelper provdeMeValidationHelper() {
    // A fresh call to the unscoped provider on every request.
    return validationHelperProvider.get();
  }

  @Override
  public InputMethodManager provideInputManager() {
    return provideInputMethodManagerProvider.get();
  }

  @Override
  public PostFromAnyThreadBus provideBus() {
    return provideOttoBusProvider.get();
  }

  @Override
  public Context provideContext() {
    // Scoped, so every call returns the same Context object.
    return provideAppContextProvider.get();
  }

  @Override
  public Gson provideGson() {
    return provideGsonProvider.get();
  }

  @Override
  public Picasso prvideMePicasso() {
    return providePicassoProvider.get();
  }

  @Override
  public MasterGson provideMasterGson() {
    return masterGsonProvider.get();
  }

  @Override
  public MarshMallowHelper provideMarshMallowHelper() {
    return marshMallowHelperProvider.get();
  }

  @Override
  public NotificationManager provideMeNotificationManageer() {
    return provideNotificationManagerProvider.get();
  }

  @Override
  public DBHelper provideMeDataBase() {
    // Returns the same DBHelper each time, so all callers work on one database.
    return dBHelperProvider.get();
  }

  @Override
  public Retrofit provideRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public DateUtills provideDateUtils() {
    return dateUtillsProvider.get();
  }

  @Override
  public Retrofit providePlaceApiClient() {
    // A Retrofit separate from provideRetrofit, though built on the same HTTP client and Gson.
    return providePlaceApiClientProvider.get();
  }

  @Override
  public SpannableHelper provideMeSpannableHelper() {
    return spannableHelperProvider.get();
  }

  @Override
  public Base64Encoder provideMeEncoder() {
    return base64EncoderProvider.get();
  }

  @Override
  public void inject(NetworkChangeReceiver networkChangeReceiver) {
    networkChangeReceiverMembersInjector.injectMembers(networkChangeReceiver);
  }

  @Override
  public void inject(SuperAsync superAsync) {
    superAsyncMembersInjector.injectMembers(superAsync);
  }

  @Override
  public void inject(SuperAsync2 superAsync) {
    superAsync2MembersInjector.injectMembers(superAsync);
  }

  /**
   * Collects optional module instances, so callers need set one only to replace its default.
   */
  public static final class Builder {
    private NetworkModules networkModules;
    private AndroidModules androidModules;
  
    private Builder() {  
    }
  
    public NetworkComponent build() {  
      // A module that was never set gets its no-argument instance here.
      if (networkModules == null) {
        this.networkModules = new NetworkModules();
      }
      if (androidModules == null) {
        this.androidModules = new AndroidModules();
      }
      return new DaggerNetworkComponent(this);
    }
  
    public Builder networkModules(NetworkModules networkModules) {  
      // Null is rejected at once rather than silently replaced by the default in build.
      if (networkModules == null) {
        throw new NullPointerException("networkModules");
      }
      this.networkModules = networkModules;
      return this;
    }
  
    public Builder androidModules(AndroidModules androidModules) {  
      if (androidModules == null) {
        throw new NullPointerException("androidModules");
      }
      this.androidModules = androidModules;
      return this;
    }
  }
}
