// Stand-in for the app's backend (not available here): does its work in memory, seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The backend as the app's Retrofit interfaces use it: Account/Login sets the session cookie
 * (COOKIE), go/create registers (not activated), odata/* needs the cookie (else 401). Lists are
 * the seed's lists; their items answer $filter, $orderby, $skip, $top and $count. Saving a task
 * records notifications for the users concerned. In-process: start(0) gives the base URL, reset()
 * reloads the seed, stop(). Standalone: main [port [seed file]].
 */
public class StubServer {

    /** The session cookie's name; the app's string cookies_auth_token_key must match it. */
    public static final String COOKIE = "AuthToken";
    public static final String SEED = "stubs/server/seed.json";

    private static final Pattern LISTS = Pattern.compile("Connections\\('([^']*)'\\)/Lists(?:\\('([^']*)'\\)/ListItems(?:\\('([^']*)'\\))?)?");
    private static final Pattern TOKENS = Pattern.compile("PushNotificationTokens(?:\\('([^']*)'\\))?");
    private static final String STATUS = "TaskStatusR_1508195821838";

    private final String seedPath;
    private HttpServer http;
    private JsonObject seed;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final List<JsonObject> pushTokens = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();
    private int nextId;

    public StubServer() {
        this(SEED);
    }

    public StubServer(String seedPath) {
        this.seedPath = seedPath;
        reset();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 1 ? args[1] : SEED);
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8099));
    }

    /** Listens on 127.0.0.1 (port 0: any free port) and returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed: users, lists and items; no sessions, notifications or push tokens. */
    public synchronized void reset() {
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + seedPath, e);
        }
        users.clear();
        seed.getAsJsonArray("users").forEach(u -> users.add(u.getAsJsonObject()));
        lists.clear();
        for (JsonElement l : seed.getAsJsonArray("lists")) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement item : l.getAsJsonObject().remove("Items").getAsJsonArray()) {
                JsonObject o = item.getAsJsonObject();
                // Projects carry these two as JSON text.
                for (String key : new String[]{"TechnicalStrategy", "AcquisitionPlan"}) {
                    if (o.has(key) && !o.get(key).isJsonPrimitive()) o.addProperty(key, o.get(key).toString());
                }
                items.add(o);
            }
            lists.put(str(l, "Id"), items);
        }
        notifications.clear();
        pushTokens.clear();
        sessions.clear();
        nextId = 1000;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement out;
        try {
            synchronized (this) {
                out = route(ex);
            }
            if (out == null) code = 204;
        } catch (Fail f) {
            code = f.code;
            out = error(f.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            out = error(String.valueOf(e.getMessage()));
        }
        byte[] bytes = out == null ? new byte[0] : out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    private JsonElement route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = params(ex.getRequestURI().getRawQuery());
        String body = read(ex.getRequestBody());
        if (method.equals("POST") && path.equals("/Account/Login")) return login(params(body), ex.getResponseHeaders());
        if (method.equals("POST") && path.equals("/go/create")) return register(JsonParser.parseString(body).getAsJsonObject());
        if (!path.startsWith("/odata/")) throw new Fail(404, "Not found");
        JsonObject user = sessionUser(ex.getRequestHeaders());
        if (user == null) throw new Fail(401, "Not logged in");
        return odata(method, path.substring("/odata/".length()), query, body, user, ex.getRequestHeaders());
    }

    private JsonElement odata(String method, String path, Map<String, String> query, String body, JsonObject user, Headers headers) {
        Matcher m;
        if (method.equals("GET") && path.equals("CurrentUser")) {
            JsonObject u = new JsonObject();
            for (String key : new String[]{"Id", "DisplayName", "UserName"}) u.add(key, user.get(key));
            return u;
        }
        if (method.equals("GET") && path.equals("Applications")) {
            JsonObject app = new JsonObject();
            app.addProperty("Id", str(seed, "appId"));
            JsonObject config = new JsonObject();
            config.addProperty("AppId", str(seed, "appId"));
            app.add("AppConfig", config);
            return values(single(app), null);
        }
        if (method.equals("GET") && path.equals("Connections")) {
            // The connections of the application named by the AppId header.
            JsonObject c = new JsonObject();
            c.addProperty("Id", str(seed, "connectionId"));
            return values(str(seed, "appId").equals(headers.getFirst("AppId")) ? single(c) : new ArrayList<>(), null);
        }
        if (method.equals("GET") && path.equals("Notifications")) {
            String id = str(user, "Id");
            return query(notifications.stream().filter(n -> id.equals(str(n, "UserId"))).collect(Collectors.toList()), query);
        }
        if ((m = LISTS.matcher(path)).matches()) {
            if (!m.group(1).equals(str(seed, "connectionId"))) throw new Fail(404, "No connection " + m.group(1));
            if (m.group(2) == null && method.equals("GET")) {
                List<JsonObject> result = new ArrayList<>();
                for (JsonElement l : seed.getAsJsonArray("lists")) result.add(l.getAsJsonObject());
                return values(result, null);
            }
            List<JsonObject> items = lists.get(m.group(2));
            if (items == null) throw new Fail(404, "No list " + m.group(2));
            boolean tasks = m.group(2).equals(listId("Tasks"));
            if (m.group(3) == null && method.equals("GET")) return query(items, query);
            // A created item is answered with 200 and its body, while an OData service answers a
            // create with 201 Created or 204 No Content.
            if (m.group(3) == null && method.equals("POST")) {
                JsonObject item = JsonParser.parseString(body).getAsJsonObject();
                item.addProperty("Id", String.valueOf(nextId++));
                if (tasks) saveTask(null, item, user);
                items.add(item);
                return item;
            }
            int i = indexOf(items, m.group(3));
            if (method.equals("GET")) return items.get(i);
            if (method.equals("PUT")) {
                JsonObject item = JsonParser.parseString(body).getAsJsonObject();
                item.addProperty("Id", m.group(3));
                if (tasks) saveTask(items.get(i), item, user);
                items.set(i, item);
                return item;
            }
        }
        if ((m = TOKENS.matcher(path)).matches()) {
            if (m.group(1) == null && method.equals("POST")) {
                JsonObject token = JsonParser.parseString(body).getAsJsonObject();
                token.addProperty("Id", String.valueOf(nextId++));
                pushTokens.add(token);
                return token;
            }
            int i = indexOf(pushTokens, m.group(1));
            if (method.equals("PUT")) {
                JsonObject token = JsonParser.parseString(body).getAsJsonObject();
                token.addProperty("Id", m.group(1));
                pushTokens.set(i, token);
                return token;
            }
            if (method.equals("DELETE")) {
                pushTokens.remove(i);
                return null;
            }
        }
        throw new Fail(404, "Not found");
    }

    private JsonObject login(Map<String, String> form, Headers responseHeaders) {
        JsonObject user = user(form.get("username"));
        JsonObject r = new JsonObject();
        if (user == null || !str(user, "Password").equals(form.get("password"))) {
            r.addProperty("Success", false);
            r.addProperty("Message", "Invalid user name or password.");
            return r;
        }
        boolean activated = user.get("Activated").getAsBoolean();
        r.addProperty("Success", true);
        r.addProperty("UserId", str(user, "Id"));
        r.addProperty("TenantId", str(seed, "tenantId"));
        r.addProperty("AccountIsActivated", activated);
        if (activated) {
            String token = UUID.randomUUID().toString();
            sessions.put(token, str(user, "Id"));
            responseHeaders.add("Set-Cookie", COOKIE + "=" + token + "; path=/; HttpOnly");
        } else {
            r.addProperty("Message", "Your account is not activated yet. Please check your e-mail.");
        }
        return r;
    }

    private JsonObject register(JsonObject request) {
        List<String> messages = new ArrayList<>();
        String[][] required = {{"FirstName", "First name"}, {"LastName", "Last name"}, {"Email", "E-mail"},
                {"CompanyName", "Company name"}, {"Password", "Password"}, {"ConfirmPassword", "Password confirmation"}};
        for (String[] field : required) {
            if (str(request, field[0]) == null || str(request, field[0]).trim().isEmpty()) messages.add(field[1] + " is required.");
        }
        String email = str(request, "Email");
        String password = str(request, "Password");
        if (email != null && user(email) != null) messages.add("E-mail " + email + " is already taken.");
        if (password != null && !password.equals(str(request, "ConfirmPassword"))) messages.add("Passwords do not match.");
        boolean success = messages.isEmpty();
        if (success) {
            JsonObject user = new JsonObject();
            user.addProperty("Id", "u" + nextId++);
            user.addProperty("UserName", email.trim());
            user.addProperty("Password", password);
            user.addProperty("DisplayName", str(request, "FirstName").trim() + " " + str(request, "LastName").trim());
            user.addProperty("Activated", false);
            users.add(user);
            messages.add("Your account has been created. Please check your e-mail to activate it.");
        }
        JsonObject r = new JsonObject();
        r.addProperty("Success", success);
        r.add("Messages", new Gson().toJsonTree(messages));
        if (!success) r.addProperty("ErrorMessage", messages.get(0));
        return r;
    }

    /** Stamps the task, makes its project a lookup of the Projects list, and records notifications. */
    private void saveTask(JsonObject old, JsonObject task, JsonObject actor) {
        String now = now();
        task.addProperty("ModifiedDate", now);
        JsonElement p = task.get("Project");
        if (p != null && !p.isJsonNull()) {
            String pid = p.isJsonPrimitive() ? p.getAsString() : str(p, "ItemId") != null ? str(p, "ItemId") : str(p, "Id");
            for (JsonObject project : lists.get(listId("Projects"))) {
                if (str(project, "Id").equals(pid) || pid.equals(str(project, "ItemId"))) {
                    JsonObject ref = new JsonObject();
                    for (String key : new String[]{"Id", "ItemId", "Title"}) ref.add(key, project.get(key));
                    task.add("Project", ref);
                }
            }
        }
        Set<String> before = assignees(old), after = assignees(task);
        String title = "'" + str(task, "Title") + "'";
        String by = str(actor, "DisplayName");
        for (String u : after) {
            if (!before.contains(u)) notify(u, "user_assign", by + " assigned you to " + title, task, now);
        }
        for (String u : before) {
            if (!after.contains(u)) notify(u, "user_unassign", by + " unassigned you from " + title, task, now);
        }
        if (old != null && !status(old).equals(status(task))) {
            for (String u : after) notify(u, "task_status_changed", by + " changed the status of " + title + " to " + status(task), task, now);
        }
    }

    private void notify(String userId, String type, String description, JsonObject task, String now) {
        JsonObject fields = new JsonObject();
        fields.addProperty("Description", description);
        fields.addProperty("Type", type);
        fields.addProperty("Date", now);
        fields.addProperty("TaskId", str(task, "Id"));
        JsonObject n = new JsonObject();
        n.addProperty("Id", String.valueOf(nextId++));
        n.addProperty("NotificationType", type);
        n.add("Fields", fields);
        n.addProperty("TaskId", str(task, "Id"));
        n.addProperty("CreateDate", now);
        n.addProperty("UserId", userId);
        // Newest first, so equal dates keep that order.
        notifications.add(0, n);
    }

    private static Set<String> assignees(JsonObject task) {
        Set<String> ids = new HashSet<>();
        if (task != null && task.has("AssignedTo") && task.get("AssignedTo").isJsonArray()) {
            for (JsonElement m : task.getAsJsonArray("AssignedTo")) ids.add(str(m, "Id"));
        }
        return ids;
    }

    private static String status(JsonObject task) {
        String s = str(task, STATUS);
        return s == null || s.isEmpty() ? "Not Started" : s;
    }

    private static JsonObject query(List<JsonObject> items, Map<String, String> query) {
        // Only $filter, $orderby, $skip, $top and $count are applied; other OData query options
        // such as $select or $expand are ignored rather than used to shape the response.
        List<JsonObject> found = items.stream().filter(ODataQuery.filter(query.get("$filter")))
                .sorted(ODataQuery.orderBy(query.get("$orderby"))).collect(Collectors.toList());
        int skip = query.containsKey("$skip") ? Integer.parseInt(query.get("$skip")) : 0;
        int top = query.containsKey("$top") ? Integer.parseInt(query.get("$top")) : found.size();
        List<JsonObject> page = found.subList(Math.min(skip, found.size()), Math.min(skip + top, found.size()));
        return values(page, "true".equals(query.get("$count")) ? found.size() : null);
    }

    private static JsonObject values(List<JsonObject> items, Integer count) {
        JsonObject r = new JsonObject();
        JsonArray value = new JsonArray();
        items.forEach(value::add);
        r.add("value", value);
        if (count != null) r.addProperty("@odata.count", count);
        return r;
    }

    private JsonObject sessionUser(Headers headers) {
        for (String cookies : headers.getOrDefault("Cookie", new ArrayList<>())) {
            // The app sends back the whole Set-Cookie line, attributes included.
            for (String c : cookies.split(";")) {
                String id = c.trim().startsWith(COOKIE + "=") ? sessions.get(c.trim().substring(COOKIE.length() + 1)) : null;
                for (JsonObject u : users) if (str(u, "Id").equals(id)) return u;
            }
        }
        return null;
    }

    private JsonObject user(String userName) {
        for (JsonObject u : users) if (str(u, "UserName").equalsIgnoreCase(String.valueOf(userName).trim())) return u;
        return null;
    }

    private String listId(String title) {
        for (JsonElement l : seed.getAsJsonArray("lists")) if (title.equals(str(l, "Title"))) return str(l, "Id");
        return null;
    }

    private static int indexOf(List<JsonObject> items, String id) {
        for (int i = 0; i < items.size(); i++) if (id.equals(str(items.get(i), "Id"))) return i;
        throw new Fail(404, "No item " + id);
    }

    private static List<JsonObject> single(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        l.add(o);
        return l;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static JsonObject error(String message) {
        // The error object holds only a message; OData's JSON error format also requires a code.
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        JsonObject r = new JsonObject();
        r.add("error", e);
        return r;
    }

    private static Map<String, String> params(String s) throws UnsupportedEncodingException {
        Map<String, String> r = new HashMap<>();
        if (s == null || s.isEmpty()) return r;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            r.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return r;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
