/*
 * Stand-in for the asset-location server that the app (com.jalriza.locator) calls: the SOAP 1.1 web services under
 * /asset-manager-web/services/<Service> and the icon files under /asset-manager-web/. The real server cannot be had
 * for tests, so this small in-process server answers the 35 operations the app's jobs call, from the data set in
 * stubs/server/data.xml. It computes every answer from the request: searches filter, sort and page; the area view
 * counts; the status change and the current application are kept. Its licence service always answers valid=false.
 *
 * Start: java stubs/server/standin/SoapServer.java <port> [data file]   (from the repository root)
 * Tests: SoapServer s = SoapServer.start(0); ... s.port() ... s.stop();
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class SoapServer {

    static final String CONTEXT = "/asset-manager-web/";
    static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    static final String DEFAULT_DATA = "stubs/server/data.xml";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Data data;

    private SoapServer(int port, Path dataFile) throws IOException {
        this.data = Data.load(dataFile);
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.createContext(CONTEXT, this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with a fresh copy of the default data set on 127.0.0.1 (port 0 = any free port). */
    public static SoapServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_DATA));
    }

    public static SoapServer start(int port, Path dataFile) throws IOException {
        return new SoapServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The application code that the user last chose with setCurrentApplication ("" = all, null = never set). */
    public String currentApplication(String username) {
        return data.currentApplication.get(username);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: SoapServer <port> [data file, default " + DEFAULT_DATA + "]");
            System.exit(2);
        }
        SoapServer s = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
        System.out.println("stand-in server listening on http://127.0.0.1:" + s.port() + CONTEXT);
    }

    // ------------------------------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String rest = path.substring(CONTEXT.length());
            if (rest.startsWith("services/")) {
                if (!"POST".equals(ex.getRequestMethod())) {
                    send(ex, 405, null, null);
                    return;
                }
                User user = authenticate(ex.getRequestHeaders().getFirst("Authorization"));
                if (user == null) {
                    ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"asset-manager-web\"");
                    send(ex, 401, null, null);
                    return;
                }
                byte[] body = ex.getRequestBody().readAllBytes();
                String service = rest.substring("services/".length());
                String reply;
                int status = 200;
                try {
                    reply = soap(service, body, user);
                } catch (Fault f) {
                    status = 500;
                    reply = faultEnvelope(f.code, f.getMessage());
                } catch (RuntimeException e) {
                    status = 500;
                    reply = faultEnvelope("soap:Server", String.valueOf(e));
                }
                send(ex, status, "text/xml;charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod()) && data.imagePaths.contains(rest)) {
                send(ex, 200, "image/png", Png.solid("file:" + rest, 48, 48));
            } else {
                send(ex, 404, null, null);
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private User authenticate(String header) {
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        String pair;
        try {
            pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = pair.indexOf(':');
        if (colon < 0) return null;
        User u = data.usersByName.get(pair.substring(0, colon));
        return u != null && u.password.equals(pair.substring(colon + 1)) ? u : null;
    }

    // ------------------------------------------------------------------------------------------------------------
    // SOAP envelope

    static final class Fault extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fault(String message) {
            this("soap:Client", message);
        }

        Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final String ENVELOPE_START = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\""
            + SOAP_ENV + "\" xmlns:xsi=\"" + XSI + "\"><soap:Body>";
    private static final String ENVELOPE_END = "</soap:Body></soap:Envelope>";

    private static String faultEnvelope(String code, String message) {
        Xml x = new Xml();
        x.open("soap:Fault").leaf("faultcode", code).leaf("faultstring", message).close("soap:Fault");
        return ENVELOPE_START + x + ENVELOPE_END;
    }

    private String soap(String service, byte[] body, User user) {
        Document doc;
        try {
            DocumentBuilder b = Data.parser(true);
            b.setErrorHandler(new org.xml.sax.helpers.DefaultHandler());
            doc = b.parse(new ByteArrayInputStream(body));
        } catch (Exception e) {
            throw new Fault("malformed request: " + e.getMessage());
        }
        Element env = doc.getDocumentElement();
        if (!"Envelope".equals(env.getLocalName())) throw new Fault("no SOAP Envelope");
        Element soapBody = child(env, "Body");
        if (soapBody == null) throw new Fault("no SOAP Body");
        Element op = firstChild(soapBody);
        if (op == null) throw new Fault("empty SOAP Body");
        String name = op.getLocalName();
        Call c = new Call(op, user);
        String ns = op.getNamespaceURI();
        String respName = (ns == null ? "" : "ns:") + name + "Response";
        String nsDecl = ns == null ? "" : " xmlns:ns=\"" + Xml.escape(ns) + "\"";
        String out;
        synchronized (data) {
            out = dispatch(service, name, c);
        }
        if (out == null) return ENVELOPE_START + "<" + respName + nsDecl + "/>" + ENVELOPE_END;
        return ENVELOPE_START + "<" + respName + nsDecl + ">" + out + "</" + respName + ">" + ENVELOPE_END;
    }

    /** The request's operation element, the caller, and the name the answer's out element takes. */
    static final class Call {
        final Element op;
        final User user;
        final String out;

        Call(Element op, User user) {
            this.op = op;
            this.user = user;
            this.out = op.getNamespaceURI() == null ? "out" : "ns:out";
        }

        Element arg(String name) {
            Element e = child(op, name);
            return e == null || isNil(e) ? null : e;
        }

        Long id(String name) {
            return parseLong(arg(name), name);
        }

        long requiredId(String name) {
            Long v = id(name);
            if (v == null) throw new Fault("argument " + name + " is missing");
            return v;
        }

        Integer integer(String name) {
            Long v = parseLong(arg(name), name);
            return v == null ? null : Math.toIntExact(v);
        }

        String string(String name) {
            Element e = arg(name);
            return e == null ? null : e.getTextContent();
        }
    }

    // ------------------------------------------------------------------------------------------------------------
    // Operations

    private String dispatch(String service, String op, Call c) {
        Data d = data;
        switch (service) {
            case "UserAPIService":
                if (op.equals("findCurrentUserWithPermissions")) return Writers.user(new Xml(), c.out, c.user).toString();
                break;
            case "LicenseAPIService":
                if (op.equals("getInstalledLicense")) {
                    // No licence is installed that covers this server: the answer is always invalid.
                    return new Xml().open(c.out).leaf("expiryDate", "2000-01-01T00:00:00.000Z").leaf("trialLicense", "false")
                            .leaf("valid", "false").close(c.out).toString();
                }
                break;
            case "SystemAPIService":
                // The service's one operation: the server's version string.
                if (op.startsWith("get") && op.endsWith("Version")) return new Xml().leaf(c.out, d.version).toString();
                break;
            case "AreaAPIService":
                switch (op) {
                    case "findAllMaps":
                        return list(c.out, d.maps.values(), (x, m) -> Writers.mapSummary(x, "MapDTO", m));
                    case "findMapById": {
                        MapDef m = d.maps.get(c.requiredId("in0"));
                        return m == null ? nil(c) : Writers.map(new Xml(), c.out, m).toString();
                    }
                    case "findZonesByMapId": {
                        MapDef m = d.maps.get(c.requiredId("in0"));
                        return list(c.out, m == null ? List.of() : m.allZones, (x, z) -> Writers.zone(x, "ZoneDTO", z, false));
                    }
                    case "findRootZoneTreeByMapID": {
                        MapDef m = d.maps.get(c.requiredId("in0"));
                        return list(c.out, m == null ? List.of() : m.zones, (x, z) -> Writers.zone(x, "ZoneDTO", z, true));
                    }
                    case "findRootAreaTree":
                        return Writers.areaTree(new Xml(), c.out, d.rootArea, false).toString();
                    case "findPopulatedAreaById": {
                        Area a = d.areas.get(c.requiredId("in0"));
                        return a == null ? nil(c) : Writers.areaTree(new Xml(), c.out, a, true).toString();
                    }
                }
                break;
            case "CategoryAPIService":
                if (op.equals("findRootCategoryTree")) return Writers.category(new Xml(), c.out, d.rootCategory, false).toString();
                if (op.equals("findPopulatedCategoryById")) {
                    Category cat = d.categories.get(c.requiredId("in0"));
                    return cat == null ? nil(c) : Writers.category(new Xml(), c.out, cat, true).toString();
                }
                break;
            case "DepartmentAPIService":
                if (op.equals("findRootDepartmentTree")) return Writers.department(new Xml(), c.out, d.rootDepartment).toString();
                break;
            case "AssetBusinessStatusAPIService":
                if (op.equals("findAllAssetBusinessStatuses")) {
                    return list(c.out, d.statuses.values(), (x, s) -> Writers.status(x, "AssetBusinessStatusDTO", s));
                }
                break;
            case "GroupAPIService":
                if (op.equals("findAllGroups")) return list(c.out, d.groups.values(), (x, g) -> Writers.group(x, "GroupDTO", g));
                break;
            case "ApplicationAPIService":
                if (op.equals("findAllApplications")) {
                    return list(c.out, d.applications.values(), (x, a) -> Writers.application(x, "ApplicationDTO", a));
                }
                if (op.equals("setCurrentApplication")) {
                    String code = c.string("in0");
                    if (code == null) code = "";
                    if (!code.isEmpty() && !d.applications.containsKey(code)) throw new Fault("unknown application " + code);
                    d.currentApplication.put(c.user.username, code);
                    return null;
                }
                break;
            case "ImageAPIService":
                if (op.equals("retrieveUserImage")) {
                    User u = d.usersById.get(c.requiredId("in0"));
                    return image(c, u == null ? null : u.photo, "user:" + (u == null ? "" : u.id));
                }
                if (op.equals("retrieveAssetImage")) {
                    Asset a = d.assets.get(c.requiredId("in0"));
                    return image(c, a == null ? null : a.photo, "asset:" + (a == null ? "" : a.id));
                }
                break;
            case "SavedSearchApiService":
                if (op.equals("findMySavedSearches")) {
                    String type = c.string("in0");
                    List<SavedSearch> mine = new ArrayList<>();
                    for (SavedSearch s : d.savedSearches.values()) {
                        if ((type == null || type.equals(s.type)) && (s.owner == c.user || s.isPublic)) mine.add(s);
                    }
                    return list(c.out, mine, (x, s) -> Writers.savedSearch(x, "SavedSearchDTO", s));
                }
                break;
            case "LocatorInternalAPIService":
                return locatorInternal(op, c);
            case "LocatorAPIService":
                if (op.equals("findTagCurrentLocation")) {
                    String mac = c.string("in0");
                    for (Asset a : d.assets.values()) {
                        if (a.tag != null && mac != null && a.tag.deviceId.equalsIgnoreCase(mac.trim())) {
                            return Writers.location(new Xml(), c.out, a, Layout.ALL).toString();
                        }
                    }
                    return nil(c);
                }
                break;
            case "AssetAPIService":
                if (op.equals("findPopulatedAssetById")) {
                    Asset a = d.assets.get(c.requiredId("in0"));
                    return a == null ? nil(c) : Writers.asset(new Xml(), c.out, a, Layout.ALL).toString();
                }
                if (op.equals("updateAssetByLayout")) return updateAsset(c);
                break;
            case "MeasurementApiService":
                if (op.equals("findAssetMeasurementResult")) {
                    Asset a = d.assets.get(c.requiredId("in0"));
                    Integer type = c.integer("in1");
                    if (a == null) return nil(c);
                    if (type == null || (type != 0 && type != 1)) throw new Fault("unknown measurement type " + type);
                    return Writers.measurement(new Xml(), c.out, a.measurements.get(type), type, a.reportedAt).toString();
                }
                break;
            case "EventAPIService":
                if (op.equals("findEventsBySearchCriteria")) return events(c);
                break;
            default:
                throw new Fault("unknown service " + service);
        }
        throw new Fault("unknown operation " + op + " of " + service);
    }

    private static String nil(Call c) {
        return new Xml().nil(c.out).toString();
    }

    private static <T> String list(String name, Collection<T> items, BiConsumer<Xml, T> item) {
        return new Xml().list(name, items, item).toString();
    }

    private static String image(Call c, int[] size, String key) {
        Integer w = c.integer("in1"), h = c.integer("in2");
        if (size == null) return nil(c);
        double scale = 1.0;
        if (w != null && w > 0) scale = Math.min(scale, w / (double) size[0]);
        if (h != null && h > 0) scale = Math.min(scale, h / (double) size[1]);
        int nw = Math.max(1, (int) Math.round(size[0] * scale)), nh = Math.max(1, (int) Math.round(size[1] * scale));
        Xml x = new Xml().open(c.out).open("image")
                .leaf("data", Base64.getEncoder().encodeToString(Png.solid(key, nw, nh)))
                .leaf("height", nh).leaf("imageFormat", "PNG").leaf("width", nw).close("image")
                .leaf("newHeight", nh).leaf("newWidth", nw).leaf("scaleChange", Num.plain(scale)).close(c.out);
        return x.toString();
    }

    private String locatorInternal(String op, Call c) {
        Data d = data;
        switch (op) {
            case "findAssetsCurrentLocationBySearchCriteria": {
                Element in0 = c.arg("in0");
                Criteria cr = new Criteria();
                if (in0 != null) {
                    cr.freeText = text(child(in0, "searchInAny"));
                    cr.activityStatus = text(child(in0, "activityStatus"));
                }
                return queryResult(c, d.select(cr), Layout.parse(c.arg("in1")), Query.parse(c.arg("in2")), null);
            }
            case "findAssetsCurrentLocationByLocatorSearchCriteria":
                return queryResult(c, d.select(Criteria.parse(c.arg("in0"))), Layout.parse(c.arg("in1")),
                        Query.parse(c.arg("in2")), null);
            case "findAssetsNearAssetByLocatorSearchCriteria":
                return near(c, d.assets.get(c.id("in0")), c.integer("in1"), Criteria.parse(c.arg("in2")),
                        Layout.parse(c.arg("in3")), Query.parse(c.arg("in4")));
            case "findAssetsCurrentLocationBySavedSearch": {
                SavedSearch s = d.visibleSearch(c.requiredId("in0"), c.user);
                return queryResult(c, s == null ? List.of() : d.select(s.criteria), Layout.parse(c.arg("in1")),
                        Query.parse(c.arg("in2")), null);
            }
            case "findAssetsNearAssetBySavedSearch": {
                // Arguments as declared: in0 = saved search, in1 = distance, in2 = the asset to search near.
                SavedSearch s = d.visibleSearch(c.requiredId("in0"), c.user);
                return near(c, d.assets.get(c.id("in2")), c.integer("in1"), s == null ? null : s.criteria,
                        Layout.parse(c.arg("in3")), Query.parse(c.arg("in4")));
            }
            case "findAssetsCurrentLocationBySavedSearch1": {
                List<Long> areaIds = longs(c.arg("in0"), "in0");
                SavedSearch s = d.visibleSearch(c.requiredId("in1"), c.user);
                List<Asset> found = new ArrayList<>();
                if (s != null) {
                    for (Asset a : d.select(s.criteria)) {
                        if (areaIds == null || areaIds.isEmpty() || d.inAnyArea(a, areaIds)) found.add(a);
                    }
                }
                return queryResult(c, found, Layout.parse(c.arg("in2")), Query.parse(c.arg("in3")), null);
            }
            case "findAssetCurrentLocation": {
                Asset a = d.assets.get(c.requiredId("in0"));
                return a == null ? nil(c) : Writers.locationInternal(new Xml(), c.out, a, Layout.ALL).toString();
            }
            case "getAreaHighLevelViewByLocatorSearchCriteria":
                return areaView(c, d.rootArea, Criteria.parse(c.arg("in0")));
            case "getAreaHighLevelViewBySavedSearch": {
                SavedSearch s = d.visibleSearch(c.requiredId("in0"), c.user);
                return s == null ? nil(c) : areaView(c, d.rootArea, s.criteria);
            }
            case "getAreaHighLevelViewByAreaIdAndLocatorSearchCriteria":
                return areaView(c, d.areas.get(c.requiredId("in0")), Criteria.parse(c.arg("in1")));
            case "getAreaHighLevelViewByAreaIdAndSavedSearch": {
                SavedSearch s = d.visibleSearch(c.requiredId("in1"), c.user);
                return s == null ? nil(c) : areaView(c, d.areas.get(c.requiredId("in0")), s.criteria);
            }
        }
        throw new Fault("unknown operation " + op + " of LocatorInternalAPIService");
    }

    private String near(Call c, Asset anchor, Integer distance, Criteria cr, Layout layout, Query q) {
        List<Asset> found = new ArrayList<>();
        Map<Asset, Double> dist = new HashMap<>();
        if (anchor != null && cr != null) {
            for (Asset a : data.select(cr)) {
                if (a.map != anchor.map) continue;
                double dd = Math.hypot(a.x - anchor.x, a.y - anchor.y);
                if (distance == null || dd <= distance) {
                    found.add(a);
                    dist.put(a, dd);
                }
            }
        }
        Comparator<Asset> byDistance = Comparator.comparingDouble(dist::get);
        return queryResult(c, found, layout, q, byDistance);
    }

    private String queryResult(Call c, List<Asset> found, Layout layout, Query q, Comparator<Asset> order) {
        List<Asset> sorted = new ArrayList<>(found);
        Comparator<Asset> cmp = order != null ? order : q.comparator();
        sorted.sort(cmp == null ? Comparator.comparingLong(a -> a.id) : cmp.thenComparingLong(a -> a.id));
        int total = sorted.size();
        int size = q.pageSize == null || q.pageSize <= 0 ? Math.max(total, 1) : q.pageSize;
        int pageNo = q.pageNo == null || q.pageNo < 1 ? 1 : q.pageNo;
        int from = Math.min(total, (pageNo - 1) * size), to = Math.min(total, from + size);
        List<Asset> page = sorted.subList(from, to);
        Xml x = new Xml().open(c.out);
        x.list("locations", page, (xx, a) -> Writers.locationInternal(xx, "LocationInternalDTO", a, layout));
        Writers.page(x, "page", pageNo, size, total, from, to);
        return x.close(c.out).toString();
    }

    private String areaView(Call c, Area area, Criteria cr) {
        if (area == null) return nil(c);
        List<Asset> matching = data.select(cr);
        return Writers.areaData(new Xml(), c.out, area, matching, data).toString();
    }

    private String updateAsset(Call c) {
        Element in0 = c.arg("in0");
        if (in0 == null) throw new Fault("argument in0 is missing");
        Asset a = data.assets.get(parseLong(child(in0, "id"), "in0/id"));
        if (a == null) throw new Fault("unknown asset " + text(child(in0, "id")));
        Element st = child(in0, "assetBusinessStatus");
        if (st != null && !isNil(st)) {
            Status s = data.statuses.get(parseLong(child(st, "id"), "assetBusinessStatus/id"));
            if (s == null) throw new Fault("unknown business status " + text(child(st, "id")));
            a.status = s;
        }
        // Scalar fields as sent; the relations (categories, tags, custom properties, departments, groups, image) are
        // only replaced when the layout asks for them, and the app sends a layout of all false.
        String name = text(child(in0, "name"));
        if (name != null && !name.isBlank()) a.name = name;
        if (child(in0, "description") != null) a.description = text(child(in0, "description"));
        if (child(in0, "serialNo") != null) a.serialNo = text(child(in0, "serialNo"));
        a.version++;
        a.modified = System.currentTimeMillis();
        return Writers.asset(new Xml(), c.out, a, Layout.ALL).toString();
    }

    private String events(Call c) {
        Element in0 = c.arg("in0");
        Long assetId = null;
        String status = null;
        Long from = null;
        if (in0 != null) {
            assetId = parseLong(child(in0, "assetId"), "assetId");
            status = text(child(in0, "eventStatus"));
            String fromDate = text(child(in0, "fromDate"));
            if (fromDate != null && !fromDate.isBlank()) from = Dates.parse(fromDate);
        }
        Query q = Query.parse(c.arg("in1"));
        EventLayout layout = EventLayout.parse(c.arg("in2"));
        List<Event> found = new ArrayList<>();
        for (Event e : data.events) {
            if (assetId != null && e.asset.id != assetId) continue;
            if (status != null && !status.equals(e.status)) continue;
            if (from != null && e.created < from) continue;
            found.add(e);
        }
        found.sort(Comparator.comparingLong((Event e) -> -e.created).thenComparingLong(e -> e.id));
        int total = found.size();
        int size = q.pageSize == null || q.pageSize <= 0 ? Math.max(total, 1) : q.pageSize;
        int pageNo = q.pageNo == null || q.pageNo < 1 ? 1 : q.pageNo;
        int fromRow = Math.min(total, (pageNo - 1) * size), toRow = Math.min(total, fromRow + size);
        Xml x = new Xml().open(c.out);
        x.list("events", found.subList(fromRow, toRow), (xx, e) -> Writers.event(xx, "EventDTO", e, layout));
        Writers.page(x, "page", pageNo, size, total, fromRow, toRow);
        return x.close(c.out).toString();
    }

    // ------------------------------------------------------------------------------------------------------------
    // Request parsing helpers (local names only)

    static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(localName(n))) return (Element) n;
        }
        return null;
    }

    static Element firstChild(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return (Element) n;
        }
        return null;
    }

    static List<Element> children(Element parent) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) out.add((Element) n);
        }
        return out;
    }

    static String localName(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    static boolean isNil(Element e) {
        String v = e.getAttributeNS(XSI, "nil");
        if (v.isEmpty()) v = e.getAttributeNS(XSI, "null");
        return "true".equals(v) || "1".equals(v);
    }

    /** Text of an element, or null when it is missing or nil. */
    static String text(Element e) {
        return e == null || isNil(e) ? null : e.getTextContent();
    }

    static Long parseLong(Element e, String what) {
        String t = text(e);
        if (t == null) return null;
        try {
            return Long.parseLong(t.trim());
        } catch (NumberFormatException ex) {
            throw new Fault(what + " is not a number: " + t);
        }
    }

    /** An ArrayOfLong: null when missing or nil, else the values of its children. */
    static List<Long> longs(Element e, String what) {
        if (e == null || isNil(e)) return null;
        List<Long> out = new ArrayList<>();
        for (Element item : children(e)) {
            Long v = parseLong(item, what);
            if (v != null) out.add(v);
        }
        return out;
    }

    static boolean flag(Element parent, String name) {
        return parent != null && "true".equalsIgnoreCase(String.valueOf(text(child(parent, name))).trim());
    }

    /** AssetLocatorSearchCriteriaDTO; also the criteria a saved search stores. A null or empty list: no restriction. */
    static final class Criteria {
        String freeText, activityStatus;
        List<Long> areaMaps, areas, assets, businessStatuses, categories, departments, groups, zones;

        static Criteria parse(Element e) {
            Criteria c = new Criteria();
            if (e == null) return c;
            c.freeText = text(child(e, "freeText"));
            c.areaMaps = longs(child(e, "areaMaps"), "areaMaps");
            c.areas = longs(child(e, "areas"), "areas");
            c.assets = longs(child(e, "assets"), "assets");
            c.businessStatuses = longs(child(e, "businessStatuses"), "businessStatuses");
            c.categories = longs(child(e, "categories"), "categories");
            c.departments = longs(child(e, "departments"), "departments");
            c.groups = longs(child(e, "groups"), "groups");
            c.zones = longs(child(e, "zones"), "zones");
            return c;
        }
    }

    /** QueryDTO: the first order, and paging. */
    static final class Query {
        String property;
        boolean ascending = true, ignoreCase = true;
        Integer pageNo, pageSize;

        static Query parse(Element e) {
            Query q = new Query();
            if (e == null) return q;
            Element orders = child(e, "orders");
            if (orders != null && !isNil(orders)) {
                Element first = firstChild(orders);
                if (first != null && !isNil(first)) {
                    q.property = text(child(first, "propertyName"));
                    Element asc = child(first, "ascending");
                    if (text(asc) != null) q.ascending = flag(first, "ascending");
                    Element ic = child(first, "ignoreCase");
                    if (text(ic) != null) q.ignoreCase = flag(first, "ignoreCase");
                }
            }
            Long no = parseLong(child(e, "pageNo"), "pageNo"), size = parseLong(child(e, "pageSize"), "pageSize");
            q.pageNo = no == null ? null : Math.toIntExact(no);
            q.pageSize = size == null ? null : Math.toIntExact(size);
            return q;
        }

        Comparator<Asset> comparator() {
            if (property == null) return null;
            Comparator<String> strings = ignoreCase ? String.CASE_INSENSITIVE_ORDER : Comparator.naturalOrder();
            Comparator<String> nullable = Comparator.nullsLast(strings);
            Comparator<Asset> c;
            switch (property) {
                case "name":
                    c = Comparator.comparing(a -> a.name, nullable);
                    break;
                case "primaryCategory.name":
                    c = Comparator.comparing(a -> a.categories.get(0).name, nullable);
                    break;
                case "assetBusinessStatus.name":
                    c = Comparator.comparing(a -> a.status.name, nullable);
                    break;
                case "lastLocationReport.map":
                    c = Comparator.comparing(a -> a.map.name, nullable);
                    break;
                case "lastLocationReport.dateCreated":
                    c = Comparator.comparingLong(a -> a.reportedAt);
                    break;
                default:
                    throw new Fault("cannot sort by " + property);
            }
            return ascending ? c : c.reversed();
        }
    }

    /** AssetEntitiesLayout. Categories, tags and custom properties are always written (the rows need them). */
    static final class Layout {
        static final Layout ALL = new Layout(true, true, true);
        final boolean departments, groups, image;

        Layout(boolean departments, boolean groups, boolean image) {
            this.departments = departments;
            this.groups = groups;
            this.image = image;
        }

        static Layout parse(Element e) {
            if (e == null) return new Layout(false, false, false);
            return new Layout(flag(e, "fetchDepartments"), flag(e, "fetchGroups"), flag(e, "fetchImage"));
        }
    }

    static final class EventLayout {
        final boolean asset, spec, map, zones;

        EventLayout(boolean asset, boolean spec, boolean map, boolean zones) {
            this.asset = asset;
            this.spec = spec;
            this.map = map;
            this.zones = zones;
        }

        static EventLayout parse(Element e) {
            if (e == null) return new EventLayout(false, true, false, false);
            return new EventLayout(flag(e, "fetchAsset"), flag(e, "fetchEventSpec"), flag(e, "fetchMap"), flag(e, "fetchZones"));
        }
    }

    // ------------------------------------------------------------------------------------------------------------
    // Data set

    static final class User {
        long id;
        String username, password, firstName, lastName, jobTitle, dateFormat, timeZone, temperatureUnit, language;
        int[] photo;
        List<Role> roles = new ArrayList<>();
    }

    static final class Role {
        long id;
        String name;
        List<String[]> permissions = new ArrayList<>(); // id, authority, name
    }

    static final class Application {
        String code, name;
    }

    static final class Area {
        long id;
        int sequence;
        String name;
        Area parent;
        List<Area> children = new ArrayList<>();
        MapDef map;

        boolean within(Area other) {
            for (Area a = this; a != null; a = a.parent) if (a == other) return true;
            return false;
        }
    }

    static final class MapDef {
        long id;
        String name;
        int width, height;
        Area area;
        List<Zone> zones = new ArrayList<>(), allZones = new ArrayList<>();
    }

    static final class Zone {
        long id;
        String name, color;
        Zone parent;
        List<Zone> children = new ArrayList<>();
        int[][] points;

        boolean contains(int x, int y) {
            boolean in = false;
            for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
                int xi = points[i][0], yi = points[i][1], xj = points[j][0], yj = points[j][1];
                if ((yi > y) != (yj > y) && x < (double) (xj - xi) * (y - yi) / (yj - yi) + xi) in = !in;
            }
            return in;
        }

        boolean within(Zone other) {
            for (Zone z = this; z != null; z = z.parent) if (z == other) return true;
            return false;
        }
    }

    static final class Category {
        long id;
        String name, icon;
        Category parent;
        List<Category> children = new ArrayList<>();
        List<Status> statuses = new ArrayList<>();

        boolean within(Category other) {
            for (Category c = this; c != null; c = c.parent) if (c == other) return true;
            return false;
        }
    }

    static final class Status {
        long id;
        String name, icon;
    }

    static final class Department {
        long id;
        String name;
        Department parent;
        List<Department> children = new ArrayList<>();
    }

    static final class Group {
        long id;
        String name;
    }

    static final class PropertyDef {
        long id;
        String name, type, defaultValue;
        List<String[]> values = new ArrayList<>(); // id, value, icon
    }

    static final class Tag {
        long id;
        String deviceId, battery;
        String capacity;
    }

    static final class Measurement {
        double value, min, max, gap;

        String status() {
            if (value >= min && value <= max) return "OK";
            if (value >= min - gap && value <= max + gap) return "WARNING";
            return "CRITICAL";
        }
    }

    static final class Asset {
        long id, created, modified, reportedAt;
        int version, x, y;
        String name, serialNo, application, description;
        String activityStatus = "ACTIVE";
        List<Category> categories = new ArrayList<>();
        Status status;
        List<Department> departments = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
        int[] photo;
        Tag tag;
        List<Object[]> properties = new ArrayList<>(); // PropertyDef, value
        Map<Integer, Measurement> measurements = new HashMap<>();
        MapDef map;
        Zone zone;
        boolean faded;
    }

    static final class EventType {
        long id;
        String name, icon, application;
    }

    static final class EventSpec {
        long id;
        String name, priority;
        EventType type;
    }

    static final class Event {
        long id, created;
        Asset asset;
        EventSpec spec;
        String status;
    }

    static final class SavedSearch {
        long id;
        String name, icon, type = "ASSET_LOCATOR_SEARCH";
        Application application;
        User owner;
        boolean isPublic;
        long created;
        Criteria criteria;
    }

    static final class Data {
        final long started = System.currentTimeMillis();
        String version;
        final Map<String, User> usersByName = new LinkedHashMap<>();
        final Map<Long, User> usersById = new LinkedHashMap<>();
        final Map<Long, Role> roles = new LinkedHashMap<>();
        final Map<String, Application> applications = new LinkedHashMap<>();
        final Map<Long, Area> areas = new LinkedHashMap<>();
        final Map<Long, MapDef> maps = new LinkedHashMap<>();
        final Map<Long, Zone> zones = new LinkedHashMap<>();
        final Map<Long, Status> statuses = new LinkedHashMap<>();
        final Map<Long, Category> categories = new LinkedHashMap<>();
        final Map<Long, Department> departments = new LinkedHashMap<>();
        final Map<Long, Group> groups = new LinkedHashMap<>();
        final Map<Long, PropertyDef> propertyDefs = new LinkedHashMap<>();
        final Map<Long, EventType> eventTypes = new LinkedHashMap<>();
        final Map<Long, EventSpec> eventSpecs = new LinkedHashMap<>();
        final Map<Long, Asset> assets = new LinkedHashMap<>();
        final List<Event> events = new ArrayList<>();
        final Map<Long, SavedSearch> savedSearches = new LinkedHashMap<>();
        final Set<String> imagePaths = ConcurrentHashMap.newKeySet();
        final Map<String, String> currentApplication = new ConcurrentHashMap<>();
        Area rootArea;
        Category rootCategory;
        Department rootDepartment;

        SavedSearch visibleSearch(long id, User user) {
            SavedSearch s = savedSearches.get(id);
            return s != null && (s.owner == user || s.isPublic) ? s : null;
        }

        boolean inAnyArea(Asset a, List<Long> areaIds) {
            for (Long id : areaIds) {
                Area area = areas.get(id);
                if (area != null && a.map.area.within(area)) return true;
            }
            return false;
        }

        /** The located assets that match every given criterion (AND), any value of a list (OR). */
        List<Asset> select(Criteria c) {
            List<Asset> out = new ArrayList<>();
            for (Asset a : assets.values()) if (matches(a, c)) out.add(a);
            return out;
        }

        boolean matches(Asset a, Criteria c) {
            if (a.map == null) return false;
            if (c.activityStatus != null && !c.activityStatus.equals(a.activityStatus)) return false;
            if (c.freeText != null && !c.freeText.isBlank()) {
                String t = c.freeText.trim().toLowerCase();
                boolean hit = contains(a.name, t) || contains(a.application, t) || contains(a.serialNo, t)
                        || contains(a.description, t) || (a.tag != null && contains(a.tag.deviceId, t));
                if (!hit) return false;
            }
            if (restricts(c.assets) && !c.assets.contains(a.id)) return false;
            if (restricts(c.areaMaps) && !c.areaMaps.contains(a.map.id)) return false;
            if (restricts(c.areas) && !inAnyArea(a, c.areas)) return false;
            if (restricts(c.zones)) {
                boolean hit = false;
                for (Long id : c.zones) {
                    Zone z = zones.get(id);
                    if (z != null && a.zone != null && a.zone.within(z)) hit = true;
                }
                if (!hit) return false;
            }
            if (restricts(c.categories)) {
                boolean hit = false;
                for (Long id : c.categories) {
                    Category want = categories.get(id);
                    for (Category have : a.categories) if (want != null && have.within(want)) hit = true;
                }
                if (!hit) return false;
            }
            if (restricts(c.departments) && a.departments.stream().noneMatch(d -> c.departments.contains(d.id))) return false;
            if (restricts(c.groups) && a.groups.stream().noneMatch(g -> c.groups.contains(g.id))) return false;
            if (restricts(c.businessStatuses) && !c.businessStatuses.contains(a.status.id)) return false;
            return true;
        }

        static boolean restricts(List<Long> l) {
            return l != null && !l.isEmpty();
        }

        static boolean contains(String s, String lowerNeedle) {
            return s != null && s.toLowerCase().contains(lowerNeedle);
        }

        // -------- loading

        /** A DOM parser; with a classpath that carries another javax.xml implementation, whichever one it finds. */
        static DocumentBuilder parser(boolean namespaceAware) throws Exception {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(namespaceAware);
            f.setIgnoringComments(true);
            f.setExpandEntityReferences(false);
            try {
                f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception notSupported) {
                // optional hardening, not every implementation has it
            }
            DocumentBuilder b = f.newDocumentBuilder();
            b.setErrorHandler(new org.xml.sax.helpers.DefaultHandler()); // errors become exceptions, not console output
            return b;
        }

        static Data load(Path file) throws IOException {
            Document doc;
            try (InputStream in = Files.newInputStream(file)) {
                doc = parser(false).parse(in);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException("cannot read " + file + ": " + e.getMessage(), e);
            }
            Data d = new Data();
            try {
                d.read(doc.getDocumentElement());
            } catch (RuntimeException e) {
                throw new IOException("bad data in " + file + ": " + e.getMessage(), e);
            }
            return d;
        }

        private void read(Element root) {
            version = req(root, "version");
            for (Element e : children(req(root, "roles", true))) {
                Role r = new Role();
                r.id = num(e, "id");
                r.name = req(e, "name");
                for (Element p : children(e)) r.permissions.add(new String[]{req(p, "id"), req(p, "authority"), req(p, "name")});
                roles.put(r.id, r);
            }
            for (Element e : children(req(root, "users", true))) {
                User u = new User();
                u.id = num(e, "id");
                u.username = req(e, "username");
                u.password = req(e, "password");
                u.firstName = req(e, "firstName");
                u.lastName = req(e, "lastName");
                u.jobTitle = opt(e, "jobTitle");
                u.dateFormat = req(e, "dateFormat");
                u.timeZone = req(e, "timeZone");
                u.temperatureUnit = req(e, "temperatureUnit");
                u.language = opt(e, "language");
                u.photo = size(opt(e, "photo"));
                for (long id : ids(opt(e, "roles"))) u.roles.add(ref(roles, id, "role"));
                usersByName.put(u.username, u);
                usersById.put(u.id, u);
            }
            for (Element e : children(req(root, "applications", true))) {
                Application a = new Application();
                a.code = req(e, "code");
                a.name = req(e, "name");
                applications.put(a.code, a);
            }
            rootArea = readArea(req(root, "area", true), null);
            for (Element e : children(req(root, "statuses", true))) {
                Status s = new Status();
                s.id = num(e, "id");
                s.name = req(e, "name");
                s.icon = icon(req(e, "icon"));
                statuses.put(s.id, s);
            }
            rootCategory = readCategory(req(root, "category", true), null);
            rootDepartment = readDepartment(req(root, "department", true), null);
            for (Element e : children(req(root, "groups", true))) {
                Group g = new Group();
                g.id = num(e, "id");
                g.name = req(e, "name");
                groups.put(g.id, g);
            }
            for (Element e : children(req(root, "propertyDefs", true))) {
                PropertyDef p = new PropertyDef();
                p.id = num(e, "id");
                p.name = req(e, "name");
                p.type = req(e, "type");
                p.defaultValue = opt(e, "default");
                if (p.type.equals("DATE") && p.defaultValue != null) Long.parseLong(p.defaultValue);
                for (Element v : children(e)) p.values.add(new String[]{req(v, "id"), req(v, "value"), icon(opt(v, "icon"))});
                propertyDefs.put(p.id, p);
            }
            for (Element e : children(req(root, "eventTypes", true))) {
                EventType t = new EventType();
                t.id = num(e, "id");
                t.name = req(e, "name");
                t.icon = icon(req(e, "icon"));
                t.application = opt(e, "application");
                eventTypes.put(t.id, t);
            }
            for (Element e : children(req(root, "eventSpecs", true))) {
                EventSpec s = new EventSpec();
                s.id = num(e, "id");
                s.name = req(e, "name");
                s.priority = oneOf(req(e, "priority"), "LOW", "MEDIUM", "HIGH", "CRITICAL");
                s.type = ref(eventTypes, num(e, "type"), "event type");
                eventSpecs.put(s.id, s);
            }
            for (Element e : children(req(root, "assets", true))) readAsset(e);
            for (Element e : children(req(root, "events", true))) {
                Event ev = new Event();
                ev.id = num(e, "id");
                ev.asset = ref(assets, num(e, "asset"), "asset");
                ev.spec = ref(eventSpecs, num(e, "spec"), "event spec");
                ev.status = oneOf(req(e, "status"), "NEW", "VIEWED", "CLOSED");
                ev.created = started - num(e, "minutesAgo") * 60_000L;
                events.add(ev);
            }
            for (Element e : children(req(root, "savedSearches", true))) {
                SavedSearch s = new SavedSearch();
                s.id = num(e, "id");
                s.name = req(e, "name");
                s.icon = icon(opt(e, "icon"));
                s.owner = ref(usersById, num(e, "owner"), "user");
                s.isPublic = Boolean.parseBoolean(req(e, "public"));
                s.application = ref(applications, req(e, "application"), "application");
                s.created = Dates.parse(req(e, "created"));
                Element c = req(e, "criteria", true);
                s.criteria = new Criteria();
                s.criteria.freeText = opt(c, "freeText");
                s.criteria.areas = ids(opt(c, "areas"));
                s.criteria.zones = ids(opt(c, "zones"));
                s.criteria.categories = ids(opt(c, "categories"));
                s.criteria.departments = ids(opt(c, "departments"));
                s.criteria.groups = ids(opt(c, "groups"));
                s.criteria.businessStatuses = ids(opt(c, "businessStatuses"));
                s.criteria.assets = ids(opt(c, "assets"));
                savedSearches.put(s.id, s);
            }
        }

        private Area readArea(Element e, Area parent) {
            Area a = new Area();
            a.id = num(e, "id");
            a.name = req(e, "name");
            a.parent = parent;
            a.sequence = parent == null ? 0 : parent.children.size();
            if (areas.put(a.id, a) != null) throw new IllegalArgumentException("duplicate area " + a.id);
            for (Element c : children(e)) {
                if (localName(c).equals("area")) {
                    a.children.add(readArea(c, a));
                } else if (localName(c).equals("map")) {
                    MapDef m = new MapDef();
                    m.id = num(c, "id");
                    m.name = req(c, "name");
                    m.width = (int) num(c, "width");
                    m.height = (int) num(c, "height");
                    m.area = a;
                    a.map = m;
                    maps.put(m.id, m);
                    for (Element z : children(c)) m.zones.add(readZone(z, null, m));
                    if (m.zones.size() < 2 || m.zones.size() > 4) throw new IllegalArgumentException("map " + m.id + ": 2-4 zones");
                }
            }
            return a;
        }

        private Zone readZone(Element e, Zone parent, MapDef m) {
            Zone z = new Zone();
            z.id = num(e, "id");
            z.name = req(e, "name");
            z.color = req(e, "color");
            if (!z.color.matches("#[0-9A-Fa-f]{6}")) throw new IllegalArgumentException("zone " + z.id + ": colour #RRGGBB");
            z.parent = parent;
            String[] pts = req(e, "points").trim().split("\\s+");
            if (pts.length < 4) throw new IllegalArgumentException("zone " + z.id + ": at least 4 points");
            z.points = new int[pts.length][];
            for (int i = 0; i < pts.length; i++) {
                String[] xy = pts[i].split(",");
                z.points[i] = new int[]{Integer.parseInt(xy[0]), Integer.parseInt(xy[1])};
            }
            zones.put(z.id, z);
            m.allZones.add(z);
            for (Element c : children(e)) z.children.add(readZone(c, z, m));
            return z;
        }

        private Category readCategory(Element e, Category parent) {
            Category c = new Category();
            c.id = num(e, "id");
            c.name = req(e, "name");
            c.icon = icon(req(e, "icon"));
            c.parent = parent;
            for (long id : ids(opt(e, "statuses"))) c.statuses.add(ref(statuses, id, "status"));
            categories.put(c.id, c);
            for (Element ch : children(e)) c.children.add(readCategory(ch, c));
            return c;
        }

        private Department readDepartment(Element e, Department parent) {
            Department d = new Department();
            d.id = num(e, "id");
            d.name = req(e, "name");
            d.parent = parent;
            departments.put(d.id, d);
            for (Element ch : children(e)) d.children.add(readDepartment(ch, d));
            return d;
        }

        private void readAsset(Element e) {
            Asset a = new Asset();
            a.id = num(e, "id");
            a.name = req(e, "name");
            a.serialNo = opt(e, "serialNo");
            a.application = opt(e, "application");
            if (a.application != null) ref(applications, a.application, "application");
            a.description = opt(e, "description");
            for (long id : ids(req(e, "categories"))) a.categories.add(ref(categories, id, "category"));
            if (a.categories.isEmpty()) throw new IllegalArgumentException("asset " + a.id + ": no category");
            a.status = ref(statuses, num(e, "status"), "status");
            if (!a.categories.get(0).statuses.contains(a.status)) {
                throw new IllegalArgumentException("asset " + a.id + ": status not allowed for its primary category");
            }
            for (long id : ids(opt(e, "departments"))) a.departments.add(ref(departments, id, "department"));
            for (long id : ids(opt(e, "groups"))) a.groups.add(ref(groups, id, "group"));
            a.photo = size(opt(e, "photo"));
            a.created = Dates.parse(req(e, "created"));
            a.modified = a.created;
            for (Element c : children(e)) {
                switch (localName(c)) {
                    case "tag":
                        a.tag = new Tag();
                        a.tag.id = num(c, "id");
                        a.tag.deviceId = req(c, "deviceId");
                        a.tag.battery = oneOf(req(c, "battery"), "LOW", "MEDIUM", "HIGH", "UNSPECIFIED");
                        a.tag.capacity = opt(c, "capacity");
                        break;
                    case "property":
                        a.properties.add(new Object[]{ref(propertyDefs, num(c, "def"), "property definition"), req(c, "value")});
                        break;
                    case "measurement": {
                        Measurement m = new Measurement();
                        m.value = Double.parseDouble(req(c, "value"));
                        m.min = Double.parseDouble(req(c, "min"));
                        m.max = Double.parseDouble(req(c, "max"));
                        m.gap = Double.parseDouble(req(c, "gap"));
                        a.measurements.put((int) num(c, "type"), m);
                        break;
                    }
                    case "location": {
                        a.map = ref(maps, num(c, "map"), "map");
                        a.x = (int) num(c, "x");
                        a.y = (int) num(c, "y");
                        if (a.x < 0 || a.y < 0 || a.x >= a.map.width || a.y >= a.map.height) {
                            throw new IllegalArgumentException("asset " + a.id + ": point outside the map");
                        }
                        a.reportedAt = started - num(c, "minutesAgo") * 60_000L;
                        a.faded = Boolean.parseBoolean(opt(c, "faded"));
                        a.zone = innermostZone(a.map.zones, a.x, a.y);
                        break;
                    }
                    default:
                        throw new IllegalArgumentException("asset " + a.id + ": unknown element " + localName(c));
                }
            }
            assets.put(a.id, a);
        }

        private static Zone innermostZone(List<Zone> zs, int x, int y) {
            for (Zone z : zs) {
                if (z.contains(x, y)) {
                    Zone inner = innermostZone(z.children, x, y);
                    return inner != null ? inner : z;
                }
            }
            return null;
        }

        private String icon(String path) {
            if (path != null) imagePaths.add(path);
            return path;
        }

        private static String opt(Element e, String attr) {
            return e.hasAttribute(attr) ? e.getAttribute(attr) : null;
        }

        private static String req(Element e, String attr) {
            if (!e.hasAttribute(attr)) throw new IllegalArgumentException(e.getTagName() + " needs " + attr);
            return e.getAttribute(attr);
        }

        private static Element req(Element parent, String childName, boolean element) {
            Element c = child(parent, childName);
            if (c == null) throw new IllegalArgumentException(parent.getTagName() + " needs <" + childName + ">");
            return c;
        }

        private static long num(Element e, String attr) {
            return Long.parseLong(req(e, attr).trim());
        }

        private static List<Long> ids(String list) {
            List<Long> out = new ArrayList<>();
            if (list != null) for (String s : list.trim().split("\\s+")) if (!s.isEmpty()) out.add(Long.parseLong(s));
            return out;
        }

        private static int[] size(String wxh) {
            if (wxh == null) return null;
            String[] p = wxh.split("x");
            return new int[]{Integer.parseInt(p[0]), Integer.parseInt(p[1])};
        }

        private static String oneOf(String v, String... allowed) {
            for (String a : allowed) if (a.equals(v)) return v;
            throw new IllegalArgumentException("unexpected value " + v);
        }

        private static <K, V> V ref(Map<K, V> map, K key, String what) {
            V v = map.get(key);
            if (v == null) throw new IllegalArgumentException("unknown " + what + " " + key);
            return v;
        }
    }

    // ------------------------------------------------------------------------------------------------------------
    // Response writers: DTO children are unqualified; the app matches local names only.

    static final class Writers {

        static Xml user(Xml x, String name, User u) {
            x.open(name).leaf("activityStatus", "ACTIVE").leaf("firstName", u.firstName).leaf("id", u.id)
                    .leaf("jobTitle", u.jobTitle).leaf("lastName", u.lastName).leaf("populated", "true");
            x.open("preferences").leaf("dateFormat", u.dateFormat).leaf("language", u.language)
                    .leaf("temperatureUnit", u.temperatureUnit).leaf("timeZone", u.timeZone).close("preferences");
            x.list("roles", u.roles, (xx, r) -> {
                xx.open("RoleDTO").leaf("id", r.id).leaf("name", r.name);
                xx.list("permissions", r.permissions, (x3, p) -> x3.open("PermissionDTO").leaf("authority", p[1])
                        .leaf("id", p[0]).leaf("name", p[2]).leaf("version", 0).close("PermissionDTO"));
                xx.leaf("populated", "true").leaf("version", 0).close("RoleDTO");
            });
            return x.leaf("username", u.username).leaf("version", 0).close(name);
        }

        static Xml ownerRef(Xml x, String name, User u) {
            return x.open(name).leaf("firstName", u.firstName).leaf("id", u.id).leaf("lastName", u.lastName)
                    .leaf("username", u.username).close(name);
        }

        static Xml application(Xml x, String name, Application a) {
            return x.open(name).leaf("application", a.code).leaf("translatedName", a.name).close(name);
        }

        static Xml savedSearch(Xml x, String name, SavedSearch s) {
            x.open(name);
            application(x, "applicationDTO", s.application);
            x.leaf("createdDate", Dates.format(s.created)).leaf("icon", s.icon).leaf("id", s.id)
                    .leaf("modifiedDate", Dates.format(s.created)).leaf("name", s.name);
            ownerRef(x, "owner", s.owner);
            return x.leaf("public", s.isPublic).leaf("type", s.type).leaf("version", 0).close(name);
        }

        static Xml mapSummary(Xml x, String name, MapDef m) {
            x.open(name).open("area").leaf("id", m.area.id).leaf("name", m.area.name).close("area");
            return x.leaf("height", m.height).leaf("id", m.id).leaf("name", m.name).leaf("width", m.width).close(name);
        }

        static Xml map(Xml x, String name, MapDef m) {
            x.open(name).leaf("XScale", "1.0").leaf("YScale", "1.0");
            x.open("area").leaf("id", m.area.id).leaf("name", m.area.name).close("area");
            x.leaf("height", m.height).leaf("id", m.id)
                    .leaf("image", Base64.getEncoder().encodeToString(Png.solid("map:" + m.id, m.width, m.height)))
                    .leaf("name", m.name);
            x.open("origin").leaf("x", 0).leaf("y", m.height).close("origin");
            return x.leaf("version", 0).leaf("width", m.width).close(name);
        }

        static Xml zone(Xml x, String name, Zone z, boolean tree) {
            x.open(name);
            if (tree) x.list("children", z.children, (xx, ch) -> zone(xx, "ZoneDTO", ch, true));
            x.leaf("color", z.color).leaf("id", z.id).leaf("name", z.name);
            if (!tree && z.parent != null) x.open("parent").leaf("id", z.parent.id).leaf("name", z.parent.name).close("parent");
            x.list("points", List.of(z.points), (xx, p) -> xx.open("PointDTO").leaf("x", p[0]).leaf("y", p[1]).close("PointDTO"));
            return x.leaf("shortName", z.name).leaf("version", 0).close(name);
        }

        static Xml areaTree(Xml x, String name, Area a, boolean populated) {
            x.open(name).list("children", a.children, (xx, ch) -> areaTree(xx, "AreaDTO", ch, false)).leaf("id", a.id);
            if (populated && a.map != null) mapSummary(x, "map", a.map);
            x.leaf("name", a.name);
            if (populated && a.parent != null) x.open("parent").leaf("id", a.parent.id).leaf("name", a.parent.name).close("parent");
            return x.leaf("permitted", "true").leaf("populated", populated).leaf("sequence", a.sequence).leaf("version", 0).close(name);
        }

        static Xml category(Xml x, String name, Category c, boolean populated) {
            x.open(name).leaf("activityStatus", "ACTIVE");
            if (populated) x.list("businessStatuses", c.statuses, (xx, s) -> status(xx, "AssetBusinessStatusDTO", s));
            x.list("children", c.children, (xx, ch) -> category(xx, "CategoryDTO", ch, false));
            x.leaf("deleted", "false").leaf("icon", c.icon).leaf("id", c.id).leaf("name", c.name);
            if (populated && c.parent != null) categoryRef(x, "parent", c.parent);
            return x.leaf("populated", populated).leaf("version", 0).close(name);
        }

        static Xml categoryRef(Xml x, String name, Category c) {
            return x.open(name).list("children", List.<Category>of(), null).leaf("icon", c.icon).leaf("id", c.id)
                    .leaf("name", c.name).close(name);
        }

        static Xml department(Xml x, String name, Department d) {
            return x.open(name).list("children", d.children, (xx, ch) -> department(xx, "DepartmentDTO", ch))
                    .leaf("deleted", "false").leaf("id", d.id).leaf("name", d.name).leaf("version", 0).close(name);
        }

        static Xml status(Xml x, String name, Status s) {
            return x.open(name).leaf("deleted", "false").leaf("icon", s.icon).leaf("id", s.id).leaf("name", s.name)
                    .leaf("version", 0).close(name);
        }

        static Xml group(Xml x, String name, Group g) {
            return x.open(name).leaf("deleted", "false").leaf("id", g.id).leaf("name", g.name).leaf("version", 0).close(name);
        }

        static Xml asset(Xml x, String name, Asset a, Layout layout) {
            x.open(name).leaf("activityStatus", a.activityStatus).leaf("applicationId", a.application);
            status(x, "assetBusinessStatus", a.status);
            x.list("attachedTags", a.tag == null ? List.<Tag>of() : List.of(a.tag), (xx, t) -> {
                xx.open("TagDTO").leaf("batteryStatus", t.battery).leaf("deleted", "false").leaf("deviceId", t.deviceId)
                        .leaf("id", t.id).leaf("isDuress", "false").leaf("isProtected", "false");
                if (t.capacity != null) xx.leaf("remainingBatteryCapacity", t.capacity);
                xx.leaf("tagType", "ACTIVE").leaf("version", 0).close("TagDTO");
            });
            x.list("categories", a.categories, (xx, c) -> categoryRef(xx, "CategoryDTO", c));
            x.leaf("createdDate", Dates.format(a.created));
            x.list("customProperties", a.properties, (xx, p) -> {
                PropertyDef def = (PropertyDef) p[0];
                xx.open("AssetCustomPropertyDTO").open("custPropDef").leaf("defaultValue", def.defaultValue)
                        .leaf("id", def.id).leaf("invisible", "false").leaf("mandatory", "false").leaf("name", def.name)
                        .leaf("readOnly", "false").leaf("type", def.type);
                xx.list("values", def.values, (x3, v) -> x3.open("CustPropValueDTO").leaf("icon", v[2]).leaf("id", v[0])
                        .leaf("value", v[1]).close("CustPropValueDTO"));
                xx.close("custPropDef").leaf("custPropValue", p[1]).close("AssetCustomPropertyDTO");
            });
            x.leaf("deleted", "false");
            if (layout.departments) x.list("departments", a.departments, (xx, d) -> xx.open("DepartmentDTO")
                    .list("children", List.<Department>of(), null).leaf("id", d.id).leaf("name", d.name).close("DepartmentDTO"));
            x.leaf("description", a.description);
            if (layout.groups) x.list("groups", a.groups, (xx, g) -> group(xx, "GroupDTO", g));
            x.leaf("id", a.id);
            if (layout.image && a.photo != null) {
                x.leaf("image", Base64.getEncoder().encodeToString(Png.solid("asset:" + a.id, a.photo[0], a.photo[1])));
            }
            x.leaf("isProtected", "false").leaf("modifiedDate", Dates.format(a.modified)).leaf("name", a.name)
                    .leaf("populated", "true");
            categoryRef(x, "primaryCategory", a.categories.get(0));
            return x.leaf("serialNo", a.serialNo).leaf("version", a.version).close(name);
        }

        static Xml locationInternal(Xml x, String name, Asset a, Layout layout) {
            x.open(name).leaf("faded", a.faded);
            return location(x, "locationDTO", a, layout).close(name);
        }

        static Xml location(Xml x, String name, Asset a, Layout layout) {
            List<String> path = new ArrayList<>();
            for (Area ar = a.map.area; ar != null && ar.parent != null; ar = ar.parent) path.add(0, ar.name);
            String zoneName = a.zone == null ? null : a.zone.name;
            String full = "/" + String.join("/", path) + (zoneName == null ? "" : "/" + zoneName);
            List<String> tail = new ArrayList<>(path.subList(Math.max(0, path.size() - 3), path.size()));
            if (zoneName != null) tail.add(zoneName);
            String shortPath = a.map.area.name + (zoneName == null ? "" : " / " + zoneName);

            x.open(name);
            asset(x, "asset", a, layout);
            if (a.tag != null) x.leaf("batteryStatus", a.tag.battery);
            x.leaf("dateCreated", Dates.format(a.reportedAt)).leaf("formattedLocationPath", String.join(" > ", tail))
                    .leaf("fullLocationPath", full);
            Measurement hum = a.measurements.get(1);
            if (hum != null) x.leaf("humidity", Num.plain(hum.value));
            x.leaf("id", 5000 + a.id);
            x.open("map").open("area").leaf("id", a.map.area.id).leaf("name", a.map.area.name).close("area")
                    .leaf("height", a.map.height).leaf("id", a.map.id).leaf("name", a.map.name)
                    .leaf("width", a.map.width).close("map");
            x.leaf("motionStatus", "STATIC");
            x.open("point").leaf("x", a.x).leaf("y", a.y).close("point");
            x.leaf("shortLocationPath", shortPath);
            Measurement temp = a.measurements.get(0);
            if (temp != null) {
                x.leaf("tempCelsius", Num.plain(temp.value)).leaf("tempFahrenheit", Num.plain(temp.value * 9 / 5 + 32))
                        .leaf("tempKelvin", Num.plain(temp.value + 273.15));
            }
            x.list("zones", a.zone == null ? List.<Zone>of() : List.of(a.zone),
                    (xx, z) -> xx.open("ZoneDTO").leaf("id", z.id).leaf("name", z.name).close("ZoneDTO"));
            return x.close(name);
        }

        static void page(Xml x, String name, int pageNo, int size, int total, int from, int to) {
            x.open(name).leaf("firstResultRowNum", total == 0 ? 0 : from + 1).leaf("lastResultRowNum", to)
                    .leaf("noOfPages", Math.max(1, (total + size - 1) / size)).leaf("pageNo", pageNo)
                    .leaf("resultDate", Dates.format(System.currentTimeMillis())).leaf("totalResults", total).close(name);
        }

        static Xml areaData(Xml x, String name, Area a, List<Asset> matching, Data d) {
            List<Asset> inside = new ArrayList<>();
            for (Asset as : matching) if (as.map.area.within(a)) inside.add(as);
            Map<String, Map<String, Integer>> byPriority = new LinkedHashMap<>();
            for (String p : new String[]{"CRITICAL", "HIGH", "MEDIUM", "LOW"}) byPriority.put(p, new LinkedHashMap<>());
            Set<Asset> insideSet = new HashSet<>(inside);
            for (Event e : d.events) {
                if (e.status.equals("NEW") && insideSet.contains(e.asset)) {
                    byPriority.get(e.spec.priority).merge(e.spec.name, 1, Integer::sum);
                }
            }
            BiConsumer<Xml, Map.Entry<String, Integer>> eventData = (xx, en) -> xx.open("EventDataDTO")
                    .leaf("amount", en.getValue()).leaf("eventSpecName", en.getKey()).close("EventDataDTO");
            x.open(name).list("criticalEvents", byPriority.get("CRITICAL").entrySet(), eventData)
                    .list("highEvents", byPriority.get("HIGH").entrySet(), eventData)
                    .leaf("id", String.valueOf(a.id))
                    .list("lowEvents", byPriority.get("LOW").entrySet(), eventData);
            if (a.map != null) {
                x.open("mapInfo").leaf("id", String.valueOf(a.map.id)).leaf("name", a.map.name).leaf("permitted", "true")
                        .close("mapInfo");
            }
            x.list("mediumEvents", byPriority.get("MEDIUM").entrySet(), eventData)
                    .leaf("name", a.name).leaf("numberOfAssets", inside.size()).leaf("permitted", "true")
                    .leaf("root", a.parent == null).leaf("sequence", a.sequence)
                    .list("subAreas", a.children, (xx, ch) -> areaData(xx, "AreaDataDTO", ch, matching, d));
            return x.close(name);
        }

        static Xml measurement(Xml x, String name, Measurement m, int type, long measuredAt) {
            x.open(name);
            if (m == null) {
                x.leaf("status", "NOT_DEFINED");
            } else {
                x.leaf("date", Dates.format(measuredAt)).leaf("status", m.status());
            }
            x.open("type").leaf("id", type).leaf("name", type == 0 ? "Temperature" : "Humidity").close("type");
            if (m != null) x.leaf("unit", type == 0 ? "CELSIUS" : "PERCENTAGE").leaf("value", Num.plain(m.value));
            return x.close(name);
        }

        static Xml event(Xml x, String name, Event e, EventLayout layout) {
            x.open(name);
            if (layout.asset) x.open("asset").leaf("id", e.asset.id).leaf("name", e.asset.name).close("asset");
            x.leaf("dateCreated", Dates.format(e.created));
            if (layout.spec) {
                EventType t = e.spec.type;
                x.open("eventSpec").open("eventType").leaf("application", t.application).leaf("icon", t.icon)
                        .leaf("id", t.id).leaf("name", t.name).close("eventType")
                        .leaf("id", e.spec.id).leaf("name", e.spec.name).leaf("priority", e.spec.priority)
                        .leaf("priorityString", e.spec.priority).close("eventSpec");
            }
            x.leaf("id", e.id);
            if (layout.map) {
                MapDef m = e.asset.map;
                x.open("map").leaf("id", m.id).leaf("name", m.name).close("map");
            }
            x.leaf("status", e.status);
            if (layout.zones) {
                Zone z = e.asset.zone;
                x.list("zones", z == null ? List.<Zone>of() : List.of(z),
                        (xx, zz) -> xx.open("ZoneDTO").leaf("id", zz.id).leaf("name", zz.name).close("ZoneDTO"));
            }
            return x.close(name);
        }
    }

    // ------------------------------------------------------------------------------------------------------------
    // Small helpers

    /** Compact XML text; an empty list is written <name/> with nothing inside, a null value as a nil element. */
    static final class Xml {
        private final StringBuilder b = new StringBuilder();

        Xml open(String name) {
            b.append('<').append(name).append('>');
            return this;
        }

        Xml close(String name) {
            b.append("</").append(name).append('>');
            return this;
        }

        Xml nil(String name) {
            b.append('<').append(name).append(" xsi:nil=\"true\"/>");
            return this;
        }

        Xml leaf(String name, Object value) {
            // No empty leaves: the app's parser reads <x/> as an empty object, so null and "" are written as nil.
            if (value == null || value.toString().isEmpty()) return nil(name);
            return open(name).text(value.toString()).close(name);
        }

        <T> Xml list(String name, Collection<T> items, BiConsumer<Xml, T> item) {
            if (items.isEmpty()) {
                b.append('<').append(name).append("/>");
                return this;
            }
            open(name);
            for (T t : items) item.accept(this, t);
            return close(name);
        }

        Xml text(String s) {
            b.append(escape(s));
            return this;
        }

        static String escape(String s) {
            StringBuilder o = new StringBuilder(s.length());
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '<': o.append("&lt;"); break;
                    case '>': o.append("&gt;"); break;
                    case '&': o.append("&amp;"); break;
                    case '"': o.append("&quot;"); break;
                    default: o.append(c);
                }
            }
            return o.toString();
        }

        @Override
        public String toString() {
            return b.toString();
        }
    }

    /** Dates: written as UTC yyyy-MM-dd'T'HH:mm:ss.SSS'Z'; read with or without a zone (none = UTC) or as a day. */
    static final class Dates {
        private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(ZoneOffset.UTC);

        static String format(long millis) {
            return OUT.format(Instant.ofEpochMilli(millis));
        }

        static long parse(String s) {
            String t = s.trim();
            if (t.length() > 10 && t.charAt(10) == ' ') t = t.substring(0, 10) + 'T' + t.substring(11);
            try {
                if (t.length() == 10) return LocalDate.parse(t).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                if (t.endsWith("Z") || t.matches(".*[+-]\\d{2}:?\\d{2}$")) {
                    String iso = t.matches(".*[+-]\\d{4}$") ? t.substring(0, t.length() - 2) + ":" + t.substring(t.length() - 2) : t;
                    return OffsetDateTime.parse(iso).toInstant().toEpochMilli();
                }
                return LocalDateTime.parse(t).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (DateTimeParseException e) {
                throw new Fault("not a date: " + s);
            }
        }
    }

    static final class Num {
        /** A plain decimal without exponent, at most 2 decimals. */
        static String plain(double v) {
            String s = BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            return s.contains(".") ? s : s + ".0";
        }
    }

    /** Solid-colour PNG placeholders; the colour follows the key (a file path, "map:100", "asset:101", "user:1"). */
    static final class Png {
        private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

        static byte[] solid(String key, int w, int h) {
            return CACHE.computeIfAbsent(key + "@" + w + "x" + h, k -> {
                BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                int hash = key.hashCode() * 0x9E3779B1;
                float hue = ((hash >>> 8) & 0xFFFF) / 65536f;
                boolean map = key.startsWith("map:");
                int rgb = Color.HSBtoRGB(hue, map ? 0.12f : 0.6f, map ? 0.97f : 0.8f);
                int[] row = new int[w];
                java.util.Arrays.fill(row, rgb);
                for (int y = 0; y < h; y++) img.setRGB(0, y, w, 1, row, 0, w);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ImageIO.write(img, "png", out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return out.toByteArray();
            });
        }
    }
}
