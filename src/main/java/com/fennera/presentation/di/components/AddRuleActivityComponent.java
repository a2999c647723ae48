/*
 * Dagger subcomponent injecting the add-rule activity and fragment; its module adds their
 * presenters, while Application and AppDataInteractor come from AppComponent.
 */
package com.fennera.presentation.di.components;

import com.fennera.presentation.activities.AddRuleActivity;
import com.fennera.presentation.di.modules.AddRuleActivityModule;
import com.fennera.presentation.fragments.rules.AddRuleFragment;

import dagger.Subcomponent;

@Subcomponent (modules = AddRuleActivityModule.class)
public interface AddRuleActivityComponent {
	void inject (AddRuleActivity activity);
	
	void inject (AddRuleFragment fragment);
}
