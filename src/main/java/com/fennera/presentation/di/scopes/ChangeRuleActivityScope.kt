/*
 * Runtime-retained Dagger scope tying bindings to ChangeRuleActivityComponent.
 */
package com.fennera.presentation.di.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChangeRuleActivityScope
