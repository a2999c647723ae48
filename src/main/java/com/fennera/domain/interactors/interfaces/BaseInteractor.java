/*
 * Declares release(), the one method AppDataInteractor and UserInteractor inherit.
 */
package com.fennera.domain.interactors.interfaces;

public interface BaseInteractor {

    void release();
}
