/*
 * Dagger subcomponent that injects the auth activity and four auth fragments (login, sign-up,
 * forgot-password, import-user); all of them share the bindings of the one AuthActivityModule
 * instance supplied when AppComponent builds this child.
 */
package com.fennera.presentation.di.components;

import com.fennera.presentation.activities.AuthActivity;
import com.fennera.presentation.di.modules.AuthActivityModule;
import com.fennera.presentation.fragments.auth.ForgotPasswordFragment;
import com.fennera.presentation.fragments.auth.ImportUserFragment;
import com.fennera.presentation.fragments.auth.LoginFragment;
import com.fennera.presentation.fragments.auth.SignUpFragment;

import dagger.Subcomponent;

@Subcomponent (modules = AuthActivityModule.class)
public interface AuthActivityComponent {
	void inject (AuthActivity activity);
	
	void inject (ForgotPasswordFragment fragment);
	
	void inject (ImportUserFragment fragment);
	
	void inject (LoginFragment fragment);
	
	void inject (SignUpFragment fragment);
}
