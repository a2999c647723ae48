/*
 * Abstract base that gives each use case a tag string.
 */
package com.fennera.data.usecaces;

public abstract class UseCase {

   /**
    * getClass() is resolved on the runtime object, so inside AppAPIUC this holds "AppAPIUC", not
    * "UseCase".
    */
   protected final String TAG = getClass().getSimpleName();
}
