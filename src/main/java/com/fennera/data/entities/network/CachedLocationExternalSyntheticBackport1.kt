/*
 * Declares an empty internal class with no fields or methods.
 */
package com.fennera.data.entities.network

internal class CachedLocationExternalSyntheticBackport1
