/*
 * Stand-in for the app's back-end REST API (<host>/api/v1/, see ApiUtils and the Retrofit services
 * in data/services/api): a small HTTP server on 127.0.0.1 that keeps accounts, trips, vehicles,
 * purposes, rules, work hours and import jobs in memory and computes every answer from the requests
 * it got. Countries and rates come from countries.json next to this file. It runs alone (main) or
 * inside the tests' JVM, started by src/test/java/backend/TestBackend. Bodies use the app's JSON names
 * (lower_case_with_underscores).
 *
 * Errors answer {"errors": ["..."]}, the shape BaseInteractorImpl.handleError reads: a missing or
 * unknown Authorization token gets 401 (the app's invalid token, 1100); sign-in answers 422 with
 * "Invalid email or password." (3000) or "Legacy user detected." (3001); other checks answer 422,
 * unknown ids 404. Times the server writes follow the app's TimestampUtils: local time with a
 * literal 'Z', and a time ending in 'Z' is read back the same way.
 *
 * Nothing here makes a user paid: a subscription bought in the app (PUT users/{id} with a receipt)
 * is only stored, since the stand-in cannot verify a receipt. What only tests set up (legacy
 * accounts, another served version, paid subscriptions) and read (the receipt sent) is in TestBackend,
 * which reaches this state through package-private access.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private static final String PREFIX = "/api/v1/";
    private static final String DEFAULT_COUNTRY = "US";
    private static final int MIN_PASSWORD = 6;
    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final String[] WEEK = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    private static final Pattern ROUTE_POINT = Pattern.compile("point_(\\d+)\\[\\]");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final DateTimeFormatter Z_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private static final DateTimeFormatter UNPADDED_TIME = DateTimeFormatter.ofPattern("yyyy-M-d'T'H:m:s");
    private static final DateTimeFormatter OFFSET_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final JsonObject DATA = loadData();

    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> legacyUsers = new LinkedHashMap<>();   // lower-case e-mail -> password
    private final Map<String, ImportJob> imports = new LinkedHashMap<>();
    private JsonArray versions;
    private long nextId;

    public BackendServer(int port) {
        requestedPort = port;
        reset();
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        backend.start();
        System.out.println("Back-end stand-in at " + backend.getBaseUrl());
        new CountDownLatch(1).await();
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int getPort() {
        return server != null ? server.getAddress().getPort() : requestedPort;
    }

    /** The URL the app's ApiUtils builds from host "http://127.0.0.1:" + getPort(). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    /** Empties the state: the stand-in as it starts. */
    synchronized void reset() {
        accounts.clear();
        legacyUsers.clear();
        imports.clear();
        nextId = 1;
        setAndroidVersion("2.5.32", true);
    }

    /** The versions list then holds one Android entry. */
    synchronized void setAndroidVersion(String version, boolean required) {
        JsonObject android = new JsonObject();
        android.addProperty("version", version);
        android.addProperty("platform", "Android");
        android.addProperty("required", required);
        versions = new JsonArray();
        versions.add(android);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (ApiError e) {
            reply = new Reply(e.status, errors(e.messages));
        } catch (RuntimeException e) {
            reply = new Reply(500, errors(Collections.singletonList("Internal error: " + e)));
        }
        byte[] bytes = reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(reply.status, reply.body == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        if (!path.startsWith(PREFIX)) {
            throw new ApiError(404, "Not found: " + path);
        }
        List<String> segments = new ArrayList<>();
        for (String segment : path.substring(PREFIX.length()).split("/")) {
            if (!segment.isEmpty()) {
                segments.add(decode(segment));
            }
        }
        if (segments.isEmpty() || segments.size() > 3) {
            throw new ApiError(404, "Not found: " + path);
        }
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = readBody(exchange.getRequestBody());
        String method = exchange.getRequestMethod();
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        synchronized (this) {
            Reply reply = route(method, segments, query, body, token);
            if (reply == null) {
                throw new ApiError(404, "No route for " + method + " " + path);
            }
            return reply;
        }
    }

    private Reply route(String method, List<String> segments, Map<String, List<String>> q, JsonObject body, String token) {
        String resource = segments.get(0);
        String id = segments.size() > 1 ? segments.get(1) : null;
        String sub = segments.size() > 2 ? segments.get(2) : null;
        boolean get = "GET".equals(method), post = "POST".equals(method);
        boolean put = "PUT".equals(method), delete = "DELETE".equals(method);
        if (sub != null && !"maps".equals(resource)) {
            return null;
        }

        // calls that send no Authorization header
        if ("versions".equals(resource) && get && id == null) {
            return ok(wrap("versions", versions.deepCopy()));
        }
        if ("users".equals(resource) && post && id == null) {
            return created(wrap("user", userJson(signUp(inner(body, "user")))));
        }
        if ("users".equals(resource) && post && "sign_in".equals(id)) {
            return ok(wrap("user", userJson(signIn(inner(body, "user")))));
        }
        if ("users".equals(resource) && post && "send_recovery_email".equals(id)) {
            return ok(recoveryEmail(inner(body, "user")));
        }
        if ("imports".equals(resource) && post && id == null) {
            return created(wrap("import", createImport(inner(body, "import"))));
        }
        if ("imports".equals(resource) && get && id != null) {
            return ok(wrap("import", pollImport(id)));
        }

        Account a = authenticate(token);
        switch (resource) {
            case "users":
                if (post && "update_password".equals(id)) return ok(updatePassword(a, inner(body, "user")));
                if (id != null && number(id) != a.id) throw new ApiError(403, "Access denied");
                if (id != null && get) return ok(wrap("user", userJson(a)));
                if (id != null && put) return ok(wrap("user", userJson(updateUser(a, inner(body, "user")))));
                return null;
            case "trips":
                if (id == null && get) return ok(wrap("trips", listTrips(a, q)));
                if (id == null && post) return created(wrap("trip", saveTrip(a, inner(body, "trip"), null)));
                if (id != null && put) return ok(wrap("trip", saveTrip(a, inner(body, "trip"), find(a.trips, id, "Trip"))));
                if (id != null && delete) return remove(a.trips, id, "Trip");
                return null;
            case "trips_summary":
                return get && id == null ? ok(wrap("trips_summary", tripsSummary(a))) : null;
            case "maps":
                if (get && "geocode".equals(id) && "reverse".equals(sub)) return ok(reverseGeocode(q));
                if (get && "route".equals(id) && sub == null) return ok(straightRoute(q));
                return null;
            case "vehicles":
                if (id == null && get) return ok(wrap("vehicles", since(a.vehicles.values(), param(q, "updated_at_start"))));
                if (id == null && post) return created(wrap("vehicle", saveVehicle(a, innerOrSelf(body, "vehicle"), null)));
                if (id != null && put) return ok(wrap("vehicle", saveVehicle(a, inner(body, "vehicle"), find(a.vehicles, id, "Vehicle"))));
                if (id != null && delete) return deleteVehicle(a, id);
                return null;
            case "purposes":
                if (id == null && get) return ok(wrap("purposes", purposes(a)));
                if (id == null && post) return created(wrap("purpose", addPurpose(a, inner(body, "purpose"))));
                if (id == null && put) return ok(wrap("purposes", updatePurposes(a, body.get("purposes"))));
                if (id != null && put) return ok(wrap("purpose", updatePurpose(a, id, body.get("purposes"))));
                if (id != null && delete) return deletePurpose(a, id);
                return null;
            case "auto_classify_rules":
                if (id == null && get) return ok(wrap("auto_classify_rules", since(a.rules.values(), param(q, "updated_at_start"))));
                if (id == null && post) return created(wrap("auto_classify_rule", addRule(a, inner(body, "auto_classify_rule"))));
                if (id != null && delete) return remove(a.rules, id, "Rule");
                return null;
            case "work_hours":
                if (id == null && get) return ok(a.workHours.deepCopy());
                if (id == null && put) return ok(updateWorkHours(a, inner(body, "work_hours")));
                return null;
            case "countries":
                return get && id == null ? ok(wrap("countries", countries(q))) : null;
            case "reports":
                return post && id == null ? created(wrap("report", report(a, inner(body, "report")))) : null;
            case "deleted":
                // nothing is kept for the app to sync back, so the list is empty and no id exists
                if (id == null && get) return ok(wrap("deleted_records", new JsonArray()));
                if (id != null && delete) throw new ApiError(404, "Deleted record not found");
                return null;
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    private Account signUp(JsonObject u) {
        String email = str(u, "email");
        String password = str(u, "password");
        List<String> problems = new ArrayList<>();
        if (!validEmail(email)) {
            problems.add("Email is invalid");
        } else if (legacyUsers.containsKey(key(email))) {
            problems.add("Legacy user detected.");
        } else if (byEmail(email) != null) {
            problems.add("Email has already been taken");
        }
        if (password == null || password.length() < MIN_PASSWORD) {
            problems.add("Password is too short (minimum is " + MIN_PASSWORD + " characters)");
        } else if (u.has("password_confirmation") && !password.equals(str(u, "password_confirmation"))) {
            problems.add("Password confirmation doesn't match Password");
        }
        if (!problems.isEmpty()) {
            throw new ApiError(422, problems);
        }
        return newAccount(email.trim(), password, str(u, "name"), str(u, "country_code"));
    }

    private Account newAccount(String email, String password, String name, String countryCode) {
        String code = countryCode == null ? "" : countryCode.trim().toUpperCase(Locale.US);
        if (country(code) == null) {
            code = DEFAULT_COUNTRY;
        }
        JsonObject defaults = DATA.getAsJsonObject("user_defaults").getAsJsonObject(code);
        Account a = new Account(nextId++, email, password, name, code);
        a.settings.addProperty("admin_deductible_trips", false);
        a.settings.addProperty("weekly_report", false);
        a.settings.addProperty("monthly_report", false);
        a.settings.addProperty("metric", bool(defaults, "metric"));
        a.settings.addProperty("battery_saver", false);
        a.settings.addProperty("currency", str(defaults, "currency"));
        a.settings.addProperty("second_user_access", false);
        // one purpose per rate of the country (Business, Personal, Medical, …). The app looks up
        // "Business"/"business" and "Personal"/"personal", and uses a purpose's own rate only when
        // its type is not business, so the other ones are typed personal.
        for (JsonObject countryRate : objects(currentTaxPeriod(code).getAsJsonArray("rates"))) {
            String purposeName = str(countryRate, "name");
            JsonObject purpose = new JsonObject();
            purpose.addProperty("id", nextId++);
            purpose.addProperty("user_id", a.id);
            purpose.addProperty("name", purposeName);
            purpose.addProperty("index", a.purposes.size());
            purpose.addProperty("type", "Business".equals(purposeName) ? "business" : "personal");
            purpose.addProperty("hidden", false);
            purpose.add("rate", rate(purposeName, bool(defaults, "metric"), countryRate.getAsJsonArray("mileage_ranges").deepCopy()));
            a.purposes.put(purpose.get("id").getAsLong(), purpose);
        }
        a.workHours = defaultWorkHours();
        // and one vehicle, the primary one, which the app expects every account to have
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("make", "My car");
        vehicle.addProperty("nickname", "My car");
        saveVehicle(a, vehicle, null);
        accounts.put(a.id, a);
        return a;
    }

    private Account signIn(JsonObject u) {
        String email = str(u, "email");
        if (email != null && legacyUsers.containsKey(key(email))) {
            throw new ApiError(422, "Legacy user detected.");
        }
        Account a = byEmail(email);
        // 422, not 401: the app reads a 401 as an expired token (1100) and never shows the message
        if (a == null || !a.password.equals(str(u, "password"))) {
            throw new ApiError(422, "Invalid email or password.");
        }
        return a;
    }

    private JsonObject recoveryEmail(JsonObject u) {
        String email = str(u, "email");
        if (!validEmail(email)) {
            throw new ApiError(422, "Email is invalid");
        }
        if (legacyUsers.containsKey(key(email))) {
            throw new ApiError(422, "Legacy user detected.");
        }
        if (byEmail(email) == null) {
            throw new ApiError(404, "Email not found");
        }
        return success("Password recovery instructions were sent to " + email.trim());
    }

    private JsonObject updatePassword(Account a, JsonObject u) {
        String newPassword = str(u, "new_password");
        if (!a.password.equals(str(u, "current_password"))) {
            throw new ApiError(422, "Current password is invalid");
        }
        if (newPassword == null || newPassword.length() < MIN_PASSWORD) {
            throw new ApiError(422, "Password is too short (minimum is " + MIN_PASSWORD + " characters)");
        }
        if (u.has("confirm_password") && !newPassword.equals(str(u, "confirm_password"))) {
            throw new ApiError(422, "Password confirmation doesn't match Password");
        }
        a.password = newPassword;
        a.touch();
        return success("Password updated successfully");
    }

    /** Checks every part first, so a rejected update changes nothing. */
    private Account updateUser(Account a, JsonObject u) {
        String name = str(u, "name");
        String email = str(u, "email");
        if (u.has("name") && blank(name)) throw new ApiError(422, "Name can't be blank");
        if (u.has("email")) {
            Account other = byEmail(email);
            if (!validEmail(email)) throw new ApiError(422, "Email is invalid");
            if ((other != null && other != a) || legacyUsers.containsKey(key(email))) {
                throw new ApiError(422, "Email has already been taken");
            }
        }
        JsonObject settings = obj(u, "settings");
        List<JsonObject> locations = u.has("locations") ? updatedLocations(a, array(u, "locations")) : null;
        JsonObject subscription = obj(u, "subscription");
        if (subscription != null && (blank(str(subscription, "plan")) || blank(str(subscription, "receipt")))) {
            throw new ApiError(422, "Subscription plan and receipt are required");
        }
        JsonElement customRate = u.get("custom_business_rate");
        if (customRate != null && !customRate.isJsonNull()
                && !(customRate.isJsonPrimitive() && customRate.getAsJsonPrimitive().isNumber() && customRate.getAsDouble() >= 0)) {
            throw new ApiError(422, "Custom business rate must be a number not below 0");
        }

        if (name != null) a.name = name.trim();
        if (email != null) a.email = email.trim();
        if (settings != null) {
            for (Map.Entry<String, JsonElement> e : settings.entrySet()) {
                a.settings.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        if (locations != null) {
            a.locations.clear();
            a.locations.addAll(locations);
        }
        if (subscription != null) {
            // kept as given; the status stays as it is because a receipt cannot be verified here
            a.subscriptionRequest = subscription.deepCopy();
        }
        if (customRate != null && customRate.isJsonNull()) {
            a.customRate = null;
        } else if (customRate != null) {
            JsonArray ranges = new JsonArray();
            ranges.add(range(0, 1000000, customRate.getAsDouble()));
            a.customRate = rate("Custom business rate", bool(a.settings, "metric"), ranges);
        }
        a.touch();
        return a;
    }

    /**
     * The user's locations after the changes: an entry with an id updates that location, one without
     * adds a location, "_destroy" removes one (CreateTripLocationBody of LocationAddress or
     * RemoveAddressModel).
     */
    private List<JsonObject> updatedLocations(Account a, JsonArray changes) {
        List<JsonObject> locations = new ArrayList<>();
        for (JsonObject l : a.locations) {
            locations.add(l.deepCopy());
        }
        for (JsonElement element : changes) {
            if (!element.isJsonObject()) throw new ApiError(422, "A location must be an object");
            JsonObject change = element.getAsJsonObject();
            long id = (long) num(change, "id", 0);
            JsonObject location = null;
            for (JsonObject l : locations) {
                if (id != 0 && l.get("id").getAsLong() == id) location = l;
            }
            if (id != 0 && location == null) throw new ApiError(404, "Location not found");
            if (bool(change, "_destroy")) {
                locations.remove(location);
                continue;
            }
            if (change.has("name") ? blank(str(change, "name")) : location == null) {
                throw new ApiError(422, "Location name can't be blank");
            }
            double lat = num(change, "lat", location == null ? 0 : num(location, "lat", 0));
            double lon = num(change, "lon", location == null ? 0 : num(location, "lon", 0));
            checkPoint(lat, lon);
            if (location == null) {
                location = new JsonObject();
                location.addProperty("id", nextId++);
                locations.add(location);
            }
            copy(change, location, "name", "address");
            location.addProperty("lat", lat);
            location.addProperty("lon", lon);
        }
        return locations;
    }

    private JsonObject userJson(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("email", a.email);
        u.addProperty("name", a.name);
        u.addProperty("role", "user");
        u.addProperty("created_at", a.createdAt);
        u.addProperty("updated_at", a.updatedAt);
        u.addProperty("auth_token", a.token);
        u.addProperty("country_code", a.countryCode);
        JsonObject subscription = new JsonObject();
        if (a.subscriptionExpires > 0) {
            subscription.addProperty("status", a.subscriptionExpires > System.currentTimeMillis() ? "active" : "expired");
            subscription.addProperty("expires_on", formatTime(a.subscriptionExpires));
        } else {
            subscription.addProperty("status", "none");
        }
        u.add("subscription", subscription);
        u.add("settings", a.settings.deepCopy());
        JsonArray locations = new JsonArray();
        for (JsonObject l : a.locations) {
            locations.add(l.deepCopy());
        }
        u.add("locations", locations);
        u.add("work_hours", a.workHours.deepCopy());
        u.add("purposes", purposes(a));
        if (a.customRate != null) {
            u.add("custom_business_rate", a.customRate.deepCopy());
        }
        return u;
    }

    private Account authenticate(String token) {
        for (Account a : accounts.values()) {
            if (a.token.equals(token)) return a;
        }
        throw new ApiError(401, "Invalid auth token");
    }

    Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (email != null && key(a.email).equals(key(email))) return a;
        }
        return null;
    }

    // ---------------------------------------------------------------- imports of legacy accounts

    private JsonObject createImport(JsonObject request) {
        String newPassword = str(request, "new_password");
        if (!validEmail(str(request, "email"))) throw new ApiError(422, "Email is invalid");
        if (blank(str(request, "password"))) throw new ApiError(422, "Password can't be blank");
        if (newPassword == null || newPassword.length() < MIN_PASSWORD) {
            throw new ApiError(422, "New password is too short (minimum is " + MIN_PASSWORD + " characters)");
        }
        ImportJob job = new ImportJob(UUID.randomUUID().toString(), str(request, "email").trim(),
                str(request, "password"), newPassword);
        imports.put(job.uuid, job);
        return importJson(job, "0");
    }

    /** Each poll moves a job on: the first answers "pending", the second imports the account. */
    private JsonObject pollImport(String uuid) {
        ImportJob job = imports.get(uuid);
        if (job == null) throw new ApiError(404, "Import not found");
        if ("pending".equals(job.status)) {
            job.polls++;
            String legacyPassword = legacyUsers.get(key(job.email));
            if (legacyPassword == null) {
                job.status = "import_error";
            } else if (!legacyPassword.equals(job.password)) {
                job.status = "invalid_credentials";
            } else if (job.polls >= 2) {
                legacyUsers.remove(key(job.email));
                newAccount(job.email, job.newPassword, null, null);
                job.status = "done";
            }
        }
        return importJson(job, "done".equals(job.status) ? "100" : "pending".equals(job.status) ? "50" : "0");
    }

    private static JsonObject importJson(ImportJob job, String progress) {
        JsonObject json = new JsonObject();
        json.addProperty("uuid", job.uuid);
        json.addProperty("status", job.status);
        json.addProperty("progress", progress);
        return json;
    }

    // ---------------------------------------------------------------- trips

    private JsonObject saveTrip(Account a, JsonObject sent, JsonObject old) {
        JsonObject trip = old != null ? old.deepCopy() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            if (!Arrays.asList("id", "user_id", "created_at", "updated_at").contains(e.getKey())) {
                trip.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        Long start = time(str(trip, "start_time"));
        Long end = time(str(trip, "end_time"));
        if (start == null || end == null) throw new ApiError(422, "Start and end time must be valid times");
        if (end < start) throw new ApiError(422, "End time must not be before start time");
        if (num(trip, "distance", 0) < 0) throw new ApiError(422, "Distance must not be negative");
        if (blank(str(trip, "trip_type"))) trip.addProperty("trip_type", "Unclassified");
        if (!trip.has("autoclassify")) trip.addProperty("autoclassify", false);
        if (old == null) {
            trip.addProperty("id", nextId++);
            trip.addProperty("created_at", formatTime(System.currentTimeMillis()));
        }
        trip.addProperty("user_id", a.id);
        trip.addProperty("updated_at", formatTime(System.currentTimeMillis()));
        a.trips.put(trip.get("id").getAsLong(), trip);
        return trip.deepCopy();
    }

    /** Newest first; filter_start/filter_end bound the start time, unreadable bounds are ignored. */
    private JsonArray listTrips(Account a, Map<String, List<String>> q) {
        String autoclassified = param(q, "autoclassified");
        String type = param(q, "trip_type");
        Long from = time(param(q, "filter_start"));
        Long to = time(param(q, "filter_end"));
        Long updatedSince = time(param(q, "updated_at_start"));
        int pageSize = (int) number(param(q, "page_size"), DEFAULT_PAGE_SIZE);
        int page = (int) number(param(q, "page"), 1);
        if (pageSize < 1 || page < 1) throw new ApiError(422, "page and page_size must be at least 1");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject trip : a.trips.values()) {
            Long start = time(str(trip, "start_time"));
            if (autoclassified != null && Boolean.parseBoolean(autoclassified) != bool(trip, "autoclassify")) continue;
            if (type != null && !sameType(type, str(trip, "trip_type"))) continue;
            if (from != null && (start == null || start < from)) continue;
            if (to != null && (start == null || start > to)) continue;
            if (updatedSince != null && time(str(trip, "updated_at")) < updatedSince) continue;
            hits.add(trip);
        }
        hits.sort(Comparator.comparing((JsonObject t) -> time(str(t, "start_time")), Comparator.nullsFirst(Comparator.<Long>naturalOrder()))
                .thenComparing(t -> t.get("id").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(hits.size(), page * pageSize); i++) {
            out.add(hits.get(i).deepCopy());
        }
        return out;
    }

    /** The app files "custom" purposes' trips with business ones. */
    private static boolean sameType(String wanted, String tripType) {
        return wanted.equalsIgnoreCase(tripType) || ("business".equalsIgnoreCase(wanted) && "custom".equalsIgnoreCase(tripType));
    }

    private JsonObject tripsSummary(Account a) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        LocalDate week = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate month = today.withDayOfMonth(1);
        LocalDate year = today.withDayOfYear(1);
        JsonObject summary = new JsonObject();
        summary.add("this_week", summary(a, week, week.plusWeeks(1)));
        summary.add("last_week", summary(a, week.minusWeeks(1), week));
        summary.add("this_month", summary(a, month, month.plusMonths(1)));
        summary.add("last_month", summary(a, month.minusMonths(1), month));
        summary.add("last_3_months", summary(a, month.minusMonths(2), month.plusMonths(1)));
        summary.add("this_year", summary(a, year, year.plusYears(1)));
        summary.add("last_year", summary(a, year.minusYears(1), year));
        return summary;
    }

    /** Trips starting in [from, to): auto-classified ones count apart; deduction sums business expenses. */
    private static JsonObject summary(Account a, LocalDate from, LocalDate to) {
        long start = from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long end = to.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String[] groups = {"autoclassified", "business", "personal", "unclassified"};
        int[] counts = new int[4];
        double[] distances = new double[4];
        double all = 0;
        double deduction = 0;
        for (JsonObject trip : a.trips.values()) {
            Long time = time(str(trip, "start_time"));
            if (time == null || time < start || time >= end) continue;
            String type = str(trip, "trip_type");
            boolean business = sameType("business", type);
            int group = bool(trip, "autoclassify") ? 0 : business ? 1 : "personal".equalsIgnoreCase(type) ? 2 : 3;
            double distance = num(trip, "distance", 0);
            counts[group]++;
            distances[group] += distance;
            all += distance;
            if (business) deduction += num(trip, "expense", 0);
        }
        JsonObject json = new JsonObject();
        json.addProperty("all_distance", round(all, 2));
        for (int i = 0; i < groups.length; i++) {
            json.addProperty(groups[i] + "_count", counts[i]);
            json.addProperty(groups[i] + "_distance", round(distances[i], 2));
            json.addProperty(groups[i] + "_percentage", all > 0 ? round(distances[i] * 100 / all, 2) : 0.0);
        }
        json.addProperty("deduction", round(deduction, 2));
        return json;
    }

    // ---------------------------------------------------------------- maps

    private static JsonObject reverseGeocode(Map<String, List<String>> q) {
        double[] point = point(q.get("point[]"), "point[]");
        JsonObject json = new JsonObject();
        json.addProperty("address", String.format(Locale.US, "%.5f, %.5f", point[0], point[1]));
        return json;
    }

    /** A straight line through point_0[], point_1[], …: distance in km (as trips keep it), Google polyline. */
    private static JsonObject straightRoute(Map<String, List<String>> q) {
        TreeMap<Integer, double[]> points = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : q.entrySet()) {
            Matcher m = ROUTE_POINT.matcher(e.getKey());
            if (m.matches()) points.put(Integer.parseInt(m.group(1)), point(e.getValue(), e.getKey()));
        }
        if (points.size() < 2) throw new ApiError(422, "A route needs at least two points");
        List<double[]> line = new ArrayList<>(points.values());
        double km = 0;
        for (int i = 1; i < line.size(); i++) {
            km += haversineKm(line.get(i - 1), line.get(i));
        }
        JsonObject json = new JsonObject();
        json.addProperty("distance", round(km, 3));
        json.addProperty("polyline", encodePolyline(line));
        return json;
    }

    private static double[] point(List<String> values, String name) {
        if (values == null || values.size() != 2) throw new ApiError(422, name + " needs a latitude and a longitude");
        double[] point = {number(values.get(0), name), number(values.get(1), name)};
        checkPoint(point[0], point[1]);
        return point;
    }

    private static void checkPoint(double lat, double lon) {
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new ApiError(422, "Coordinates out of range");
    }

    private static double haversineKm(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0088 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Google's encoded polyline format, five decimals. */
    static String encodePolyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLon = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lon = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lon - lastLon, out);
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    // ---------------------------------------------------------------- vehicles

    /** A new user's first vehicle is the primary one; making one primary clears the others. */
    private JsonObject saveVehicle(Account a, JsonObject sent, JsonObject old) {
        JsonObject vehicle = old != null ? old.deepCopy() : new JsonObject();
        copy(sent, vehicle, "make", "model", "year", "nickname", "vin", "odometers", "primary");
        if (blank(str(vehicle, "make"))) throw new ApiError(422, "Make can't be blank");
        int year = (int) num(vehicle, "year", 0);
        if (year != 0 && (year < 1900 || year > LocalDate.now().getYear() + 1)) throw new ApiError(422, "Year is invalid");
        JsonArray odometers = array(vehicle, "odometers");
        for (JsonElement odometer : odometers == null ? new JsonArray() : odometers) {
            if (!odometer.isJsonObject() || num(odometer.getAsJsonObject(), "miles", 0) < 0) {
                throw new ApiError(422, "Odometer readings must not be negative");
            }
        }
        long now = System.currentTimeMillis();
        if (old == null) {
            vehicle.addProperty("id", nextId++);
            vehicle.addProperty("user_id", a.id);
            vehicle.addProperty("created_at", formatTime(now));
            vehicle.addProperty("primary", a.vehicles.isEmpty() || bool(sent, "primary"));
        }
        vehicle.addProperty("updated_at", formatTime(now));
        if (bool(vehicle, "primary")) {
            for (JsonObject other : a.vehicles.values()) {
                if (other.get("id").getAsLong() != vehicle.get("id").getAsLong() && bool(other, "primary")) {
                    other.addProperty("primary", false);
                    other.addProperty("updated_at", formatTime(now));
                }
            }
        }
        a.vehicles.put(vehicle.get("id").getAsLong(), vehicle);
        return vehicle.deepCopy();
    }

    private Reply deleteVehicle(Account a, String id) {
        JsonObject vehicle = find(a.vehicles, id, "Vehicle");
        a.vehicles.remove(vehicle.get("id").getAsLong());
        if (bool(vehicle, "primary") && !a.vehicles.isEmpty()) {
            JsonObject next = a.vehicles.values().iterator().next();
            next.addProperty("primary", true);
            next.addProperty("updated_at", formatTime(System.currentTimeMillis()));
        }
        return new Reply(204, null);
    }

    // ---------------------------------------------------------------- purposes

    private static JsonArray purposes(Account a) {
        List<JsonObject> list = new ArrayList<>(a.purposes.values());
        list.sort(Comparator.comparing((JsonObject p) -> p.get("index").getAsInt()).thenComparing(p -> p.get("id").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            out.add(p.deepCopy());
        }
        return out;
    }

    private JsonObject addPurpose(Account a, JsonObject sent) {
        String name = str(sent, "name");
        double rateValue = num(sent, "rate", 0);
        if (blank(name)) throw new ApiError(422, "Name can't be blank");
        for (JsonObject p : a.purposes.values()) {
            if (name.trim().equalsIgnoreCase(str(p, "name"))) throw new ApiError(422, "Name has already been taken");
        }
        if (rateValue < 0) throw new ApiError(422, "Rate must not be negative");
        JsonArray ranges = new JsonArray();
        ranges.add(range(0, 1000000, rateValue));
        JsonObject purpose = new JsonObject();
        purpose.addProperty("id", nextId++);
        purpose.addProperty("user_id", a.id);
        purpose.addProperty("name", name.trim());
        purpose.addProperty("index", sent.has("index") ? (int) num(sent, "index", 0) : a.purposes.size());
        purpose.addProperty("type", "custom");
        purpose.addProperty("hidden", false);
        purpose.add("rate", rate(name.trim(), bool(a.settings, "metric"), ranges));
        a.purposes.put(purpose.get("id").getAsLong(), purpose);
        return purpose.deepCopy();
    }

    private JsonArray updatePurposes(Account a, JsonElement sent) {
        if (sent == null || !sent.isJsonArray()) throw new ApiError(422, "Missing purposes");
        for (JsonElement change : sent.getAsJsonArray()) {
            if (!change.isJsonObject()) throw new ApiError(422, "A purpose must be an object");
            checkPurpose(find(a.purposes, str(change.getAsJsonObject(), "id"), "Purpose"), change.getAsJsonObject());
        }
        for (JsonElement change : sent.getAsJsonArray()) {
            copy(change.getAsJsonObject(), find(a.purposes, str(change.getAsJsonObject(), "id"), "Purpose"), "name", "index", "hidden");
        }
        return purposes(a);
    }

    private JsonObject updatePurpose(Account a, String id, JsonElement sent) {
        JsonObject purpose = find(a.purposes, id, "Purpose");
        JsonElement change = sent != null && sent.isJsonArray() && sent.getAsJsonArray().size() == 1 ? sent.getAsJsonArray().get(0) : sent;
        if (change == null || !change.isJsonObject()) throw new ApiError(422, "Missing purposes");
        checkPurpose(purpose, change.getAsJsonObject());
        copy(change.getAsJsonObject(), purpose, "name", "index", "hidden");
        return purpose.deepCopy();
    }

    /** The app changes a purpose's name, index and hidden flag (UpdatePurpose). */
    private static void checkPurpose(JsonObject purpose, JsonObject change) {
        if (change.has("name") && blank(str(change, "name"))) throw new ApiError(422, "Name can't be blank");
        num(change, "index", 0);
    }

    private Reply deletePurpose(Account a, String id) {
        JsonObject purpose = find(a.purposes, id, "Purpose");
        if (!"custom".equals(str(purpose, "type"))) throw new ApiError(422, "Default purposes cannot be deleted");
        a.purposes.remove(purpose.get("id").getAsLong());
        return new Reply(204, null);
    }

    // ---------------------------------------------------------------- rules, work hours, countries, reports

    private JsonObject addRule(Account a, JsonObject sent) {
        for (String k : new String[]{"lat_start", "lon_start", "lat_stop", "lon_stop"}) {
            if (!sent.has(k)) throw new ApiError(422, k + " is required");
        }
        checkPoint(num(sent, "lat_start", 0), num(sent, "lon_start", 0));
        checkPoint(num(sent, "lat_stop", 0), num(sent, "lon_stop", 0));
        if (!a.purposes.containsKey((long) num(sent, "purpose_id", 0))) throw new ApiError(422, "Purpose not found");
        JsonObject rule = sent.deepCopy();
        rule.addProperty("id", nextId++);
        rule.addProperty("user_id", a.id);
        rule.addProperty("created_at", formatTime(System.currentTimeMillis()));
        rule.addProperty("updated_at", formatTime(System.currentTimeMillis()));
        a.rules.put(rule.get("id").getAsLong(), rule);
        return rule.deepCopy();
    }

    private static JsonObject defaultWorkHours() {
        JsonArray days = new JsonArray();
        for (int i = 0; i < WEEK.length; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("id", i + 1);
            day.addProperty("enabled", i < 5);
            day.addProperty("day", WEEK[i]);
            JsonArray rules = new JsonArray();
            if (i < 5) {
                JsonObject nineToFive = new JsonObject();
                nineToFive.addProperty("from", 18);
                nineToFive.addProperty("to", 34);
                rules.add(nineToFive);
            }
            day.add("rules", rules);
            days.add(day);
        }
        JsonObject workHours = new JsonObject();
        workHours.addProperty("enabled", false);
        workHours.add("days", days);
        return workHours;
    }

    /** Days named monday…sunday, ranges in half hours with 0 <= from < to <= 48. */
    private JsonObject updateWorkHours(Account a, JsonObject sent) {
        JsonArray days = array(sent, "days");
        if (days == null) throw new ApiError(422, "Missing days");
        for (JsonElement element : days) {
            JsonObject day = element.isJsonObject() ? element.getAsJsonObject() : null;
            if (day == null || str(day, "day") == null || !Arrays.asList(WEEK).contains(str(day, "day").toLowerCase(Locale.US))) {
                throw new ApiError(422, "Unknown day");
            }
            JsonArray ranges = array(day, "rules");
            for (JsonElement range : ranges == null ? new JsonArray() : ranges) {
                double from = range.isJsonObject() ? num(range.getAsJsonObject(), "from", -1) : -1;
                double to = range.isJsonObject() ? num(range.getAsJsonObject(), "to", -1) : -1;
                if (from < 0 || to > 48 || from >= to) throw new ApiError(422, "Invalid time range on " + str(day, "day"));
            }
        }
        JsonObject workHours = new JsonObject();
        workHours.addProperty("enabled", bool(sent, "enabled"));
        workHours.add("days", days.deepCopy());
        a.workHours = workHours;
        a.touch();
        return workHours.deepCopy();
    }

    private static JsonArray countries(Map<String, List<String>> q) {
        String code = param(q, "country_code");
        JsonArray out = new JsonArray();
        for (JsonElement country : since(objects(DATA.getAsJsonArray("countries")), param(q, "updated_at_start"))) {
            if (code == null || code.equalsIgnoreCase(str(country.getAsJsonObject(), "country_code"))) out.add(country);
        }
        return out;
    }

    private JsonObject report(Account a, JsonObject sent) {
        Long start = time(str(sent, "start_date"));
        Long end = time(str(sent, "end_date"));
        if (start == null || end == null) throw new ApiError(422, "Start and end date must be valid times");
        if (start > end) throw new ApiError(422, "Start date must not be after end date");
        JsonArray cc = array(sent, "cc");
        for (JsonElement email : cc == null ? new JsonArray() : cc) {
            if (!email.isJsonPrimitive() || !validEmail(email.getAsString())) throw new ApiError(422, "Invalid cc e-mail: " + email);
        }
        JsonArray vehicleIds = array(sent, "vehicle_ids");
        for (JsonElement vehicleId : vehicleIds == null ? new JsonArray() : vehicleIds) {
            Long id = vehicleId.isJsonPrimitive() && vehicleId.getAsString().matches("\\d+") ? Long.valueOf(vehicleId.getAsString()) : null;
            if (!a.vehicles.containsKey(id)) throw new ApiError(422, "Unknown vehicle id: " + vehicleId);
        }
        JsonObject report = sent.deepCopy();
        report.addProperty("id", nextId++);
        return report;
    }

    private static JsonObject country(String code) {
        for (JsonObject country : objects(DATA.getAsJsonArray("countries"))) {
            if (country.get("country_code").getAsString().equals(code)) return country;
        }
        return null;
    }

    /** The last tax period that has started by today (periods sorted by date), else the first. */
    private static JsonObject currentTaxPeriod(String code) {
        String today = LocalDate.now().toString();
        JsonObject period = null;
        for (JsonObject p : objects(country(code).getAsJsonArray("tax_periods"))) {
            if (period == null || str(p, "start_date").compareTo(today) <= 0) period = p;
        }
        return period;
    }

    private JsonObject rate(String name, boolean metric, JsonArray ranges) {
        JsonObject rate = new JsonObject();
        rate.addProperty("id", nextId++);
        rate.addProperty("name", name);
        rate.addProperty("metric", metric);
        rate.add("mileage_ranges", ranges);
        return rate;
    }

    private static JsonObject range(double start, double end, double rate) {
        JsonObject range = new JsonObject();
        range.addProperty("start", start);
        range.addProperty("end", end);
        range.addProperty("rate", rate);
        return range;
    }

    // ---------------------------------------------------------------- collections

    private static JsonObject find(Map<Long, JsonObject> items, String id, String what) {
        JsonObject item = id == null ? null : items.get(number(id, -1));
        if (item == null) throw new ApiError(404, what + " not found");
        return item;
    }

    private static Reply remove(Map<Long, JsonObject> items, String id, String what) {
        items.remove(find(items, id, what).get("id").getAsLong());
        return new Reply(204, null);
    }

    /** Items updated at or after updatedAtStart (all when it is missing or unreadable), by id. */
    private static JsonArray since(Iterable<JsonObject> items, String updatedAtStart) {
        Long start = time(updatedAtStart);
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            Long updated = time(str(item, "updated_at"));
            if (start == null || (updated != null && updated >= start)) out.add(item.deepCopy());
        }
        return out;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    // ---------------------------------------------------------------- small helpers

    /** A number of milliseconds, or an ISO time; one ending in a literal 'Z' is local time, as the app writes it. */
    static Long time(String text) {
        if (blank(text)) return null;
        String s = text.trim();
        try {
            if (s.matches("-?\\d+")) return Long.parseLong(s);
            if (s.endsWith("Z")) {
                String local = s.substring(0, s.length() - 1);
                // the app's manual trips write unpadded times ("9:5:00")
                LocalDateTime t = local.matches(".*T\\d{2}:\\d{2}:\\d{2}.*") ? LocalDateTime.parse(local) : LocalDateTime.parse(local, UNPADDED_TIME);
                return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            }
            if (s.length() == 10) return LocalDate.parse(s).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            return OffsetDateTime.parse(s, OFFSET_TIME).toInstant().toEpochMilli();
        } catch (DateTimeParseException | NumberFormatException e) {
            return null;
        }
    }

    private static String formatTime(long millis) {
        return Z_TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()));
    }

    private static JsonObject loadData() {
        try (InputStream resource = BackendServer.class.getResourceAsStream("countries.json");
             InputStream in = resource != null ? resource : new FileInputStream("stubs/backend/countries.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("countries.json not found", e);
        }
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        if (text.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement json = JsonParser.parseString(text);
            if (!json.isJsonObject()) throw new ApiError(400, "The body must be a JSON object");
            return json.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new ApiError(400, "Malformed JSON");
        }
    }

    private static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            query.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new ApiError(400, "Bad URL encoding");
        }
    }

    private static String param(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static long number(String text) {
        return number(text, -1);
    }

    private static long number(String text, long defaultValue) {
        try {
            return text == null ? defaultValue : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(404, "Not a number: " + text);
        }
    }

    private static double number(String text, String name) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            throw new ApiError(422, name + " must be a number");
        }
    }

    private static JsonObject inner(JsonObject body, String key) {
        JsonObject inner = obj(body, key);
        if (inner == null) throw new ApiError(422, "Missing " + key);
        return inner;
    }

    private static JsonObject innerOrSelf(JsonObject body, String key) {
        JsonObject inner = obj(body, key);
        return inner != null ? inner : body;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key, double defaultValue) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return defaultValue;
        try {
            return e.getAsDouble();
        } catch (RuntimeException x) {
            throw new ApiError(422, key + " must be a number");
        }
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonArray()) throw new ApiError(422, key + " must be a list");
        return e.getAsJsonArray();
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k)) to.add(k, from.get(k).deepCopy());
        }
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject json = new JsonObject();
        json.add(key, value);
        return json;
    }

    private static JsonObject success(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("message", message);
        return json;
    }

    private static JsonObject errors(List<String> messages) {
        JsonArray list = new JsonArray();
        for (String m : messages) {
            list.add(new JsonPrimitive(m));
        }
        return wrap("errors", list);
    }

    private static boolean validEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String key(String email) {
        return email.trim().toLowerCase(Locale.US);
    }

    private static double round(double value, int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(value * scale) / scale;
    }

    private static String newToken() {
        byte[] bytes = new byte[20];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply created(JsonElement body) {
        return new Reply(201, body);
    }

    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class ApiError extends RuntimeException {
        final int status;
        final List<String> messages;

        ApiError(int status, String message) {
            this(status, Collections.singletonList(message));
        }

        ApiError(int status, List<String> messages) {
            super(messages.get(0));
            this.status = status;
            this.messages = messages;
        }
    }

    static final class Account {
        final long id;
        final String token = newToken();
        final String createdAt = formatTime(System.currentTimeMillis());
        String email;
        String password;
        String name;
        String countryCode;
        String updatedAt = createdAt;
        long subscriptionExpires;            // 0 = never subscribed (no trial is ever given)
        JsonObject subscriptionRequest;
        JsonObject customRate;
        JsonObject settings = new JsonObject();
        JsonObject workHours;
        final List<JsonObject> locations = new ArrayList<>();
        final Map<Long, JsonObject> trips = new LinkedHashMap<>();
        final Map<Long, JsonObject> vehicles = new LinkedHashMap<>();
        final Map<Long, JsonObject> purposes = new LinkedHashMap<>();
        final Map<Long, JsonObject> rules = new LinkedHashMap<>();

        Account(long id, String email, String password, String name, String countryCode) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.name = name;
            this.countryCode = countryCode;
        }

        void touch() {
            updatedAt = formatTime(System.currentTimeMillis());
        }
    }

    private static final class ImportJob {
        final String uuid;
        final String email;
        final String password;
        final String newPassword;
        String status = "pending";
        int polls;

        ImportJob(String uuid, String email, String password, String newPassword) {
            this.uuid = uuid;
            this.email = email;
            this.password = password;
            this.newPassword = newPassword;
        }
    }
}
