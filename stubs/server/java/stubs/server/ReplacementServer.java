// Replacement for the app's own backend servers, for local runs and tests; not the real service.
package stubs.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import javax.imageio.ImageIO;
import stubs.server.Http.Fail;
import stubs.server.Http.Raw;
import stubs.server.Http.Req;

/**
 * One in-memory server for the four host lists the app reads from Remote Config (MAIN, LOGIN,
 * CAMERA, PRODUCT_IMAGE). Their path prefixes do not collide, so all are served on one port; the
 * one shared path (PUT notifications/v1/tokens/{token}, ticket on MAIN, passport on LOGIN) accepts
 * either credential. Start with {@link #start(int)}; tests drive it through the app's web services
 * and the public test hooks at the end of this class.
 */
public final class ReplacementServer {

    public static final String SKU_MONTHLY = "xtra_monthly";
    public static final String SKU_YEARLY = "xtra_yearly";
    /** Hash the app gives a list that has no name and no items: FNV-1a 64 of "‖0‖0", base64url. */
    static final String EMPTY_LIST_HASH = hashToBase64(fnv1a("\u2016" + "0" + "\u2016" + "0"));
    /** Sent as newHash when the server cannot know the hash of the state it sends (see SList). */
    static final String UNKNOWN_HASH = hashToBase64(0L);
    private static final UUID EMPTY_UUID = new UUID(0, 0);
    private static final Set<String> HASH_NEUTRAL = Set.of("AddUser", "RemoveUser", "SetLocale", "AddTag", "RemoveTag");
    private static final List<String> COMPARTMENT_PREFERENCE = List.of(
            "3708cdd0-66d5-45da-a673-a27282bb4af4", "502aa109-793a-4fe4-96dd-17103e309ba2",
            "6411e9d2-26c8-4675-b6c3-ec4a31106682", "7091ae9f-1290-4fe5-81f3-b9e7f9ff17a9",
            "b14c4280-3df6-11eb-b378-0242ac130002", "d3bd51f2-d6e4-11ea-87d0-0242ac130003");
    private static final int PHOTO_W = 1280, PHOTO_H = 960;

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    // ---------------------------------------------------------------- state

    static final class User {
        final UUID id = UUID.randomUUID();
        final Set<String> identities = new LinkedHashSet<>();
        String name, email;
        boolean anonymous, deleted;
        Map<String, Object> profile;
        final Set<UUID> sharedWith = new HashSet<>();
        final Map<String, String> pushTokens = new LinkedHashMap<>(); // token -> passport of the session
        final List<Map<String, Object>> subscriptions = new ArrayList<>();
        Map<String, Object> coupon;
    }

    private static final class Credential {
        final UUID user;
        final String passport; // for tickets: the passport that issued them
        long expires;

        Credential(UUID user, String passport, long expires) {
            this.user = user;
            this.passport = passport;
            this.expires = expires;
        }
    }

    /** What a client holding a given hash has: entries [0,pos) plus the entries listed in extra. */
    private static final class Checkpoint {
        final int pos;
        final Set<Integer> extra;

        Checkpoint(int pos, Set<Integer> extra) {
            this.pos = pos;
            this.extra = extra;
        }
    }

    /**
     * A shopping list as a log of uploaded delta bundles. The server does not rebuild the list
     * (its hash depends on the app's product catalogue), so hashes come from the uploaders: an
     * upload whose oldHash equals the head yields the new head; after a concurrent upload the head
     * is unknown until a client that received the whole log reports the hash it computed (it
     * does so as oldHash of its next request, after the app's own hash-mismatch re-download).
     */
    static final class SList {
        final UUID id;
        UUID creator;
        final Set<UUID> members = new LinkedHashSet<>();
        String shareToken;
        boolean deleted, cameraSync;
        final List<List<Map<String, Object>>> log = new ArrayList<>();
        final List<Boolean> neutral = new ArrayList<>();
        final Map<String, Checkpoint> checkpoints = new HashMap<>();
        String head = EMPTY_LIST_HASH;
        final Map<String, Integer> pendingLearn = new HashMap<>();
        /** Per client: the hash of its last download and the log size that download reached. */
        final Map<String, Map.Entry<String, Integer>> delivered = new HashMap<>();
        final Map<String, Map<String, Object>> tags = new TreeMap<>();
        Storage storage;

        SList(UUID id) {
            this.id = id;
            checkpoints.put(EMPTY_LIST_HASH, new Checkpoint(0, Set.of()));
        }

        void append(List<Map<String, Object>> deltas) {
            log.add(deltas);
            neutral.add(deltas.stream().allMatch(d -> HASH_NEUTRAL.contains(String.valueOf(d.get("type")))));
        }
    }

    static final class Storage {
        Map<String, Object> compartments = new LinkedHashMap<>(); // compartmentId -> removalConfiguration
        Object noExpirationRemoval;
        Map<String, Map<String, Object>> items = new LinkedHashMap<>();
        long version;

        Storage copy() {
            Storage s = new Storage();
            s.compartments = new LinkedHashMap<>(compartments);
            s.noExpirationRemoval = noExpirationRemoval;
            items.forEach((k, v) -> s.items.put(k, new LinkedHashMap<>(v)));
            s.version = version;
            return s;
        }
    }

    static final class Camera {
        final UUID id, list;
        String name, serial, ssid, hinge = "UNKNOWN", charging = "DISCHARGING", quality;
        int battery = 87, packageNr;
        double packageTimestamp;
        boolean calibrated;
        Map<String, Object> cropping;
        final TreeMap<Integer, byte[]> photos = new TreeMap<>();
        final Map<String, byte[]> cropCache = new HashMap<>();

        Camera(UUID id, UUID list) {
            this.id = id;
            this.list = list;
        }
    }

    private static final class Registration {
        final UUID camera, list, user;
        final long expires;

        Registration(UUID camera, UUID list, UUID user, long expires) {
            this.camera = camera;
            this.list = list;
            this.user = user;
            this.expires = expires;
        }
    }

    private static final class ProductImage {
        final UUID id;
        UUID list;
        String product, note;
        byte[] bytes;

        ProductImage(UUID id) { this.id = id; }
    }

    private final Http http = new Http();
    private final SecureRandom random = new SecureRandom();
    private final Map<UUID, User> users = new HashMap<>();
    private final Map<String, UUID> identities = new HashMap<>();
    private final Map<String, Credential> passports = new HashMap<>();
    private final Map<String, Credential> tickets = new HashMap<>();
    private final Map<UUID, SList> lists = new LinkedHashMap<>();
    private final Map<UUID, Camera> cameras = new LinkedHashMap<>();
    private final Map<String, Registration> registrations = new HashMap<>();
    private final Map<UUID, ProductImage> productImages = new LinkedHashMap<>();
    private final List<Map<String, Object>> networkErrors = new ArrayList<>();
    private final List<Map<String, Object>> purchaseAttempts = new ArrayList<>();
    private final List<Map<String, Object>> catalogue = List.of(
            Json.obj("sku", SKU_MONTHLY, "period", "MONTHLY", "platform", "ANDROID", "days", 30),
            Json.obj("sku", SKU_YEARLY, "period", "YEARLY", "platform", "ANDROID", "days", 365),
            Json.obj("sku", "xtra.ios.monthly", "period", "MONTHLY", "platform", "IOS", "days", 30));
    private volatile long ticketLifetimeMillis = 15 * 60_000L;
    private volatile long passportLifetimeMillis = 30L * 24 * 3600_000L;
    private volatile long longPollMillis = 20_000L;
    private volatile String shareUrlBase = System.getProperty("stubs.server.shareUrlBase", "https://share.invalid");

    // ---------------------------------------------------------------- lifecycle

    private ReplacementServer() {
        routes();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static ReplacementServer start(int port) throws IOException {
        ReplacementServer s = new ReplacementServer();
        s.http.start(port);
        return s;
    }

    public int port() { return http.port(); }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        synchronized (this) { notifyAll(); }
        http.stop();
    }

    /** Standalone: {@code java stubs.server.ReplacementServer [port=8080] [devicePort=8000|-]}. */
    public static void main(String[] args) throws IOException {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement server on " + server.baseUrl());
        if (args.length < 2 || !args[1].equals("-")) {
            CameraDeviceStandIn device = CameraDeviceStandIn.start(server, args.length > 1 ? Integer.parseInt(args[1]) : 8000);
            device.setAutoPhotoMillis(15_000);
            System.out.println("Camera device stand-in on " + device.baseUrl() + " serial " + device.serialNumber());
        }
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // LOGIN host
        for (String p : List.of("email", "google", "facebook", "firebase")) {
            http.route("POST", "/authentication/v1/" + p, r -> login(p, r));
        }
        http.route("POST", "/authentication/v1/logout", this::logout);
        http.route("POST", "/authentication/v1/renew", this::renewTicket);
        http.route("POST", "/authentication/v1/renewPassport", this::renewPassport);
        http.route("POST", "/authentication/v1/upgrade", this::upgrade);
        http.route("DELETE", "/authentication/v1", this::deleteAccount);
        http.route("POST", "/profiles/v3/me", this::profiles);
        http.route("PUT", "/users/v1/me/profile/share", this::shareProfile);
        http.route("GET", "/payment/v2/products", this::products);
        http.route("POST", "/payment/v2/google", this::purchase);
        http.route("GET", "/payment/v2/subscriptions", this::subscriptions);
        http.route("GET", "/appliancesale/v1/coupon", this::coupon);
        // MAIN and LOGIN (ticket or passport)
        http.route("PUT", "/notifications/v1/tokens/{}", this::registerPushToken);
        // MAIN host
        http.route("GET", "/user/v1/profile", r -> getProfile(r));
        http.route("PUT", "/user/v1/profile", this::storeProfile);
        http.route("POST", "/user/v1/profile/update", this::updateProfile);
        http.route("POST", "/user/v1/logout", this::mainLogout);
        http.route("POST", "/tracing/v1", this::tracing);
        http.route("GET", "/shoppinglists/v1/statistics", this::statistics);
        http.route("GET", "/shoppinglists/v1/consumptionTimes/{}", this::consumptionTimes);
        http.route("POST", "/shoppinglists/v1/", this::getLists);
        http.route("DELETE", "/shoppinglists/v1/", this::leaveAllLists);
        http.route("POST", "/shoppinglists/v1/data/", this::getListData);
        http.route("PUT", "/shoppinglists/v1/invites/accept/{}", this::acceptInvite);
        http.route("PUT", "/shoppinglists/v1/{}/deltas/", this::putListDeltas);
        http.route("POST", "/shoppinglists/v1/camerasync/{}", this::cameraSync);
        http.route("GET", "/storage/v1/{}/deltas", this::getStorage);
        http.route("PUT", "/storage/v1/{}/deltas", this::putStorage);
        // CAMERA host
        http.route("GET", "/api/v1/camera", this::listCameras);
        http.route("GET", "/api/v1/camera/{}", this::getCamera);
        http.route("POST", "/api/v1/camera/update", this::updateCamera);
        http.route("POST", "/api/v1/camera/cropping", this::updateCropping);
        http.route("POST", "/api/v1/camera/unregister", this::unregisterCamera);
        http.route("POST", "/api/v1/camera/register/", this::registerToken);
        http.route("GET", "/api/v1/camera/{}/poll/{}", this::pollCamera);
        http.route("GET", "/api/v1/images/download/{}/{}", r -> cameraImage(r, false));
        http.route("GET", "/api/v1/images/download/{}/{}/uncut", r -> cameraImage(r, true));
        // PRODUCT_IMAGE host
        http.route("POST", "/productimages/v2/assign/", this::assignImages);
        http.route("POST", "/productimages/v2/upload/{}/{}/{}/{}", r -> uploadImage(r, r.param(2), r.param(3)));
        http.route("POST", "/productimages/v2/upload/{}/{}/{}", r -> uploadImage(r, null, r.param(2)));
        http.route("DELETE", "/productimages/v2/{}/{}/{}/{}", r -> deleteImage(r, r.param(2), r.param(3)));
        http.route("DELETE", "/productimages/v2/{}/{}/{}", r -> deleteImage(r, null, r.param(2)));
        http.route("GET", "/productimages/v2/download/{}/{}", this::downloadImage);
    }

    // ---------------------------------------------------------------- helpers

    private static long fnv1a(String s) {
        long h = 0xcbf29ce484222325L;
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            h ^= (b & 0xff);
            h *= 0x100000001b3L;
        }
        return h;
    }

    private static String hashToBase64(long h) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(ByteBuffer.allocate(8).putLong(h).array());
    }

    private static String digest(Iterable<String> lines) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            boolean any = false;
            for (String l : lines) {
                md.update((l + "\n").getBytes(StandardCharsets.UTF_8));
                any = true;
            }
            if (!any) return "";
            byte[] d = md.digest();
            return Base64.getUrlEncoder().withoutPadding().encodeToString(java.util.Arrays.copyOf(d, 12));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String token(String prefix) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static double nowSeconds() { return System.currentTimeMillis() / 1000.0; }

    private static UUID uuid(Object value, String what) {
        try {
            return UUID.fromString(String.valueOf(value).trim());
        } catch (RuntimeException e) {
            throw new Fail(400, "BadRequestException", "Invalid " + what + ": " + value);
        }
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? null : String.valueOf(v);
    }

    private static String required(Map<String, Object> m, String key) {
        String v = str(m, key);
        if (v == null) throw new Fail(400, "BadRequestException", "Missing field " + key);
        return v;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> objects(Object v, String what) {
        if (!(v instanceof List)) throw new Fail(400, "BadRequestException", what + " must be an array");
        for (Object o : (List<Object>) v) {
            if (!(o instanceof Map)) throw new Fail(400, "BadRequestException", what + " must hold objects");
        }
        return (List<Map<String, Object>>) v;
    }

    private static String bearer(Req r) {
        String h = r.header("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
    }

    private User validUser(Credential c) {
        User u = c == null || c.expires < System.currentTimeMillis() ? null : users.get(c.user);
        return u == null || u.deleted ? null : u;
    }

    private User ticketUser(Req r) {
        String t = bearer(r);
        User u = t == null ? null : validUser(tickets.get(t));
        if (u == null) throw new Fail(401, "TicketExpiredException", "Missing, unknown or expired ticket");
        return u;
    }

    private User passportUser(Req r) {
        String p = bearer(r);
        User u = p == null ? null : validUser(passports.get(p));
        if (u == null) throw new Fail(401, "InvalidPassportException", "Missing, unknown or expired passport");
        return u;
    }

    private static String clientKey(User u, Req r) {
        String aid = r.header("aid");
        return u.id + "/" + (aid == null ? "" : aid);
    }

    private SList memberList(User u, UUID id, String error) {
        SList l = lists.get(id);
        if (l == null || l.deleted || !l.members.contains(u.id)) {
            throw new Fail(403, error, "User " + u.id + " has no access to list " + id);
        }
        return l;
    }

    // ---------------------------------------------------------------- accounts and sessions

    /** Accepts exactly "idtoken.&lt;uid&gt;.&lt;email-or-empty&gt;[#unverified]" ({uid, email, "unverified" or ""}), sent base64url-encoded by the app (or plain). */
    static String[] parseIdToken(String token) {
        // A real Firebase ID token is a signed JWT that a server checks against Google's public
        // keys. This form carries no signature, and nothing in it is verified. The base64url
        // decoding is tried only when the text does not already start with "idtoken.".
        String t = token == null ? "" : token.trim();
        if (!t.startsWith("idtoken.")) {
            try {
                t = new String(Base64.getUrlDecoder().decode(t), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                t = "";
            }
        }
        if (!t.startsWith("idtoken.")) return null;
        String rest = t.substring("idtoken.".length());
        int dot = rest.indexOf('.');
        if (dot <= 0) return null;
        boolean unverified = rest.endsWith("#unverified");
        if (unverified) rest = rest.substring(0, rest.length() - "#unverified".length());
        String uid = rest.substring(0, dot), email = rest.substring(dot + 1);
        if (!uid.matches("[A-Za-z0-9_:-]+") || (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+"))) return null;
        return new String[] {uid, email, unverified ? "unverified" : ""};
    }

    private static String identityKey(String provider, String uid) {
        switch (provider.toLowerCase()) {
            case "google": return "google:" + uid;
            case "facebook": return "facebook:" + uid;
            default: return "firebase:" + uid; // e-mail and anonymous Firebase accounts share Firebase uids
        }
    }

    private Map<String, Object> issueSession(User u, String tokenEmail) {
        long now = System.currentTimeMillis();
        String passport = token("P.");
        passports.put(passport, new Credential(u.id, passport, now + passportLifetimeMillis));
        String ticket = token("T.");
        tickets.put(ticket, new Credential(u.id, passport, now + ticketLifetimeMillis));
        String email = tokenEmail != null && !tokenEmail.isEmpty() ? tokenEmail : u.email;
        return Json.obj("passport", passport, "ticket", ticket, "userId", u.id, "username", u.name, "email", email);
    }

    private static String fullName(Map<String, Object> b) {
        String n = ((b.get("firstName") == null ? "" : b.get("firstName")) + " "
                + (b.get("lastName") == null ? "" : b.get("lastName"))).trim();
        return n.isEmpty() ? null : n;
    }

    private synchronized Object login(String provider, Req r) {
        Map<String, Object> b = r.jsonObject();
        String[] id = parseIdToken(str(b, "token"));
        if (id == null) throw new Fail(401, "InvalidTokenException", "Token not accepted");
        if (provider.equals("email") && !id[2].isEmpty()) throw new Fail(403, "EmailNotVerifiedException", "E-mail address not verified");
        String key = identityKey(provider, id[0]);
        UUID userId = identities.get(key);
        User u = userId == null ? null : users.get(userId);
        if (u == null || u.deleted) {
            u = new User();
            u.identities.add(key);
            u.anonymous = provider.equals("firebase") && id[1].isEmpty();
            users.put(u.id, u);
            identities.put(key, u.id);
        }
        if (!id[1].isEmpty()) u.email = id[1];
        if (str(b, "email") != null) u.email = str(b, "email");
        if (fullName(b) != null) u.name = fullName(b);
        return issueSession(u, id[1]);
    }

    private synchronized Object upgrade(Req r) {
        User u = passportUser(r);
        Map<String, Object> b = r.jsonObject();
        String[] id = parseIdToken(str(b, "token"));
        String provider = str(b, "provider");
        if (id == null || provider == null || !Set.of("EMAIL", "GOOGLE", "FACEBOOK").contains(provider)) {
            throw new Fail(401, "InvalidTokenException", "Token or provider not accepted");
        }
        String key = identityKey(provider, id[0]);
        UUID owner = identities.get(key);
        if (owner != null && !owner.equals(u.id) && users.containsKey(owner) && !users.get(owner).deleted) {
            throw new Fail(409, "ForeignUserAlreadyAttachedException", "This login already belongs to another user");
        }
        identities.put(key, u.id);
        u.identities.add(key);
        u.anonymous = false;
        if (!id[1].isEmpty()) u.email = id[1];
        if (str(b, "email") != null) u.email = str(b, "email");
        if (fullName(b) != null) u.name = fullName(b);
        return issueSession(u, id[1]);
    }

    /** The body's token must be a passport of the caller. */
    private String bodyPassport(Req r, User u) {
        String p = str(r.jsonObject(), "token");
        Credential c = p == null ? null : passports.get(p);
        if (c == null || !c.user.equals(u.id) || c.expires < System.currentTimeMillis()) {
            throw new Fail(401, "InvalidPassportException", "Body token is not a valid passport of this user");
        }
        return p;
    }

    private synchronized Object renewTicket(Req r) {
        User u = passportUser(r);
        String passport = bodyPassport(r, u);
        String ticket = token("T.");
        tickets.put(ticket, new Credential(u.id, passport, System.currentTimeMillis() + ticketLifetimeMillis));
        return Json.obj("ticket", ticket);
    }

    private synchronized Object renewPassport(Req r) {
        User u = passportUser(r);
        String old = bodyPassport(r, u);
        long now = System.currentTimeMillis();
        Credential oldCredential = passports.get(old);
        oldCredential.expires = Math.min(oldCredential.expires, now + 60_000); // short grace for calls in flight
        String passport = token("P.");
        passports.put(passport, new Credential(u.id, passport, now + passportLifetimeMillis));
        return Json.obj("passport", passport);
    }

    private void endSession(String passport) {
        passports.remove(passport);
        tickets.values().removeIf(t -> t.passport.equals(passport));
    }

    private synchronized Object logout(Req r) {
        User u = passportUser(r);
        String passport = bodyPassport(r, u);
        u.pushTokens.values().removeIf(passport::equals);
        endSession(passport);
        return null;
    }

    private synchronized Object mainLogout(Req r) {
        User u = ticketUser(r);
        String passport = tickets.get(bearer(r)).passport;
        u.pushTokens.values().removeIf(passport::equals);
        return null;
    }

    private synchronized Object deleteAccount(Req r) {
        User u = passportUser(r);
        bodyPassport(r, u);
        leaveAll(u);
        u.deleted = true;
        u.identities.forEach(identities::remove);
        u.pushTokens.clear();
        u.subscriptions.clear();
        new ArrayList<>(passports.keySet()).forEach(p -> {
            if (passports.get(p).user.equals(u.id)) endSession(p);
        });
        return null;
    }

    // ---------------------------------------------------------------- profiles, push tokens, traces

    private synchronized Object registerPushToken(Req r) {
        String b = bearer(r);
        Credential c = b == null ? null : b.startsWith("T.") ? tickets.get(b) : passports.get(b);
        User u = c == null ? null : validUser(c);
        if (u == null) throw new Fail(401, "UnauthorizedException", "Missing, unknown or expired credential");
        String token;
        try {
            token = new String(Base64.getUrlDecoder().decode(r.param(0)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "BadRequestException", "Token must be base64url");
        }
        u.pushTokens.put(token, c.passport);
        return null;
    }

    private static Map<String, Object> emptyProfile() {
        return Json.obj("appOnboardingAnswers", new ArrayList<>(), "shoppingListSettings", new ArrayList<>());
    }

    private synchronized Object getProfile(Req r) {
        User u = ticketUser(r);
        return u.profile == null ? emptyProfile() : u.profile;
    }

    private synchronized Object storeProfile(Req r) {
        User u = ticketUser(r);
        Map<String, Object> b = r.jsonObject();
        if (!(b.get("appOnboardingAnswers") instanceof List) || !(b.get("shoppingListSettings") instanceof List)) {
            throw new Fail(400, "BadRequestException", "appOnboardingAnswers and shoppingListSettings are required arrays");
        }
        u.profile = Json.obj("appOnboardingAnswers", new ArrayList<>(new LinkedHashSet<>((List<?>) b.get("appOnboardingAnswers"))),
                "shoppingListSettings", b.get("shoppingListSettings"));
        return null;
    }

    @SuppressWarnings("unchecked")
    private synchronized Object updateProfile(Req r) {
        User u = ticketUser(r);
        Map<String, Object> b = r.jsonObject();
        if (u.profile == null) u.profile = emptyProfile();
        Set<Object> answers = new LinkedHashSet<>((List<Object>) u.profile.get("appOnboardingAnswers"));
        for (Map.Entry<String, Object> e : b.entrySet()) {
            if (!(e.getValue() instanceof Boolean)) throw new Fail(400, "BadRequestException", "Values must be booleans");
            if ((Boolean) e.getValue()) answers.add(e.getKey());
            else answers.remove(e.getKey());
        }
        u.profile.put("appOnboardingAnswers", new ArrayList<>(answers));
        return null;
    }

    private static Map<String, Object> userJson(User u) {
        return Json.obj("id", u.id, "name", u.name, "email", u.email == null ? "" : u.email, "pictureUrl", "");
    }

    private synchronized Object profiles(Req r) {
        User u = passportUser(r);
        String name = r.text().trim();
        if (!name.isEmpty()) u.name = name;
        List<Object> out = new ArrayList<>();
        out.add(userJson(u));
        Set<UUID> coMembers = new LinkedHashSet<>();
        for (SList l : lists.values()) {
            if (!l.deleted && l.members.contains(u.id)) coMembers.addAll(l.members);
        }
        for (UUID id : coMembers) {
            User o = users.get(id);
            if (o != null && !o.deleted && o != u && o.sharedWith.contains(u.id)) out.add(userJson(o));
        }
        return out;
    }

    private synchronized Object shareProfile(Req r) {
        User u = passportUser(r);
        for (Object id : r.jsonArray()) u.sharedWith.add(uuid(id, "user id"));
        return null;
    }

    private synchronized Object tracing(Req r) {
        User u = ticketUser(r);
        for (Map<String, Object> e : objects(r.json(), "body")) {
            Map<String, Object> copy = new LinkedHashMap<>(e);
            copy.put("userId", u.id.toString());
            copy.put("aid", r.header("aid"));
            networkErrors.add(copy);
        }
        return null;
    }

    // ---------------------------------------------------------------- payment and appliance sales

    private synchronized Object products(Req r) {
        passportUser(r);
        String platform = r.header("platform") == null ? "ANDROID" : r.header("platform");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : catalogue) {
            if (platform.equals(p.get("platform"))) out.add(Json.obj("sku", p.get("sku"), "period", p.get("period")));
        }
        return out;
    }

    /** A Google Play purchase token cannot be verified here: always refused, nothing granted. */
    private synchronized Object purchase(Req r) {
        User u = passportUser(r);
        Map<String, Object> b = r.jsonObject();
        purchaseAttempts.add(Json.obj("userId", u.id.toString(), "subscriptionId", str(b, "subscriptionId"), "token", str(b, "token")));
        throw new Fail(402, "PurchaseNotVerifiedException", "Google Play purchase tokens cannot be verified by this server; nothing was granted");
    }

    private synchronized Object subscriptions(Req r) {
        User u = passportUser(r);
        double now = nowSeconds();
        boolean active = u.subscriptions.stream().anyMatch(s -> ((Number) s.get("endDate")).doubleValue() > now);
        return Json.obj("features", active ? List.of("XtraHngry") : List.of(), "info", u.subscriptions);
    }

    private synchronized Object coupon(Req r) {
        User u = passportUser(r);
        if (u.coupon == null) throw new Fail(404, "NoUserVoucherInformationAvailableException", "No voucher for this user");
        return u.coupon;
    }

    // ---------------------------------------------------------------- shopping lists

    private Map<String, Object> listJson(SList l) {
        boolean hasCamera = cameras.values().stream().anyMatch(c -> c.list.equals(l.id));
        boolean storage = l.storage != null && !l.storage.compartments.isEmpty();
        List<String> members = new ArrayList<>();
        l.members.forEach(m -> members.add(m.toString()));
        return Json.obj("id", l.id, "shareUrl", shareUrlBase + "/" + l.shareToken, "userList", members,
                "hasStorageProfile", storage, "hasCamera", hasCamera);
    }

    private synchronized Object getLists(Req r) {
        User u = ticketUser(r);
        for (Object id : r.jsonArray()) uuid(id, "list id");
        List<Object> out = new ArrayList<>();
        for (SList l : lists.values()) {
            if (!l.deleted && l.members.contains(u.id)) out.add(listJson(l));
        }
        return out;
    }

    private Map<String, Object> serverDelta(String type, UUID user) {
        return Json.obj("type", type, "id", user.toString(), "timestamp", nowSeconds());
    }

    private void removeMember(SList l, UUID user) {
        if (!l.members.remove(user)) return;
        if (l.members.isEmpty()) {
            l.deleted = true;
            l.storage = null;
            cameras.values().removeIf(c -> c.list.equals(l.id));
        }
    }

    private void leaveAll(User u) {
        for (SList l : lists.values()) {
            if (!l.deleted && l.members.contains(u.id)) {
                l.append(new ArrayList<>(List.of(serverDelta("RemoveUser", u.id))));
                removeMember(l, u.id);
            }
        }
    }

    private synchronized Object leaveAllLists(Req r) {
        leaveAll(ticketUser(r));
        return null;
    }

    private synchronized Object acceptInvite(Req r) {
        User u = ticketUser(r);
        SList l = lists.values().stream().filter(x -> !x.deleted && r.param(0).equals(x.shareToken)).findFirst()
                .orElseThrow(() -> new Fail(404, "InvitationNotFoundException", "No list for this invitation"));
        if (l.members.contains(u.id)) {
            if (u.id.equals(l.creator)) throw new Fail(409, "InvitationAcceptedByCreatorException", "The creator cannot join own list");
            return Json.obj("id", l.id);
        }
        if (l.members.size() >= 20) throw new Fail(409, "InvitationMaxLimitReachedException", "List has too many members");
        l.members.add(u.id);
        l.append(new ArrayList<>(List.of(serverDelta("AddUser", u.id))));
        return Json.obj("id", l.id);
    }

    private synchronized Object cameraSync(Req r) {
        User u = ticketUser(r);
        memberList(u, uuid(r.param(0), "list id"), "ShoppingListAccessDeniedException").cameraSync = true;
        return null;
    }

    private static String productKey(Map<String, Object> d) {
        Object id = d.get("id") != null ? d.get("id") : d.get("productId");
        return id != null ? String.valueOf(id).toLowerCase() : d.get("name") == null ? "" : String.valueOf(d.get("name"));
    }

    private void learn(SList l, String key, String hash) {
        Integer pos = l.pendingLearn.remove(key);
        if (pos != null && hash != null && !hash.equals(UNKNOWN_HASH) && !l.checkpoints.containsKey(hash)) {
            l.checkpoints.put(hash, new Checkpoint(pos, Set.of()));
            if (pos == l.log.size() && l.head == null) l.head = hash;
        }
    }

    private synchronized Object putListDeltas(Req r) {
        User u = ticketUser(r);
        UUID id = uuid(r.param(0), "list id");
        Map<String, Object> b = r.jsonObject();
        if (b.get("id") != null && !uuid(b.get("id"), "id").equals(id)) throw new Fail(400, "BadRequestException", "Path and body ids differ");
        String oldHash = required(b, "oldHash"), newHash = UNKNOWN_HASH.equals(str(b, "newHash")) ? null : str(b, "newHash");
        List<Map<String, Object>> deltas = objects(b.get("deltas"), "deltas");
        SList l = lists.get(id);
        if (l == null) {
            l = new SList(id);
            l.creator = u.id;
            l.members.add(u.id);
            l.shareToken = token("").substring(0, 12);
            lists.put(id, l);
        } else {
            memberList(u, id, "ShoppingListAccessDeniedException");
        }
        for (Map<String, Object> d : deltas) {
            String type = str(d, "type");
            if (type == null) throw new Fail(400, "BadRequestException", "Delta without type");
            Object target = d.get("id") != null ? d.get("id") : d.get("productId");
            if (type.equals("RemoveUser") && (target == null || uuid(target, "user id").equals(EMPTY_UUID))) {
                d.remove("productId");
                d.put("id", u.id.toString()); // "delete list" from one member means that member leaves
            } else if (type.equals("AddUser")) {
                uuid(target, "user id");
            }
        }
        String key = clientKey(u, r);
        learn(l, key, oldHash);
        Checkpoint base = l.checkpoints.get(oldHash);
        boolean fastForward = l.head != null && l.head.equals(oldHash);
        if (!deltas.isEmpty()) {
            int entry = l.log.size();
            l.append(deltas);
            if (fastForward && newHash != null) {
                // a hash keeps the earliest position it was seen at (hash-neutral deltas leave it unchanged),
                // so clients holding it still receive the entries after it
                l.head = newHash;
                l.checkpoints.putIfAbsent(newHash, new Checkpoint(l.log.size(), Set.of()));
            } else if (!l.neutral.get(entry)) {
                l.head = null;
                if (base != null && newHash != null) {
                    Set<Integer> extra = new TreeSet<>(base.extra);
                    extra.add(entry);
                    l.checkpoints.put(newHash, new Checkpoint(base.pos, extra));
                }
            }
        } else if (fastForward && newHash != null) {
            l.head = newHash;
            l.checkpoints.putIfAbsent(newHash, new Checkpoint(l.log.size(), Set.of()));
        }
        for (Map<String, Object> d : deltas) {
            String type = str(d, "type");
            if (type.equals("AddTag") || type.equals("RemoveTag")) {
                String note = d.get("noteId") == null ? "" : str(d, "noteId");
                String tag = String.valueOf(d.get("tag")), tagType = String.valueOf(d.get("tagType"));
                String k = productKey(d) + "|" + note + "|" + tagType + "|" + tag;
                if (type.equals("AddTag")) {
                    l.tags.put(k, Json.obj("shoppingListId", id, "product", productKey(d), "note", note, "tag", tag, "type", tagType));
                } else {
                    l.tags.remove(k);
                }
            } else if (type.equals("AddUser")) {
                l.members.add(uuid(d.get("id") != null ? d.get("id") : d.get("productId"), "user id"));
            } else if (type.equals("RemoveUser")) {
                removeMember(l, uuid(d.get("id"), "user id"));
            }
        }
        return null;
    }

    private synchronized Object getListData(Req r) {
        User u = ticketUser(r);
        Map<String, Object> b = r.jsonObject();
        UUID id = uuid(required(b, "shoppingListId"), "shoppingListId");
        String oldHash = required(b, "oldHash");
        SList l = lists.get(id);
        List<Object> deltas = new ArrayList<>();
        String newHash = oldHash;
        boolean clean = false;
        if (l != null) {
            memberList(u, id, "ShoppingListAccessDeniedException");
            String key = clientKey(u, r);
            learn(l, key, oldHash);
            // A hash keeps the earliest position it was seen at, but this client already received
            // the hash-neutral entries (AddUser, ...) after it with its last download.
            Map.Entry<String, Integer> last = l.delivered.get(key);
            Checkpoint cp = last != null && oldHash.equals(last.getKey())
                    ? new Checkpoint(last.getValue(), Set.of()) : l.checkpoints.get(oldHash);
            if (cp == null) {
                clean = true;
                // The app sends hash 0 once it has invalidated its own hash (a list joined or never
                // synced is upgraded to hash version 5 first): an upgrade, not a wrong app hash.
                deltas.add(Json.obj("type", "Clean", "cleanType", UNKNOWN_HASH.equals(oldHash) ? 1 : 3, "timestamp", nowSeconds()));
                cp = new Checkpoint(0, Set.of());
            }
            for (int k = cp.pos; k < l.log.size(); k++) {
                if (cp.extra.contains(k)) continue;
                for (Map<String, Object> d : l.log.get(k)) {
                    // A client that rebuilds the list from its start takes the members from the list
                    // of lists (userList), so it gets no membership changes (its own AddUser included).
                    String type = String.valueOf(d.get("type"));
                    if (cp.pos == 0 && (type.equals("AddUser") || type.equals("RemoveUser"))) continue;
                    deltas.add(d);
                }
            }
            if (l.head != null) {
                newHash = l.head;
                l.delivered.put(key, Map.entry(newHash, l.log.size()));
            } else if (deltas.isEmpty()) {
                l.head = oldHash; // this client already holds every entry
                l.checkpoints.put(oldHash, new Checkpoint(l.log.size(), Set.of()));
            } else {
                newHash = UNKNOWN_HASH;
                l.pendingLearn.put(key, l.log.size());
            }
        }
        Map<String, Object> bundle = Json.obj("id", id, "oldHash", oldHash, "newHash", newHash, "oldHashVersion", 5,
                "newHashVersion", 5, "receiverUserId", u.id, "deltaClean", clean, "deltas", deltas);
        List<Object> tags = l == null ? List.of() : new ArrayList<>(l.tags.values());
        List<Object> images = new ArrayList<>();
        List<String> imageLines = new ArrayList<>();
        for (ProductImage p : productImages.values()) {
            if (p.list.equals(id)) {
                images.add(Json.obj("id", p.id, "shoppingListId", p.list, "product", p.product, "note", p.note));
                imageLines.add(p.id + "|" + p.product + "|" + p.note);
            }
        }
        java.util.Collections.sort(imageLines);
        return Json.obj("deltas", bundle,
                "tags", Json.obj("hash", l == null ? "" : digest(l.tags.keySet()), "tags", tags),
                "productImages", Json.obj("hash", digest(imageLines), "productImages", images));
    }

    private synchronized Object statistics(Req r) {
        User u = ticketUser(r);
        Map<String, Map<String, Object>> stats = new LinkedHashMap<>();
        for (SList l : lists.values()) {
            if (l.deleted || !l.members.contains(u.id)) continue;
            for (List<Map<String, Object>> entry : l.log) {
                for (Map<String, Object> d : entry) {
                    String type = String.valueOf(d.get("type"));
                    if (!Set.of("Add", "Buy", "ChangeCategory").contains(type)) continue;
                    String note = d.get("noteId") == null || str(d, "noteId").isEmpty() ? null : str(d, "noteId");
                    Map<String, Object> s = stats.computeIfAbsent(l.id + "|" + productKey(d) + "|" + note, k -> Json.obj(
                            "shoppingListId", l.id, "product", productKey(d), "note", note, "addCount", 0,
                            "lastCategory", null, "lastBought", null));
                    if (type.equals("Add")) s.put("addCount", (Integer) s.get("addCount") + 1);
                    if (type.equals("Buy")) s.put("lastBought", d.get("timestamp") == null ? nowSeconds() : d.get("timestamp"));
                    if (type.equals("ChangeCategory")) s.put("lastCategory", d.get("categoryId"));
                }
            }
        }
        return new ArrayList<>(stats.values());
    }

    private synchronized Object consumptionTimes(Req r) {
        User u = ticketUser(r);
        SList l = memberList(u, uuid(r.param(0), "list id"), "ShoppingListAccessDeniedException");
        Map<String, List<Double>> buys = new LinkedHashMap<>();
        for (List<Map<String, Object>> entry : l.log) {
            for (Map<String, Object> d : entry) {
                Object pid = d.get("id") != null ? d.get("id") : d.get("productId");
                if (!"Buy".equals(d.get("type")) || pid == null || !(d.get("timestamp") instanceof Number)) continue;
                String note = d.get("noteId") == null ? "" : str(d, "noteId");
                buys.computeIfAbsent(pid + "|" + note, k -> new ArrayList<>()).add(((Number) d.get("timestamp")).doubleValue());
            }
        }
        List<Object> out = new ArrayList<>();
        buys.forEach((k, times) -> {
            if (times.size() < 2) return;
            double days = (times.get(times.size() - 1) - times.get(0)) / (times.size() - 1) / 86400.0;
            String note = k.substring(k.indexOf('|') + 1);
            out.add(Json.obj("productId", k.substring(0, k.indexOf('|')), "consumptionTime", Math.max(1, Math.round(days)),
                    "productName", null, "noteId", note.isEmpty() ? null : note));
        });
        return out;
    }

    // ---------------------------------------------------------------- storage

    private static String storageHash(Storage s) { return s == null ? "" : "v" + s.version; }

    private static String chooseCompartment(Storage s) {
        for (String c : COMPARTMENT_PREFERENCE) {
            if (s.compartments.containsKey(c)) return c;
        }
        return COMPARTMENT_PREFERENCE.get(COMPARTMENT_PREFERENCE.size() - 1);
    }

    private static void copyKeys(Map<String, Object> from, Map<String, Object> to, String... keys) {
        for (String k : keys) {
            if (from.containsKey(k)) to.put(k, from.get(k));
        }
    }

    private static Fail outdated(String why) {
        return new Fail(409, "StorageAlreadyUpdatedException", why);
    }

    private static void applyStorageDelta(Storage s, Map<String, Object> d) {
        String type = required(d, "type");
        String itemId = str(d, "storageItemId"), compartment = str(d, "compartmentId");
        Map<String, Object> item = itemId == null ? null : s.items.get(itemId);
        switch (type) {
            case "Clean": s.items.clear(); return;
            case "AddCompartment": s.compartments.putIfAbsent(required(d, "compartmentId"), null); return;
            case "DeleteCompartment":
                s.compartments.remove(required(d, "compartmentId"));
                s.items.values().removeIf(i -> compartment.equals(i.get("compartmentId")));
                return;
            case "SetCompartmentRemovalConfiguration":
                // the app also sends it for compartments it leaves off (skipping the setup); those keep no configuration here
                if (!s.compartments.containsKey(required(d, "compartmentId"))) return;
                s.compartments.put(compartment, d.get("removalConfiguration"));
                return;
            case "SetNoExpirationRemovalConfiguration": s.noExpirationRemoval = d.get("removalConfiguration"); return;
            case "CreateStorageItem":
            case "AddStorageItem": {
                if (itemId == null) throw new Fail(400, "BadRequestException", "Missing storageItemId");
                if (item != null) throw outdated("Storage item " + itemId + " exists already");
                Map<String, Object> n = new LinkedHashMap<>();
                copyKeys(d, n, "productId", "name", "categoryId", "synonymId", "quantity", "unit", "note", "boughtUserId");
                String target = compartment != null ? compartment : chooseCompartment(s);
                n.put("compartmentId", target);
                n.put("recommendedCompartmentId", d.get("recommendedCompartmentId") != null ? d.get("recommendedCompartmentId") : target);
                n.put("addedDate", d.get("addedDate") != null ? d.get("addedDate") : nowSeconds());
                s.items.put(itemId, n);
                return;
            }
            default:
        }
        if (item == null) throw outdated("Storage item " + itemId + " does not exist (any more)");
        switch (type) {
            case "DeleteStorageItem": s.items.remove(itemId); break;
            case "SetStorageItemNote": item.put("note", d.get("note")); break;
            case "SetStorageItemQuantityAndUnit": copyKeys(d, item, "quantity", "unit"); break;
            case "SetStorageItemExpirationDate": copyKeys(d, item, "hasExpiration", "defaultExpirationDate", "customExpirationDate"); break;
            case "SetStorageItemSynonym": item.put("synonymId", d.get("synonymId")); break;
            case "SetStorageItemDiscardTimespan": item.put("discardTimespan", d.get("discardTimespan")); break;
            case "SetStorageItemDuration": item.put("duration", d.get("duration")); break;
            case "SetStorageItemCompartment":
                if (compartment != null && !compartment.equals(item.get("compartmentId"))) throw outdated("Item was moved meanwhile");
                item.put("compartmentId", required(d, "newCompartmentId"));
                break;
            default: throw new Fail(400, "BadRequestException", "Unknown storage delta type " + type);
        }
    }

    private synchronized Object putStorage(Req r) {
        User u = ticketUser(r);
        UUID id = uuid(r.param(0), "list id");
        Map<String, Object> b = r.jsonObject();
        if (!id.equals(uuid(required(b, "shoppingListId"), "shoppingListId"))) throw new Fail(400, "BadRequestException", "Path and body ids differ");
        SList l = memberList(u, id, "UserAccessDeniedException");
        Storage next = l.storage == null ? new Storage() : l.storage.copy();
        for (Map<String, Object> d : objects(b.get("deltas"), "deltas")) applyStorageDelta(next, d);
        next.version++;
        l.storage = next;
        return null;
    }

    private synchronized Object getStorage(Req r) {
        User u = ticketUser(r);
        UUID id = uuid(r.param(0), "list id");
        Storage s = memberList(u, id, "UserAccessDeniedException").storage;
        String h = r.query.getOrDefault("h", "");
        List<Object> deltas = new ArrayList<>();
        if (s != null && !h.equals(storageHash(s))) {
            deltas.add(Json.obj("type", "Clean"));
            // the app's Clean keeps its compartments: the ones not set up (any more) go down as deletions, before the adds
            for (String c : COMPARTMENT_PREFERENCE) {
                if (!s.compartments.containsKey(c)) deltas.add(Json.obj("type", "DeleteCompartment", "compartmentId", c));
            }
            s.compartments.forEach((c, removal) -> {
                deltas.add(Json.obj("type", "AddCompartment", "compartmentId", c));
                if (removal != null) deltas.add(Json.obj("type", "SetCompartmentRemovalConfiguration", "compartmentId", c, "removalConfiguration", removal));
            });
            if (s.noExpirationRemoval != null) deltas.add(Json.obj("type", "SetNoExpirationRemovalConfiguration", "removalConfiguration", s.noExpirationRemoval));
            s.items.forEach((itemId, i) -> {
                Object c = i.get("compartmentId");
                Map<String, Object> add = Json.obj("type", "AddStorageItem", "storageItemId", itemId);
                copyKeys(i, add, "productId", "name", "compartmentId", "addedDate", "boughtUserId", "recommendedCompartmentId");
                if (add.get("productId") == null && add.get("name") == null) add.put("name", "");
                deltas.add(add);
                if (i.get("synonymId") != null) deltas.add(Json.obj("type", "SetStorageItemSynonym", "storageItemId", itemId, "synonymId", i.get("synonymId")));
                if (i.get("note") != null) deltas.add(Json.obj("type", "SetStorageItemNote", "compartmentId", c, "storageItemId", itemId, "note", i.get("note")));
                if (i.get("quantity") instanceof Number && ((Number) i.get("quantity")).doubleValue() > 0 && i.get("unit") != null) {
                    deltas.add(Json.obj("type", "SetStorageItemQuantityAndUnit", "compartmentId", c, "storageItemId", itemId,
                            "quantity", i.get("quantity"), "unit", i.get("unit")));
                }
                if (i.containsKey("hasExpiration") || i.containsKey("defaultExpirationDate") || i.containsKey("customExpirationDate")) {
                    Map<String, Object> exp = Json.obj("type", "SetStorageItemExpirationDate", "compartmentId", c, "storageItemId", itemId);
                    copyKeys(i, exp, "hasExpiration", "defaultExpirationDate", "customExpirationDate");
                    deltas.add(exp);
                }
                if (i.get("discardTimespan") != null) deltas.add(Json.obj("type", "SetStorageItemDiscardTimespan", "storageItemId", itemId, "discardTimespan", i.get("discardTimespan")));
            });
        }
        return Json.obj("oldHash", h, "newHash", storageHash(s), "oldHashVersion", 0, "newHashVersion", 0,
                "shoppingListId", id, "deltas", deltas);
    }

    // ---------------------------------------------------------------- cameras

    private static Map<String, Object> cameraJson(Camera c) {
        Map<String, Object> m = Json.obj("cameraId", c.id, "name", c.name, "shoppingListId", c.list);
        if (c.packageNr > 0) {
            m.put("latestImagePackageNr", c.packageNr);
            m.put("packageTimestamp", c.packageTimestamp);
            m.put("latestImageQuality", c.quality);
        }
        m.put("batteryChargingLevel", c.battery);
        m.put("chargingState", c.charging);
        m.put("ssid", c.ssid);
        if (c.calibrated) m.put("calibration", Json.obj("cropping", c.cropping));
        m.put("hingePosition", c.hinge);
        m.put("serialNumber", c.serial);
        m.put("firmware", Json.obj("available", "1.4.2", "installed", "1.4.2", "state", "NO_UPDATE_AVAILABLE", "updateDate", null));
        return m;
    }

    private UUID slId(Req r) {
        String h = r.header("slId");
        if (h == null) throw new Fail(400, "BadRequestException", "Header slId missing");
        return uuid(h, "slId");
    }

    /** The camera must exist and belong to the list named in slId, which the user must be a member of. */
    private Camera cameraFor(User u, UUID cameraId, UUID list) {
        Camera c = cameras.get(cameraId);
        if (c == null) throw new Fail(404, "CameraNotFoundException", "Unknown camera " + cameraId);
        memberList(u, c.list, "UserAccessDeniedException");
        if (list != null && !c.list.equals(list)) throw new Fail(403, "UserAccessDeniedException", "Camera belongs to another list");
        return c;
    }

    private synchronized Object listCameras(Req r) {
        User u = ticketUser(r);
        String header = r.header("slIDs");
        if (header == null) throw new Fail(400, "BadRequestException", "Header slIDs missing");
        Set<UUID> wanted = new HashSet<>();
        for (String s : header.split(",")) {
            if (!s.isBlank()) wanted.add(uuid(s, "slIDs entry"));
        }
        List<Object> out = new ArrayList<>();
        for (Camera c : cameras.values()) {
            SList l = lists.get(c.list);
            if (wanted.contains(c.list) && l != null && l.members.contains(u.id)) out.add(cameraJson(c));
        }
        return out;
    }

    private synchronized Object getCamera(Req r) {
        return cameraJson(cameraFor(ticketUser(r), uuid(r.param(0), "camera id"), slId(r)));
    }

    private synchronized Object updateCamera(Req r) {
        User u = ticketUser(r);
        Map<String, Object> b = r.jsonObject();
        Object id = b.get("cameraId") != null ? b.get("cameraId") : b.get("id");
        Camera c = cameraFor(u, uuid(id, "cameraId"), slId(r));
        if (str(b, "name") != null && !str(b, "name").isBlank()) c.name = str(b, "name").trim();
        if (Set.of("LEFT", "RIGHT", "UNKNOWN").contains(str(b, "hingePosition"))) c.hinge = str(b, "hingePosition");
        return null;
    }

    @SuppressWarnings("unchecked")
    private synchronized Object updateCropping(Req r) {
        User u = ticketUser(r);
        Map<String, Object> b = r.jsonObject();
        Camera c = cameraFor(u, uuid(required(b, "cameraId"), "cameraId"), slId(r));
        if (!(b.get("calibration") instanceof Map)) throw new Fail(400, "BadRequestException", "calibration missing");
        Object crop = ((Map<String, Object>) b.get("calibration")).get("cropping");
        Map<String, Object> cropping = null;
        if (crop != null) {
            if (!(crop instanceof Map)) throw new Fail(400, "BadRequestException", "cropping must be an object");
            long[] v = new long[4];
            String[] keys = {"x", "y", "width", "height"};
            for (int k = 0; k < 4; k++) {
                Object o = ((Map<String, Object>) crop).get(keys[k]);
                if (!(o instanceof Long)) throw new Fail(400, "BadRequestException", keys[k] + " must be an integer");
                v[k] = (Long) o;
            }
            if (v[0] < 0 || v[1] < 0 || v[2] <= 0 || v[3] <= 0 || v[0] + v[2] > PHOTO_W || v[1] + v[3] > PHOTO_H) {
                throw new Fail(400, "BadRequestException", "Cropping outside the " + PHOTO_W + "x" + PHOTO_H + " image");
            }
            cropping = Json.obj("x", v[0], "y", v[1], "width", v[2], "height", v[3]);
        }
        c.calibrated = true;
        c.cropping = cropping;
        c.cropCache.clear();
        return null;
    }

    private synchronized Object unregisterCamera(Req r) {
        User u = ticketUser(r);
        Camera c = cameraFor(u, uuid(required(r.jsonObject(), "cameraId"), "cameraId"), null);
        cameras.remove(c.id);
        return null;
    }

    private synchronized Object registerToken(Req r) {
        User u = ticketUser(r);
        SList l = memberList(u, slId(r), "UserAccessDeniedException");
        if (!l.cameraSync) throw new Fail(403, "UserNotAllowedToInitOnboardingException", "Camera onboarding was not started for this list");
        if (cameras.values().stream().filter(c -> c.list.equals(l.id)).count() >= 10) {
            throw new Fail(409, "MaximumNumberOfCamerasReachedException", "List has 10 cameras");
        }
        String t = token("R.");
        UUID cameraId = UUID.randomUUID();
        registrations.put(t, new Registration(cameraId, l.id, u.id, System.currentTimeMillis() + 30 * 60_000L));
        return Json.obj("registrationToken", t, "cameraId", cameraId);
    }

    private synchronized Object pollCamera(Req r) throws InterruptedException {
        User u = ticketUser(r);
        Camera c = cameraFor(u, uuid(r.param(0), "camera id"), slId(r));
        long known;
        try {
            known = Long.parseLong(r.param(1));
        } catch (NumberFormatException e) {
            throw new Fail(400, "BadRequestException", "Package number must be an integer");
        }
        long deadline = System.currentTimeMillis() + longPollMillis;
        while (c.packageNr <= known && cameras.containsKey(c.id)) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) throw new Fail(404, "NoNewImageException", "No image newer than " + known + " yet");
            wait(left);
        }
        if (!cameras.containsKey(c.id)) throw new Fail(404, "CameraNotFoundException", "Camera was removed");
        return cameraJson(c);
    }

    private synchronized Object cameraImage(Req r, boolean uncut) throws IOException {
        Camera c = cameras.get(uuid(r.param(0), "camera id"));
        if (c == null) throw new Fail(404, "CameraNotFoundException", "Unknown camera");
        if (!c.list.equals(slId(r))) throw new Fail(403, "UserAccessDeniedException", "Camera belongs to another list");
        if (r.header("Authorization") != null) memberList(ticketUser(r), c.list, "UserAccessDeniedException");
        byte[] photo;
        try {
            photo = c.photos.get(Integer.parseInt(r.param(1)));
        } catch (NumberFormatException e) {
            photo = null;
        }
        if (photo == null) throw new Fail(404, "ImageNotFoundException", "No image package " + r.param(1));
        if (!uncut && c.cropping != null) {
            Map<String, Object> k = c.cropping;
            String cacheKey = r.param(1) + k;
            byte[] cropped = c.cropCache.get(cacheKey);
            if (cropped == null) {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(photo));
                cropped = jpeg(img.getSubimage(((Long) k.get("x")).intValue(), ((Long) k.get("y")).intValue(),
                        ((Long) k.get("width")).intValue(), ((Long) k.get("height")).intValue()));
                c.cropCache.put(cacheKey, cropped);
            }
            photo = cropped;
        }
        return new Raw(200, "image/jpeg", photo);
    }

    private static byte[] jpeg(BufferedImage img) throws IOException {
        BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.getGraphics().drawImage(img, 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", out);
        return out.toByteArray();
    }

    /** Draws a fridge interior with a few items that change with each photo. */
    static byte[] renderPhoto(UUID camera, int packageNr, String serial) {
        BufferedImage img = new BufferedImage(PHOTO_W, PHOTO_H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, new Color(235, 240, 245), 0, PHOTO_H, new Color(190, 200, 210)));
        g.fillRect(0, 0, PHOTO_W, PHOTO_H);
        Random rnd = new Random(camera.hashCode() * 31L + packageNr);
        g.setColor(new Color(150, 160, 170));
        for (int shelf = 1; shelf <= 3; shelf++) {
            int y = shelf * PHOTO_H / 4;
            g.fillRect(60, y, PHOTO_W - 120, 12);
            for (int n = 0, x = 90; n < 4 + rnd.nextInt(4) && x < PHOTO_W - 200; n++) {
                int w = 60 + rnd.nextInt(110), h = 60 + rnd.nextInt(PHOTO_H / 4 - 90);
                g.setColor(Color.getHSBColor(rnd.nextFloat(), 0.6f, 0.85f));
                g.fillRoundRect(x, y - h, w, h, 18, 18);
                x += w + 20 + rnd.nextInt(40);
            }
            g.setColor(new Color(150, 160, 170));
        }
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString("Stand-in camera " + serial + "  photo #" + packageNr, 70, 60);
        g.dispose();
        try {
            return jpeg(img);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- product images

    private synchronized Object assignImages(Req r) {
        User u = ticketUser(r);
        Map<String, Object> b = r.jsonObject();
        List<Map<String, Object>> items = objects(b.get("productImages"), "productImages");
        for (Map<String, Object> i : items) memberList(u, uuid(required(i, "shoppingListId"), "shoppingListId"), "UserAccessDeniedException");
        for (Map<String, Object> i : items) {
            ProductImage p = productImages.computeIfAbsent(uuid(required(i, "id"), "id"), ProductImage::new);
            p.list = uuid(i.get("shoppingListId"), "shoppingListId");
            p.product = required(i, "product");
            p.note = str(i, "note");
        }
        return null;
    }

    private synchronized Object uploadImage(Req r, String note, String imageId) {
        User u = ticketUser(r);
        UUID list = uuid(r.param(0), "list id");
        memberList(u, list, "UserAccessDeniedException");
        if (r.body.length == 0) throw new Fail(400, "BadRequestException", "Empty image");
        ProductImage p = productImages.computeIfAbsent(uuid(imageId, "image id"), ProductImage::new);
        p.list = list;
        p.product = r.param(1);
        p.note = note;
        p.bytes = r.body;
        return null;
    }

    private synchronized Object deleteImage(Req r, String note, String imageId) {
        User u = ticketUser(r);
        UUID list = uuid(r.param(0), "list id");
        memberList(u, list, "UserAccessDeniedException");
        ProductImage p = productImages.get(uuid(imageId, "image id"));
        if (p != null && p.list.equals(list)) productImages.remove(p.id);
        return null;
    }

    private synchronized Object downloadImage(Req r) {
        UUID list = uuid(r.param(0), "list id");
        if (r.header("Authorization") != null) memberList(ticketUser(r), list, "UserAccessDeniedException");
        ProductImage p = productImages.get(uuid(r.param(1), "image id"));
        if (p == null || p.bytes == null || !p.list.equals(list)) throw new Fail(404, "ImageNotFoundException", "No such image");
        return new Raw(200, "image/jpeg", p.bytes);
    }

    // ---------------------------------------------------------------- device side (called by CameraDeviceStandIn)

    /**
     * The camera device connects with the credentials the app sent it. Returns null when the
     * camera is now registered, else the device error text ("Cloud ...").
     */
    public synchronized String registerCamera(String registerToken, UUID cameraId, String serialNumber, String ssid) {
        Registration reg = registrations.get(registerToken);
        if (reg == null || !reg.camera.equals(cameraId)) return "Cloud InvalidCredentials";
        if (reg.expires < System.currentTimeMillis()) return "Cloud TokenExpired";
        if (cameras.containsKey(cameraId)) return "Cloud CameraAlreadyOnboarded";
        SList l = lists.get(reg.list);
        if (l == null || l.deleted || !l.members.contains(reg.user)) return "Cloud UserNotAllowedToInitOnboarding";
        registrations.remove(registerToken);
        Camera c = new Camera(cameraId, reg.list);
        c.name = "Camera " + (cameras.values().stream().filter(x -> x.list.equals(reg.list)).count() + 1);
        c.serial = serialNumber;
        c.ssid = ssid;
        cameras.put(cameraId, c);
        takePhoto(cameraId, "OK");
        return null;
    }

    /** The device took a photo: a new image package becomes the latest; long polls are answered. */
    public synchronized int takePhoto(UUID cameraId, String quality) {
        Camera c = cameras.get(cameraId);
        if (c == null) return -1;
        c.packageNr++;
        c.packageTimestamp = nowSeconds();
        c.quality = Set.of("OK", "NOK", "ERROR").contains(quality) ? quality : "OK";
        c.photos.put(c.packageNr, renderPhoto(c.id, c.packageNr, c.serial));
        while (c.photos.size() > 5) c.photos.pollFirstEntry();
        notifyAll();
        return c.packageNr;
    }

    public synchronized void reportBattery(UUID cameraId, int level, String chargingState) {
        Camera c = cameras.get(cameraId);
        if (c == null) return;
        c.battery = Math.max(0, Math.min(100, level));
        if (Set.of("DISCHARGING", "CHARGING", "FULL").contains(chargingState)) c.charging = chargingState;
    }

    // ---------------------------------------------------------------- test hooks (plain Java, no HTTP)

    private User resolve(String uidOrUserId) {
        for (String p : List.of("firebase:", "google:", "facebook:")) {
            UUID id = identities.get(p + uidOrUserId);
            if (id != null) return users.get(id);
        }
        try {
            User u = users.get(UUID.fromString(uidOrUserId));
            if (u != null) return u;
        } catch (IllegalArgumentException ignored) {
            // not a user id either
        }
        throw new IllegalArgumentException("No user " + uidOrUserId);
    }

    /** Every ticket issued so far becomes expired, so the next call answers 401 and the app renews. */
    public synchronized void expireTickets() {
        tickets.values().forEach(t -> t.expires = 0);
    }

    /** Grants a subscription (only a test can do this); uid = Firebase uid or server user id. */
    public synchronized void grantEntitlement(String uid, String sku) {
        Map<String, Object> p = catalogue.stream().filter(x -> x.get("sku").equals(sku)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown sku " + sku));
        double now = nowSeconds();
        resolve(uid).subscriptions.add(Json.obj("id", sku, "startDate", now, "endDate", now + 86400.0 * (Integer) p.get("days"),
                "resumeDate", null, "state", "Active", "platform", p.get("platform"), "feature", "XtraHngry", "period", p.get("period")));
    }

    /** Ends every subscription of the user (only a test can do this): the server then lists no feature. */
    public synchronized void revokeEntitlements(String uid) {
        resolve(uid).subscriptions.clear();
    }

    public synchronized void setCoupon(String uid, String code, double expirationDate, String group, String model) {
        resolve(uid).coupon = Json.obj("code", code, "expirationDate", expirationDate, "group", group, "model", model);
    }

    /** The stored user profile (get-to-know answers, list settings), or null. */
    public synchronized Map<String, Object> profileOf(String uid) { return resolve(uid).profile; }

    /** The server's user id (UUID string) for a Firebase uid. */
    public synchronized String userIdOf(String uid) { return resolve(uid).id.toString(); }

    public synchronized Set<String> pushTokens(String uid) { return new LinkedHashSet<>(resolve(uid).pushTokens.keySet()); }

    public synchronized List<Map<String, Object>> networkErrors() { return new ArrayList<>(networkErrors); }

    public synchronized List<Map<String, Object>> purchaseAttempts() { return new ArrayList<>(purchaseAttempts); }

    /** The storage items of a list as the server holds them (item id -> fields, a copy); empty without storage. */
    public synchronized Map<String, Map<String, Object>> storageItems(UUID list) {
        Storage s = lists.get(list).storage;
        return s == null ? Map.of() : s.copy().items;
    }

    /** The set-up compartments of a list's storage on the server (compartment id -> removal configuration, a copy). */
    public synchronized Map<String, Object> storageCompartments(UUID list) {
        Storage s = lists.get(list).storage;
        return s == null ? Map.of() : s.copy().compartments;
    }

    /** "METHOD uri status" of the last 500 requests. */
    public List<String> requestLog() { return http.requestLog(); }

    public void clearRequestLog() { http.clearRequestLog(); }

    /** While false, every request fails without an answer (logged as "unreachable"), as for a phone that is offline. */
    public void setReachable(boolean reachable) { http.unreachable = !reachable; }

    public void setTicketLifetimeMillis(long millis) { ticketLifetimeMillis = millis; }

    public void setLongPollMillis(long millis) { longPollMillis = millis; }

    /**
     * Invite links are "&lt;base&gt;/&lt;token&gt;". The app only takes tokens from links matching
     * ".*&lt;R.string.share_url&gt;/.+", so set base to "https://" + that string (also settable
     * with -Dstubs.server.shareUrlBase=...).
     */
    public void setShareUrlBase(String base) { shareUrlBase = base; }
}
