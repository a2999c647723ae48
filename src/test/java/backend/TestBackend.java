package backend;

import com.google.gson.JsonObject;

/**
 * The back-end stand-in for the tests: started once per JVM, before Robolectric creates the app,
 * and shared by the runner and the tests (the package is kept out of Robolectric's sandbox). What
 * only tests set up or read in its state is here, through package-private access: the stand-in
 * itself has no way to make a user paid.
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

    /** The stand-in as it starts: no accounts, imports or legacy users, the app's own version served. */
    public static void reset() {
        get().reset();
    }

    /** An account of the old system: signing in answers LEGACY_USER until it is imported. */
    public static void addLegacyUser(String email, String password) {
        synchronized (get()) {
            if (server.byEmail(email) != null) {
                throw new IllegalStateException("An account with " + email + " exists");
            }
            server.legacyUsers.put(BackendServer.key(email), password);
        }
    }

    /** A subscription paid until the given time: test code alone makes a user paid. */
    public static void grantSubscription(String email, long expiresOnMillis) {
        synchronized (get()) {
            account(email).subscriptionExpires = expiresOnMillis;
        }
    }

    /** The versions list then holds one Android entry. */
    public static void setAndroidVersion(String version, boolean required) {
        get().setAndroidVersion(version, required);
    }

    /** The last subscription (gateway, plan, receipt) the app sent for this user, or null. */
    public static JsonObject getSubscriptionRequest(String email) {
        synchronized (get()) {
            JsonObject request = account(email).subscriptionRequest;
            return request == null ? null : request.deepCopy();
        }
    }

    private static BackendServer.Account account(String email) {
        BackendServer.Account account = server.byEmail(email);
        if (account == null) {
            throw new IllegalArgumentException("No account for " + email);
        }
        return account;
    }
}
