/*
 * Scope annotation; a binding marked with it gets one instance per component carrying this scope.
 */
package com.fennera.presentation.di.scopes;

import javax.inject.Scope;

@Scope
public @interface AddRuleScope {
}
