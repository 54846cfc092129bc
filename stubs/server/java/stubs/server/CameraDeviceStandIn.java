// Stand-in for the fridge camera device (onboarding access point and log files), for local runs and tests; not the real device.
package stubs.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import stubs.server.Http.Fail;
import stubs.server.Http.Raw;
import stubs.server.Http.Req;

/**
 * Serves what the app calls on the camera: GET /onboarding/networks, GET /onboarding/lasterror,
 * POST /onboarding/credentials (the real device listens on 192.168.43.1:8000) and the log files
 * GET /log/_0.txt ... /log/_15.txt (port 8000 on the host names the app's CameraLogHostFactory
 * builds from the camera's serial number). Once credentials
 * for a known network arrive, the device registers itself on the {@link ReplacementServer} with
 * the registration token and camera id the app got from the server.
 */
public final class CameraDeviceStandIn {
    private static final int LINES_PER_LOG_FILE = 40, LOG_FILES = 16;

    private final ReplacementServer server;
    private final String serial;
    private final Http http = new Http();
    private final List<Map<String, Object>> networks = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "camera-stand-in-photos");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> autoPhoto;
    private String lastError = "NoError", lastErrorText;
    private UUID cameraId;
    private String quality = "OK";

    private CameraDeviceStandIn(ReplacementServer server, String serial) {
        this.server = server;
        this.serial = serial;
        addNetwork("HomeNetwork", true, 82, "correct horse battery");
        addNetwork("Neighbour-5G", true, 35, "unknown");
        addNetwork("CafeGuest", false, 18, "");
        http.route("GET", "/onboarding/networks", r -> networksJson());
        http.route("GET", "/onboarding/lasterror", r -> lastErrorJson());
        http.route("POST", "/onboarding/credentials", this::credentials);
        http.route("GET", "/log/{}", this::logFile);
    }

    /** Starts on 127.0.0.1 with a random serial number; port 0 picks a free port. */
    public static CameraDeviceStandIn start(ReplacementServer server, int port) throws IOException {
        return start(server, port, "SN" + (100000 + new Random().nextInt(900000)));
    }

    public static CameraDeviceStandIn start(ReplacementServer server, int port, String serialNumber) throws IOException {
        CameraDeviceStandIn d = new CameraDeviceStandIn(server, serialNumber);
        d.http.start(port);
        d.log("boot: firmware 1.4.2, serial " + serialNumber + ", access point up");
        return d;
    }

    public int port() { return http.port(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        timer.shutdownNow();
        http.stop();
    }

    public String serialNumber() { return serial; }

    /** Null until the device registered itself on the server. */
    public synchronized UUID cameraId() { return cameraId; }

    public synchronized String lastError() { return lastError; }

    public synchronized void addNetwork(String ssid, boolean encrypted, int signalStrength, String passphrase) {
        networks.add(Json.obj("ssid", ssid, "encrypted", encrypted, "signalStrength", signalStrength, "passphrase", passphrase));
    }

    public synchronized void clearNetworks() { networks.clear(); }

    /** Quality reported with the following photos: OK, NOK or ERROR. */
    public synchronized void setImageQuality(String quality) { this.quality = quality; }

    /** Takes a photo now (as when the fridge door closes); returns the new package number or -1. */
    public int takePhoto() {
        UUID id;
        String q;
        synchronized (this) {
            id = cameraId;
            q = quality;
        }
        if (id == null) return -1;
        int nr = server.takePhoto(id, q);
        log("photo: package " + nr + " uploaded, quality " + q);
        return nr;
    }

    public void setBattery(int level, String chargingState) {
        UUID id = cameraId();
        if (id != null) server.reportBattery(id, level, chargingState);
        log("battery: " + level + "% " + chargingState);
    }

    /** Takes a photo every {@code millis} once registered; 0 turns this off. */
    public synchronized void setAutoPhotoMillis(long millis) {
        if (autoPhoto != null) autoPhoto.cancel(false);
        autoPhoto = millis > 0 ? timer.scheduleAtFixedRate(this::takePhoto, millis, millis, TimeUnit.MILLISECONDS) : null;
    }

    public List<String> requestLog() { return http.requestLog(); }

    private synchronized void log(String line) {
        log.add(Instant.now() + " " + line);
    }

    private synchronized Object networksJson() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : networks) {
            out.add(Json.obj("ssid", n.get("ssid"), "encrypted", n.get("encrypted"), "signalStrength", n.get("signalStrength")));
        }
        log("onboarding: network list requested (" + out.size() + " networks)");
        return Json.obj("networks", out);
    }

    private synchronized Object lastErrorJson() {
        return Json.obj("error", lastError, "text", lastErrorText);
    }

    private Object credentials(Req r) {
        Map<String, Object> b = r.jsonObject();
        String token = (String) b.get("registerToken"), ssid = (String) b.get("ssid");
        Object passphrase = b.get("passphrase"), backend = b.get("cloudbackend");
        UUID id;
        try {
            id = UUID.fromString(String.valueOf(b.get("cameraId")));
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "BadRequestException", "cameraId must be a UUID");
        }
        if (token == null || ssid == null) throw new Fail(400, "BadRequestException", "registerToken and ssid are required");
        log("onboarding: credentials received for network " + ssid + ", backend " + backend);
        Map<String, Object> network;
        synchronized (this) {
            network = networks.stream().filter(n -> ssid.equals(n.get("ssid"))).findFirst().orElse(null);
        }
        String error;
        if (network == null) {
            error = "SSID not found";
        } else if ((Boolean) network.get("encrypted") && !network.get("passphrase").equals(passphrase)) {
            error = "Passphrase wrong";
        } else if (!"prod".equals(backend)) {
            error = "Cloud unavailable";
        } else {
            error = server.registerCamera(token, id, serial, ssid);
        }
        synchronized (this) {
            lastError = error == null ? "NoError" : error;
            lastErrorText = error == null ? "Connected to " + ssid + " and registered" : "Onboarding failed: " + error;
            if (error == null) cameraId = id;
        }
        log("onboarding: " + (error == null ? "registered as camera " + id : "failed: " + error));
        return null;
    }

    /** _0.txt holds the newest lines, _1.txt the ones before, ...; files without lines are 404. */
    private synchronized Object logFile(Req r) {
        String name = r.param(0);
        int index;
        try {
            if (!name.startsWith("_") || !name.endsWith(".txt")) throw new NumberFormatException();
            index = Integer.parseInt(name.substring(1, name.length() - 4));
        } catch (NumberFormatException e) {
            throw new Fail(404, "NotFoundException", "No log " + name);
        }
        int end = log.size() - index * LINES_PER_LOG_FILE, start = Math.max(0, end - LINES_PER_LOG_FILE);
        if (index < 0 || index >= LOG_FILES || end <= 0) throw new Fail(404, "NotFoundException", "No log " + name);
        String text = String.join("\n", log.subList(start, end)) + "\n";
        return new Raw(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
