package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's web service (the calls of ApiInterface), which can't be had here. A plain
 * JDK HttpServer on 127.0.0.1: its state lives in memory, seeded from /backend/seed.json, and every
 * answer is computed from that state and the request's fields. Answers are HTTP 200 with JSON whose
 * keys are the field names of the app's pojo for that call. OTPs are printed to the console in place
 * of the SMS.
 *
 * Each area of the app registers its endpoints in {@link #load()} (SignIn.register(this), ...) with
 * {@link #on(String, Endpoint)}, using the path as ApiInterface spells it.
 */
public class StandInBackend {

    /** The system property the app's Api reads its base URL from. */
    public static final String BASE_URL_PROPERTY = "solnono.api.base";
    /** The path the relative paths of ApiInterface ("Login", "DMT/...") resolve against. */
    public static final String BASE_PATH = "/App/webservice/";

    /** One call of the app: the request's fields (form body and query string) in, the answer out. */
    public interface Endpoint {
        Object answer(Map<String, String> form);
    }

    /** A user of the app, in one upline chain (parent is the upline's id). */
    public static class User {
        public String id;
        public String parent;
        public String role;
        public String name;
        public String shopName;
        public String mobile;
        public String password;
        public String email;
        public String pin;
        public double balance;
        public List<String> devices = new ArrayList<>();
    }

    /** One entry of the service list PinCheck answers; Status "0" is enabled. */
    public static class Service {
        public String Name;
        public String IMG;
        public String Status;
    }

    /** One change of a user's wallet: every area that moves money writes one through post(). */
    public static class LedgerRow {
        public String userId;
        public String date;
        public String time;
        public String txnId;
        public String type;
        public String remark;
        public double opening;
        public double credit;
        public double debit;
        public double closing;
    }

    /** A recharge or bill payment the stand-in has taken, for the reports. */
    public static class Recharge {
        public String id;
        public String userId;
        public String kind;
        public String number;
        public String operator;
        public String operatorName;
        public String circle;
        public double amount;
        public String status;
        public String operatorRef;
        public String date;
        public String time;
    }

    /** Dates as the app sends them: MM/dd/yyyy, or M/d/yyyy after the date picker. */
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("M/d/yyyy");

    private static StandInBackend shared;

    public final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Random random = new Random();

    public JsonObject seed;
    public List<User> users;
    public List<Service> services;
    public String pinCheck;
    public final Map<String, User> tokens = new HashMap<>();
    public final List<LedgerRow> ledger = new ArrayList<>();
    public final List<Recharge> recharges = new ArrayList<>();

    public StandInBackend(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        load();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in by hand: port from the first argument (default 8080). */
    public static void main(String[] args) {
        StandInBackend backend = new StandInBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend listening at " + backend.baseUrl());
        System.out.println("Point the app at it with -D" + BASE_URL_PROPERTY + "=" + backend.baseUrl());
    }

    /**
     * For tests: starts one stand-in per JVM on a free port and points the app's base URL at it.
     */
    public static synchronized StandInBackend startOnce() {
        if (shared == null) {
            shared = new StandInBackend(0);
        }
        System.setProperty(BASE_URL_PROPERTY, shared.baseUrl());
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    /** Back to the seed: users, settings and every area's state; sessions and OTPs are dropped. */
    public synchronized void reset() {
        load();
    }

    private void load() {
        endpoints.clear();
        tokens.clear();
        otps.clear();
        ledger.clear();
        recharges.clear();
        try (Reader reader = new InputStreamReader(
                StandInBackend.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        users = seed("users", User.class);
        services = seed("services", Service.class);
        pinCheck = seed.get("pinCheck").getAsString();
        SignIn.register(this);
        Bills.register(this);
        backend.Recharge.register(this);
        MoneyTransfer.register(this);
        Wallet.register(this);
        Home.register(this);
        Banks.register(this);
        Reports.register(this);
    }

    /** The seed file's section as a list of small classes (empty when the file has none). */
    public <T> List<T> seed(String section, Class<T> type) {
        return list(seed.get(section), type);
    }

    /** A JSON array of the seed as a list of small classes (empty when there is none). */
    public <T> List<T> list(JsonElement array, Class<T> type) {
        if (array == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(array, TypeToken.getParameterized(List.class, type).getType());
    }

    /** An amount the app sent, or 0 when it sent none or none readable. */
    public static double amount(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Money as the answers give it: two decimals. */
    public static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** Registers an endpoint under its ApiInterface path ("Login", "DMT/...", "/Recharge/..."). */
    public synchronized void on(String path, Endpoint endpoint) {
        endpoints.put(path.startsWith("/") ? path : BASE_PATH + path, endpoint);
    }

    /** The answer object: keys and values in turn, kept in order. */
    public static Map<String, Object> answer(Object... keysAndValues) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            answer.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return answer;
    }

    public static String roleName(String role) {
        switch (role) {
            case "4":
                return "Master";
            case "5":
                return "Distributor";
            case "6":
                return "FOS";
            default:
                return "Retailer";
        }
    }

    public synchronized User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The user whose session the request's Tokenid names, or null (answer "9" then). */
    public synchronized User user(Map<String, String> form) {
        return tokens.get(form.get("Tokenid"));
    }

    public synchronized String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** Today as the app writes dates: MM/dd/yyyy. */
    public static String today() {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
    }

    /** Parses a date the app sent (MM/dd/yyyy or M/d/yyyy). */
    public static LocalDate date(String text) {
        return LocalDate.parse(text.trim(), DATE);
    }

    /** Moves the user's balance by amount (negative for a debit) and writes its ledger row. */
    public synchronized LedgerRow post(User user, double amount, String type, String txnId, String remark) {
        LedgerRow row = new LedgerRow();
        row.userId = user.id;
        row.date = today();
        row.time = LocalTime.now().withNano(0).toString();
        row.txnId = txnId;
        row.type = type;
        row.remark = remark;
        row.opening = user.balance;
        row.credit = Math.max(amount, 0);
        row.debit = Math.max(-amount, 0);
        user.balance += amount;
        row.closing = user.balance;
        ledger.add(row);
        return row;
    }

    /**
     * Why a recharge or bill payment of amount is refused, or null: the PIN when the PIN flag asks for
     * one ("0": the app sends the PIN typed on its PIN screen), then the wallet.
     */
    public synchronized String refusal(User user, String pin, double amount) {
        if ("0".equals(pinCheck) && !user.pin.equals(pin)) {
            return "Invalid PIN";
        }
        if (amount <= 0) {
            return "Invalid amount";
        }
        if (amount > user.balance) {
            return "Insufficient balance";
        }
        return null;
    }

    /** Debits a recharge or bill payment from the user's wallet and records it as taken (SUCCESS). */
    public synchronized void record(User user, Recharge recharge, String type, String remark) {
        recharge.userId = user.id;
        recharge.status = "SUCCESS";
        LedgerRow row = post(user, -recharge.amount, type, recharge.id, remark);
        recharge.date = row.date;
        recharge.time = row.time;
        recharges.add(recharge);
    }

    /** Makes a new OTP for the mobile (or other key) and "sends" it: prints it to the console. */
    public synchronized String newOtp(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        otps.put(mobile, code);
        System.out.println("[stand-in SMS] OTP for " + mobile + ": " + code);
        return code;
    }

    /** The latest OTP made for the mobile and not used yet, or null. */
    public synchronized String latestOtp(String mobile) {
        return otps.get(mobile);
    }

    /** True when the code is the mobile's latest OTP; that OTP is then used up. */
    public synchronized boolean useOtp(String mobile, String code) {
        if (code == null || !code.equals(otps.get(mobile))) {
            return false;
        }
        otps.remove(mobile);
        return true;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            Map<String, String> form = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), form);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            }
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                Endpoint endpoint = endpoints.get(path);
                if (endpoint == null) {
                    status = 404;
                    body = "{}";
                    System.out.println("[stand-in] no endpoint for " + exchange.getRequestMethod() + " " + path);
                } else {
                    body = gson.toJson(endpoint.answer(form));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String encoded, Map<String, String> form) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
