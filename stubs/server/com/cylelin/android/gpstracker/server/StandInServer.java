// Stands in for the tracking server behind api/ApiService (the real one commands the devices and is
// not rebuilt here): it answers every path of that interface from an in-memory store seeded from JSON.
package com.cylelin.android.gpstracker.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The store is the seed's JSON object: each key a collection (an array of objects), except
 * "server" (one object) and "supportNumber" (the number for users that no one manages).
 * Listed paths that are not named after their collection are mapped in LISTS. The server answers
 * for the user of the x-auth-token: lists hold the rows linked to them through "permissions" (a new
 * row is linked to its creator), unless an administrator asks for all.
 */
public class StandInServer {

    private static final Map<String, String> LISTS = new HashMap<>();
    /** Query names that name another row field. */
    private static final Map<String, String> FIELDS = new HashMap<>();
    /** Query names that filter no row field (from and to bound the row's first TIME_FIELDS field). */
    private static final List<String> NOT_FILTERS = Arrays.asList("dc", "all", "refresh", "from", "to");
    private static final String[] TIME_FIELDS = {"fixTime", "serverTime", "startTime", "transactionTime"};
    private static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    /** Fields that a PUT on users/... or devices/... without an id stores on the user or device its body names. */
    private static final String[] STORED = {"expirationTime", "userMaidenPoints", "userRevivalPoints", "deviceMaidenPoints", "deviceRevivalPoints"};
    private static final DateTimeFormatter TIME = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZoneUTC();

    static {
        LISTS.put("attributes/computed", "attributes");
        LISTS.put("commands/send", "commands");
        LISTS.put("android/deviceUsers", "users");
        LISTS.put("pointsTransactions/allTransactions", "pointsTransactions");
        LISTS.put("notifications/types", "notificationTypes");
        LISTS.put("server/supportedPorts", "supportedPorts");
        LISTS.put("reports/route", "positions");
        LISTS.put("reports/events", "events");
        LISTS.put("reports/stops", "stops");
        LISTS.put("reports/trips", "trips");
        LISTS.put("reports/summary", "summaries");
        FIELDS.put("transactionType", "type");
        FIELDS.put("transactionPurpose", "purpose");
    }

    private final MockWebServer web = new MockWebServer();
    private final JsonObject store;
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(JsonObject store) {
        this.store = store;
    }

    /** Starts on 127.0.0.1 at a free port, with the store read from the seed JSON. */
    public static StandInServer start(String seedJson) throws IOException {
        StandInServer server = new StandInServer(new JsonParser().parse(seedJson).getAsJsonObject());
        server.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                server.requests.add(request);
                synchronized (server.store) {
                    return server.answer(request);
                }
            }
        });
        server.web.start(InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    public static StandInServer start(File seedFile) throws IOException {
        return start(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8));
    }

    /** The app's base URL form: http://127.0.0.1:port/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + web.getPort() + "/api/";
    }

    /** Every request received so far, oldest first; a body is read with getBody().clone().readUtf8(). */
    public List<RecordedRequest> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The live store: store().getAsJsonArray("devices") reads a collection back. */
    public JsonObject store() {
        return store;
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> segments = url.pathSegments().subList(1, url.pathSize());
        String path = String.join("/", segments);
        String method = request.getMethod();
        String text = request.getBody().clone().readUtf8();
        if (method.equals("POST") && path.equals("session")) {
            return login(HttpUrl.parse("http://form/?" + text));
        }
        JsonObject me = find("users", "token", request.getHeader("x-auth-token"));
        if (me == null) {
            return status(401);
        }
        JsonObject body = text.isEmpty() ? null : new JsonParser().parse(text).getAsJsonObject();
        Map<String, List<String>> query = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            query.put(name, url.queryParameterValues(name));
        }
        // A list without a userId (or with 0) is the signed-in user's; an administrator's all=true, or his list of users without one, is every row.
        boolean noUser = query.getOrDefault("userId", Collections.singletonList("0")).stream().allMatch("0"::equals);
        if ("true".equals(value(me, "administrator")) && ("true".equals(url.queryParameter("all")) || noUser && LISTS.getOrDefault(path, path).equals("users"))) {
            query.remove("userId");
        } else if (noUser) {
            query.putAll(one("userId", value(me, "id")));
        }
        String collection = segments.get(0);
        boolean byId = segments.size() > 1 && segments.get(1).matches("\\d+");
        String action = String.join("/", segments.subList(byId ? 2 : 1, segments.size()));
        JsonObject row = byId ? find(collection, "id", segments.get(1)) : null;
        if (byId && row == null) {
            return status(404);
        }
        if (collection.equals("reports") && !String.valueOf(request.getHeader("Accept")).contains("json")) {
            // The body is one line of plain text, not a spreadsheet, though the Content-Type names
            // the spreadsheet format.
            return new MockResponse().setHeader("Content-Type", XLSX).setBody("xlsx stand-in: " + path);
        }
        switch (method + " " + collection + (byId ? "/{id}" : "") + (action.isEmpty() ? "" : "/" + action)) {
            case "DELETE android/logout":
                me.remove("token");
                return status(204);
            case "PUT android/fcmNotification":
            case "PUT devices/{id}/accumulators":
                return status(204);
            case "GET server":
                return json(store.get("server"));
            case "PUT server":
                store.add("server", body);
                return json(body);
            case "POST commands/send":
                // The command is echoed back as sent and reaches no device, whereas the real
                // server passes it on to the device.
                return json(body);
            case "POST permissions":
                rows("permissions").add(body);
                return status(204);
            case "DELETE permissions":
                rows("permissions").remove(body);
                return status(204);
            case "GET users/{id}/userDevicesState":
                for (JsonObject seeded : list("userDevicesState", one("userId", segments.get(1)))) {
                    JsonObject state = seeded.deepCopy();
                    if (!state.has("user")) {
                        state.add("user", out("users", row));
                    }
                    if (!state.has("deviceCumPositionList") && !"true".equals(url.queryParameter("pieChartOnly"))) {
                        state.add("deviceCumPositionList", deviceCumPositions(one("userId", segments.get(1))));
                    }
                    return json(state);
                }
                return status(404);
            case "GET users/{id}/generatePublicApiKey":
                JsonObject key = new JsonObject();
                key.addProperty("token", UUID.randomUUID().toString());
                return json(key);
            case "GET users/{id}/supportNumber":
                // The phone of the user's manager, else the store's number.
                JsonObject link = find("permissions", "managedUserId", segments.get(1));
                String phone = link == null ? null : value(find("users", "id", value(link, "userId")), "phone");
                return text(phone != null ? phone : store.get("supportNumber").getAsString());
            case "GET users/{id}/totalDevicesCount":
                return text(String.valueOf(list("devices", one("userId", segments.get(1))).size()));
            case "PUT users/{id}/resetOwnPassword":
                if (!Objects.equals(value(body, "password"), value(row, "password"))) {
                    return status(400);
                }
                row.add("password", body.get("newPassword"));
                return json(out(collection, row));
            case "PUT users/{id}/fcmToken":
                return json(out(collection, row));
            case "PUT devices/{id}/parkingMode":
                if (!row.has("attributes")) {
                    row.add("attributes", new JsonObject());
                }
                row.getAsJsonObject("attributes").addProperty("parkingMode", Boolean.parseBoolean(url.queryParameter("enable")));
                return json(row);
            case "GET devices/{id}/deviceLastPosition":
                JsonElement position = position(row);
                return position == null ? status(404) : json(position);
            case "GET devices/{id}/deleteAllPositionsAndEvents":
                removeWhere("positions", segments.get(1), "deviceId");
                removeWhere("events", segments.get(1), "deviceId");
                return json(row);
            case "GET devices/deviceCumPositions":
                return json(deviceCumPositions(query));
        }
        if (method.equals("GET") && !byId && (action.isEmpty() || LISTS.containsKey(path))) {
            JsonArray list = new JsonArray();
            for (JsonObject item : list(LISTS.getOrDefault(path, collection), query)) {
                list.add(item);
            }
            return json(list);
        }
        if (method.equals("POST") && action.isEmpty() && !byId) {
            add(collection, body);
            JsonObject link = new JsonObject();
            link.add("userId", me.get("id"));
            link.add(key(collection, "userId"), body.get("id"));
            rows("permissions").add(link);
            return json(out(collection, body));
        }
        if (method.equals("PUT") && byId && action.isEmpty()) {
            for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                row.add(field.getKey(), field.getValue());
            }
            row.addProperty("id", Long.parseLong(segments.get(1)));
            return json(out(collection, row));
        }
        if (method.equals("DELETE") && byId && action.isEmpty()) {
            rows(collection).remove(row);
            // Its permissions rows go with it (a user's name it as userId or as managedUserId).
            removeWhere("permissions", segments.get(1), key(collection, null), key(collection, "userId"));
            return status(204);
        }
        if (method.equals("PUT") && !byId && body != null) {
            // Expiration and points changes name their user or device in the body: the STORED
            // fields sent are stored; a user's extension is computed (extend), a device's is not.
            String idKey = key(collection, null);
            JsonObject target = find(collection, "id", value(body, body.has(idKey) ? idKey : "userId"));
            if (target == null) {
                return status(404);
            }
            if (action.equals("extendUserExpirationTime") && !extend(me, target)) {
                return status(400);
            }
            for (String field : STORED) {
                if (body.has(field)) {
                    target.add(field, body.get(field));
                }
            }
            return json(out(collection, target));
        }
        return status(404);
    }

    /** Checks the form's username against the stored emails; the token stays on the user row. */
    private MockResponse login(HttpUrl form) {
        for (JsonElement item : rows("users")) {
            JsonObject user = item.getAsJsonObject();
            if (Objects.equals(form.queryParameter("username"), value(user, "email"))
                    && Objects.equals(form.queryParameter("password"), value(user, "password"))) {
                if (!user.has("token")) {
                    user.addProperty("token", UUID.randomUUID().toString());
                }
                return json(out("users", user));
            }
        }
        return status(401);
    }

    /**
     * Extends the user's expiry by one year (a term of the stand-in's own choosing) from the later
     * of now and the current expiry, for one user revival point of the signed-in user, which a
     * prepaid user must have; the deduction is added to pointsTransactions.
     */
    private boolean extend(JsonObject me, JsonObject user) {
        long points = me.has("userRevivalPoints") ? me.get("userRevivalPoints").getAsLong() : 0;
        if ("true".equals(value(me, "prepaid")) && points < 1) {
            return false;
        }
        me.addProperty("userRevivalPoints", points - 1);
        String expiry = value(user, "expirationTime");
        long start = Math.max(System.currentTimeMillis(), expiry == null ? 0 : millis(expiry));
        user.addProperty("expirationTime", TIME.print(new DateTime(start, DateTimeZone.UTC).plusYears(1)));
        JsonObject paid = new JsonObject();
        paid.add("userId", me.get("id"));
        paid.addProperty("type", "DEDUCT");
        paid.addProperty("purpose", "USER_REVIVAL");
        paid.addProperty("points", 1);
        paid.addProperty("transactionTime", TIME.print(System.currentTimeMillis()));
        paid.add("attributes", new JsonObject());
        paid.getAsJsonObject("attributes").addProperty("oldPoints", points);
        add("pointsTransactions", paid);
        return true;
    }

    /**
     * A query value filters the rows that carry its field; an id the rows do not carry goes through
     * the permissions rows (linked); a row's 0 counts as not carrying it. Query values 0 and type
     * allEvents filter nothing.
     */
    private List<JsonObject> list(String collection, Map<String, List<String>> query) {
        String from = query.containsKey("from") ? query.get("from").get(0) : null;
        String to = query.containsKey("to") ? query.get("to").get(0) : null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : rows(collection)) {
            JsonObject row = item.getAsJsonObject();
            boolean keep = inSpan(row, from, to);
            for (Map.Entry<String, List<String>> filter : query.entrySet()) {
                String name = FIELDS.getOrDefault(filter.getKey(), filter.getKey());
                List<String> values = filter.getValue();
                if (NOT_FILTERS.contains(name) || values.stream().allMatch("0"::equals) || values.contains("allEvents")) {
                    continue;
                }
                String own = held(row, name);
                keep &= own != null ? values.contains(own) : !name.endsWith("Id") || linked(collection, row, name, values);
            }
            if (keep) {
                list.add(out(collection, row));
            }
        }
        return list;
    }

    /**
     * Whether a permissions row links one of the values, by name, to the row: userId with deviceId
     * for a device, userId with managedUserId for a user; a device's rows (positions, events,
     * report rows) through their deviceId. Rows with neither an id nor a deviceId (types, ports)
     * are everyone's.
     */
    private boolean linked(String collection, JsonObject row, String name, List<String> values) {
        String device = held(row, "deviceId");
        String id = device != null ? device : value(row, "id");
        String key = device != null ? "deviceId" : key(collection, name);
        if (id == null) {
            return true;
        }
        for (JsonElement item : rows("permissions")) {
            JsonObject link = item.getAsJsonObject();
            if (values.contains(value(link, name)) && id.equals(value(link, key))) {
                return true;
            }
        }
        return false;
    }

    /** The permissions field that names a row of the collection beside the field name: deviceId, or managedUserId beside userId. */
    private static String key(String collection, String name) {
        String key = collection.replaceAll("s$", "") + "Id";
        return key.equals(name) ? "managed" + Character.toUpperCase(key.charAt(0)) + key.substring(1) : key;
    }

    private static boolean inSpan(JsonObject row, String from, String to) {
        for (String field : TIME_FIELDS) {
            String time = value(row, field);
            if (time != null) {
                return (from == null || millis(time) >= millis(from)) && (to == null || millis(time) <= millis(to));
            }
        }
        return true;
    }

    private static long millis(String time) {
        return ISODateTimeFormat.dateTimeParser().parseMillis(time);
    }

    /** {id, device, position}: each listed device with its latest position (the one its positionId names). */
    private JsonArray deviceCumPositions(Map<String, List<String>> query) {
        JsonArray list = new JsonArray();
        for (JsonObject device : list("devices", query)) {
            JsonObject item = new JsonObject();
            item.add("id", device.get("id"));
            item.add("device", device);
            item.add("position", position(device));
            list.add(item);
        }
        return list;
    }

    private JsonObject position(JsonObject device) {
        return find("positions", "id", value(device, "positionId"));
    }

    private static Map<String, List<String>> one(String name, String value) {
        return Collections.singletonMap(name, Collections.singletonList(value));
    }

    /** Adds the row to the collection under the next id. */
    private void add(String collection, JsonObject row) {
        long max = 0;
        for (JsonElement item : rows(collection)) {
            max = Math.max(max, item.getAsJsonObject().get("id").getAsLong());
        }
        row.addProperty("id", max + 1);
        rows(collection).add(row);
    }

    /** Removes the rows in which one of the fields holds the value. */
    private void removeWhere(String collection, String value, String... fields) {
        for (Iterator<JsonElement> it = rows(collection).iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (Arrays.stream(fields).anyMatch(field -> value.equals(value(row, field)))) {
                it.remove();
            }
        }
    }

    private JsonArray rows(String collection) {
        if (!store.has(collection)) {
            store.add(collection, new JsonArray());
        }
        return store.getAsJsonArray(collection);
    }

    private JsonObject find(String collection, String field, String value) {
        for (JsonElement item : rows(collection)) {
            if (value != null && value.equals(value(item.getAsJsonObject(), field))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String value(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    /** A user goes out without its password. */
    private static JsonObject out(String collection, JsonObject row) {
        if (!collection.equals("users")) {
            return row;
        }
        JsonObject copy = row.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(String.valueOf(body));
    }

    /** The row's value of the field, where a 0 counts as none. */
    private static String held(JsonObject row, String field) {
        String value = value(row, field);
        return "0".equals(value) ? null : value;
    }

    private static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain").setBody(body);
    }

    private static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }
}
