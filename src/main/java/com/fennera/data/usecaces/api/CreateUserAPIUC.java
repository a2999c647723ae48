/*
 * Declares an empty use case with nothing beyond the inherited tag.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.usecaces.UseCase;

public class CreateUserAPIUC extends UseCase {
}
