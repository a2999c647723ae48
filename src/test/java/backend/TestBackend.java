package backend;

/**
 * The back-end stand-in for the tests: started once per JVM, before Robolectric creates the app,
 * and shared by the runner and the tests (the package is kept out of Robolectric's sandbox).
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            server = new BackendServer(0);
            try {
                server.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("fennera.api.host", "http://127.0.0.1:" + server.getPort());
        }
        return server;
    }
}
