/*
 * State and endpoint logic of the stub server (see StubServer): the catalogue from seed.json, and
 * in memory the users, OTPs, sessions, carts, addresses, orders, payments and purohit bookings.
 * Every reply takes the JSON shape of the app's response model for that endpoint (the models'
 * SerializedName keys); a business "no" is apiStatus "false" with a message. Callers hold the
 * store's lock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

final class Store {

    /** One parsed request: form or query fields, the JSON body, the signed-in user. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;
        String baseUrl;

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        String body(String key) {
            return str(body, key);
        }
    }

    /** A request the server turns down with an HTTP error status and a message, not a business "no". */
    static final class Refusal extends RuntimeException {
        final int code;
        final JsonObject reply;

        Refusal(int code, JsonObject reply) {
            super(str(reply, "message"));
            this.code = code;
            this.reply = reply;
        }
    }

    private static final String[] CART_FIELDS = {"product_name", "product_image", "language_name", "purohit_count",
            "additional_purohit_amount", "order_quantity", "order_type", "puja_group", "product_unit_id", "product_price",
            "total_price", "order_id", "order_item_id"};
    private static final String[] ORDER_FIELDS = {"order_id", "order_type", "puja_group", "booking_date", "from_time",
            "to_time", "order_quantity", "purohit_count", "user_comment", "total_amount", "advance_amount", "delivery_date",
            "ordered_date", "ordered_item_status", "product_name", "product_image", "language_name", "unit_name",
            "delivery_address", "delivery_address1", "delivery_land_mark", "delivery_city_name", "delivery_state_name",
            "delivery_country_name", "id", "updatedAt"};
    private static final String[] ADDRESS_FIELDS = {"city_id", "address_type", "address", "address1", "land_mark", "id"};
    private static final String PUJA = "0", PRODUCT = "1", TEMPLE_SERVICE = "2";
    private static final String FREE = "0", BUSY = "1", BOOKED = "2";

    private final String apiKey;
    private final int advancePercentage;
    private final String seededAt;
    private final Random random = new SecureRandom();
    private int nextId = 5000;

    private final Map<String, JsonObject> cities = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> cityCategories = new LinkedHashMap<>();
    private final Map<String, JsonObject> languages = new LinkedHashMap<>();
    private final Map<String, JsonObject> pujas = new LinkedHashMap<>();
    private final Map<String, JsonObject> pujaUnits = new HashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> productUnits = new HashMap<>();
    private final Map<String, JsonObject> temples = new LinkedHashMap<>();
    private final Map<String, JsonObject> serviceUnits = new HashMap<>();
    /** Service unit id to its service. */
    private final Map<String, JsonObject> unitServices = new HashMap<>();
    private final Map<String, JsonObject> slots = new LinkedHashMap<>();
    private final Map<String, JsonObject> purohits = new LinkedHashMap<>();
    private final List<JsonObject> banners;
    /** Purohit id, then date, then slot id to FREE, BUSY or BOOKED. */
    private final Map<String, TreeMap<String, Map<String, String>>> availability = new HashMap<>();

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    /** Session token to {user id, bearer token}. */
    private final Map<String, String[]> sessions = new HashMap<>();
    private final Map<String, List<JsonObject>> carts = new HashMap<>();
    private final Map<String, String> cartOrderIds = new HashMap<>();
    private final Map<String, String> deliveryAddresses = new HashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private final List<JsonObject> bookings = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    Store(JsonObject seed) {
        apiKey = str(seed, "api_key");
        advancePercentage = Integer.parseInt(str(seed, "advance_percentage"));
        seededAt = now();
        index(seed, "cities", cities);
        index(seed, "categories", categories);
        index(seed, "city_categories", cityCategories);
        index(seed, "languages", languages);
        index(seed, "time_slots", slots);
        index(seed, "users", users);
        addresses.addAll(objects(seed, "addresses"));
        banners = objects(seed, "banners");
        for (JsonObject puja : objects(seed, "pujas")) {
            pujas.put(str(puja, "id"), puja);
            for (JsonObject language : objects(puja, "languages")) {
                for (JsonObject unit : objects(language, "units")) {
                    unit.addProperty("_puja", str(puja, "id"));
                    unit.addProperty("_language", str(language, "language_id"));
                    pujaUnits.put(str(unit, "language_unit_id"), unit);
                }
            }
        }
        for (JsonObject product : objects(seed, "products")) {
            products.put(str(product, "id"), product);
            for (JsonObject unit : objects(product, "units")) {
                unit.addProperty("_product", str(product, "id"));
                productUnits.put(str(unit, "product_unit_id"), unit);
            }
        }
        for (JsonObject temple : objects(seed, "temples")) {
            temples.put(str(temple, "id"), temple);
            for (JsonObject service : objects(temple, "services")) {
                for (JsonObject unit : objects(service, "units")) {
                    serviceUnits.put(str(unit, "service_unit_id"), unit);
                    unitServices.put(str(unit, "service_unit_id"), service);
                }
            }
        }
        for (JsonObject purohit : objects(seed, "purohits")) {
            String id = str(purohit, "user_id");
            purohits.put(id, purohit);
            TreeMap<String, Map<String, String>> days = new TreeMap<>();
            for (JsonObject day : objects(purohit, "availability")) {
                List<String> free = strings(day.getAsJsonArray("free"));
                Map<String, String> daySlots = new LinkedHashMap<>();
                for (String slot : slots.keySet()) {
                    daySlots.put(slot, free.contains(slot) ? FREE : BUSY);
                }
                days.put(LocalDate.now().plusDays(day.get("day").getAsInt()).toString(), daySlots);
            }
            availability.put(id, days);
        }
    }

    String apiKey() {
        return apiKey;
    }

    String pendingOtp(String mobile) {
        return otps.get(mobile);
    }

    String cartOf(String mobile) {
        JsonObject user = userByMobile(mobile);
        return user == null ? null : cart(user).toString();
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }

    /** The user of a known session whose Authorization is "Bearer " + its token, or null. */
    JsonObject signedInUser(String sessionToken, String authorization) {
        String[] session = sessionToken == null ? null : sessions.get(sessionToken);
        if (session == null || !("Bearer " + session[1]).equals(authorization)) {
            return null;
        }
        return users.get(session[0]);
    }

    // ---- sign-in

    JsonObject otpGeneration(Req req) {
        String mobile = req.get("mobile_number");
        if (!mobile.matches("\\d{10,13}")) {
            return status(false, "Please enter a valid mobile number");
        }
        boolean newUser = userByMobile(mobile) == null;
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        otps.put(mobile, code);
        System.out.println("[stubserver] SMS to +" + mobile + ": <#> " + code + " is your verification code. ("
                + (newUser ? "new user" : "registered user") + ")");
        JsonObject reply = status(true, "OTP sent to +" + mobile);
        reply.addProperty("newUser", String.valueOf(newUser));
        return reply;
    }

    JsonObject loginCheckViaOTP(Req req) {
        String mobile = req.get("mobile_number");
        JsonObject user = userByMobile(mobile);
        String code = otps.get(mobile);
        JsonObject reply;
        if (code == null || !code.equals(req.get("otp"))) {
            throw new Refusal(400, status(false, "The OTP you entered is incorrect"));
        } else if (user == null) {
            reply = status(false, "This number is not registered yet, please sign up");
        } else {
            otps.remove(mobile);
            user.addProperty("device_token", req.get("device_token"));
            return signIn(user);
        }
        reply.addProperty("newUser", String.valueOf(user == null));
        return reply;
    }

    JsonObject createUser(Req req) {
        String mobile = req.get("mobile_number");
        if (req.get("first_name").isEmpty()) {
            return status(false, "Please enter your name");
        }
        if (!req.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return status(false, "Please enter a valid email address");
        }
        if (!mobile.matches("\\d{10,13}")) {
            return status(false, "Please enter a valid mobile number");
        }
        if (userByMobile(mobile) != null) {
            return status(false, "This mobile number is already registered");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", newId());
        user.addProperty("first_name", req.get("first_name"));
        user.addProperty("last_name", "");
        user.addProperty("email", req.get("email"));
        user.addProperty("mobile_number", mobile);
        user.addProperty("address", "");
        user.addProperty("profile_image", "");
        user.addProperty("role", req.get("role"));
        user.addProperty("device_token", req.get("device_token"));
        users.put(str(user, "id"), user);
        return signIn(user);
    }

    /** A new session for the user; a session the user had before ends. */
    private JsonObject signIn(JsonObject user) {
        String id = str(user, "id");
        Iterator<String[]> it = sessions.values().iterator();
        while (it.hasNext()) {
            if (it.next()[0].equals(id)) {
                it.remove();
            }
        }
        String sessionToken = randomHex(24);
        String token = randomHex(32);
        sessions.put(sessionToken, new String[]{id, token});
        JsonObject json = pick(user, "first_name", "last_name", "profile_image", "mobile_number", "email", "address", "id");
        json.addProperty("session_token", sessionToken);
        JsonObject reply = status(true, "Signed in");
        reply.addProperty("token", token);
        reply.addProperty("newUser", "false");
        reply.add("user", json);
        return reply;
    }

    /** profile_image is a picture in base64 (kept and served under /images) or a URL. */
    JsonObject updateUser(Req req) {
        String image = req.get("profile_image");
        String url = image;
        if (!image.startsWith("http")) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(image.substring(image.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            if (bytes.length < 4) {
                return status(false, "The picture could not be read");
            }
            String name = "upload_" + newId() + (bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G' ? ".png" : ".jpg");
            uploads.put(name, bytes);
            url = req.baseUrl + "images/" + name;
        }
        req.user.addProperty("profile_image", url);
        JsonObject reply = status(true, "Profile picture updated");
        reply.addProperty("result", url);
        return reply;
    }

    // ---- catalogue

    JsonObject listCityCategoryForUser(Req req) {
        JsonObject city = null;
        for (JsonObject c : cities.values()) {
            if (str(c, "city_name").equalsIgnoreCase(req.get("city_name"))) {
                city = c;
            }
        }
        if (city == null) {
            double nearest = 100;
            try {
                double lat = Double.parseDouble(req.get("latitude")), lng = Double.parseDouble(req.get("longitude"));
                for (JsonObject c : cities.values()) {
                    double km = km(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble());
                    if (km <= nearest) {
                        nearest = km;
                        city = c;
                    }
                }
            } catch (NumberFormatException ignored) {
            }
        }
        JsonArray result = new JsonArray();
        for (JsonObject cc : cityCategories.values()) {
            if (city != null && str(cc, "city_id").equals(str(city, "id"))) {
                JsonObject category = categories.get(str(cc, "category_id"));
                JsonObject json = new JsonObject();
                json.addProperty("city_id", str(cc, "city_id"));
                json.addProperty("category_id", str(category, "id"));
                json.addProperty("city_category_id", str(cc, "id"));
                json.addProperty("category_name", str(category, "category_name"));
                json.addProperty("category_image", image(req, str(category, "image")));
                result.add(json);
            }
        }
        JsonObject reply = list(result);
        if (city == null) {
            reply.addProperty("message", "We do not serve this place yet");
        }
        return reply;
    }

    JsonObject listBannerImage(Req req) {
        JsonArray result = new JsonArray();
        for (JsonObject banner : banners) {
            if ("1".equals(str(banner, "active_status"))) {
                JsonObject json = pick(banner, "banner_type", "active_status", "id");
                json.addProperty("banner_image", image(req, str(banner, "image")));
                stamp(json);
                result.add(json);
            }
        }
        return list(result);
    }

    JsonObject listBannerForUser(Req req) {
        JsonArray result = new JsonArray();
        for (JsonElement banner : listBannerImage(req).getAsJsonArray("result")) {
            result.add(pick(banner.getAsJsonObject(), "banner_image", "id"));
        }
        return list(result);
    }

    JsonObject listPujaForUser(Req req) {
        return pujaList(req, req.get("city_category_id"), "", "");
    }

    JsonObject listProductLanguage(Req req) {
        return pujaList(req, req.get("category_id"), req.get("city_id"), req.get("language_id"));
    }

    /** The pujas of a city category and/or city (an empty filter takes all) in the language. */
    private JsonObject pujaList(Req req, String cityCategoryId, String cityId, String languageId) {
        JsonArray result = new JsonArray();
        for (JsonObject puja : pujas.values()) {
            boolean spoken = languageId.isEmpty();
            for (JsonObject language : objects(puja, "languages")) {
                spoken |= str(language, "language_id").equals(languageId);
            }
            if (spoken && (cityCategoryId.isEmpty() || cityCategoryId.equals(str(puja, "city_category_id")))
                    && (cityId.isEmpty() || cityId.equals(cityOf(puja)))) {
                result.add(pujaJson(req, puja));
            }
        }
        JsonObject reply = list(result);
        JsonObject city = cities.get(cityId.isEmpty() ? cityOf(cityCategories.get(cityCategoryId)) : cityId);
        reply.addProperty("purohit_amount", city == null ? "0" : str(city, "purohit_amount"));
        reply.addProperty("additional_purohit_amount", city == null ? "0" : str(city, "additional_purohit_amount"));
        return reply;
    }

    private JsonObject pujaJson(Req req, JsonObject puja) {
        JsonObject json = pick(puja, "city_puja_id", "city_category_id", "puja_name", "short_description",
                "description", "rating");
        json.addProperty("puja_id", str(puja, "id"));
        json.add("puja_image", images(req, puja, "puja_id", "puja_image"));
        JsonArray languageList = new JsonArray();
        for (JsonObject language : objects(puja, "languages")) {
            JsonObject lang = pick(language, "language_id", "description", "puja_language_id");
            lang.addProperty("language_name", str(languages.get(str(language, "language_id")), "language_name"));
            JsonArray units = new JsonArray();
            for (JsonObject unit : objects(language, "units")) {
                units.add(pick(unit, "unit_name", "language_unit_id", "description", "puja_price", "total_price",
                        "discount_percentage"));
            }
            lang.add("language_units", units);
            languageList.add(lang);
        }
        json.add("puja_languages", languageList);
        return json;
    }

    /** The add-on products of a puja. */
    JsonObject listPujaDetailsForUser(Req req) {
        JsonObject puja = pujas.get(req.get("puja_id"));
        if (puja == null) {
            return failList("No such puja");
        }
        JsonArray result = new JsonArray();
        for (String productId : strings(puja.getAsJsonArray("addons"))) {
            JsonObject product = products.get(productId);
            JsonObject json = pick(product, "product_name", "short_description", "description");
            json.addProperty("product_id", productId);
            JsonArray units = new JsonArray();
            for (JsonObject unit : objects(product, "units")) {
                units.add(unitJson(unit, "0", ""));
            }
            json.add("product_units", units);
            result.add(json);
        }
        return list(result);
    }

    /** The shop products of a city category, with what the user's cart holds of each unit. */
    JsonObject listPujaForWebsite(Req req) {
        JsonArray result = new JsonArray();
        for (JsonObject product : products.values()) {
            if (str(product, "city_category_id").equals(req.get("city_category_id"))) {
                result.add(productJson(req, product));
            }
        }
        return list(result);
    }

    JsonObject listCityProductForUser(Req req) {
        JsonArray result = new JsonArray();
        JsonObject product = products.get(req.get("product_id"));
        if (product != null) {
            result.add(productJson(req, product));
        }
        return list(result);
    }

    JsonObject searchProductForUser(Req req) {
        String key = req.get("search_key").toLowerCase(Locale.ROOT);
        String cityId = req.get("city_id");
        JsonArray productList = new JsonArray(), pujaList = new JsonArray();
        if (!key.isEmpty()) {
            for (JsonObject product : products.values()) {
                if (matches(product, "product_name", key) && (cityId.isEmpty() || cityId.equals(cityOf(product)))) {
                    productList.add(productJson(req, product));
                }
            }
            for (JsonObject puja : pujas.values()) {
                if (matches(puja, "puja_name", key) && (cityId.isEmpty() || cityId.equals(cityOf(puja)))) {
                    pujaList.add(pujaJson(req, puja));
                }
            }
        }
        JsonObject reply = status(true, productList.size() + pujaList.size() + " found");
        reply.remove("result");
        reply.add("product", productList);
        reply.add("puja", pujaList);
        return reply;
    }

    private static boolean matches(JsonObject item, String nameKey, String key) {
        return str(item, nameKey).toLowerCase(Locale.ROOT).contains(key)
                || str(item, "short_description").toLowerCase(Locale.ROOT).contains(key);
    }

    private JsonObject productJson(Req req, JsonObject product) {
        JsonObject json = pick(product, "city_product_id", "city_category_id", "product_name", "short_description",
                "description");
        json.addProperty("product_id", str(product, "id"));
        JsonArray images = images(req, product, "product_id", "product_image");
        for (JsonElement image : images) {
            image.getAsJsonObject().addProperty("delete_status", "0");
        }
        json.add("product_images", images);
        JsonArray units = new JsonArray();
        for (JsonObject unit : objects(product, "units")) {
            JsonObject row = shopRow(req.user, str(unit, "product_unit_id"));
            units.add(unitJson(unit, row == null ? "0" : str(row, "order_quantity"), row == null ? "" : str(row, "order_item_id")));
        }
        json.add("product_units", units);
        return json;
    }

    private static JsonObject unitJson(JsonObject unit, String cartQuantity, String orderItemId) {
        JsonObject json = pick(unit, "unit_name", "product_unit_id", "description", "available_quantity", "rating",
                "product_price", "total_price", "discount_percentage");
        json.addProperty("cart_quantity", cartQuantity);
        json.addProperty("order_item_id", orderItemId);
        return json;
    }

    JsonObject listTempleForUser(Req req) {
        JsonArray result = new JsonArray();
        for (JsonObject temple : temples.values()) {
            JsonObject json = pick(temple, "temple_name", "short_description", "description", "rating", "id");
            json.add("temple_images", images(req, temple, "temple_id", "temple_image"));
            result.add(json);
        }
        return list(result);
    }

    JsonObject listServicesForUser(Req req) {
        JsonObject temple = temples.get(req.get("temple_id"));
        if (temple == null) {
            return failList("No such temple");
        }
        JsonArray result = new JsonArray();
        for (JsonObject service : objects(temple, "services")) {
            JsonObject json = pick(service, "service_id", "service_name", "service_friendly_url", "short_description",
                    "description");
            json.addProperty("temple_id", str(temple, "id"));
            json.addProperty("meta_title", str(service, "service_name"));
            json.addProperty("meta_description", str(service, "short_description"));
            json.addProperty("meta_keywords", str(temple, "temple_name") + ", " + str(service, "service_name"));
            JsonArray units = new JsonArray();
            for (JsonObject unit : objects(service, "units")) {
                units.add(pick(unit, "unit_name", "service_unit_id", "description", "service_price", "total_price",
                        "discount_percentage"));
            }
            json.add("service_units", units);
            JsonObject owner = pick(service, "images");
            owner.addProperty("id", str(service, "service_id"));
            json.add("service_images", images(req, owner, "service_id", "service_image"));
            JsonObject form = service.getAsJsonObject("form");
            JsonObject formJson = pick(form, "form_name", "id");
            stamp(formJson);
            JsonArray questions = new JsonArray();
            for (JsonObject question : objects(form, "questions")) {
                JsonObject q = pick(question, "form_type_id", "field_name", "id");
                stamp(q);
                questions.add(q);
            }
            formJson.add("form_questions", questions);
            json.add("form_data", formJson);
            result.add(json);
        }
        return list(result);
    }

    /** Purohits whose area of service reaches the user, nearest first. */
    JsonObject listPurohit(Req req) {
        final double lat, lng;
        try {
            lat = Double.parseDouble(req.get("userLat"));
            lng = Double.parseDouble(req.get("userLong"));
        } catch (NumberFormatException e) {
            return failList("Your location is not known");
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject purohit : purohits.values()) {
            if (distance(purohit, lat, lng) <= Double.parseDouble(str(purohit, "area_of_service"))) {
                near.add(purohit);
            }
        }
        Collections.sort(near, (a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
        JsonArray result = new JsonArray();
        for (JsonObject purohit : near) {
            result.add(purohitJson(req, purohit));
        }
        return list(result);
    }

    private static double distance(JsonObject purohit, double lat, double lng) {
        return km(lat, lng, purohit.get("latitude").getAsDouble(), purohit.get("longitude").getAsDouble());
    }

    private JsonObject purohitJson(Req req, JsonObject purohit) {
        String id = str(purohit, "user_id");
        JsonObject json = pick(purohit, "first_name", "last_name", "email", "mobile_number", "service_amount", "user_id",
                "address", "area_of_service", "about");
        json.addProperty("latitude", str(purohit, "latitude"));
        json.addProperty("longitude", str(purohit, "longitude"));
        json.addProperty("profile_image", image(req, str(purohit, "image")));
        JsonArray languageList = new JsonArray();
        for (String languageId : strings(purohit.getAsJsonArray("languages"))) {
            languageList.add(pick(languages.get(languageId), "language_name", "id"));
        }
        json.add("languageDetails", languageList);
        JsonArray pujaList = new JsonArray();
        for (String pujaId : strings(purohit.getAsJsonArray("pujas"))) {
            JsonObject puja = pujas.get(pujaId);
            JsonObject p = pick(puja, "puja_name", "id", "short_description");
            p.addProperty("puja_image", image(req, strings(puja.getAsJsonArray("images")).get(0)));
            pujaList.add(p);
        }
        json.add("pujaDetails", pujaList);
        JsonArray days = new JsonArray();
        for (Map.Entry<String, Map<String, String>> day : availability.get(id).tailMap(LocalDate.now().toString()).entrySet()) {
            String dayId = id + day.getKey().replace("-", "");
            JsonObject d = new JsonObject();
            d.addProperty("user_id", id);
            d.addProperty("date", day.getKey());
            d.addProperty("id", dayId);
            JsonArray details = new JsonArray();
            for (Map.Entry<String, String> slot : day.getValue().entrySet()) {
                // Only busy and booked slots have an entry: the app fixes every slot that has one.
                if (FREE.equals(slot.getValue())) {
                    continue;
                }
                JsonObject detail = new JsonObject();
                detail.addProperty("availability_id", dayId);
                detail.addProperty("slot_id", slot.getKey());
                detail.addProperty("available_type", slot.getValue());
                detail.addProperty("id", dayId + slot.getKey());
                details.add(detail);
            }
            d.add("availability_details", details);
            days.add(d);
        }
        json.add("availability", days);
        return json;
    }

    JsonObject listTimeSlotForUser(Req req) {
        JsonArray result = new JsonArray();
        for (JsonObject slot : slots.values()) {
            result.add(pick(slot, "from_time", "to_time", "id"));
        }
        return list(result);
    }

    // ---- cart

    JsonObject addToCartForPuja(Req req) {
        return addPuja(req, req.body("language_unit_id"), req.body("booking_date"), req.body("purohit_count"),
                req.body("user_comment"), objects(req.body, "puja_product"));
    }

    /**
     * A puja (language unit) for a date with its purohit count, and its add-on products as rows
     * of the same puja_group.
     */
    private JsonObject addPuja(Req req, String unitId, String date, String purohitCount, String comment, List<JsonObject> addons) {
        JsonObject unit = pujaUnits.get(unitId);
        if (unit == null) {
            return status(false, "Please choose a puja option");
        }
        String dateError = checkDate(date);
        if (dateError != null) {
            return status(false, dateError);
        }
        int count = purohitCount.isEmpty() ? 1 : toInt(purohitCount);
        if (count < 1) {
            return status(false, "A puja needs at least one purohit");
        }
        JsonObject puja = pujas.get(str(unit, "_puja"));
        for (JsonObject addon : addons) {
            JsonObject productUnit = productUnits.get(str(addon, "product_unit_id"));
            if (productUnit == null || !strings(puja.getAsJsonArray("addons")).contains(str(productUnit, "_product"))) {
                return status(false, "This product does not go with " + str(puja, "puja_name"));
            }
            String stockError = checkStock(productUnit, toInt(str(addon, "quantity")));
            if (stockError != null) {
                return status(false, stockError);
            }
        }
        JsonObject city = cities.get(cityOf(puja));
        JsonObject row = cartRow(req, PUJA, str(puja, "puja_name"), strings(puja.getAsJsonArray("images")).get(0));
        row.addProperty("language_name", str(languages.get(str(unit, "_language")), "language_name"));
        row.addProperty("unit_name", str(unit, "unit_name"));
        row.addProperty("purohit_count", String.valueOf(count));
        row.addProperty("additional_purohit_amount", str(city, "additional_purohit_amount"));
        row.addProperty("product_unit_id", unitId);
        row.addProperty("product_price", str(unit, "total_price"));
        row.addProperty("puja_group", str(row, "order_item_id"));
        row.addProperty("booking_date", date);
        row.addProperty("user_comment", comment);
        reprice(row);
        for (JsonObject addon : addons) {
            JsonObject addonRow = productRow(req, productUnits.get(str(addon, "product_unit_id")), toInt(str(addon, "quantity")));
            addonRow.addProperty("puja_group", str(row, "order_item_id"));
            addonRow.addProperty("booking_date", date);
        }
        return withCount(req, status(true, str(puja, "puja_name") + " is in your cart"));
    }

    /**
     * Sets the cart quantity of a shop product unit (0 takes it out); addCart's form, a puja
     * language unit with a date and a comment, adds that puja.
     */
    JsonObject addToCartForProduct(Req req) {
        if (req.get("product_unit_id").isEmpty() && !req.get("city_product_language_id").isEmpty()) {
            return addPuja(req, req.get("city_product_language_id"), req.get("booking_date"), "1",
                    req.get("user_comments"), new ArrayList<JsonObject>());
        }
        JsonObject unit = productUnits.get(req.get("product_unit_id"));
        if (unit == null) {
            return status(false, "No such product");
        }
        int quantity = toInt(req.get("quantity"));
        JsonObject row = shopRow(req.user, req.get("product_unit_id"));
        if (quantity <= 0) {
            cart(req.user).remove(row);
            return withCount(req, status(true, "Removed from your cart"));
        }
        String stockError = checkStock(unit, quantity);
        if (stockError != null) {
            return status(false, stockError);
        }
        if (row == null) {
            productRow(req, unit, quantity);
        } else {
            row.addProperty("order_quantity", String.valueOf(quantity));
            reprice(row);
        }
        return withCount(req, status(true, "Your cart is updated"));
    }

    JsonObject addTempleServiceToCart(Req req) {
        JsonObject unit = serviceUnits.get(req.body("service_unit_id"));
        if (unit == null) {
            return status(false, "Please choose a service");
        }
        String dateError = checkDate(req.body("booking_date"));
        if (dateError != null) {
            return status(false, dateError);
        }
        JsonObject service = unitServices.get(str(unit, "service_unit_id"));
        List<String> questions = new ArrayList<>();
        for (JsonObject question : objects(service.getAsJsonObject("form"), "questions")) {
            questions.add(str(question, "id"));
        }
        JsonArray answers = new JsonArray();
        for (JsonObject answer : objects(req.body, "form_data")) {
            if (!questions.contains(str(answer, "form_question_id"))) {
                return status(false, "This form has no such question");
            }
            if (!str(answer, "question_answer").isEmpty()) {
                answers.add(pick(answer, "form_question_id", "question_answer"));
            }
        }
        JsonObject row = cartRow(req, TEMPLE_SERVICE, str(service, "service_name"), strings(service.getAsJsonArray("images")).get(0));
        row.addProperty("unit_name", str(unit, "unit_name"));
        row.addProperty("product_unit_id", str(unit, "service_unit_id"));
        row.addProperty("product_price", str(unit, "total_price"));
        row.addProperty("booking_date", req.body("booking_date"));
        row.addProperty("user_comment", req.body("user_commentl"));
        row.add("form_data", answers);
        reprice(row);
        return withCount(req, status(true, str(service, "service_name") + " is in your cart"));
    }

    JsonObject userCartCount(Req req) {
        return withCount(req, status(true, "Cart count"));
    }

    JsonObject listCartItems(Req req) {
        JsonArray result = new JsonArray();
        int total = 0;
        for (JsonObject row : cart(req.user)) {
            result.add(pick(row, CART_FIELDS));
            total += toInt(str(row, "total_price"));
        }
        JsonObject reply = withCount(req, list(result));
        reply.addProperty("total_payable", String.valueOf(total));
        reply.addProperty("advance_payable", String.valueOf(Math.round(total * advancePercentage / 100.0)));
        reply.addProperty("advance_percentage", String.valueOf(advancePercentage));
        return reply;
    }

    JsonObject increasePurohitCount(Req req) {
        JsonObject row = cartItem(req.user, req.get("order_item_id"));
        if (row == null || !PUJA.equals(str(row, "order_type"))) {
            return status(false, "This puja is no longer in your cart");
        }
        int count = toInt(req.get("purohit_count"));
        if (count < 1) {
            return status(false, "A puja needs at least one purohit");
        }
        row.addProperty("purohit_count", String.valueOf(count));
        reprice(row);
        return withCount(req, status(true, "Purohit count updated"));
    }

    JsonObject increaseProductQuantity(Req req) {
        JsonObject row = cartItem(req.user, req.get("order_item_id"));
        if (row == null || !PRODUCT.equals(str(row, "order_type"))
                || !(req.get("product_unit_id").isEmpty() || req.get("product_unit_id").equals(str(row, "product_unit_id")))) {
            return status(false, "This product is no longer in your cart");
        }
        int quantity = toInt(req.get("quantity"));
        if (quantity < 1) {
            return status(false, "Please give a quantity of at least 1");
        }
        String stockError = checkStock(productUnits.get(str(row, "product_unit_id")), quantity);
        if (stockError != null) {
            return status(false, stockError);
        }
        row.addProperty("order_quantity", String.valueOf(quantity));
        reprice(row);
        return withCount(req, status(true, "Quantity updated"));
    }

    /** Status 3 takes an item out of the cart, a puja with its add-ons. */
    JsonObject moveCart(Req req) {
        if (!"3".equals(req.get("status"))) {
            return status(false, "Unknown cart status " + req.get("status"));
        }
        JsonObject row = cartItem(req.user, req.get("order_item_id"));
        if (row == null) {
            return status(false, "This item is no longer in your cart");
        }
        Iterator<JsonObject> it = cart(req.user).iterator();
        while (it.hasNext()) {
            JsonObject other = it.next();
            if (other == row || PUJA.equals(str(row, "order_type")) && str(row, "puja_group").equals(str(other, "puja_group"))) {
                it.remove();
            }
        }
        return withCount(req, status(true, str(row, "product_name") + " is removed from your cart"));
    }

    private List<JsonObject> cart(JsonObject user) {
        List<JsonObject> cart = carts.get(str(user, "id"));
        if (cart == null) {
            cart = new ArrayList<>();
            carts.put(str(user, "id"), cart);
        }
        return cart;
    }

    private JsonObject cartItem(JsonObject user, String orderItemId) {
        for (JsonObject row : cart(user)) {
            if (str(row, "order_item_id").equals(orderItemId)) {
                return row;
            }
        }
        return null;
    }

    /** The cart row of a product unit bought on its own (not as a puja add-on). */
    private JsonObject shopRow(JsonObject user, String productUnitId) {
        for (JsonObject row : cart(user)) {
            if (PRODUCT.equals(str(row, "order_type")) && str(row, "puja_group").isEmpty()
                    && str(row, "product_unit_id").equals(productUnitId)) {
                return row;
            }
        }
        return null;
    }

    private JsonObject cartRow(Req req, String type, String name, String image) {
        String orderId = cartOrderIds.get(str(req.user, "id"));
        if (orderId == null) {
            orderId = newId();
            cartOrderIds.put(str(req.user, "id"), orderId);
        }
        JsonObject row = new JsonObject();
        for (String field : CART_FIELDS) {
            row.addProperty(field, "");
        }
        row.addProperty("order_type", type);
        row.addProperty("product_name", name);
        row.addProperty("product_image", image(req, image));
        row.addProperty("order_id", orderId);
        row.addProperty("order_item_id", newId());
        row.addProperty("order_quantity", "1");
        row.addProperty("purohit_count", "0");
        row.addProperty("additional_purohit_amount", "0");
        row.addProperty("booking_date", "");
        row.addProperty("user_comment", "");
        cart(req.user).add(row);
        return row;
    }

    private JsonObject productRow(Req req, JsonObject unit, int quantity) {
        JsonObject product = products.get(str(unit, "_product"));
        JsonObject row = cartRow(req, PRODUCT, str(product, "product_name"), strings(product.getAsJsonArray("images")).get(0));
        row.addProperty("unit_name", str(unit, "unit_name"));
        row.addProperty("product_unit_id", str(unit, "product_unit_id"));
        row.addProperty("product_price", str(unit, "total_price"));
        row.addProperty("order_quantity", String.valueOf(quantity));
        reprice(row);
        return row;
    }

    /** A puja costs its price plus the additional amount for each purohit after the first. */
    private static void reprice(JsonObject row) {
        int price = toInt(str(row, "product_price"));
        int total = PUJA.equals(str(row, "order_type"))
                ? price + (toInt(str(row, "purohit_count")) - 1) * toInt(str(row, "additional_purohit_amount"))
                : price * toInt(str(row, "order_quantity"));
        row.addProperty("total_price", String.valueOf(total));
    }

    private String checkStock(JsonObject unit, int quantity) {
        int stock = toInt(str(unit, "available_quantity"));
        String name = str(products.get(str(unit, "_product")), "product_name") + " (" + str(unit, "unit_name") + ")";
        if (quantity < 1) {
            return "Please give a quantity of at least 1";
        }
        if (stock == 0) {
            return name + " is out of stock";
        }
        return quantity > stock ? "Only " + stock + " of " + name + " left in stock" : null;
    }

    private JsonObject withCount(Req req, JsonObject reply) {
        reply.addProperty("cartQuantity", String.valueOf(cart(req.user).size()));
        return reply;
    }

    // ---- addresses and checkout

    /** Saves an address and makes it the delivery address of the cart. */
    JsonObject insertAddress(Req req) {
        if (!req.get("address_type").matches("[123]")) {
            return status(false, "Please choose home, office or other");
        }
        if (req.get("address").isEmpty()) {
            return status(false, "Please enter the address");
        }
        if (!req.get("city_id").isEmpty() && !cities.containsKey(req.get("city_id"))) {
            return status(false, "We do not deliver to this city yet");
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", newId());
        address.addProperty("user_id", str(req.user, "id"));
        for (String field : ADDRESS_FIELDS) {
            if (!field.equals("id")) {
                address.addProperty(field, req.get(field));
            }
        }
        addresses.add(address);
        deliveryAddresses.put(str(req.user, "id"), str(address, "id"));
        JsonObject reply = status(true, "Address saved");
        reply.add("result", pick(address, ADDRESS_FIELDS));
        return reply;
    }

    JsonObject listAddress(Req req) {
        JsonArray result = new JsonArray();
        for (JsonObject address : addresses) {
            if (str(address, "user_id").equals(str(req.user, "id"))) {
                result.add(pick(address, ADDRESS_FIELDS));
            }
        }
        return list(result);
    }

    JsonObject updateDeliveryAddress(Req req) {
        if (address(req.user, req.get("address_id")) == null) {
            return status(false, "Please choose one of your addresses");
        }
        deliveryAddresses.put(str(req.user, "id"), req.get("address_id"));
        return status(true, "Delivery address updated");
    }

    private JsonObject address(JsonObject user, String id) {
        for (JsonObject address : addresses) {
            if (str(address, "id").equals(id) && str(address, "user_id").equals(str(user, "id"))) {
                return address;
            }
        }
        return null;
    }

    /** Cash on delivery: every cart item becomes an order, stock goes down, the cart empties. */
    JsonObject cashOnDelivery(Req req) {
        List<JsonObject> cart = cart(req.user);
        if (cart.isEmpty()) {
            return status(false, "Your cart is empty");
        }
        JsonObject address = address(req.user, deliveryAddresses.get(str(req.user, "id")));
        if (address == null) {
            return status(false, "Please choose a delivery address");
        }
        Map<String, Integer> wanted = new HashMap<>();
        for (JsonObject row : cart) {
            if (PRODUCT.equals(str(row, "order_type"))) {
                String unit = str(row, "product_unit_id");
                wanted.put(unit, (wanted.containsKey(unit) ? wanted.get(unit) : 0) + toInt(str(row, "order_quantity")));
            }
        }
        for (Map.Entry<String, Integer> entry : wanted.entrySet()) {
            String stockError = checkStock(productUnits.get(entry.getKey()), entry.getValue());
            if (stockError != null) {
                return status(false, stockError);
            }
        }
        for (Map.Entry<String, Integer> entry : wanted.entrySet()) {
            JsonObject unit = productUnits.get(entry.getKey());
            unit.addProperty("available_quantity", String.valueOf(toInt(str(unit, "available_quantity")) - entry.getValue()));
        }
        JsonObject city = cities.get(str(address, "city_id"));
        String orderedDate = now();
        String orderId = str(cart.get(0), "order_id");
        for (JsonObject row : cart) {
            JsonObject order = pick(row, "order_id", "order_type", "puja_group", "booking_date", "order_quantity",
                    "purohit_count", "user_comment", "product_name", "product_image", "language_name", "unit_name");
            order.addProperty("_user", str(req.user, "id"));
            order.addProperty("id", str(row, "order_item_id"));
            order.addProperty("from_time", "");
            order.addProperty("to_time", "");
            order.addProperty("total_amount", str(row, "total_price"));
            order.addProperty("advance_amount", "0");
            order.addProperty("payment_method", "cod");
            order.addProperty("delivery_date", PRODUCT.equals(str(row, "order_type")) && str(row, "booking_date").isEmpty()
                    ? LocalDate.now().plusDays(3).toString() : str(row, "booking_date"));
            order.addProperty("ordered_date", orderedDate);
            order.addProperty("ordered_item_status", "1");
            order.addProperty("delivery_address", str(address, "address"));
            order.addProperty("delivery_address1", str(address, "address1"));
            order.addProperty("delivery_land_mark", str(address, "land_mark"));
            order.addProperty("delivery_city_name", city == null ? "" : str(city, "city_name"));
            order.addProperty("delivery_state_name", city == null ? "" : str(city, "state_name"));
            order.addProperty("delivery_country_name", city == null ? "" : str(city, "country_name"));
            order.addProperty("updatedAt", orderedDate);
            if (row.has("form_data")) {
                order.add("form_data", row.get("form_data"));
            }
            orders.add(order);
        }
        cart.clear();
        cartOrderIds.remove(str(req.user, "id"));
        JsonObject reply = withCount(req, status(true, "Your order " + orderId + " is placed"));
        reply.addProperty("order_id", orderId);
        return reply;
    }

    JsonObject listMyOrders(Req req) {
        JsonArray result = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (str(orders.get(i), "_user").equals(str(req.user, "id"))) {
                result.add(pick(orders.get(i), ORDER_FIELDS));
            }
        }
        return list(result);
    }

    /** A token for the billing stand-in, for the advance (payment_type 2) or the whole cart. */
    JsonObject getAccessTokenForAndroid(Req req) {
        JsonObject cart = listCartItems(req);
        String amount = str(cart, "2".equals(req.get("payment_type")) ? "advance_payable" : "total_payable");
        JsonObject payment = token();
        payment.addProperty("amount", amount);
        payment.addProperty("order_id", cartOrderIds.containsKey(str(req.user, "id")) ? cartOrderIds.get(str(req.user, "id")) : "");
        record(req, payment, "payment_type", req.get("payment_type"));
        return pick(payment, "access_token", "expires_in", "token_type", "scope", "amount", "order_id");
    }

    JsonObject checkPaymentStatus(Req req) {
        JsonObject payment = new JsonObject();
        payment.addProperty("order_id", req.get("order_id"));
        record(req, payment, "payment_request_id", req.get("payment_request_id"));
        return status(true, "Payment status of order " + req.get("order_id") + " recorded");
    }

    JsonObject accessTokenForPurohitApp(Req req) {
        JsonObject payment = token();
        record(req, payment, "payment_for", "purohit booking");
        return pick(payment, "access_token", "expires_in", "token_type", "scope");
    }

    /** What the app reports of a booking's payment; a successful one marks the amount paid. */
    JsonObject updatePaymentStatusForApp(Req req) {
        JsonObject booking = booking(req.user, req.get("booking_id"));
        if (booking == null) {
            return status(false, "No such booking");
        }
        JsonObject payment = new JsonObject();
        for (String field : new String[]{"payment_type", "payment_request_id", "payment_request_status", "payment_id",
                "payment_status", "booking_status"}) {
            booking.addProperty(field, req.get(field));
            payment.addProperty(field, req.get(field));
        }
        record(req, payment, "booking_id", req.get("booking_id"));
        if ("1".equals(req.get("booking_status")) && "successful".equalsIgnoreCase(req.get("payment_status"))) {
            String paid = str(booking, "0".equals(req.get("payment_type")) ? "advance_amount" : "total_amount");
            booking.addProperty("paid_amount", paid);
            booking.addProperty("pending_amount", String.valueOf(toInt(str(booking, "total_amount")) - toInt(paid)));
        }
        return status(true, "Payment status recorded");
    }

    private JsonObject token() {
        JsonObject payment = new JsonObject();
        payment.addProperty("access_token", randomHex(32));
        payment.addProperty("expires_in", "3600");
        payment.addProperty("token_type", "Bearer");
        payment.addProperty("scope", "payments");
        return payment;
    }

    private void record(Req req, JsonObject payment, String key, String value) {
        payment.addProperty("user_id", str(req.user, "id"));
        payment.addProperty(key, value);
        payment.addProperty("recorded_at", now());
        payments.add(payment);
        System.out.println("[stubserver] payment record " + payment);
    }

    // ---- purohit bookings

    /**
     * Records a booking request; when the purohit is free in every slot asked for, it is accepted
     * at once (the purohit's side, which this server stands in for) and the slots become booked.
     */
    JsonObject userBookPurohit(Req req) {
        JsonObject purohit = purohits.get(req.body("purohit_id"));
        if (purohit == null) {
            return status(false, "No such purohit");
        }
        String date = req.body("booking_date");
        String dateError = checkDate(date);
        if (dateError != null) {
            return status(false, dateError);
        }
        if (!strings(purohit.getAsJsonArray("languages")).contains(req.body("language_id"))
                || !strings(purohit.getAsJsonArray("pujas")).contains(req.body("puja_id"))) {
            return status(false, "Please choose a language and a puja this purohit performs");
        }
        List<JsonObject> asked = objects(req.body, "booking_slot");
        if (asked.isEmpty()) {
            return status(false, "Please choose a time slot");
        }
        Map<String, String> day = availability.get(str(purohit, "user_id")).get(date);
        boolean free = true;
        for (JsonObject slot : asked) {
            if (!slots.containsKey(str(slot, "slot_id"))) {
                return status(false, "No such time slot");
            }
            free &= day != null && FREE.equals(day.get(str(slot, "slot_id")));
        }
        String id = newId();
        int total = toInt(str(purohit, "service_amount")) * asked.size();
        JsonObject booking = pick(req.body, "booking_date", "address", "address1", "land_mark", "latitude", "longitude",
                "language_id", "puja_id");
        booking.addProperty("id", id);
        booking.addProperty("user_id", str(req.user, "id"));
        booking.addProperty("request_status", free ? "1" : "0");
        booking.addProperty("booking_status", free ? "1" : "0");
        booking.addProperty("total_amount", String.valueOf(total));
        booking.addProperty("advance_amount", String.valueOf(Math.round(total * advancePercentage / 100.0)));
        booking.addProperty("payment_type", "");
        booking.addProperty("paid_amount", "0");
        booking.addProperty("pending_amount", String.valueOf(total));
        booking.addProperty("payment_status", "0");
        booking.addProperty("purohit_language", str(languages.get(req.body("language_id")), "language_name"));
        booking.addProperty("purohit_puja", str(pujas.get(req.body("puja_id")), "puja_name"));
        JsonObject details = pick(purohit, "first_name", "last_name", "email", "mobile_number");
        details.addProperty("profile_image", image(req, str(purohit, "image")));
        details.addProperty("id", str(purohit, "user_id"));
        booking.add("purohit_details", details);
        JsonArray timeSlots = new JsonArray();
        for (JsonObject slot : asked) {
            JsonObject slotJson = pick(slots.get(str(slot, "slot_id")), "from_time", "to_time", "id");
            slotJson.addProperty("active_status", "1");
            slotJson.addProperty("created_by", "1");
            slotJson.addProperty("updated_by", "1");
            stamp(slotJson);
            JsonObject timeSlot = new JsonObject();
            timeSlot.addProperty("purohit_booking_id", id);
            timeSlot.addProperty("id", newId());
            stamp(timeSlot);
            timeSlot.add("slot_id", slotJson);
            timeSlots.add(timeSlot);
            if (free) {
                day.put(str(slot, "slot_id"), BOOKED);
            }
        }
        booking.add("time_slot", timeSlots);
        bookings.add(booking);
        JsonObject reply = status(true, free ? str(purohit, "first_name") + " accepted your booking"
                : "Your request is sent to " + str(purohit, "first_name") + ", who is not free at that time yet");
        reply.addProperty("request_id", id);
        return reply;
    }

    JsonObject listMyBookingForUser(Req req) {
        return bookingList(req, false);
    }

    JsonObject listMyAcceptedBookingForUser(Req req) {
        return bookingList(req, true);
    }

    private JsonObject bookingList(Req req, boolean acceptedOnly) {
        JsonArray result = new JsonArray();
        for (int i = bookings.size() - 1; i >= 0; i--) {
            JsonObject booking = bookings.get(i);
            if (str(booking, "user_id").equals(str(req.user, "id")) && (!acceptedOnly || "1".equals(str(booking, "request_status")))) {
                JsonObject json = booking.deepCopy();
                for (String internal : new String[]{"payment_request_id", "payment_request_status", "payment_id"}) {
                    json.remove(internal);
                }
                result.add(json);
            }
        }
        return list(result);
    }

    /** Withdraws a booking request; slots it had booked are free again. */
    JsonObject noResponseForBooking(Req req) {
        JsonObject booking = booking(req.user, req.get("request_id"));
        if (booking == null) {
            return status(false, "No such booking request");
        }
        bookings.remove(booking);
        if ("1".equals(str(booking, "request_status"))) {
            Map<String, String> day = availability.get(str(booking.getAsJsonObject("purohit_details"), "id")).get(str(booking, "booking_date"));
            for (JsonObject timeSlot : objects(booking, "time_slot")) {
                day.put(str(timeSlot.getAsJsonObject("slot_id"), "id"), FREE);
            }
        }
        return status(true, "Your booking request is withdrawn");
    }

    private JsonObject booking(JsonObject user, String id) {
        for (JsonObject booking : bookings) {
            if (str(booking, "id").equals(id) && str(booking, "user_id").equals(str(user, "id"))) {
                return booking;
            }
        }
        return null;
    }

    // ---- helpers

    /** A string reply: apiStatus, and the text as message and as result. */
    static JsonObject status(boolean ok, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("apiStatus", String.valueOf(ok));
        reply.addProperty("message", text);
        reply.addProperty("result", text);
        return reply;
    }

    private static JsonObject list(JsonArray result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("apiStatus", "true");
        reply.add("result", result);
        return reply;
    }

    private static JsonObject failList(String text) {
        JsonObject reply = list(new JsonArray());
        reply.addProperty("apiStatus", "false");
        reply.addProperty("message", text);
        return reply;
    }

    /** null when the date is a yyyy-MM-dd from today on, else what is wrong with it. */
    private static String checkDate(String date) {
        try {
            return LocalDate.parse(date).isBefore(LocalDate.now()) ? "Please choose a date from today on" : null;
        } catch (DateTimeParseException e) {
            return "Please choose a date";
        }
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject user : users.values()) {
            if (str(user, "mobile_number").equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The city id of a puja, a product or a city category. */
    private String cityOf(JsonObject item) {
        if (item == null) {
            return "";
        }
        JsonObject cityCategory = item.has("city_category_id") ? cityCategories.get(str(item, "city_category_id")) : item;
        return cityCategory == null ? "" : str(cityCategory, "city_id");
    }

    /** The image rows of an item with an "images" name list; the first is the default image. */
    private JsonArray images(Req req, JsonObject owner, String ownerKey, String imageKey) {
        JsonArray result = new JsonArray();
        List<String> names = strings(owner.getAsJsonArray("images"));
        for (int i = 0; i < names.size(); i++) {
            JsonObject image = new JsonObject();
            image.addProperty(ownerKey, str(owner, "id"));
            image.addProperty(imageKey, image(req, names.get(i)));
            image.addProperty("default_image", i == 0 ? "1" : "0");
            image.addProperty("id", str(owner, "id") + "0" + (i + 1));
            stamp(image);
            result.add(image);
        }
        return result;
    }

    private static String image(Req req, String name) {
        return req.baseUrl + "images/" + name + ".png";
    }

    private void stamp(JsonObject json) {
        json.addProperty("createdAt", seededAt);
        json.addProperty("updatedAt", seededAt);
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private String randomHex(int length) {
        StringBuilder hex = new StringBuilder();
        while (hex.length() < length) {
            hex.append(Integer.toHexString(random.nextInt(16)));
        }
        return hex.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String str(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject json = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                json.add(key, from.get(key).deepCopy());
            }
        }
        return json;
    }

    private static List<JsonObject> objects(JsonObject json, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (json != null && json.has(key) && json.get(key).isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray(key)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                list.add(element.getAsString());
            }
        }
        return list;
    }

    private static void index(JsonObject seed, String key, Map<String, JsonObject> into) {
        for (JsonObject item : objects(seed, key)) {
            into.put(str(item, "id"), item);
        }
    }
}
