/*
 * Stand-in for the app's backend, which can't be had: a plain HTTP server that serves every path of
 * ba.pujanpujari.retrofitnetwork.ApiRetrofitService with the verbs, headers and fields given there,
 * keeping its state in memory (Store), seeded from stubs/stubserver/seed.json. This class is the
 * HTTP plumbing: routing, the x-api-key and session checks (401), form, query and JSON bodies, and
 * the images, which it serves itself as one-colour PNGs at /images/<name>.png.
 *
 * Start it beside the app with main (port 8085 or args[0]); tests use start(port) and stop().
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {

    /** One endpoint: the work it does with a parsed request. */
    interface Endpoint {
        JsonObject handle(Store.Req req);
    }

    private static final class Route {
        final String verb;
        final boolean session;
        final Endpoint endpoint;

        Route(String verb, boolean session, Endpoint endpoint) {
            this.verb = verb;
            this.session = session;
            this.endpoint = endpoint;
        }
    }

    private static final int[] PALETTE = {0xE65100, 0xC62828, 0x6A1B9A, 0x283593, 0x0277BD, 0x00695C,
            0x2E7D32, 0x9E9D24, 0xF9A825, 0x4E342E, 0x37474F, 0xAD1457};

    private final Store store;
    private final HttpServer http;
    private final ExecutorService workers;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();

    private StubServer(Store store, int port) throws IOException {
        this.store = store;
        route("POST", "createUser", false, store::createUser);
        route("POST", "otpGeneration", false, store::otpGeneration);
        route("POST", "loginCheckViaOTP", false, store::loginCheckViaOTP);
        route("PUT", "updateUser", true, store::updateUser);
        route("POST", "listCityCategoryForUser", true, store::listCityCategoryForUser);
        route("GET", "listBannerImage", true, store::listBannerImage);
        route("GET", "listBannerForUser", true, store::listBannerForUser);
        route("POST", "listPujaForUser", true, store::listPujaForUser);
        route("POST", "listProductLanguage", true, store::listProductLanguage);
        route("POST", "listPujaDetailsForUser", true, store::listPujaDetailsForUser);
        route("POST", "listPujaForWebsite", true, store::listPujaForWebsite);
        route("POST", "listCityProductForUser", true, store::listCityProductForUser);
        route("GET", "searchProductForUser", true, store::searchProductForUser);
        route("GET", "listTempleForUser", true, store::listTempleForUser);
        route("POST", "listServicesForUser", true, store::listServicesForUser);
        route("POST", "listPurohit", true, store::listPurohit);
        route("GET", "listTimeSlotForUser", true, store::listTimeSlotForUser);
        route("POST", "addToCartForPuja", true, store::addToCartForPuja);
        route("POST", "addToCartForProduct", true, store::addToCartForProduct);
        route("POST", "addTempleServiceToCart", true, store::addTempleServiceToCart);
        route("GET", "userCartCount", true, store::userCartCount);
        route("GET", "listCartItems", true, store::listCartItems);
        route("PUT", "increasePurohitCount", true, store::increasePurohitCount);
        route("PUT", "increaseProductQuantity", true, store::increaseProductQuantity);
        route("GET", "moveCart", true, store::moveCart);
        route("POST", "insertAddress", true, store::insertAddress);
        route("GET", "listAddress", true, store::listAddress);
        route("GET", "updateDeliveryAddress", true, store::updateDeliveryAddress);
        route("GET", "cashOnDelivery", true, store::cashOnDelivery);
        route("GET", "listMyOrders", true, store::listMyOrders);
        route("GET", "getAccessTokenForAndroid", true, store::getAccessTokenForAndroid);
        route("POST", "checkPaymentStatus", true, store::checkPaymentStatus);
        route("GET", "accessTokenForPurohitApp", true, store::accessTokenForPurohitApp);
        route("POST", "updatePaymentStatusForApp", true, store::updatePaymentStatusForApp);
        route("POST", "userBookPurohit", true, store::userBookPurohit);
        route("GET", "listMyBookingForUser", true, store::listMyBookingForUser);
        route("GET", "listMyAcceptedBookingForUser", true, store::listMyAcceptedBookingForUser);
        route("POST", "noResponseForBooking", true, store::noResponseForBooking);

        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        workers = Executors.newFixedThreadPool(4);
        http.setExecutor(workers);
        http.createContext("/", this::exchange);
        http.start();
    }

    private void route(String verb, String path, boolean session, Endpoint endpoint) {
        routes.put(path, new Route(verb, session, endpoint));
    }

    /** Starts a server on the port (0 picks a free one) with the state of seed.json. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(new Store(loadSeed()), port);
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The code of the last OTP "SMS" sent to this number and not used yet, or null. */
    public String sentOtp(String mobileNumber) {
        synchronized (store) {
            return store.pendingOtp(mobileNumber);
        }
    }

    /** The cart rows of the user with this number as the server keeps them (JSON), or null. */
    public String cart(String mobileNumber) {
        synchronized (store) {
            return store.cartOf(mobileNumber);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("[stubserver] listening on http://localhost:" + server.port() + "/");
    }

    /**
     * seed.json from the class path when it is packed there, else from stubs/stubserver under the
     * working directory.
     */
    private static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/stubserver/seed.json"));
        }
        try {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                image(ex, path.substring("/images/".length()));
                return;
            }
            Route route = routes.get(path.substring(1));
            if (route == null) {
                send(ex, 404, Store.status(false, "No such endpoint: " + path));
                return;
            }
            if (!route.verb.equals(ex.getRequestMethod())) {
                send(ex, 405, Store.status(false, path + " takes " + route.verb));
                return;
            }
            Headers headers = ex.getRequestHeaders();
            Store.Req req;
            try {
                req = parse(ex);
            } catch (IllegalArgumentException | IllegalStateException | JsonParseException e) {
                send(ex, 400, Store.status(false, "Unreadable request: " + e.getMessage()));
                return;
            }
            JsonObject reply;
            synchronized (store) {
                if (!store.apiKey().equals(headers.getFirst("x-api-key"))) {
                    send(ex, 401, Store.status(false, "Invalid API key"));
                    return;
                }
                if (route.session) {
                    req.user = store.signedInUser(headers.getFirst("session-token"), headers.getFirst("Authorization"));
                    if (req.user == null) {
                        send(ex, 401, Store.status(false, "Your session has ended, please sign in again"));
                        return;
                    }
                }
                reply = route.endpoint.handle(req);
            }
            send(ex, 200, reply);
        } catch (Store.Refusal refusal) {
            send(ex, refusal.code, refusal.reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, Store.status(false, "Internal error: " + e));
        }
    }

    /** The query and the form or JSON body of a request. */
    private Store.Req parse(HttpExchange ex) throws IOException {
        Store.Req req = new Store.Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        req.baseUrl = "http://" + (host != null ? host : "localhost:" + port()) + "/";
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            req.body = JsonParser.parseString(body).getAsJsonObject();
        } else {
            parseForm(body, req.params);
        }
        return req;
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, JsonObject json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** A picture the user uploaded, or else a plain PNG in a colour picked by the name. */
    private void image(HttpExchange ex, String name) throws IOException {
        byte[] uploaded;
        synchronized (store) {
            uploaded = store.upload(name);
        }
        if (uploaded != null) {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", uploaded);
        } else if (name.endsWith(".png")) {
            byte[] png;
            synchronized (pngs) {
                png = pngs.get(name);
                if (png == null) {
                    png = png(PALETTE[Math.abs(name.hashCode() % PALETTE.length)], 96);
                    pngs.put(name, png);
                }
            }
            send(ex, 200, "image/png", png);
        } else {
            send(ex, 404, Store.status(false, "No such image"));
        }
    }

    /** A size x size PNG of one RGB colour. */
    static byte[] png(int rgb, int size) throws IOException {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(rows);
        for (int y = 0; y < size; y++) {
            deflater.write(0);
            for (int x = 0; x < size; x++) {
                deflater.write(rgb >> 16);
                deflater.write(rgb >> 8);
                deflater.write(rgb);
            }
        }
        deflater.close();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(size);
        ihdr.writeInt(size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", rows.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream chunk = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        chunk.writeInt(data.length);
        chunk.write(typeBytes);
        chunk.write(data);
        chunk.writeInt((int) crc.getValue());
    }
}
