/*
 * Starts the test back end when a test class is set up, before the app exists. It keeps the
 * backend and Gson packages out of Robolectric's sandbox, so runner and tests share the server's
 * static state and one JsonObject class.
 */
package com.fennera;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backend.TestBackend;

/** Robolectric with the back-end stand-in running, the app pointed at it. */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // The first call starts the server and sets the host property; later calls reuse it.
        TestBackend.get();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Gson is shared too, because TestBackend hands JsonObject values to tests.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
