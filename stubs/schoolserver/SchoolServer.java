/*
 * Stand-in for the school platform's server (not served): a small loopback HTTP server that the app
 * reaches through http.proxyHost/http.proxyPort. It answers by path whatever the host, keeps its
 * tables (seeded from data.json) in memory and does the work of each path the app calls.
 * Billing answers unpaid: an order only counts as paid once test code sets its "status" to "1".
 */
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SchoolServer {
    private static final String API = "/smartcampus/service";
    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private Map<String, String> q;

    private SchoolServer(HttpServer http, JsonObject db) {
        this.http = http;
        this.db = db;
    }

    public static SchoolServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            SchoolServer s = new SchoolServer(http, loadData());
            http.createContext("/", s::serve);
            http.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("server stand-in did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The live rows of a table (created empty when absent). */
    public synchronized JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public static void main(String[] args) {
        SchoolServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("school server stand-in on 127.0.0.1:" + s.port());
    }

    private static JsonObject loadData() throws Exception {
        InputStream in = SchoolServer.class.getResourceAsStream("/schoolserver/data.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/schoolserver/data.json"));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ctype.startsWith("multipart/")) parseMultipart(body, ctype, params);
            else parseForm(new String(body, StandardCharsets.UTF_8), params);
            byte[] out;
            String type = "application/json; charset=utf-8";
            synchronized (this) {
                q = params;
                if (files.containsKey(path) || path.matches("(?i).*\\.(png|jpe?g|gif)$")) {
                    // Any image path that was not uploaded gets an 8×8 PNG of one colour taken
                    // from the path's hash, so every such URL loads; no real image files are kept.
                    out = files.containsKey(path) ? files.get(path) : png(path);
                    type = path.toLowerCase().endsWith(".png") || !files.containsKey(path) ? "image/png" : "image/jpeg";
                } else if (path.endsWith("/leave/details")) {
                    out = leaveDetails().getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    out = route(path.startsWith(API + "/") ? path.substring(API.length()) : path).getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            into.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Text parts become params; a file part is kept and its param holds the path it is served under. */
    private void parseMultipart(byte[] body, String ctype, Map<String, String> into) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ctype);
        if (!m.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(m.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fn.find()) {
                String f = fn.group(1).replaceAll("[^A-Za-z0-9._-]", "");
                String path = "/upload/" + UUID.randomUUID().toString().substring(0, 8) + "/" + (f.isEmpty() ? "file" : f);
                files.put(path, value.getBytes(StandardCharsets.ISO_8859_1));
                into.put(name.group(1), path);
            } else {
                into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] png(String path) throws Exception {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(path.hashCode() & 0xFFFFFF);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private String p(String k) {
        String v = q.get(k);
        return v == null ? "" : v.trim();
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private List<JsonObject> rows(String t) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(t)) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> where(String t, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : rows(t)) if (f.test(o)) l.add(o);
        return l;
    }

    private JsonObject find(String t, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : rows(t)) if (value.equals(s(o, field))) return o;
        return null;
    }

    private JsonObject insert(String t, JsonObject o) {
        int max = 0;
        for (JsonObject r : rows(t)) max = Math.max(max, (int) num(r, "id"));
        o.addProperty("id", max + 1);
        table(t).add(o);
        return o;
    }

    private void remove(String t, JsonObject o) {
        table(t).remove(o);
    }

    /** The params' field values are copied into a new row. */
    private JsonObject fromParams(String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, p(k));
        return o;
    }

    /** Values like "'1','3'" or "1,3" as a set. */
    private static Set<String> multi(String v) {
        Set<String> set = new HashSet<>();
        for (String x : v.replace("'", "").split(",")) if (!x.trim().isEmpty()) set.add(x.trim());
        return set;
    }

    /** Keeps rows whose field matches each non-empty param given as "param=field" or "name". */
    private List<JsonObject> filter(List<JsonObject> l, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            boolean ok = true;
            for (String k : keys) {
                String[] pf = k.split("=");
                String v = p(pf[0]);
                if (!v.isEmpty() && !multi(v).contains(s(o, pf.length > 1 ? pf[1] : pf[0]))) ok = false;
            }
            if (ok) out.add(o);
        }
        return out;
    }

    private JsonArray page(List<JsonObject> l) {
        int num = p("pageNum").isEmpty() ? 0 : Integer.parseInt(p("pageNum"));
        int size = p("pageSize").isEmpty() ? 10 : Integer.parseInt(p("pageSize"));
        JsonArray a = new JsonArray();
        int from = num > 0 ? (num - 1) * size : 0, to = num > 0 ? Math.min(l.size(), from + size) : l.size();
        for (int i = from; i < to; i++) a.add(l.get(i));
        return a;
    }

    private static JsonObject listOf(JsonArray a) {
        JsonObject o = new JsonObject();
        o.add("list", a);
        return o;
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String day(String t) {
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(t);
        return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))).toString() : "";
    }

    private static int hour(String t) {
        Matcher m = Pattern.compile("(\\d{1,2}):\\d{2}").matcher(t);
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    private static String ok(JsonElement data) {
        return env("0", "成功", data);
    }

    private static String fail(String msg) {
        return env("1", msg, JsonNull.INSTANCE);
    }

    private static String env(String status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Gson().newBuilder().serializeNulls().disableHtmlEscaping().create().toJson(o);
    }

    private static JsonPrimitive str(String v) {
        return new JsonPrimitive(v);
    }

    private JsonObject user(String id) {
        return find("users", "id", id);
    }

    private static JsonObject view(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("password");
        return c;
    }

    // ---------------------------------------------------------------- routes

    private String route(String path) {
        switch (path) {
            // account
            case "/userinfo/login": return login();
            case "/userinfo/sendZbMsg": return sendCode(true);
            case "/userinfo/sendBpMsg": return sendCode(false);
            case "/userinfo/register": return register();
            case "/userinfo/backPassword": return backPassword();
            case "/userinfo/findinfo":
            case "/userinfo/findinfoApp": {
                JsonObject u = user(p("id"));
                return u == null ? fail("用户不存在") : ok(view(u));
            }
            case "/userinfo/updateHead": return updateUser("head");
            case "/userinfo/update": return updateUser("email", "nickname", "idcard", "gender");
            case "/userinfo/updatePassword": return updatePassword();
            case "/userinfo/logout": {
                JsonObject u = user(p("id"));
                if (u == null) return fail("用户不存在");
                u.addProperty("registrationid", "");
                return ok(null);
            }
            case "/training/data/uploadFileApp": {
                String f = p(p("name"));
                return f.startsWith("/upload/") ? ok(str(f)) : fail("请选择上传的文件");
            }
            // school
            case "/school/info": {
                JsonObject o = find("schools", "id", p("id"));
                return o == null ? fail("学校不存在") : ok(o);
            }
            case "/grade/list": return ok(listOf(arr(filter(rows("grades"), "schoolid"))));
            case "/classes/list": return ok(listOf(arr(filter(rows("classes"), "gradeid"))));
            case "/classes/info": return classInfo();
            case "/monitor/list": return ok(arr(filter(rows("monitors"), "schoolid")));
            case "/subjects/list": return subjects();
            case "/classesteacher/list": return teacherClasses();
            case "/classesteacher/list2": return classTeachers();
            case "/training/data/getCourseTimesApp": return ok(arr(filter(rows("coursetimes"), "schoolid")));
            case "/training/data/saveSyllabusApp": return saveSyllabus();
            case "/training/data/getSyllabusApp": return syllabus();
            case "/archives/findUserinfoid": {
                JsonObject o = find("archives", "userinfoid", p("userinfoid"));
                return o == null ? fail("暂无学籍信息") : ok(o);
            }
            // leave
            case "/leave/join": return joinLeave("student");
            case "/teacherleave/join": return joinLeave("teacher");
            case "/leave/list": return ok(listOf(arr(leaves("student", "userinfoid"))));
            case "/leave/tlist":
            case "/leave/tlistApp": return ok(arr(leaves("student", "state", "classesid=classid")));
            case "/teacherleave/tlists": return ok(arr(leaves("teacher", "teacherid")));
            case "/teacherleave/glists": return ok(arr(leaves("teacher", "schoolid", "state")));
            case "/leave/upd": return updLeave();
            // messages
            case "/training/data/getPagedMessagesApp": return messages();
            case "/message/sum": return messageSum();
            case "/message/updateRead": return readMessage();
            case "/messages/addforGL": return publish();
            case "/messages/listforGL": return ok(arr(filter(rows("messages"), "schoolid", "userid=fromuserid")));
            // teaching
            case "/videotype/list":
            case "/training/data/getVideoTypesApp": return ok(arr(filter(rows("videotypes"), "parentsid")));
            case "/training/data/videolistApp":
            case "/video/lists": return videos(false);
            case "/video/toplists": return videos(true);
            case "/training/data/videoinfoApp":
            case "/video/info": return videoInfo();
            case "/buyrecord/list": return ok(page(filter(where("buyrecords", o -> "4".equals(s(o, "bussnesstype"))), "userinfoid")));
            case "/training/data/getSchoolRoomsApp": return rooms();
            case "/training/data/getSchoolRoomApp": return room();
            case "/schoolroom/roomvideos": return roomVideos();
            case "/training/trainingsubscribe/getPagedSubscribesApp": return subscribes();
            case "/training/trainingsubscribe/getSubscribeApp": return subscribe();
            case "/training/trainingsubscribe/saveSubscribeApp": return saveSubscribe();
            case "/training/trainingsubscribe/getSubscribeRoomApp": return enterRoom();
            case "/training/trainingsubscribe/deleteSubscribeApp": return deleteSubscribe();
            case "/training/trainingsubscribe/getUnsubscribeTimeApp": return freeTimes();
            case "/training/trainingsubscribedetail/saveSubscribeDetailApp": return book();
            case "/training/trainingsubscribedetail/getPagedSubscribeDetailsApp": return details();
            case "/training/trainingsubscribedetail/getSubscribeDetailApp": {
                JsonObject d = find("subscribedetails", "id", p("id"));
                return d == null ? fail("预约不存在") : ok(joinDetail(d));
            }
            case "/training/trainingsubscribedetail/changeSubscribeDetailStatusApp": return changeDetail();
            case "/training/trainingsubscribedetail/deleteSubscribeDetailApp": return deleteDetail();
            case "/training/trainingactivate/getActivateApp": {
                JsonObject a = find("activates", "id", p("id"));
                return ok(a == null ? null : a);
            }
            case "/training/trainingactivate/saveActivateApp": return saveActivate();
            case "/training/trainingactivate/getActivateMoneyApp": {
                JsonObject a = find("activates", "id", p("id"));
                JsonObject o = new JsonObject();
                o.addProperty("money", a == null ? 0 : num(a, "money"));
                return ok(o);
            }
            case "/training/trainingactivate/getPagedActivatesApp":
            case "/training/trainingactivate/getPagedActivates": return teachers();
            case "/training/data/getTeacherApp": return teacher();
            case "/training/trainingfavorite/saveTrainingFavoriteApp": return like(true);
            case "/training/trainingfavorite/getIsExistTrainingFavoriteApp": return like(false);
            case "/training/data/searchApp": return search();
            case "/training/refund/getRefundMoneyApp": return refundInfo();
            case "/training/refund/saveRefundsApp": return saveRefund();
            // money
            case "/training/pay/savePayApp": return savePay();
            case "/training/pay/getPayByPayNumberApp": return payState();
            case "/training/fund/getFundApp": return ok(fund(p("userid")));
            case "/training/withdraw/saveWithdrawApp": return withdraw();
            case "/training/fundtransfer/getFundTransferApp": return ok(page(filter(rows("fundtransfers"), "fromuserid")));
            case "/training/data/getPagedUsersApp": {
                if (p("refereecode").isEmpty()) return ok(new JsonArray());
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject u : filter(rows("users"), "refereecode")) l.add(view(u));
                return ok(page(l));
            }
            case "/feedback/add": {
                if (p("content").isEmpty()) return fail("请输入反馈内容");
                JsonObject o = fromParams("userinfoid", "content");
                o.addProperty("createtime", now());
                insert("feedbacks", o);
                return ok(null);
            }
            case "/training/trainingversion/getTopVersionApp": {
                JsonObject top = null;
                for (JsonObject v : rows("versions")) if (top == null || num(v, "version") > num(top, "version")) top = v;
                return ok(top);
            }
            case "/carousel/carousel/allsApp": return ok(arr(filter(rows("banners"), "place")));
            case "/others/others": {
                JsonObject o = find("others", "type", p("type"));
                return o == null ? fail("暂无内容") : ok(str(s(o, "content")));
            }
            case "/app/getnewdrawing": return ok(arr(rows("drawings")));
            default: return env("404", "接口不存在: " + path, null);
        }
    }

    // ---------------------------------------------------------------- account

    private String login() {
        JsonObject u = find("users", "mobile", p("mobile"));
        if (p("mobile").isEmpty() || p("password").isEmpty()) return fail("请输入手机号和密码");
        if (u == null) return fail("该手机号未注册");
        if (!p("password").equalsIgnoreCase(s(u, "password"))) return fail("密码错误");
        u.addProperty("registrationid", p("registrationid"));
        u.addProperty("devicename", p("devicename"));
        return ok(view(u));
    }

    private String sendCode(boolean dataMsg) {
        String mobile = p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            JsonObject d = new JsonObject();
            d.addProperty("msg", "手机号格式不正确");
            return dataMsg ? env("1", "手机号格式不正确", d) : fail("手机号格式不正确");
        }
        JsonObject c = find("smscodes", "mobile", mobile);
        if (c == null) c = insert("smscodes", new JsonObject());
        c.addProperty("mobile", mobile);
        // No text message is sent: the code is only stored in smscodes, where checkCode compares
        // it with the msg param.
        c.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        c.addProperty("createtime", now());
        JsonObject d = new JsonObject();
        d.addProperty("msg", "验证码已发送");
        return dataMsg ? ok(d) : env("0", "验证码已发送", null);
    }

    /** The code this server issued to the mobile; a used code is dropped. */
    private boolean checkCode(String mobile) {
        JsonObject c = find("smscodes", "mobile", mobile);
        if (c == null || !s(c, "code").equals(p("msg"))) return false;
        remove("smscodes", c);
        return true;
    }

    private String register() {
        String mobile = p("mobile");
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (find("users", "mobile", mobile) != null) return fail("该手机号已注册");
        if (p("password").isEmpty()) return fail("请输入密码");
        if (!p("refereecode").isEmpty() && find("users", "sourcecode", p("refereecode")) == null) return fail("邀请码不存在");
        if (!checkCode(mobile)) return fail("验证码错误");
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("password", p("password").toLowerCase());
        u.addProperty("type", "10");
        u.addProperty("nickname", "用户" + mobile.substring(7));
        u.addProperty("gender", "1");
        String code;
        do {
            code = UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase();
        } while (find("users", "sourcecode", code) != null);
        u.addProperty("sourcecode", code);
        u.addProperty("refereecode", p("refereecode"));
        u.addProperty("refereestatus", 0);
        u.addProperty("activaterefereestatus", 0);
        u.addProperty("activatetype", 0);
        u.addProperty("activatestatus", 0);
        u.addProperty("issend", "0");
        u.addProperty("createtime", now());
        insert("users", u);
        return ok(view(u));
    }

    private String backPassword() {
        JsonObject u = find("users", "mobile", p("mobile"));
        if (u == null) return fail("该手机号未注册");
        if (p("password").isEmpty()) return fail("请输入密码");
        if (!checkCode(p("mobile"))) return fail("验证码错误");
        u.addProperty("password", p("password").toLowerCase());
        return ok(null);
    }

    private String updateUser(String... keys) {
        JsonObject u = user(p("id"));
        if (u == null) return fail("用户不存在");
        for (String k : keys) if (q.containsKey(k)) u.addProperty(k, p(k));
        return ok(view(u));
    }

    private String updatePassword() {
        JsonObject u = user(p("id"));
        if (u == null) return fail("用户不存在");
        if (!p("oldpassword").equalsIgnoreCase(s(u, "password"))) return fail("原密码错误");
        if (p("newpassword").isEmpty()) return fail("请输入新密码");
        u.addProperty("password", p("newpassword").toLowerCase());
        return ok(null);
    }

    // ---------------------------------------------------------------- school

    private String classInfo() {
        String cid = p("classesid");
        if (!p("userinfoid").isEmpty()) cid = s(user(p("userinfoid")), "cid");
        JsonObject c = find("classes", "id", cid);
        if (c == null) return fail("暂无班级信息");
        JsonObject o = new JsonObject();
        o.addProperty("url1", s(c, "url1"));
        o.addProperty("url2", s(c, "url2"));
        return ok(o);
    }

    private String subjects() {
        Set<String> ids = new HashSet<>();
        for (JsonObject ct : filter(rows("classesteacher"), "classesid")) ids.add(s(ct, "subjectsid"));
        return ok(listOf(arr(where("subjects", o -> ids.contains(s(o, "id"))))));
    }

    private String teacherClasses() {
        JsonObject u = find("users", "mobile", p("mobile"));
        JsonArray a = new JsonArray();
        Set<String> seen = new HashSet<>();
        if (u != null) for (JsonObject ct : rows("classesteacher")) {
            if (!s(ct, "teacherid").equals(s(u, "teacherid")) || !seen.add(s(ct, "classesid"))) continue;
            JsonObject c = find("classes", "id", s(ct, "classesid"));
            JsonObject g = find("grades", "id", s(c, "gradeid"));
            JsonObject o = new JsonObject();
            o.addProperty("classesid", s(c, "id"));
            o.addProperty("ctitle", s(c, "title"));
            o.addProperty("gradeid", s(g, "id"));
            o.addProperty("gtitle", s(g, "title"));
            a.add(o);
        }
        return ok(listOf(a));
    }

    private String classTeachers() {
        JsonArray a = new JsonArray();
        for (JsonObject ct : filter(rows("classesteacher"), "classesid", "subjectsid")) {
            JsonObject t = find("users", "teacherid", s(ct, "teacherid"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(ct, "teacherid"));
            o.addProperty("tname", s(t, "tname"));
            o.addProperty("sname", s(find("subjects", "id", s(ct, "subjectsid")), "sname"));
            a.add(o);
        }
        return ok(listOf(a));
    }

    private String saveSyllabus() {
        for (String k : new String[]{"classesid", "starttime", "endtime", "subjectsid", "teacherid", "number"})
            if (p(k).isEmpty() || day(p("starttime")).isEmpty()) return fail("请填写完整的课程信息");
        for (JsonObject o : filter(rows("syllabus"), "classesid"))
            if (day(s(o, "starttime")).equals(day(p("starttime"))) && s(o, "number").equals(p("number")))
                return fail("该节次已有课程");
        insert("syllabus", fromParams("classesid", "schoolroom", "starttime", "endtime", "subjectsid", "teacherid", "number"));
        return ok(null);
    }

    private String syllabus() {
        String d = day(p("datetime"));
        JsonArray a = new JsonArray();
        for (JsonObject o : filter(rows("syllabus"), "classesid")) {
            if (!day(s(o, "starttime")).equals(d)) continue;
            JsonObject r = o.deepCopy();
            r.addProperty("sname", s(find("subjects", "id", s(o, "subjectsid")), "sname"));
            r.addProperty("teachername", s(find("users", "teacherid", s(o, "teacherid")), "tname"));
            a.add(r);
        }
        return ok(a);
    }

    // ---------------------------------------------------------------- leave

    private String joinLeave(String kind) {
        if (p("startime").isEmpty() || p("endtime").isEmpty()) return fail("请选择请假时间");
        if (p("leavecontent").isEmpty()) return fail("请填写请假事由");
        JsonObject u = user(p("userinfoid"));
        if (u == null) return fail("用户不存在");
        JsonObject o = fromParams("userinfoid", "schoolid", "studentid", "teacherid", "classid", "gradeid", "startime",
                "endtime", "mobile", "parent", "semester", "leavetype", "leavecontent", "idlist", "others1", "others2", "others3");
        o.addProperty("kind", kind);
        o.addProperty("nickname", s(u, "nickname"));
        o.addProperty("tname", s(u, "tname"));
        o.addProperty("state", 0);
        o.addProperty("opinion", "");
        o.addProperty("addtime", now());
        insert("leaves", o);
        return ok(null);
    }

    private List<JsonObject> leaves(String kind, String... keys) {
        return filter(where("leaves", o -> kind.equals(s(o, "kind"))), keys);
    }

    private String updLeave() {
        JsonObject o = find("leaves", "id", p("id"));
        if (o == null) return fail("请假记录不存在");
        if (!p("state").equals("1") && !p("state").equals("2")) return fail("审批状态不正确");
        if (!"0".equals(s(o, "state"))) return fail("该请假已审批");
        o.addProperty("state", Integer.parseInt(p("state")));
        o.addProperty("opinion", p("opinion"));
        o.addProperty("updtime", now());
        return ok(null);
    }

    private String leaveDetails() {
        JsonObject o = find("leaves", "id", p("id"));
        if (o == null) return "<html><body><p>请假记录不存在</p></body></html>";
        String[] states = {"待审核", "已通过", "未通过"};
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>请假详情</title></head><body>");
        b.append("<h3>").append(esc(s(o, "nickname"))).append("的请假</h3>")
                .append("<p>请假类型：").append("0".equals(s(o, "leavetype")) ? "病假" : "事假").append("</p>")
                .append("<p>开始时间：").append(esc(s(o, "startime"))).append("</p>")
                .append("<p>结束时间：").append(esc(s(o, "endtime"))).append("</p>")
                .append("<p>联系电话：").append(esc(s(o, "mobile"))).append("</p>")
                .append("<p>请假事由：").append(esc(s(o, "leavecontent"))).append("</p>")
                .append("<p>审批状态：").append(states[(int) num(o, "state") % 3]).append("</p>");
        if (!s(o, "opinion").isEmpty()) b.append("<p>审批意见：").append(esc(s(o, "opinion"))).append("</p>");
        for (String k : new String[]{"others1", "others2", "others3"})
            if (!s(o, k).isEmpty()) b.append("<img src=\"").append(esc(s(o, k))).append("\"/>");
        return b.append("</body></html>").toString();
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- messages

    /** A message reaches a user when its target (user, school, grade, class) is empty or the user's. */
    private List<JsonObject> inbox(JsonObject u) {
        return where("messages", m -> (s(m, "userinfoid").isEmpty() || s(m, "userinfoid").equals(s(u, "id")))
                && (s(m, "schoolid").isEmpty() || s(m, "schoolid").equals(s(u, "schoolid")))
                && (s(m, "gradeid").isEmpty() || s(m, "gradeid").equals(s(u, "gid")))
                && (s(m, "classesid").isEmpty() || s(m, "classesid").equals("-1") || s(m, "classesid").equals(s(u, "cid"))));
    }

    private boolean isRead(JsonObject u, JsonObject m) {
        for (JsonObject r : rows("messagereads"))
            if (s(r, "userinfoid").equals(s(u, "id")) && s(r, "mid").equals(s(m, "id"))) return true;
        return false;
    }

    private String messages() {
        JsonObject u = user(p("userinfoid"));
        if (u == null) return fail("用户不存在");
        Set<String> types = multi(p("types"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : inbox(u)) {
            if (!types.isEmpty() && !types.contains(s(m, "type"))) continue;
            JsonObject c = m.deepCopy();
            c.addProperty("isread", isRead(u, m) ? "1" : "0");
            l.add(0, c);
        }
        return ok(page(l));
    }

    private static final String[][] GROUPS = {{"2", "3", "4", "7", "8"}, {"6", "9"}, {"5", "10", "11", "12", "13"}};

    private String messageSum() {
        JsonObject u = user(p("userinfoid"));
        if (u == null) return fail("用户不存在");
        JsonArray a = new JsonArray();
        for (int g = 0; g < GROUPS.length; g++) {
            int n = 0;
            List<String> types = Arrays.asList(GROUPS[g]);
            for (JsonObject m : inbox(u)) if (types.contains(s(m, "type")) && !isRead(u, m)) n++;
            JsonObject o = new JsonObject();
            o.addProperty("type", g + 1);
            o.addProperty("count", n);
            a.add(o);
        }
        return ok(a);
    }

    private String readMessage() {
        JsonObject u = user(p("userinfoid"));
        JsonObject m = find("messages", "id", p("id"));
        if (u == null || m == null) return fail("消息不存在");
        if (!isRead(u, m)) {
            JsonObject r = new JsonObject();
            r.addProperty("userinfoid", p("userinfoid"));
            r.addProperty("mid", p("id"));
            insert("messagereads", r);
        }
        return ok(null);
    }

    private String publish() {
        if (p("title").isEmpty() || p("content").isEmpty()) return fail("标题和内容不能为空");
        if (user(p("userid")) == null) return fail("用户不存在");
        JsonObject m = fromParams("schoolid", "gradeid", "classesid", "title", "content");
        m.addProperty("fromuserid", p("userid"));
        // a general notice ("0") is filed with the school notices (type 2)
        m.addProperty("type", "0".equals(p("type")) || p("type").isEmpty() ? "2" : p("type"));
        m.addProperty("secondtype", 0);
        m.addProperty("userinfoid", "");
        m.addProperty("createtime", now());
        insert("messages", m);
        return ok(null);
    }

    // ---------------------------------------------------------------- videos and rooms

    private boolean bought(String uid, String type, String id) {
        for (JsonObject b : rows("buyrecords"))
            if (s(b, "userinfoid").equals(uid) && s(b, "bussnesstype").equals(type) && s(b, "vid").equals(id)) return true;
        return false;
    }

    private JsonObject video(JsonObject v, String uid) {
        JsonObject c = v.deepCopy();
        boolean mine = num(v, "price") <= 0 || bought(uid, "4", s(v, "id"));
        c.addProperty("isbuy", bought(uid, "4", s(v, "id")) ? 1 : 0);
        if (!mine) c.addProperty("url", "");
        return c;
    }

    /** The videotypeid param names a category or its parent; none or "0" is every category. */
    private boolean ofType(JsonObject o) {
        String t = p("videotypeid");
        return t.isEmpty() || "0".equals(t) || t.equals(s(o, "videotypeid")) || t.equals(s(o, "videotypeparentid"));
    }

    private String videos(boolean top) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : rows("videos"))
            if ((!top || "1".equals(s(v, "isrecommend"))) && ofType(v)) l.add(video(v, p("userinfoid")));
        return ok(page(l));
    }

    private String videoInfo() {
        JsonObject v = find("videos", "id", p("id"));
        return v == null ? fail("视频不存在") : ok(video(v, p("userinfoid")));
    }

    private JsonObject roomRow(JsonObject r, String uid) {
        JsonObject c = r.deepCopy();
        boolean b = bought(uid, "2", s(r, "id"));
        c.addProperty("isbuy", b ? 1 : 0);
        if (!b) c.addProperty("url", "");
        return c;
    }

    private String rooms() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : filter(rows("rooms"), "gradeid")) l.add(roomRow(r, p("userid")));
        return ok(page(l));
    }

    private String room() {
        JsonObject r = find("rooms", "id", p("id"));
        return r == null ? fail("课堂不存在") : ok(roomRow(r, p("userid")));
    }

    private String roomVideos() {
        String d = p("day").isEmpty() ? "" : day(p("day"));
        List<JsonObject> l = where("roomvideos", o -> s(o, "rid").equals(p("rid")) && (d.isEmpty() || day(s(o, "starttime")).equals(d)));
        return ok(page(l));
    }

    // ---------------------------------------------------------------- live sessions and bookings

    private JsonObject withTeacher(JsonObject sub) {
        JsonObject c = sub.deepCopy();
        JsonObject a = find("activates", "id", s(sub, "teacheruserid"));
        JsonObject t = user(s(sub, "teacheruserid"));
        if (s(c, "teacherhead").isEmpty()) c.addProperty("teacherhead", a != null ? s(a, "head") : s(t, "head"));
        if (s(c, "chenghao").isEmpty()) c.addProperty("chenghao", s(a, "chenghao"));
        if (s(c, "synopsis").isEmpty()) c.addProperty("synopsis", a != null ? s(a, "desc") : "");
        c.addProperty("teacherphone", s(t, "mobile"));
        c.addProperty("detailcount", where("subscribedetails", d -> s(d, "subscribeid").equals(s(sub, "id")) && "4".equals(s(d, "status"))).size());
        return c;
    }

    private String subscribes() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : filter(rows("subscribes"), "type", "multstatus=status", "teacherisentry", "teacheruserid", "isrecommend"))
            if (!"1".equals(s(o, "isdel")) && (!p("type").isEmpty() || !"3".equals(s(o, "type"))) && ofType(o)) l.add(withTeacher(o));
        return ok(page(l));
    }

    private JsonObject myDetail(String subscribeid, String uid) {
        for (JsonObject d : rows("subscribedetails"))
            if (s(d, "subscribeid").equals(subscribeid) && s(d, "userid").equals(uid)) return d;
        return null;
    }

    private String subscribe() {
        JsonObject sub = find("subscribes", "id", p("id"));
        if (sub == null || "1".equals(s(sub, "isdel"))) return fail("直播不存在");
        JsonObject c = withTeacher(sub);
        JsonObject d = myDetail(s(sub, "id"), p("userid"));
        if (d != null) {
            JsonObject det = d.deepCopy();
            det.addProperty("teacherisentry", s(sub, "teacherisentry"));
            det.addProperty("teacherphone", s(c, "teacherphone"));
            c.add("detail", det);
        }
        return ok(c);
    }

    private String saveSubscribe() {
        JsonObject u = user(p("userinfoid"));
        if (u == null) return fail("用户不存在");
        JsonObject a = find("activates", "id", s(u, "id"));
        if (num(u, "activatetype") <= 0 || a == null) return fail("请先完成认证");
        if (p("title").isEmpty()) return fail("请输入直播标题");
        if (day(p("startdate")).isEmpty()) return fail("请选择直播时间");
        JsonObject o = fromParams("title", "description", "teacheruserid", "tname", "type", "startdate", "enddate",
                "startendtime", "price", "videotypeid", "videotypeparentid");
        o.addProperty("teacheruserid", s(u, "id"));
        o.addProperty("teacherhead", s(a, "head"));
        o.addProperty("chenghao", s(a, "chenghao"));
        o.addProperty("synopsis", s(a, "desc"));
        o.addProperty("videotype", s(find("videotypes", "id", p("videotypeid")), "ptname"));
        o.addProperty("videotypeparent", s(find("videotypes", "id", p("videotypeparentid")), "ptname"));
        o.addProperty("status", 0);
        o.addProperty("closestate", 0);
        o.addProperty("teacherisentry", 0);
        o.addProperty("count", 0);
        o.addProperty("isrecommend", 0);
        o.addProperty("isdel", "0");
        o.addProperty("number", String.valueOf(10000000 + random.nextInt(89999999)));
        o.addProperty("joinpwd", String.valueOf(100000 + random.nextInt(899999)));
        o.addProperty("createtime", now());
        insert("subscribes", o);
        return ok(o);
    }

    /** Room entry: the teacher opens the room; a viewer needs a public session or a paid booking. */
    private String enterRoom() {
        JsonObject sub = find("subscribes", "id", p("id"));
        String uid = p("userid");
        if (sub == null || "1".equals(s(sub, "isdel"))) return fail("直播不存在");
        JsonObject u = user(uid);
        if (u == null) return fail("请先登录");
        boolean teacher = s(sub, "teacheruserid").equals(uid);
        JsonObject d = myDetail(s(sub, "id"), uid);
        if (!teacher) {
            if (!"1".equals(s(sub, "type")) && (d == null || !"4".equals(s(d, "status")))) return fail("请先购买该直播");
            if (!"1".equals(s(sub, "teacherisentry"))) return fail("老师尚未进入直播间");
            sub.addProperty("count", (int) num(sub, "count") + 1);
        } else {
            sub.addProperty("teacherisentry", 1);
            sub.addProperty("status", 4);
            sub.addProperty("teacherentrytime", now());
        }
        int key = 1 + random.nextInt(9);
        String token = String.valueOf((Integer.parseInt(s(sub, "joinpwd")) + key) * key + key);
        JsonObject r = new JsonObject();
        r.addProperty("id", (int) num(sub, "id"));
        r.addProperty("roomid", s(sub, "id"));
        r.addProperty("number", s(sub, "number"));
        r.addProperty("key", key);
        r.addProperty("tname", s(sub, "tname"));
        r.addProperty("username", s(u, "nickname"));
        r.addProperty("startdate", s(sub, "startdate"));
        r.addProperty("invaliddate", s(sub, "enddate"));
        r.addProperty(teacher ? "teachertoken" : "studentclienttoken", token);
        r.addProperty(teacher ? "teacherjoinurl" : "studentjoinurl", "http://live.example/training/" + s(sub, "number"));
        return ok(r);
    }

    private String deleteSubscribe() {
        JsonObject sub = find("subscribes", "id", p("id"));
        if (sub == null || !s(sub, "teacheruserid").equals(p("userid"))) return fail("直播不存在");
        if (!where("subscribedetails", d -> s(d, "subscribeid").equals(s(sub, "id")) && "4".equals(s(d, "status"))).isEmpty()
                && !"1".equals(s(sub, "closestate"))) return fail("已有学员购买，不能删除");
        sub.addProperty("isdel", "1");
        return ok(null);
    }

    private static final int FIRST_HOUR = 8, LAST_HOUR = 21;

    /** Busy hours of a teacher on a day: own sessions and live bookings (not refused or expired). */
    private Set<Integer> busy(String teacher, String d) {
        Set<Integer> h = new HashSet<>();
        for (JsonObject sub : rows("subscribes")) {
            if (!s(sub, "teacheruserid").equals(teacher) || "1".equals(s(sub, "isdel")) || !day(s(sub, "startdate")).equals(d)) continue;
            JsonObject det = "3".equals(s(sub, "type")) ? find("subscribedetails", "subscribeid", s(sub, "id")) : null;
            if (det != null && multi("3,6,8,9").contains(s(det, "status"))) continue;
            for (int i = hour(s(sub, "startdate")); i >= 0 && i < Math.max(hour(s(sub, "enddate")), hour(s(sub, "startdate")) + 1); i++) h.add(i);
        }
        return h;
    }

    private String freeTimes() {
        String d = day(p("subscribeday"));
        if (d.isEmpty()) return fail("请选择日期");
        Set<Integer> busy = busy(p("teacheruserid"), d);
        JsonArray times = new JsonArray();
        for (int h = FIRST_HOUR; h <= LAST_HOUR; h++) if (!busy.contains(h)) times.add(h);
        JsonObject o = new JsonObject();
        o.add("times", times);
        JsonObject a = find("activates", "id", p("teacheruserid"));
        o.addProperty("subscribetime", a != null && a.has("subscribetime") ? (int) num(a, "subscribetime") : 60);
        return ok(o);
    }

    private String book() {
        JsonObject u = user(p("userid"));
        JsonObject a = find("activates", "id", p("teacheruserid"));
        if (u == null) return fail("请先登录");
        if (a == null || num(a, "status") != 4) return fail("该老师不存在");
        if (p("userid").equals(p("teacheruserid"))) return fail("不能预约自己");
        String d = day(p("startdate"));
        int h = hour(p("startdate"));
        if (d.isEmpty() || h < 0) return fail("请选择预约时间");
        if (busy(p("teacheruserid"), d).contains(h)) return fail("该时段已被预约,请另选时间");
        JsonObject sub = fromParams("teacheruserid", "tname", "startdate", "enddate", "startendtime");
        sub.addProperty("type", "3");
        sub.addProperty("title", s(a, "name") + " 1对1");
        sub.addProperty("price", num(a, "money"));
        sub.addProperty("teacherhead", s(a, "head"));
        sub.addProperty("chenghao", s(a, "chenghao"));
        sub.addProperty("synopsis", s(a, "desc"));
        sub.addProperty("status", 0);
        sub.addProperty("closestate", 0);
        sub.addProperty("teacherisentry", 0);
        sub.addProperty("isdel", "0");
        sub.addProperty("number", String.valueOf(10000000 + random.nextInt(89999999)));
        sub.addProperty("joinpwd", String.valueOf(100000 + random.nextInt(899999)));
        sub.addProperty("createtime", now());
        insert("subscribes", sub);
        JsonObject det = newDetail(sub, u, "3");
        det.addProperty("status", 1);
        return ok(det);
    }

    private JsonObject newDetail(JsonObject sub, JsonObject u, String type) {
        JsonObject det = new JsonObject();
        det.addProperty("subscribeid", (int) num(sub, "id"));
        det.addProperty("type", type);
        det.addProperty("userid", s(u, "id"));
        det.addProperty("username", s(u, "nickname"));
        det.addProperty("teacheruserid", s(sub, "teacheruserid"));
        det.addProperty("status", 4);
        det.addProperty("closestate", 0);
        det.addProperty("refundmoney", 0);
        det.addProperty("refundreason", "");
        det.addProperty("createtime", now());
        return insert("subscribedetails", det);
    }

    /** A booking with its session's and both people's fields. */
    private JsonObject joinDetail(JsonObject d) {
        JsonObject sub = find("subscribes", "id", s(d, "subscribeid"));
        JsonObject c = sub == null ? new JsonObject() : withTeacher(sub);
        for (Map.Entry<String, JsonElement> e : d.entrySet()) c.add(e.getKey(), e.getValue());
        JsonObject u = user(s(d, "userid"));
        c.addProperty("teacherisentry", s(sub, "teacherisentry"));
        c.addProperty("userhead", s(u, "head"));
        c.addProperty("username", s(u, "nickname"));
        c.addProperty("userphone", s(u, "mobile"));
        c.addProperty("userschoolname", s(u, "title"));
        c.add("detail", d.deepCopy());
        return c;
    }

    private String details() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : filter(rows("subscribedetails"), "userid", "teacheruserid", "type", "multstatus=status")) l.add(0, joinDetail(d));
        return ok(page(l));
    }

    private String changeDetail() {
        JsonObject d = find("subscribedetails", "id", p("id"));
        if (d == null) return fail("预约不存在");
        if (!multi("2,3").contains(p("status"))) return fail("状态不正确");
        if (!"1".equals(s(d, "status"))) return fail("该预约已处理");
        d.addProperty("status", Integer.parseInt(p("status")));
        return ok(null);
    }

    private String deleteDetail() {
        JsonObject d = find("subscribedetails", "id", p("id"));
        if (d == null || (!s(d, "userid").equals(p("userid")) && !s(d, "teacheruserid").equals(p("userid")))) return fail("预约不存在");
        if (multi("1,2,4,5").contains(s(d, "status")) && !"1".equals(s(d, "closestate"))) return fail("进行中的预约不能删除");
        remove("subscribedetails", d);
        return ok(null);
    }

    // ---------------------------------------------------------------- teachers

    private String saveActivate() {
        JsonObject u = user(p("id"));
        if (u == null) return fail("用户不存在");
        if (p("name").isEmpty() || p("idcard").isEmpty()) return fail("请填写姓名和身份证号");
        if (p("videotypeid").isEmpty() || "0".equals(p("videotypeid"))) return fail("请选择授课类型");
        JsonObject a = find("activates", "id", p("id"));
        if (a != null && num(a, "status") == 4) return fail("已认证");
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", Integer.parseInt(p("id")));
            table("activates").add(a);
        }
        for (String k : new String[]{"name", "idcard", "desc", "sfzzmz", "sfzfmz", "jszgzz", "xlzs", "tszgsq", "ryzssq"}) a.addProperty(k, p(k));
        a.addProperty("videotypeparentid", (int) Double.parseDouble(p("videotypeparentid").isEmpty() ? "0" : p("videotypeparentid")));
        a.addProperty("videotypeid", (int) Double.parseDouble(p("videotypeid")));
        a.addProperty("videotypeparent", s(find("videotypes", "id", p("videotypeparentid")), "ptname"));
        a.addProperty("videotype", s(find("videotypes", "id", p("videotypeid")), "ptname"));
        a.addProperty("head", s(u, "head"));
        a.addProperty("tszg", p("tszgsq").isEmpty() ? "0" : "1");
        a.addProperty("status", 1);
        a.addProperty("activatedate", now());
        u.addProperty("activatestatus", 1);
        return ok(null);
    }

    private String teachers() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : filter(rows("activates"), "multtszg=tszg", "isrecommend"))
            if (num(a, "status") == 4 && ofType(a)) l.add(a);
        return ok(page(l));
    }

    private String teacher() {
        JsonObject a = find("activates", "id", p("id"));
        if (a == null) return fail("该老师不存在");
        JsonObject t = new JsonObject();
        t.addProperty("id", (long) num(a, "id"));
        t.addProperty("tname", s(a, "name"));
        t.addProperty("chenghao", s(a, "chenghao"));
        t.addProperty("synopsis", s(a, "desc"));
        t.addProperty("head", s(a, "head"));
        t.addProperty("courseprice", s(a, "money"));
        t.addProperty("isrecommend", s(a, "isrecommend"));
        t.addProperty("tellphone", s(user(s(a, "id")), "mobile"));
        t.addProperty("zancount", where("favorites", f -> s(f, "teacheruserid").equals(s(a, "id"))).size());
        return ok(t);
    }

    private String like(boolean toggle) {
        String teacher = p("teacheruserid").isEmpty() ? p("id") : p("teacheruserid");
        if (user(p("userid")) == null) return fail("请先登录");
        JsonObject f = null;
        for (JsonObject o : rows("favorites")) if (s(o, "userid").equals(p("userid")) && s(o, "teacheruserid").equals(teacher)) f = o;
        if (toggle) {
            if (f != null) remove("favorites", f);
            else {
                f = new JsonObject();
                f.addProperty("userid", p("userid"));
                f.addProperty("teacheruserid", teacher);
                insert("favorites", f);
            }
        }
        boolean liked = f != null && table("favorites").contains(f);
        JsonObject o = new JsonObject();
        o.addProperty("isexist", liked ? 1 : 0);
        o.addProperty("zancount", where("favorites", x -> s(x, "teacheruserid").equals(teacher)).size());
        return ok(o);
    }

    /** Set by a test: the search then answers with this message as a refusal. */
    public String searchRefusal;

    private String search() {
        if (searchRefusal != null) return fail(searchRefusal);
        String k = p("keyword");
        JsonArray a = new JsonArray();
        for (JsonObject v : rows("videos"))
            if ((s(v, "title") + s(v, "teacher") + s(v, "synopsis")).contains(k))
                a.add(hit(1, v, s(v, "title"), s(v, "cover"), s(v, "synopsis"), ""));
        for (JsonObject t : rows("activates"))
            if (num(t, "status") == 4 && (s(t, "name") + s(t, "chenghao") + s(t, "desc")).contains(k))
                a.add(hit(2, t, s(t, "name"), s(t, "head"), s(t, "desc"), ""));
        for (JsonObject sub : rows("subscribes"))
            if (!"3".equals(s(sub, "type")) && !"1".equals(s(sub, "isdel")) && (s(sub, "title") + s(sub, "tname") + s(sub, "description")).contains(k))
                a.add(hit(3, sub, s(sub, "title"), s(sub, "zbcover"), s(sub, "description"), s(sub, "startdate")));
        return ok(a);
    }

    private static JsonObject hit(int type, JsonObject src, String title, String cover, String synopsis, String start) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", (long) num(src, "id"));
        o.addProperty("title", title);
        o.addProperty("cover", cover);
        o.addProperty("synopsis", synopsis);
        o.addProperty("price", num(src, type == 2 ? "money" : "price"));
        o.addProperty("startdate", start);
        return o;
    }

    // ---------------------------------------------------------------- refunds, pay and funds

    /** Refund of a paid booking: full before the day of the session, 80% on the day. */
    private double[] refundAmounts(JsonObject sub) {
        double price = num(sub, "price");
        boolean sameDay = day(s(sub, "startdate")).compareTo(LocalDate.now().toString()) <= 0;
        double br = sameDay ? Math.round(price * 20) / 100.0 : 0;
        return new double[]{price - br, br};
    }

    private String refundInfo() {
        JsonObject sub = find("subscribes", "id", p("bussnessid"));
        JsonObject d = sub == null ? null : myDetail(s(sub, "id"), p("userid"));
        if (d == null || !"4".equals(s(d, "status"))) return fail("该订单不可退款");
        double[] m = refundAmounts(sub);
        JsonObject o = withTeacher(sub);
        o.addProperty("head", s(o, "teacherhead"));
        o.addProperty("refundmoney", m[0]);
        o.addProperty("breakmoney", m[1]);
        return ok(o);
    }

    private String saveRefund() {
        JsonObject sub = find("subscribes", "id", p("bussnessid"));
        JsonObject d = sub == null ? null : myDetail(s(sub, "id"), p("userid"));
        if (d == null || !"4".equals(s(d, "status"))) return fail("该订单不可退款");
        if (p("reason").isEmpty()) return fail("请填写退款原因");
        double[] m = refundAmounts(sub);
        d.addProperty("status", 5);
        d.addProperty("refundmoney", m[0]);
        d.addProperty("refundreason", p("reason"));
        JsonObject r = fromParams("userid", "bussnessid", "bussnesstype", "reason");
        r.addProperty("refundmoney", m[0]);
        r.addProperty("breakmoney", m[1]);
        r.addProperty("status", "0");
        r.addProperty("createtime", now());
        insert("refunds", r);
        return ok(null);
    }

    /** The item an order pays for, by business type: 1 live session/booking, 2 air classroom, 4 video. */
    private JsonObject product(String type, String id) {
        switch (type) {
            case "1": return find("subscribes", "id", id);
            case "2": return find("rooms", "id", id);
            case "4": return find("videos", "id", id);
            default: return null;
        }
    }

    private String savePay() {
        JsonObject u = user(p("userid"));
        if (u == null) return fail("请先登录");
        String type = p("bussnesstype");
        JsonObject item = product(type, p("bussnessid"));
        if (item == null) return fail("商品不存在");
        if (!multi("1,2").contains(p("payway"))) return fail("请选择支付方式");
        double price = num(item, "2".equals(type) ? "vipprice" : "price");
        if ("1".equals(type)) {
            JsonObject d = myDetail(s(item, "id"), s(u, "id"));
            if ("3".equals(s(item, "type")) && (d == null || !"2".equals(s(d, "status")))) return fail("该预约当前不能支付");
            if (!"3".equals(s(item, "type")) && d != null && "4".equals(s(d, "status"))) return fail("您已购买");
        } else if (bought(s(u, "id"), type, s(item, "id"))) return fail("您已购买");
        JsonObject o = fromParams("userid", "bussnessid", "bussnesstype", "payway", "paywaysecond");
        o.addProperty("money", price);
        o.addProperty("productname", s(item, "title"));
        o.addProperty("paynumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", random.nextInt(1000000)));
        o.addProperty("status", "0");
        o.addProperty("createtime", now());
        o.addProperty("updatetime", now());
        insert("payorders", o);
        JsonObject data = o.deepCopy();
        // This Alipay order string is not signed and carries only the pay number as biz_content,
        // whereas an order string for Alipay's app payment carries signed request fields.
        data.addProperty("alipaybody", "app_id=stand-in&biz_content=" + s(o, "paynumber") + "&total_amount=" + price);
        JsonObject wx = new JsonObject();
        wx.addProperty("appId", "wx-stand-in");
        wx.addProperty("partnerId", "stand-in");
        wx.addProperty("prepayId", "wx" + s(o, "paynumber"));
        wx.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("packageValue", "Sign=WXPay");
        // sign is only the hex hash code of the pay number, not a WeChat Pay signature computed
        // over the payment fields with a merchant key.
        wx.addProperty("sign", Integer.toHexString(s(o, "paynumber").hashCode()));
        data.add("wxpaybody", wx);
        return ok(data);
    }

    private String payState() {
        JsonObject o = find("payorders", "paynumber", p("paynumber"));
        if (o == null || !s(o, "userid").equals(p("userid"))) return fail("订单不存在");
        if (!"1".equals(s(o, "status"))) return fail("订单未支付");
        if (!"1".equals(s(o, "applied"))) {
            o.addProperty("applied", "1");
            JsonObject u = user(s(o, "userid"));
            JsonObject item = product(s(o, "bussnesstype"), s(o, "bussnessid"));
            if ("1".equals(s(o, "bussnesstype"))) {
                JsonObject d = myDetail(s(item, "id"), s(u, "id"));
                if (d == null) d = newDetail(item, u, s(item, "type"));
                d.addProperty("status", 4);
                if (num(item, "status") == 0) item.addProperty("status", 4);
            } else {
                JsonObject b = new JsonObject();
                b.addProperty("userinfoid", s(u, "id"));
                b.addProperty("bussnesstype", s(o, "bussnesstype"));
                b.addProperty("vid", s(item, "id"));
                b.addProperty("title", s(item, "title"));
                b.addProperty("teacher", s(item, "teacher"));
                b.addProperty("cover", s(item, "cover"));
                b.addProperty("createtime", now());
                insert("buyrecords", b);
            }
        }
        return ok(o);
    }

    private JsonObject fund(String uid) {
        JsonObject f = find("funds", "userid", uid);
        if (f == null && user(uid) != null) {
            f = new JsonObject();
            f.addProperty("userid", uid);
            f.addProperty("money", 0);
            f.addProperty("activatemoney", 0);
            f.addProperty("status", "0");
            insert("funds", f);
        }
        return f;
    }

    private String withdraw() {
        JsonObject f = fund(p("userid"));
        if (f == null) return fail("用户不存在");
        if (!"0".equals(s(f, "status"))) return fail("账户已冻结,暂不能提现");
        if (p("accountnumber").isEmpty()) return fail("请输入提现账号");
        double m;
        try {
            m = Double.parseDouble(p("money"));
        } catch (NumberFormatException e) {
            return fail("请输入提现金额");
        }
        if (m <= 0) return fail("请输入提现金额");
        if (m > num(f, "money")) return fail("可提现金额不足");
        f.addProperty("money", Math.round((num(f, "money") - m) * 100) / 100.0);
        JsonObject w = fromParams("userid", "accountnumber", "type");
        w.addProperty("money", m);
        w.addProperty("status", "0");
        w.addProperty("createtime", now());
        insert("withdraws", w);
        JsonObject t = new JsonObject();
        t.addProperty("fromuserid", p("userid"));
        t.addProperty("money", -m);
        t.addProperty("description", "提现");
        t.addProperty("updatetime", now());
        insert("fundtransfers", t);
        return ok(null);
    }
}
