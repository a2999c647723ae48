/*
 * Supplies the settings fragment's Actions by passing the resolved Application to
 * MainActivityModule.provideSettingsFragmentActions. The call goes through provideInstance and the
 * static proxy, which refuses a null result, and each get() call runs the module method again.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.presentation.contracts.fragment.SettingsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideSettingsFragmentActionsFactory implements Factory<SettingsFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the module and the application Provider; neither is used until get().
   */
  public MainActivityModule_ProvideSettingsFragmentActionsFactory(MainActivityModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override 
  public SettingsFragmentContract.Actions get() {  
    return provideInstance(module, applicationProvider);
  }

  public static SettingsFragmentContract.Actions provideInstance(MainActivityModule module, Provider<Application> applicationProvider) {  
    // The application Provider is resolved on every call, just before the module is invoked.
    return proxyProvideSettingsFragmentActions(module, applicationProvider.get());
  }

  public static MainActivityModule_ProvideSettingsFragmentActionsFactory create(MainActivityModule module, Provider<Application> applicationProvider) {  
    return new MainActivityModule_ProvideSettingsFragmentActionsFactory(module, applicationProvider);
  }

  public static SettingsFragmentContract.Actions proxyProvideSettingsFragmentActions(MainActivityModule instance, Application application) {  
    // A null from the module is turned into a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideSettingsFragmentActions(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
