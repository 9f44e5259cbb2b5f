// Stand-in for the app's backend (not the real one): in-memory API and blob store on 127.0.0.1, seeded from stubs/backend/seed.json.
package com.renvolin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {

    private static final String PASS = "changeit";
    private static KeyStore keys;

    public final List<JsonObject> reports = new ArrayList<>(), notifications = new ArrayList<>(), feedback = new ArrayList<>();
    private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> videos = new TreeMap<>(Comparator.reverseOrder());
    private final Map<Integer, Map<String, Long>> likes = new HashMap<>();
    private final Map<String, Map<Integer, Integer>> bookmarks = new HashMap<>();
    private final List<Rel> rels = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Set<String> blocks = new LinkedHashSet<>();
    private final Map<String, Integer> tagIds = new LinkedHashMap<>();
    private final List<Object[]> routes = new ArrayList<>();
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private JsonArray languages, audios;
    private JsonObject content;
    private String cdn, picBase;
    private int next = 1000;

    private static class Rel {
        final int id;
        final String by, to;
        boolean pending;
        long at = System.currentTimeMillis();

        Rel(int id, String by, String to, boolean pending) {
            this.id = id;
            this.by = by;
            this.to = to;
            this.pending = pending;
        }
    }

    private static class Comment {
        final int id, videoId, parentId;
        final String uid, text;
        final long at = System.currentTimeMillis();

        Comment(int id, int videoId, int parentId, String uid, String text) {
            this.id = id;
            this.videoId = videoId;
            this.parentId = parentId;
            this.uid = uid;
            this.text = text;
        }
    }

    private static class Req {
        String uid;
        String[] p;
        JsonObject body = new JsonObject();
        Map<String, String> query = new HashMap<>();
        HttpExchange ex;
        byte[] raw;
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Route {
        JsonElement run(Req q) throws Exception;
    }

    public static Backend start(int port) throws Exception {
        return new Backend(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + backend.port() + "/ (blobs: https://" + backend.cdn + "/)");
    }

    private Backend(int port) throws Exception {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(local, port), 0);
        https = HttpsServer.create(new InetSocketAddress(local, 0), 0);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys(), PASS.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        seed(Path.of(System.getProperty("renvolin.backend.seed", "stubs/backend/seed.json")));
        routes();
        for (HttpServer server : List.of(http, https)) {
            server.createContext("/", this::handle);
            server.setExecutor(pool);
            server.start();
        }
    }

    // TLS: one self-signed key, kept in the temp directory so every JVM of this user (backend, tests, app) shares it;
    // trustThisServer() makes this JVM's clients trust it.
    private static synchronized KeyStore keys() throws Exception {
        if (keys == null) {
            Path file = Path.of(System.getProperty("java.io.tmpdir"), "renvolin-backend-tls.p12");
            if (!Files.exists(file)) {
                Path made = Files.createTempFile(file.getParent(), "backend-tls", ".p12");
                Files.delete(made);
                Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                        "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1",
                        "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12", "-keystore", made.toString(),
                        "-storepass", PASS, "-keypass", PASS).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                if (p.waitFor() != 0) {
                    throw new IllegalStateException("keytool failed");
                }
                Files.move(made, file, StandardCopyOption.ATOMIC_MOVE);
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file)) {
                store.load(in, PASS.toCharArray());
            }
            keys = store;
        }
        return keys;
    }

    public static synchronized void trustThisServer() throws Exception {
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("java.home"), "lib", "security", "cacerts"))) {
            trust.load(in, PASS.toCharArray());
        }
        trust.setCertificateEntry("renvolin-backend", keys().getCertificate("backend"));
        Path file = Files.createTempFile("backend-trust", ".p12");
        file.toFile().deleteOnExit();
        try (OutputStream out = Files.newOutputStream(file)) {
            trust.store(out, PASS.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    // Seed data: users, follows, videos (with likedBy and comments), audios, languages, content pages.
    private void seed(Path file) throws IOException {
        cdn = "127.0.0.1:" + https.getAddress().getPort();
        JsonObject seed = JsonParser.parseString(Files.readString(file).replace("{cdn}", cdn)).getAsJsonObject();
        languages = seed.getAsJsonArray("languages");
        audios = seed.getAsJsonArray("audios");
        content = seed.getAsJsonObject("content");
        picBase = "https://" + cdn + "/" + s(content.getAsJsonObject("AppSettings").getAsJsonObject("BlobSettings"), "ProfilePictureContainer") + "/";
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = newUser(s(e.getAsJsonObject(), "objectId"));
            e.getAsJsonObject().entrySet().forEach(x -> u.add(x.getKey(), x.getValue()));
            users.put(s(u, "objectId"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            rels.add(new Rel(next++, s(e.getAsJsonObject(), "by"), s(e.getAsJsonObject(), "to"), b(e.getAsJsonObject(), "pending")));
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            JsonElement liked = v.remove("likedBy"), said = v.remove("comments");
            int id = n(addVideo(v), "videoId", 0);
            if (liked != null) {
                liked.getAsJsonArray().forEach(u -> likes.computeIfAbsent(id, k -> new LinkedHashMap<>()).put(u.getAsString(), System.currentTimeMillis()));
            }
            if (said != null) {
                said.getAsJsonArray().forEach(c -> comments.add(new Comment(next++, id, 0, s(c.getAsJsonObject(), "objectId"), s(c.getAsJsonObject(), "commentText"))));
            }
        }
    }

    // Routes: every endpoint of ApiInterface.
    private void routes() {
        on("GET", "/api/v1.0/users/profile", q -> profile(user(q.uid), q.uid));
        on("GET", "/api/v1/users/([^/]+)/(?:profile|userProfile)", q -> profile(user(q.p[1]), q.uid));
        on("POST", "/api/v1.0/users/edit", q -> {
            JsonObject u = users.get(q.uid), p = q.body;
            String name = s(p, "userName");
            if (u != null && Stream.of("firstName", "lastName", "userName", "bio", "instagram", "youTube", "profilePicture").allMatch(k -> blank(s(p, k)))) {
                throw new Fail(409, "User already exists");
            }
            if (!blank(name) && users.values().stream().anyMatch(x -> name.equalsIgnoreCase(s(x, "userName")) && !q.uid.equals(s(x, "objectId")))) {
                throw new Fail(409, "User name is taken");
            }
            if (u == null) {
                users.put(q.uid, u = newUser(q.uid));
            }
            for (String k : List.of("firstName", "lastName", "userName", "bio", "instagram", "youTube", "profilePicture", "referralCode")) {
                String v = s(p, k);
                if (v != null) {
                    u.addProperty(k, k.equals("profilePicture") ? v.substring(v.lastIndexOf('/') + 1) : v);
                }
            }
            return profile(u, q.uid);
        });
        on("POST", "/api/v1.0/users/insertuserinformation", q -> null);
        on("POST", "/api/v1.2/users/search", q -> {
            String t = lower(s(q.body, "searchTerm"));
            List<JsonObject> l = users.values().stream().filter(u -> !s(u, "objectId").equals(q.uid) && !blocked(q.uid, s(u, "objectId"))
                    && (s(u, "userName") + " " + s(u, "firstName") + " " + s(u, "lastName")).toLowerCase().contains(t)
                    && !(b(q.body, "isRequestForFindPeople") && follows(q.uid, s(u, "objectId")))).collect(Collectors.toList());
            return obj("userList", arr(page(l, q.body).stream().map(u -> obj("objectId", s(u, "objectId"), "userName", s(u, "userName"),
                    "firstName", s(u, "firstName"), "lastName", s(u, "lastName"), "profilePicture", picUrl(u),
                    "isRequestSent", rel(q.uid, s(u, "objectId")) != null))), "hasMoreRecords", more(l, q.body));
        });
        on("POST", "/api/v1.0/users/[^/]+/follow/requests/add", q -> {
            String to = s(q.body, "requestedUserId");
            JsonObject target = user(to);
            user(q.uid);
            if (to.equals(q.uid) || blocked(q.uid, to)) {
                throw new Fail(403, "Cannot follow this user");
            }
            if (rel(q.uid, to) == null) {
                rels.add(new Rel(next++, q.uid, to, b(target, "private")));
            }
            return null;
        });
        on("DELETE", "/api/v1.0/users/[^/]+/follow/request/unfollow", q -> {
            String to = s(q.body, "requestedUserId");
            rels.removeIf(r -> r.by.equals(q.uid) && r.to.equals(to));
            return null;
        });
        on("POST", "/api/v1.0/users/[^/]+/follow/add", q -> {
            int id = n(q.body, "followId", -1);
            Rel r = rels.stream().filter(x -> x.id == id && x.to.equals(q.uid)).findFirst().orElseThrow(() -> new Fail(404, "Follow request not found"));
            r.pending = false;
            r.at = System.currentTimeMillis();
            return null;
        });
        on("GET", "/api/v1.0/users/([^/]+)/followers", q -> {
            String id = s(user(q.p[1]), "objectId");
            return arr(rels.stream().filter(r -> !r.pending && (r.by.equals(id) || r.to.equals(id))).map(r -> relation(r, id)));
        });
        on("GET", "/api/v1.0/users/([^/]+)/follow/requests", q -> {
            String id = s(user(q.p[1]), "objectId");
            return arr(rels.stream().filter(r -> r.pending && r.to.equals(id)).map(r -> relation(r, id)));
        });
        on("POST", "/api/v1.0/users/([^/]+)/(followers|following)/count", q -> {
            String id = s(user(q.p[1]), "objectId");
            boolean followers = q.p[2].equals("followers");
            return new JsonPrimitive(rels.stream().filter(r -> !r.pending && (followers ? r.to : r.by).equals(id)).count());
        });
        on("POST", "/api/v1/users/([^/]+)/blockUser", q -> {
            String o = s(user(q.p[1]), "objectId");
            blocks.add(q.uid + " " + o);
            rels.removeIf(r -> r.by.equals(q.uid) && r.to.equals(o) || r.by.equals(o) && r.to.equals(q.uid));
            return null;
        });
        on("POST", "/api/v1.0/users/([^/]+)/blocked/remove", q -> {
            String o = s(q.body, "blockedUserId");
            blocks.remove(q.uid + " " + (o == null ? q.p[1] : o));
            return null;
        });
        on("GET", "/api/v1/users/([^/]+)/blockUsers", q -> arr(blocks.stream().filter(k -> k.startsWith(q.p[1] + " "))
                .map(k -> users.get(k.substring(q.p[1].length() + 1))).map(u -> obj("objectId", s(u, "objectId"), "userName", s(u, "userName"),
                        "firstName", s(u, "firstName"), "lastName", s(u, "lastName"), "profilePicture", picUrl(u)))));
        on("POST", "/api/v1/users/([^/]+)/Notification", q -> {
            JsonObject to = user(s(q.body, "toUserId"));
            if (b(to, "isAllowNotifications") && !blocked(q.uid, s(to, "objectId"))) {
                notifications.add(obj("fromUserId", q.uid, "toUserId", s(to, "objectId"), "message", s(q.body, "message"), "createdAt", iso(System.currentTimeMillis())));
            }
            return null;
        });
        on("POST", "/api/v1/users/([^/]+)/Notification/(true|false)", q -> {
            if (!q.p[1].equals(q.uid)) {
                throw new Fail(403, "Not your account");
            }
            user(q.uid).addProperty("isAllowNotifications", Boolean.parseBoolean(q.p[2]));
            return null;
        });
        on("POST", "/api/v1/(users|videos)/([^/]+)/Report", q -> {
            if (q.p[1].equals("users")) {
                user(q.p[2]);
            } else {
                video(q.p[2], q.uid);
            }
            reports.add(put(q.body.deepCopy(), "type", q.p[1], "targetId", q.p[2], "reportedBy", q.uid));
            return null;
        });

        on("POST", "/api/v1.0/videos/create", q -> {
            JsonObject owner = user(q.uid), v = q.body.deepCopy();
            v.addProperty("objectId", q.uid);
            if (b(v, "isOriginalAudio") && s(v, "audioId") == null) {
                int a = next++;
                audios.add(obj("audioId", a, "audioTitle", "Original sound - " + name(owner), "audioFile", "original-" + a + ".aac", "audioCategory", "Original", "original", true));
                v.addProperty("audioId", a);
            }
            v.addProperty("isDuet", videos.containsKey(n(v, "duetId", 0)));
            return video(addVideo(v), q.uid);
        });
        on("GET", "/api/v1/videos/(\\d+)", q -> video(video(q.p[1], q.uid), q.uid));
        on("DELETE", "/api/v1/videos/(\\d+)", q -> {
            JsonObject v = video(q.p[1], q.uid);
            int id = n(v, "videoId", 0);
            if (!q.uid.equals(s(v, "objectId"))) {
                throw new Fail(403, "Not your video");
            }
            videos.remove(id);
            likes.remove(id);
            comments.removeIf(c -> c.videoId == id);
            bookmarks.values().forEach(m -> m.remove(id));
            return null;
        });
        on("POST", "/api/v1.0/videos/(\\d+)/views", q -> {
            JsonObject v = video(q.p[1], q.uid);
            v.addProperty("views", n(v, "views", 0) + 1);
            return null;
        });
        on("POST", "/api/v1/videos/(\\d+)/shares", q -> {
            JsonObject v = video(q.p[1], q.uid);
            v.addProperty("shares", n(v, "shares", 0) + 1);
            return obj("totalShareCount", String.valueOf(n(v, "shares", 0)));
        });
        on("POST", "/api/v1/videos/(\\d+)/likes", q -> like(q, true));
        on("DELETE", "/api/v1/videos/(\\d+)/likes", q -> like(q, false));
        on("POST", "/api/v1/videos/(\\d+)/bookmark", q -> {
            int id = n(video(q.p[1], q.uid), "videoId", 0);
            Map<Integer, Integer> mine = bookmarks.computeIfAbsent(q.uid, k -> new LinkedHashMap<>());
            mine.putIfAbsent(id, next++);
            return obj("videoBookmarkId", mine.get(id), "videoId", id, "objectId", q.uid, "createdAt", iso(System.currentTimeMillis()));
        });
        on("DELETE", "/api/v1/videos/(\\d+)/bookmark", q -> {
            bookmarks.getOrDefault(q.uid, new HashMap<>()).remove(Integer.valueOf(q.p[1]));
            return null;
        });
        on("POST", "/api/v1.2/videos/(\\d+)/addcomments", q -> {
            int id = n(video(q.p[1], q.uid), "videoId", 0);
            String text = s(q.body, q.body.has("commentText") ? "commentText" : "comment");
            int parent = n(q.body, q.body.has("parentCommentId") ? "parentCommentId" : "parentId", 0);
            user(q.uid);
            if (blank(text)) {
                throw new Fail(400, "Empty comment");
            }
            if (parent != 0) {
                comment(id, parent);
            }
            Comment c = new Comment(next++, id, parent, q.uid, text);
            comments.add(c);
            return obj("videoCommentId", String.valueOf(c.id), "commentText", text, "createdAt", iso(c.at), "totalComments", String.valueOf(commentCount(id)));
        });
        on("POST", "/api/v1.2/videos/(\\d+)/comments", q -> {
            int id = n(video(q.p[1], q.uid), "videoId", 0), parent = n(q.body, "parentCommentId", 0);
            ZoneId zone = ZoneId.of(Objects.requireNonNullElse(q.ex.getRequestHeaders().getFirst("TimeZoneID"), "UTC"));
            List<Comment> l = comments.stream().filter(c -> c.videoId == id && c.parentId == parent && !blocked(q.uid, c.uid)).collect(Collectors.toList());
            if (parent == 0) {
                Collections.reverse(l);
            }
            return obj("videoCommentList", arr(page(l, q.body).stream().map(c -> {
                JsonObject u = users.get(c.uid);
                return obj("commentId", String.valueOf(c.id), "commentText", c.text, "objectId", c.uid, "userName", name(u),
                        "profilePicture", s(u, "profilePicture"), "parentId", c.parentId, "totalReplies", comments.stream().filter(r -> r.parentId == c.id).count(),
                        "createDate", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochMilli(c.at).atZone(zone)));
            })), "hasMoreRecords", more(l, q.body));
        });
        on("DELETE", "/api/v1/videos/(\\d+)/comments/(\\d+)/delete", q -> {
            JsonObject v = video(q.p[1], q.uid);
            int id = n(v, "videoId", 0);
            Comment c = comment(id, Integer.parseInt(q.p[2]));
            if (!q.uid.equals(c.uid) && !q.uid.equals(s(v, "objectId"))) {
                throw new Fail(403, "Not your comment");
            }
            comments.removeIf(x -> x.id == c.id || x.parentId == c.id);
            return obj("videoCommentId", String.valueOf(c.id), "commentText", c.text, "createdAt", iso(c.at), "totalComments", String.valueOf(commentCount(id)));
        });
        on("POST", "/api/v1.0/videos/(\\d+)/comments/(\\d+)/update", q -> {
            comment(n(video(q.p[1], q.uid), "videoId", 0), Integer.parseInt(q.p[2]));
            return null;
        });
        on("POST", "/api/v1/videos/([^/]+)/posts", q -> {
            String id = s(user(q.p[1]), "objectId");
            return videos(page(list(q.uid, v -> id.equals(s(v, "objectId"))), q.body), q.uid);
        });
        on("POST", "/api/v1/videos/bookmarks", q -> {
            List<Integer> ids = new ArrayList<>(bookmarks.getOrDefault(q.uid, new HashMap<>()).keySet());
            Collections.reverse(ids);
            return videos(page(ids.stream().map(videos::get).filter(v -> v != null && visible(v, q.uid)).collect(Collectors.toList()), q.body), q.uid);
        });
        on("POST", "/api/v1/videos/(\\d+)/videos", q -> videoPage(list(q.uid, v -> n(v, "audioId", -1) == Integer.parseInt(q.p[1])), q));
        on("POST", "/api/v1.0/videos/videolist", q -> videos(page(feed(q), q.body), q.uid));
        on("POST", "/api/v1.2/videos/search", q -> {
            int type = n(q.body, "searchType", 2);
            String t = lower(s(q.body, "searchTerm")).replace("#", "");
            if (type == 3 && s(q.body, "hashTagOrderBy") == null) {
                List<JsonObject> l = tagList(q.uid, t);
                return obj("listOfHashTags", arr(page(l, q.body).stream()), "hasMorerecords", more(l, q.body));
            }
            List<JsonObject> l = list(q.uid, v -> type == 3 ? t.isEmpty() ? !tags(v).isEmpty() : tags(v).contains(t) : text(v).contains(t));
            if (type == 3 && n(q.body, "hashTagOrderBy", 3) == 2) {
                l.sort(Comparator.comparingInt(v -> -(likes.getOrDefault(n(v, "videoId", 0), Map.of()).size() * 100000 + n(v, "views", 0))));
            }
            return videoPage(l, q);
        });
        on("POST", "/api/v1.0/videos/Search", q -> arr(Stream.of(obj("categoryName", "Trending",
                "hashTag", arr(tagList(q.uid, lower(s(q.body, "searchTerm")).replace("#", "")).stream())))));
        on("POST", "/api/v1.0/videos/count", q -> new JsonPrimitive(videos.values().stream().filter(v -> q.uid.equals(s(v, "objectId"))).count()));

        on("POST", "/api/v1.0/audios/search", q -> arr(page(audioList(q.body), q.body).stream()));
        on("POST", "/api/v1.2/audios/search", q -> {
            List<JsonObject> l = audioList(q.body);
            Map<String, JsonArray> categories = new LinkedHashMap<>();
            page(l, q.body).forEach(a -> categories.computeIfAbsent(s(a, "audioCategory"), k -> new JsonArray()).add(a));
            return obj("listAudioByCategory", arr(categories.entrySet().stream().map(e -> obj("audioCategory", e.getKey(), "audioList", e.getValue()))),
                    "hasMoreRecords", more(l, q.body));
        });
        on("POST", "/api/v1.0/hashtags/search", q -> {
            String t = lower(s(q.body, q.body.has("tagName") ? "tagName" : "searchTerm")).replace("#", "");
            List<JsonObject> l = tagIds.entrySet().stream().filter(e -> e.getKey().contains(t)).map(e -> obj("tagId", e.getValue(), "tagName", e.getKey())).collect(Collectors.toList());
            return arr(page(l, q.body).stream());
        });
        on("GET", "/api/v1/Languages(?:/AllLanguages)?", q -> languages);
        on("POST", "/api/v1/Languages/SetLanguage", q -> {
            JsonElement l = q.body.has("languages") ? q.body.get("languages") : q.body.get("language");
            user(q.uid).addProperty("language", l == null || l.isJsonNull() ? null : l.isJsonArray()
                    ? l.getAsJsonArray().asList().stream().map(JsonElement::getAsString).collect(Collectors.joining(",")) : l.getAsString());
            return null;
        });
        on("GET", "/api/v1(?:\\.0)?/content/(?:GetOpenContent/)?([^/]+)", q -> {
            JsonElement v = content.get(q.p[1]);
            if (v == null) {
                throw new Fail(404, "No such content");
            }
            if (q.p[1].equals("AppSettings")) {
                JsonObject o = new JsonObject();
                v.getAsJsonObject().entrySet().forEach(e -> o.addProperty(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                v = new JsonPrimitive(o.toString());
            }
            return obj("settingName", q.p[1], "settingValue", v);
        });
        on("POST", "/api/v1.2/activity/([^/]+)/activity", q -> {
            String me = q.p[1];
            if (!me.equals(q.uid)) {
                throw new Fail(403, "Not your activity");
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : videos.values()) {
                int id = n(v, "videoId", 0);
                if (me.equals(s(v, "objectId"))) {
                    likes.getOrDefault(id, Map.of()).forEach((u, at) -> l.add(activity("VideoLike", "liked your video.", u, id, at)));
                    comments.stream().filter(c -> c.videoId == id).forEach(c -> l.add(activity("VideoComments", "commented on your video: " + c.text, c.uid, id, c.at)));
                }
            }
            rels.stream().filter(r -> r.to.equals(me)).forEach(r -> l.add(activity("Followers", r.pending ? "requested to follow you." : "started following you.", r.by, null, r.at)));
            l.removeIf(a -> s(a, "objectId").equals(me) || blocked(me, s(a, "objectId")));
            l.sort(Comparator.comparingLong(a -> -a.get("at").getAsLong()));
            return obj("activityList", arr(page(l, q.body).stream()));
        });
        on("POST", "/api/v1.0/feedback", q -> {
            JsonArray files = new JsonArray();
            String type = Objects.requireNonNullElse(q.ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (type.contains("boundary=")) {
                for (String part : new String(q.raw, ISO_8859_1).split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                    int head = part.indexOf("\r\n\r\n");
                    Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                    if (m.find()) {
                        String key = "feedback/" + next++ + "-" + m.group(1);
                        blobs.put(key, part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
                        files.add(key);
                    }
                }
            }
            feedback.add(obj("objectId", q.uid, "message", q.query.get("Message"), "files", files, "createdAt", iso(System.currentTimeMillis())));
            return null;
        });
    }

    private void on(String method, String regex, Route route) {
        routes.add(new Object[]{method, Pattern.compile(regex), route});
    }

    // HTTP plumbing: /api/... is the JSON API (Bearer uid:<uid>), any other path is a blob (GET with Range, PUT).
    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = ((uri.getScheme() == null && uri.getAuthority() != null ? "/" + uri.getAuthority() : "") + uri.getPath()).replaceAll("/+", "/");
        try {
            if (path.startsWith("/api/")) {
                api(ex, path);
            } else {
                blob(ex, path.substring(1));
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        JsonElement out;
        int code = 200;
        try {
            Req q = new Req();
            q.ex = ex;
            q.raw = ex.getRequestBody().readAllBytes();
            String auth = ex.getRequestHeaders().getFirst("Authorization"), type = ex.getRequestHeaders().getFirst("Content-Type");
            q.uid = auth != null && auth.startsWith("Bearer uid:") && auth.length() > 11 ? auth.substring(11) : null;
            if (q.raw.length > 0 && type != null && type.contains("json")) {
                q.body = JsonParser.parseString(new String(q.raw, UTF_8)).getAsJsonObject();
            }
            if (ex.getRequestURI().getRawQuery() != null) {
                for (String kv : ex.getRequestURI().getRawQuery().split("&")) {
                    String[] p = kv.split("=", 2);
                    q.query.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
                }
            }
            Object[] route = null;
            Matcher m = null;
            for (Object[] r : routes) {
                m = ((Pattern) r[1]).matcher(path);
                if (r[0].equals(ex.getRequestMethod()) && m.matches()) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                throw new Fail(404, "No such endpoint");
            }
            if (q.uid == null && !path.contains("/GetOpenContent/")) {
                throw new Fail(401, "Missing or invalid token");
            }
            q.p = new String[m.groupCount() + 1];
            for (int i = 0; i < q.p.length; i++) {
                q.p[i] = m.group(i);
            }
            synchronized (this) {
                out = ((Route) route[2]).run(q);
            }
            if (out == null) {
                out = new JsonObject();
            }
        } catch (Fail f) {
            code = f.code;
            out = obj("message", f.getMessage());
        } catch (Exception e) {
            code = 500;
            out = obj("message", String.valueOf(e));
        }
        write(ex, code, out.toString().getBytes(UTF_8), "application/json; charset=utf-8");
    }

    private void blob(HttpExchange ex, String key) throws IOException {
        if (ex.getRequestMethod().equals("PUT")) {
            blobs.put(key, ex.getRequestBody().readAllBytes());
            write(ex, 201, new byte[0], null);
            return;
        }
        byte[] data = blobs.get(key);
        if (data == null) {
            write(ex, 404, new byte[0], null);
            return;
        }
        int from = 0, to = data.length - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] r = range.substring(6).split("-", -1);
            from = Integer.parseInt(r[0]);
            to = r[1].isEmpty() ? to : Math.min(to, Integer.parseInt(r[1]));
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        write(ex, code, Arrays.copyOfRange(data, from, to + 1), Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(key), "application/octet-stream"));
    }

    private static void write(HttpExchange ex, int code, byte[] data, String type) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean none = data.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, none ? -1 : data.length);
        if (!none) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    // Domain helpers.
    private JsonObject newUser(String uid) {
        return obj("objectId", uid, "userId", next++, "userName", "", "firstName", "", "lastName", "", "email", "", "bio", "", "instagram", "",
                "youTube", "", "profilePicture", "", "userType", 0, "isAllowNotifications", true, "isAllowOneMinuteVideo", false, "oneMinuteUser", false, "private", false);
    }

    private JsonObject user(String uid) {
        JsonObject u = uid == null ? null : users.get(uid);
        if (u == null) {
            throw new Fail(404, "User not found");
        }
        return u;
    }

    private JsonObject profile(JsonObject u, String viewer) {
        String id = s(u, "objectId"), language = s(u, "language");
        return put(u.deepCopy(), "followersCount", String.valueOf(rels.stream().filter(r -> !r.pending && r.to.equals(id)).count()),
                "followingCount", String.valueOf(rels.stream().filter(r -> !r.pending && r.by.equals(id)).count()),
                "postCount", String.valueOf(list(viewer, v -> id.equals(s(v, "objectId"))).size()),
                "isFollower", follows(viewer, id), "isSelfProfile", id.equals(viewer), "isUserExists", true, "isBlocked", blocked(viewer, id),
                "languageDisplayValue", language == null ? null : Arrays.stream(language.split(",")).map(c -> languages.asList().stream()
                        .filter(l -> c.trim().equalsIgnoreCase(s(l.getAsJsonObject(), "language"))).map(l -> s(l.getAsJsonObject(), "displayValue"))
                        .findFirst().orElse(c.trim())).collect(Collectors.joining(", ")));
    }

    private static String name(JsonObject u) {
        return u == null ? "" : !blank(s(u, "userName")) ? s(u, "userName") : (s(u, "firstName") + " " + s(u, "lastName")).trim();
    }

    private String picUrl(JsonObject u) {
        return blank(s(u, "profilePicture")) ? "" : picBase + s(u, "profilePicture");
    }

    private boolean follows(String by, String to) {
        return rels.stream().anyMatch(r -> !r.pending && r.by.equals(by) && r.to.equals(to));
    }

    private Rel rel(String by, String to) {
        return rels.stream().filter(r -> r.by.equals(by) && r.to.equals(to)).findFirst().orElse(null);
    }

    private boolean blocked(String a, String b) {
        return blocks.contains(a + " " + b) || blocks.contains(b + " " + a);
    }

    private JsonObject relation(Rel r, String owner) {
        JsonObject by = users.get(r.by), to = users.get(r.to);
        return obj("userRelationId", r.id, "byUserId", r.by, "toUserId", r.to, "fromUserName", name(by), "toUserName", name(to),
                "relationType", r.pending ? "Pending" : r.by.equals(owner) || follows(owner, r.by) ? "Following" : "Follow",
                "profilePicture", s(r.by.equals(owner) ? to : by, "profilePicture"));
    }

    private JsonObject activity(String type, String message, String uid, Integer videoId, long at) {
        JsonObject u = users.get(uid);
        return obj("type", type, "activityMessage", message, "objectId", uid, "videoId", videoId == null ? "" : String.valueOf(videoId),
                "firstName", s(u, "firstName"), "lastName", s(u, "lastName"), "profilePicture", picUrl(u), "createdDate", iso(at), "at", at);
    }

    private JsonObject addVideo(JsonObject v) {
        int id = next++;
        put(v, "videoId", id, "createdAt", iso(System.currentTimeMillis()));
        for (String k : List.of("public", "isApproved")) {
            if (!v.has(k)) {
                v.addProperty(k, true);
            }
        }
        tags(v).forEach(t -> tagIds.computeIfAbsent(t, k -> next++));
        videos.put(id, v);
        return v;
    }

    private JsonObject video(String id, String viewer) {
        JsonObject v = videos.get(Integer.valueOf(id.matches("\\d+") ? id : "-1"));
        if (v == null || !visible(v, viewer)) {
            throw new Fail(404, "Video not found");
        }
        return v;
    }

    private JsonObject video(JsonObject v, String viewer) {
        JsonObject u = users.get(s(v, "objectId")), a = audios.asList().stream().map(JsonElement::getAsJsonObject)
                .filter(x -> n(x, "audioId", 0) == n(v, "audioId", -1)).findFirst().orElse(null);
        int id = n(v, "videoId", 0), views = n(v, "views", 0);
        Map<String, Long> liked = likes.getOrDefault(id, Map.of());
        return put(v.deepCopy(), "totalLikes", String.valueOf(liked.size()), "totalComments", String.valueOf(commentCount(id)),
                "totalViews", String.valueOf(views), "videoView", views, "totalShares", String.valueOf(n(v, "shares", 0)),
                "isLike", liked.containsKey(viewer), "isBookMarked", bookmarks.getOrDefault(viewer, Map.of()).containsKey(id),
                "isFollower", follows(viewer, s(v, "objectId")), "isSelfProfile", s(v, "objectId").equals(viewer),
                "userName", name(u), "userId", n(u, "userId", 0), "userType", n(u, "userType", 0), "profilePicture", s(u, "profilePicture"),
                "audioFile", s(a, "audioFile"), "audioTitle", s(a, "audioTitle"), "reviewStatus", b(v, "isApproved") ? "0" : "1");
    }

    private JsonArray videos(List<JsonObject> l, String viewer) {
        return arr(l.stream().map(v -> video(v, viewer)));
    }

    private JsonObject videoPage(List<JsonObject> l, Req q) {
        return obj("videos", videos(page(l, q.body), q.uid), "hasMoreRecords", more(l, q.body));
    }

    private boolean visible(JsonObject v, String viewer) {
        String owner = s(v, "objectId");
        return (b(v, "public") || owner.equals(viewer)) && !blocked(owner, viewer);
    }

    private List<JsonObject> list(String viewer, Predicate<JsonObject> filter) {
        return videos.values().stream().filter(v -> visible(v, viewer) && filter.test(v)).collect(Collectors.toList());
    }

    private List<JsonObject> feed(Req q) {
        if (b(q.body, "isRequestFromLanguage")) {
            List<String> wanted = Arrays.asList(lower(Objects.requireNonNullElse(s(q.body, "language"), lower(s(users.get(q.uid), "language")))).split("\\s*,\\s*"));
            return list(q.uid, v -> wanted.contains(lower(s(v, "language"))));
        }
        if (b(q.body, "isRequestFromHomePage") && !b(q.body, "isRequestForYouPage")) {
            return list(q.uid, v -> follows(q.uid, s(v, "objectId")));
        }
        return list(q.uid, v -> true);
    }

    private String text(JsonObject v) {
        return (s(v, "videoTitle") + " " + s(v, "videoDescription") + " " + s(v, "hashTags") + " " + name(users.get(s(v, "objectId")))).toLowerCase();
    }

    private static List<String> tags(JsonObject v) {
        return Arrays.stream(lower(s(v, "hashTags")).split("[\\s,#]+")).filter(t -> !t.isEmpty()).distinct().collect(Collectors.toList());
    }

    private List<JsonObject> tagList(String viewer, String term) {
        List<JsonObject> out = new ArrayList<>();
        tagIds.forEach((tag, id) -> {
            List<JsonObject> l = list(viewer, v -> tags(v).contains(tag));
            if (tag.contains(term) && !l.isEmpty()) {
                out.add(obj("tagId", id, "tagName", tag, "videoList", videos(l.subList(0, Math.min(10, l.size())), viewer), "totalVideos", l.size()));
            }
        });
        out.sort(Comparator.comparingInt(o -> -o.get("totalVideos").getAsInt()));
        return out;
    }

    private List<JsonObject> audioList(JsonObject p) {
        String t = lower(s(p, "searchTerm"));
        return audios.asList().stream().map(JsonElement::getAsJsonObject).filter(a -> !b(a, "original") && b(a, "isEffects") == b(p, "isEffects")
                && lower(s(a, "audioTitle")).contains(t)).collect(Collectors.toList());
    }

    private Comment comment(int videoId, int id) {
        return comments.stream().filter(c -> c.id == id && c.videoId == videoId).findFirst().orElseThrow(() -> new Fail(404, "Comment not found"));
    }

    private long commentCount(int videoId) {
        return comments.stream().filter(c -> c.videoId == videoId).count();
    }

    private JsonObject like(Req q, boolean on) {
        int id = n(video(q.p[1], q.uid), "videoId", 0);
        Map<String, Long> l = likes.computeIfAbsent(id, k -> new LinkedHashMap<>());
        if (on) {
            l.putIfAbsent(q.uid, System.currentTimeMillis());
        } else {
            l.remove(q.uid);
        }
        return obj("totalLikesCount", String.valueOf(l.size()));
    }

    // JSON helpers.
    private static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static int n(JsonObject o, String k, int fallback) {
        String v = s(o, k);
        return blank(v) ? fallback : Integer.parseInt(v);
    }

    private static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k));
    }

    private static boolean blank(String v) {
        return v == null || v.isBlank();
    }

    private static String lower(String v) {
        return v == null ? "" : v.trim().toLowerCase();
    }

    private static String iso(long at) {
        return Instant.ofEpochMilli(at).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) {
                o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                        : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
            }
        }
        return o;
    }

    private static JsonArray arr(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static <T> List<T> page(List<T> l, JsonObject p) {
        int size = Math.max(1, n(p, "pageSize", 20)), from = Math.max(0, n(p, "pageNumber", 1) - 1) * size;
        return l.subList(Math.min(from, l.size()), Math.min(from + size, l.size()));
    }

    private static boolean more(List<?> l, JsonObject p) {
        return Math.max(1, n(p, "pageNumber", 1)) * Math.max(1, n(p, "pageSize", 20)) < l.size();
    }
}
