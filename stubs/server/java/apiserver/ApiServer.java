/*
 * Stand-in for the app's backend server (tests and local runs): JDK HttpServer + Gson, state in
 * memory, back-office data from apiserver/data.json. Every reply is {code, msg, time, data}.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.toList;

/**
 * Each request goes from handle, which serves files and uploads directly and otherwise merges
 * query, urlencoded and multipart fields into one map (repeated keys joined by commas), to serve.
 * serve holds the object's lock because it parks the request in the shared fields p, me and host
 * that route and its helpers read. A failed need or must throws Fail, which serve turns into the
 * reply's code and msg, with a data of the shape empty picks. Paid endpoints go through pay: a
 * wallet order completes at once, while a WeChat Pay or Alipay order waits for payNotify to call
 * complete.
 */
public class ApiServer {

    /** One stored record, written out as a JSON object. */
    public static class Row extends LinkedHashMap<String, Object> {
        public String s(String k) { Object v = get(k); return v == null ? null : v.toString(); }
        public double d(String k) { String v = s(k); return v == null || v.isEmpty() ? 0 : Double.parseDouble(v); }
        public Row with(Object... kv) { for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]); return this; }
        public Row copy() { Row r = new Row(); r.putAll(this); return r; }
    }

    /** A refused request: its code and message go into the envelope. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RND = new Random();
    private static final String[] PAID = {"questionAnal", "resolved", "analPath", "resoPath"};
    private static final String[] INFO_TEXT = {"title", "questionDesc", "questionAnal", "resolved"};

    /** data.json (back office) and what the users made. */
    public Row data;
    public final List<Row> users = new ArrayList<>(), infos = new ArrayList<>(), comments = new ArrayList<>(),
            replies = new ArrayList<>(), questions = new ArrayList<>(), answers = new ArrayList<>(),
            answerReplies = new ArrayList<>(), follows = new ArrayList<>(), orders = new ArrayList<>(),
            purchases = new ArrayList<>(), downloads = new ArrayList<>(), accounts = new ArrayList<>(),
            withdrawals = new ArrayList<>(), oncalls = new ArrayList<>(), messages = new ArrayList<>();
    /** token -> userId, phone -> last SMS code, "userId/messageId" of read messages. */
    public final Map<String, String> tokens = new HashMap<>(), smsCodes = new HashMap<>();
    public final Set<String> reads = new HashSet<>();
    private int seq;
    private HttpServer http;
    private ExecutorService pool;
    private Path uploads;
    // the request being served (set under the lock)
    private Map<String, String> p;
    private Row me;
    private String host;

    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer();
            s.reset();
            s.uploads = Files.createTempDirectory("apiserver");
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::handle);
            s.http.setExecutor(s.pool = Executors.newCachedThreadPool());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8900).baseUrl());
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    /** Back to the data file's state: no users, nothing made. */
    public synchronized void reset() {
        for (List<Row> l : Arrays.asList(users, infos, comments, replies, questions, answers, answerReplies, follows,
                orders, purchases, downloads, accounts, withdrawals, oncalls, messages)) l.clear();
        tokens.clear();
        smsCodes.clear();
        reads.clear();
        seq = 1000;
        try (Reader r = new InputStreamReader(ApiServer.class.getResourceAsStream("/apiserver/data.json"), UTF_8)) {
            data = (Row) norm(GSON.fromJson(r, Object.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if (ex.getRequestMethod().equals("GET") && (path.startsWith("files/") || path.startsWith("upload/"))) {
                InputStream in = path.startsWith("files/") ? ApiServer.class.getResourceAsStream("/apiserver/" + path)
                        : Files.isRegularFile(uploads.resolve(path.substring(7))) ? Files.newInputStream(uploads.resolve(path.substring(7))) : null;
                String type = URLConnection.guessContentTypeFromName(path);
                if (in == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                else send(ex, 200, type == null ? "application/octet-stream" : type, readAll(in));
                return;
            }
            Map<String, String> params = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), params);
            else if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8), params);
            String h = ex.getRequestHeaders().getFirst("Host");
            Row env;
            synchronized (this) {
                env = serve(ex.getRequestMethod(), path, params, ex.getRequestHeaders().getFirst("Authorization"),
                        h != null ? h : "127.0.0.1:" + http.getAddress().getPort());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream i = in) {
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> p) {
        if (s != null) for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (!kv.isEmpty()) p.merge(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)), (a, b) -> a + "," + b);
        }
    }

    /** Minimal multipart/form-data: text parts become params, file parts are saved and give their path. */
    private void multipart(byte[] body, String boundary, Map<String, String> p) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(UTF_8), sep = "\r\n\r\n".getBytes(UTF_8);
        for (int i = indexOf(body, delim, 0), next; i >= 0; i = next) {
            int start = i + delim.length + 2, head = indexOf(body, sep, start);
            next = indexOf(body, delim, start);
            if (next < 0 || head < 0 || head > next) break;
            String h = new String(body, start, head - start, UTF_8), name = attr(h, "name"), file = attr(h, "filename");
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            if (name != null) p.merge(name, file == null ? new String(content, UTF_8) : save(file, content), (a, b) -> a + "," + b);
        }
    }

    private static String attr(String head, String k) {
        Matcher m = Pattern.compile("[; ]" + k + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private String save(String file, byte[] content) throws IOException {
        int dot = file.lastIndexOf('.');
        String name = Long.toHexString(RND.nextLong() & Long.MAX_VALUE) + (dot < 0 ? "" : file.substring(dot));
        Files.write(uploads.resolve(name), content);
        return "upload/" + name;
    }

    private Row serve(String method, String path, Map<String, String> params, String token, String host) {
        this.p = params;
        this.host = host;
        me = user(tokens.get(String.valueOf(token)));
        Object data;
        int code = 1;
        String msg = "成功";
        try {
            if (path.startsWith("front/") && blank(token)) throw new Fail(3, "请先登录");
            if (path.startsWith("front/") && me == null) throw new Fail(403, "登录已失效，请重新登录");
            data = route(method, path, me == null ? null : me.s("userId"));
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
            data = empty(path);
        } catch (RuntimeException e) {
            code = 0;
            msg = "参数错误：" + e.getMessage();
            data = empty(path);
        }
        return new Row().with("code", code, "msg", msg, "time", System.currentTimeMillis(), "data", data);
    }

    /** The data of a refused reply, of the shape the endpoint's entity expects. */
    private static Object empty(String path) {
        return path.endsWith("SetMoneyList") || path.endsWith("ByResourceId") ? new ArrayList<>()
                : path.endsWith("UnreadCount") ? (Object) 0 : new Row();
    }

    // ---- endpoints ----

    private Object route(String method, String path, String uid) {
        switch (path) {
            case "getPhoneCode": {
                String phone = need("phone", "请输入手机号"), code = String.format("%06d", RND.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return new Row();
            }
            case "frontLogin": {
                String phone = need("phoneNumber", "请输入手机号"), code = p("phoneCode");
                need("4".equals(p("loginType")), "不支持的登录方式");
                need(!blank(code) && code.equals(smsCodes.get(phone)), "验证码错误");
                Row u = find(users, "phoneNumber", phone);
                if (u == null) users.add(u = new Row().with("userId", sn("U"), "nickName",
                        "用户" + phone.substring(Math.max(0, phone.length() - 4)), "photopath", "", "phoneNumber", phone, "balance", 0));
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, u.s("userId"));
                return new Row().with("authorization", t, "user", userView(u));
            }
            case "front/userInfo":
                return new Row().with("user", userView(me));
            case "front/updateUsers":
                if (p("nickName") != null) me.put("nickName", need("nickName", "请输入昵称"));
                if (p("userImg") != null) me.put("photopath", p("userImg"));
                return new Row().with("user", userView(me));

            // back office data
            case "frontCategroy":
                return new Row().with("categoryList", bo("categories"));
            case "frontCategoryByBrandName": {
                Row b = find(bo("brands"), "brandName", p("brandName"));
                return new Row().with("categoryList", b == null ? bo("categories") : bo("categories").stream()
                        .filter(c -> Arrays.asList(b.s("categoryId").split(",")).contains(c.s("categoryId"))).collect(toList()));
            }
            case "frontAllBrand":
                return new Row().with("allBrandList", bo("brands"));
            case "frontSystemparameterInfo":
                return data.get("system");
            case "front/frontSetMoneyList":
                return all(bo("moneys"), "moneyType", p("moneyType"));

            // information
            case "frontInfoByCategoryId":
            case "frontSerachforService": {
                String c = p("categoryId"), b = p("brandId"), v = viewer();
                return page(infos.stream().filter(i -> (blank(c) || c.equals(i.s("categoryId"))) && (blank(b) || b.equals(i.s("brandId")))
                        && match(i, INFO_TEXT)).map(i -> infoView(i, v)).collect(toList()), "lists");
            }
            case "frontInfoByInfoSn": {
                Row i = must("资讯不存在", infos, "infoSn", p("infoSn"));
                return page(all(comments, "infoSn", i.s("infoSn")).stream().map(c -> written(c)
                        .with("count", all(replies, "commentId", c.s("id")).size())).collect(toList()), "commentList")
                        .with("info", infoView(i, viewer()));
            }
            case "front/frontInfoAdd":
            case "front/frontInfoUpdate": {
                boolean add = path.endsWith("Add");
                need("title", "请输入资讯标题");
                Object price = "1".equals(p("isfree")) ? tier("1", p("moneyId")).get("money") : 0;
                Row i = add ? new Row().with("infoSn", sn("IN"), "writer", uid, "isFlag", "0", "ctime", now())
                        : must("资讯不存在", infos, "infoSn", p("infoSn"), "writer", uid);
                for (String k : new String[]{"title", "categoryId", "brandId", "isfree", "moneyId", "questionDesc", "questionAnal", "resolved"})
                    i.put(k, p(k));
                i.put("price", price);
                for (String s : new String[]{"descPath", "analPath", "resoPath"}) {
                    String c = p(s.replace("Path", "Code"));
                    if (add || "1".equals(c) || "2".equals(c)) i.put(s, "1".equals(c) ? "" : nz(p(s)));
                }
                if (add) infos.add(0, i);
                return new Row().with("infoSn", i.s("infoSn"));
            }
            case "front/frontInfoDelete":
                infos.remove(must("资讯不存在", infos, "infoSn", p("infoNO"), "writer", uid));
                return new Row();
            case "front/frontInfoByUserId":
                return page(all(infos, "writer", uid).stream().map(i -> infoView(i, uid)).collect(toList()), "lists");
            case "front/frontInfoByPayfor":
                return page(all(purchases, "userId", uid, "payfor", "1").stream().map(b -> find(infos, "infoSn", b.s("goodsId")))
                        .filter(Objects::nonNull).map(i -> infoView(i, uid)).collect(toList()), "lists");
            case "front/frontCommentAdd": {
                Row i = must("资讯不存在", infos, "infoSn", p("infoSn"));
                comments.add(0, new Row().with("id", ++seq, "infoSn", i.s("infoSn"), "writer", uid,
                        "comment", need("comment", "请输入评论内容"), "ctime", now()));
                notify(i.s("writer"), uid, "您的资讯有了新评论", nick(uid) + " 评论了《" + i.s("title") + "》：" + p("comment"));
                return new Row();
            }
            case "frontReply":
                return page(writtenAll(replies, "commentId", p("commentId")), "viceQAList");
            case "front/frontReplyAdd":
                return reply(comments, "id", replies, "commentId");
            case "front/frontCreateOrder": {
                Row i = must("资讯不存在", infos, "infoSn", p("goodsId"));
                need("1".equals(i.s("isfree")) && !readable(i, uid), "无需购买");
                return pay("info", i.d("price"), i.s("writer"), Collections.singletonList(i.s("infoSn")));
            }

            // questions and answers
            case "frontQuestionList":
            case "frontSerachforQA":
            case "front/frontQuestionListByUser":
                return page(questions.stream().filter(q -> match(q, "title", "question") && (!path.startsWith("front/") || q.s("writer").equals(uid)))
                        .map(this::qView).collect(toList()), path.endsWith("QA") ? "list" : "questionList");
            case "frontSerachforDaiMa": {
                List<Row> l = new ArrayList<>();
                for (Row q : questions)
                    if (match(q, "title", "question")) l.add(new Row().with("qaSn", q.s("qaSn"), "ctime", q.get("ctime"), "title",
                            q.get("title"), "question", q.get("question"), "price", q.get("price"), "nickName", nick(q.s("writer"))));
                for (Row i : infos)
                    if (match(i, INFO_TEXT)) l.add(new Row().with("qaSn", i.s("infoSn"), "ctime", i.get("ctime"), "title",
                            i.get("title"), "question", i.get("questionDesc"), "price", i.get("price"), "nickName", nick(i.s("writer"))));
                l.sort(Comparator.comparingDouble(r -> -r.d("ctime")));
                return page(l, "list");
            }
            case "frontQuestionInfo": {
                Row q = must("问题不存在", questions, "qaSn", p("qaSn"));
                List<Row> l = all(answers, "qaSn", q.s("qaSn")).stream().map(a -> written(a)
                        .with("count", all(answerReplies, "viceqaSn", a.s("viceqaSn")).size())).collect(toList());
                l.sort(Comparator.comparing(a -> !"1".equals(a.s("isthebest"))));
                return page(l, "answerList").with("questionInfo", qView(q));
            }
            case "frontQuestionByQuestionId":
                return qView(must("问题不存在", questions, "qaSn", p("qaSn")));
            case "front/frontQuestionAdd": {
                need("title", "请输入问题标题");
                need("question", "请输入问题描述");
                return pay("question", blank(p("moneyId")) ? 0 : tier("2", p("moneyId")).d("money"), null, null);
            }
            case "front/frontQuestionUpdate": {
                Row q = must("问题不存在", questions, "qaSn", p("qaSn"), "writer", uid);
                List<String> pics = new ArrayList<>();
                for (String s : (nz(p("oldPic")) + "," + nz(p("descPath"))).split(","))
                    if (!s.trim().isEmpty()) pics.add(s.trim().replaceFirst("^https?://[^/]+/", ""));
                q.with("title", need("title", "请输入问题标题"), "question", need("question", "请输入问题描述"), "descPath", String.join(",", pics));
                return new Row();
            }
            case "front/frontViceQAAdd": {
                Row q = must("问题不存在", questions, "qaSn", p("qaSn"));
                answers.add(new Row().with("viceqaSn", sn("VA"), "qaSn", q.s("qaSn"), "writer", uid, "answer", need("answer", "答案不能为空"),
                        "answerPath", nz(p("answerPath")), "isthebest", "0", "ctime", now()));
                notify(q.s("writer"), uid, "您的问题有了新回答", nick(uid) + " 回答了《" + q.s("title") + "》：" + p("answer"));
                return new Row();
            }
            case "frontCommentqaList":
                return page(writtenAll(answerReplies, "viceqaSn", p("viceqaSn")), "commentqaList");
            case "front/frontAddCommentqa":
                return reply(answers, "viceqaSn", answerReplies, "viceqaSn");
            case "front/frontBestAnswer": {
                Row q = must("问题不存在", questions, "qaSn", p("qaSn"), "writer", uid);
                Row a = must("回答不存在", answers, "viceqaSn", p("viceqaSn"), "qaSn", q.s("qaSn"));
                for (Row x : all(answers, "qaSn", q.s("qaSn"))) x.put("isthebest", x == a ? "1" : "0");
                if (q.d("price") > 0 && q.get("rewardedTo") == null && !a.s("writer").equals(uid)) {
                    q.put("rewardedTo", a.s("viceqaSn"));
                    earn(user(a.s("writer")), q.d("price"), q.s("qaSn"));
                }
                return new Row();
            }
            case "front/frontAnswerListByUser":
                return page(all(answers, "writer", uid).stream().map(a -> {
                    Row q = find(questions, "qaSn", a.s("qaSn"));
                    return new Row().with("qaSn", q.get("qaSn"), "title", q.get("title"), "answer", a.get("answer"), "price", q.get("price"));
                }).collect(toList()), "answerListByUser");

            // brands followed
            case "front/frontFocusOnBrand":
                return page(all(follows, "userId", uid), "focusList");
            case "front/frontFocusOnBrandAdd": {
                Row b = must("品牌不存在", bo("brands"), "brandId", p("brandId")), f = find(follows, "userId", uid, "brandId", b.s("brandId"));
                if (!"1".equals(p("focusCode"))) follows.remove(f);
                else if (f == null) follows.add(0, new Row().with("id", ++seq, "focusonSn", sn("FO"), "userId", uid,
                        "brandId", b.s("brandId"), "brandName", b.s("brandName"), "status", "1"));
                return new Row();
            }

            // resources
            case "frontResource": {
                String b = p("brandId"), c = p("categoryId");
                Map<String, Row> g = new LinkedHashMap<>();
                for (Row r : bo("resources"))
                    if ((blank(b) || b.equals(r.s("brandId"))) && (blank(c) || c.equals(r.s("categoryId")))) {
                        Row h = g.computeIfAbsent(r.s("unionId"), k -> new Row().with("unionId", k, "title", r.get("title"),
                                "brandId", r.get("brandId"), "categoryId", r.get("categoryId"), "ctime", r.get("ctime"), "isfree", 0, "price", 0, "count", 0));
                        if (r.d("isfree") != 0) h.with("isfree", 1, "price", num(h.d("price") + r.d("price")));
                        h.put("count", num(h.d("count") + r.d("count")));
                    }
                return page(new ArrayList<>(g.values()), "resourceList");
            }
            case "frontResourceByResourceId": {
                String v = viewer();
                List<Row> l = all(bo("resources"), "unionId", p("unionId")).stream().map(r -> {
                    Row x = r.copy().with("brandName", name("brands", "brandId", r.s("brandId"), "brandName"),
                            "categoryName", name("categories", "categoryId", r.s("categoryId"), "categoryName"),
                            "isPay", bought(v, r.s("resourceId")) ? 1 : 0, "isFollow", find(follows, "userId", v, "brandId", r.s("brandId")) != null ? "1" : "0");
                    if (!owns(v, r)) x.remove("path");
                    return x;
                }).collect(toList());
                need(!l.isEmpty(), "资料不存在");
                return l;
            }
            case "front/frontResourceUpdateCount": {
                Row r = must("资料不存在", bo("resources"), "resourceId", p("resourceId"));
                need(owns(uid, r), "请先购买该资料");
                r.put("count", num(r.d("count") + 1));
                download(uid, r.s("resourceId"));
                return new Row();
            }
            case "front/frontResourceList":
                return page(all(downloads, "userId", uid).stream().map(d -> {
                    Row r = find(bo("resources"), "resourceId", d.s("resourceId"));
                    return new Row().with("unionId", r.get("unionId"), "resourceId", r.get("resourceId"), "resourceName", r.get("resourceName"),
                            "title", r.get("title"), "isfree", r.s("isfree"), "ctime", d.get("ctime"));
                }).collect(toList()), "viceQAList");
            case "front/createOrderByResource": {
                List<String> ids = new ArrayList<>();
                double sum = 0;
                for (String id : need("goodsId", "请选择资料").split(",")) {
                    Row r = must("资料不存在", bo("resources"), "resourceId", id);
                    if (!owns(uid, r) && !ids.contains(id)) {
                        ids.add(id);
                        sum += r.d("price");
                    }
                }
                need(!ids.isEmpty(), "无需购买");
                return pay("resource", sum, null, ids);
            }

            // wallet
            case "front/getUserBalance":
                return new Row().with("balance", me.get("balance"));
            case "front/frontRecharge":
                if (method.equals("GET")) return new Row().with("rechargeList", bo("recharges"));
                need(!"0".equals(p("payType")), "充值请使用微信或支付宝");
                return pay("recharge", must("充值金额不存在", bo("recharges"), "bopriceSn", p("bopriceSn")).d("price"), null, null);
            case "payNotify": {
                Row o = must("订单不存在", orders, "orderSn", p("out_trade_no"));
                if ("0".equals(o.s("paid"))) complete(o);
                return new Row().with("orderSn", o.get("orderSn"));
            }
            case "front/getUserAccountList":
                return page(all(accounts, "userId", uid), "userAccountList");
            case "front/frontWithdrawcashAdd": {
                double amount = Double.parseDouble(need("amount", "请输入提现金额"));
                String[] keys = {"realName", "phoneNumber", "bankNumber", "bankName", "branchName", "identityID"};
                for (int k = 0; k < 5; k++) need(keys[k], "请填写完整的提现信息");
                need(amount > 0, "提现金额必须大于0");
                need(amount <= me.d("balance"), "余额不足");
                addBalance(me, -amount); // held until the back office decides
                Row w = new Row().with("id", ++seq, "cashRequestId", sn("WD"), "userId", uid, "status", "1", "amount", num(amount), "ctime", now());
                for (String k : keys) w.put(k, p(k));
                withdrawals.add(0, w);
                entry(me, "3", 0, amount, w.s("cashRequestId"));
                return new Row();
            }
            case "front/frontWithdrawcash":
                return page(all(withdrawals, "userId", uid), "viceQAList");

            // repair-service orders
            case "front/frontAddOnCall": {
                for (String k : new String[]{"title", "question", "contact", "phone"}) need(k, "请填写完整的服务信息");
                Long.parseLong(need("deadline", "请选择服务日期"));
                return pay("oncall", tier("3", p("moneyId")).d("money"), null, null);
            }
            case "front/frontUserOnCallList":
                return page(all(oncalls, "writer", uid).stream().filter(o -> !"4".equals(o.s("oncallStatus"))).collect(toList()), "userOnCallList");
            case "front/frontUpdateOnCallStatus": {
                Row o = must("订单不存在", oncalls, "oncallSn", p("oncallSn"), "writer", uid);
                String to = nz(p("oncallStatus")), from = to.equals("2") ? "1" : to.equals("3") ? "0" : to.equals("4") ? "23" : "";
                need(!from.isEmpty() && from.contains(o.s("oncallStatus")), "当前状态不能进行该操作");
                o.put("oncallStatus", to);
                if (to.equals("2")) o.put("etime", now());
                return new Row();
            }
            case "front/frontOnCallInfo": {
                Row o = must("订单不存在", oncalls, "oncallSn", p("oncallSn"), "writer", uid), v = o.copy();
                for (String k : new String[]{"deadline", "ctime", "payTime", "etime"})
                    v.put(k, o.get(k) == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((long) o.d(k))));
                return v;
            }

            // messages
            case "front/frontMessage":
                return page(inbox(uid), "viceQAList");
            case "front/frontMessageInfo": {
                Row m = must("消息不存在", inbox(uid), "messageId", p("messageId"));
                reads.add(uid + "/" + m.s("messageId"));
                return new Row().with("message", m.with("isRead", "1"));
            }
            case "front/getUnreadCount":
                return (int) inbox(uid).stream().filter(m -> "0".equals(m.s("isRead"))).count();
            default:
                throw new Fail(404, "接口不存在：" + path);
        }
    }

    // ---- payments ----

    /** Wallet (payType 0, or no payType for a free item) pays now; WeChat Pay / Alipay (1/2) wait for payNotify. */
    private Row pay(String kind, double amount, String seller, List<String> goods) {
        String type = p("payType"), sn = sn("OD"), url = "http://" + host + "/payNotify";
        Row o = new Row().with("orderSn", sn, "userId", me.s("userId"), "kind", kind, "amount", num(amount), "payType", type,
                "seller", seller, "goods", goods, "params", new HashMap<>(p), "paid", "0", "ctime", now());
        if (type == null || type.equals("0")) {
            need(type != null || amount == 0, "请选择支付方式");
            need(me.d("balance") >= amount, "余额不足");
            addBalance(me, -amount);
            orders.add(0, o);
            complete(o);
        } else {
            need(type.equals("1") || type.equals("2"), "不支持的支付方式");
            orders.add(0, o);
        }
        return new Row().with("orderSn", sn, "amount", o.get("amount"), "payType", type,
                "orderInfo", "out_trade_no=" + sn + "&total_amount=" + o.get("amount") + "&subject=" + kind + "&notify_url=" + enc(url),
                "appId", "wx00000000", "partnerId", "1000000000", "prepayId", sn, "packageValue", "Sign=WXPay",
                "nonceStr", Long.toHexString(RND.nextLong()), "timeStamp", "" + now() / 1000, "sign", "stand-in", "extData", url);
    }

    /** A paid order: records the purchase or makes what was ordered, and writes the account entries. */
    @SuppressWarnings("unchecked")
    private void complete(Row o) {
        o.with("paid", "1", "payTime", now());
        Map<String, String> q = (Map<String, String>) o.get("params");
        String w = o.s("userId"), sn = o.s("orderSn"), kind = o.s("kind");
        Row u = user(w);
        double amount = o.d("amount");
        if (o.get("goods") != null) for (String g : (List<String>) o.get("goods")) {
            purchases.add(0, new Row().with("userId", w, "goodsId", g, "payfor", kind.equals("info") ? "1" : "2", "orderSn", sn, "ctime", now()));
            if (kind.equals("resource")) download(w, g);
        }
        if (kind.equals("question")) questions.add(0, new Row().with("qaSn", sn("RE"), "writer", w, "title", q.get("title"),
                "question", q.get("question"), "descPath", nz(q.get("descPath")), "price", o.get("amount"),
                "isfree", amount > 0 ? "1" : "0", "isFlag", "0", "orderSn", sn, "ctime", now()));
        if (kind.equals("oncall")) oncalls.add(0, new Row().with("id", ++seq, "oncallSn", sn("OC"), "writer", w, "title", q.get("title"),
                "question", q.get("question"), "questionPic", nz(q.get("questionPic")), "price", o.get("amount"), "contact", q.get("contact"),
                "phone", q.get("phone"), "deadline", Long.parseLong(q.get("deadline")), "isFlag", "0", "oncallStatus", "0",
                "payType", o.get("payType"), "orderSn", sn, "payTime", now(), "ctime", now()));
        if (kind.equals("recharge")) {
            addBalance(u, amount);
            entry(u, "1", amount, 0, sn);
        } else if (amount > 0) entry(u, "0", 0, amount, sn);
        if (o.get("seller") != null && amount > 0) earn(user(o.s("seller")), amount, sn);
    }

    private void earn(Row u, double amount, String sn) {
        addBalance(u, amount);
        entry(u, "2", amount, 0, sn);
    }

    private void addBalance(Row u, double delta) { u.put("balance", num(u.d("balance") + delta)); }

    /** An account entry: debitType 0 消费, 1 充值, 2 收益, 3 提现, 4 退出. */
    private void entry(Row u, String type, double debit, double credit, String paymentSn) {
        accounts.add(0, new Row().with("id", ++seq, "userId", u.s("userId"), "accountSn", sn("AC"), "debit", num(debit), "credit", num(credit),
                "debitType", type, "paymentSn", paymentSn, "balance", u.get("balance"), "isFlag", "0", "ctime", now()));
    }

    // ---- views and lookups ----

    private static Row userView(Row u) {
        return new Row().with("userId", u.get("userId"), "nickName", u.get("nickName"), "photopath", u.get("photopath"), "phoneNumber", u.get("phoneNumber"));
    }

    /** A copy with the writer's current nickName and photopath. */
    private Row written(Row r) {
        Row u = user(r.s("writer"));
        return r.copy().with("nickName", u.get("nickName"), "photopath", u.get("photopath"));
    }

    private List<Row> writtenAll(List<Row> l, String k, String v) {
        return all(l, k, v).stream().map(this::written).collect(toList());
    }

    private Row infoView(Row i, String viewer) {
        String sn = i.s("infoSn");
        Row x = written(i).with("categoryName", name("categories", "categoryId", i.s("categoryId"), "categoryName"),
                "brandName", name("brands", "brandId", i.s("brandId"), "brandName"), "totalComment", "" + all(comments, "infoSn", sn).size(),
                "isPayFor", bought(viewer, sn) ? "1" : "0", "focusOn", find(follows, "userId", viewer, "brandId", i.s("brandId")) != null ? "1" : "0");
        if (!readable(i, viewer)) for (String k : PAID) x.remove(k);
        return x;
    }

    private Row qView(Row q) {
        int n = all(answers, "qaSn", q.s("qaSn")).size();
        return written(q).with("count", n, "totalVice", "" + n);
    }

    private Row reply(List<Row> parents, String parentKey, List<Row> list, String key) {
        must("内容不存在", parents, parentKey, p(key));
        list.add(0, new Row().with("id", ++seq, key, p(key), "writer", me.s("userId"), "comment", need("comment", "请输入回复内容"), "ctime", now()));
        return new Row();
    }

    /** System messages (data file) and this user's own, newest first, with isRead. */
    private List<Row> inbox(String uid) {
        List<Row> l = new ArrayList<>(bo("messages"));
        l.addAll(all(messages, "userId", uid));
        return l.stream().map(m -> m.copy().with("isRead", reads.contains(uid + "/" + m.s("messageId")) ? "1" : "0"))
                .sorted(Comparator.comparingDouble(m -> -m.d("ctime"))).collect(toList());
    }

    private void notify(String to, String from, String title, String text) {
        if (!to.equals(from)) messages.add(0, new Row().with("messageId", sn("MS"), "userId", to, "messageType", "2",
                "title", title, "context", text, "photopath", "", "ctime", now()));
    }

    private void download(String uid, String resourceId) {
        if (find(downloads, "userId", uid, "resourceId", resourceId) == null)
            downloads.add(0, new Row().with("userId", uid, "resourceId", resourceId, "ctime", now()));
    }

    private boolean bought(String uid, String goodsId) { return find(purchases, "userId", uid, "goodsId", goodsId) != null; }

    private boolean readable(Row info, String uid) {
        return !"1".equals(info.s("isfree")) || info.s("writer").equals(uid) || bought(uid, info.s("infoSn"));
    }

    private boolean owns(String uid, Row resource) { return resource.d("isfree") == 0 || bought(uid, resource.s("resourceId")); }

    /** The page asked for by pageNo/pageSize, under the entity's list key. */
    private Row page(List<?> l, String key) {
        int size = Math.max(1, intParam("pageSize", 10)), no = Math.max(1, intParam("pageNo", 1)), from = Math.min((no - 1) * size, l.size());
        return new Row().with("pageNum", no, "pageSize", size, "pages", (l.size() + size - 1) / size, "total", l.size(),
                key, new ArrayList<>(l.subList(from, Math.min(from + size, l.size()))));
    }

    private boolean match(Row r, String... keys) {
        String kw = p("info");
        if (blank(kw)) return true;
        for (String k : keys) if (nz(r.s(k)).contains(kw.trim())) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    private List<Row> bo(String table) { return (List<Row>) data.get(table); }

    private Object name(String table, String k, String v, String field) {
        Row r = find(bo(table), k, v);
        return r == null ? null : r.get(field);
    }

    private Row tier(String moneyType, String moneyId) { return must("价格不存在", bo("moneys"), "moneyType", moneyType, "moneyId", moneyId); }

    private Row user(String id) { return find(users, "userId", id); }

    private String nick(String id) { return user(id).s("nickName"); }

    private String viewer() { return me != null ? me.s("userId") : p("userId"); }

    /** Rows whose fields equal the given key/value pairs. */
    private static List<Row> all(List<Row> l, String... kv) {
        return l.stream().filter(r -> {
            for (int i = 0; i < kv.length; i += 2) if (!Objects.equals(r.s(kv[i]), kv[i + 1])) return false;
            return true;
        }).collect(toList());
    }

    private static Row find(List<Row> l, String... kv) {
        List<Row> r = all(l, kv);
        return r.isEmpty() ? null : r.get(0);
    }

    private static Row must(String msg, List<Row> l, String... kv) {
        Row r = find(l, kv);
        need(r != null, msg);
        return r;
    }

    private String p(String k) { return p.get(k); }

    private String need(String k, String msg) {
        need(!blank(p(k)), msg);
        return p(k);
    }

    private static void need(boolean ok, String msg) { if (!ok) throw new Fail(0, msg); }

    private int intParam(String k, int def) { return blank(p(k)) ? def : Integer.parseInt(p(k).trim()); }

    private String sn(String prefix) { return prefix + (++seq); }

    private static long now() { return System.currentTimeMillis(); }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static String nz(String s) { return s == null ? "" : s; }

    /** Money rounded to cents; whole numbers stay integral (entities declare some prices int). */
    private static Object num(double d) {
        double r = Math.round(d * 100) / 100.0;
        return r == Math.rint(r) ? (Object) (long) r : (Object) r;
    }

    /** Gson's parsed data file with Rows for objects and integral numbers as longs. */
    private static Object norm(Object o) {
        if (o instanceof Map) {
            Row r = new Row();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) r.put((String) e.getKey(), norm(e.getValue()));
            return r;
        }
        if (o instanceof List) return ((List<?>) o).stream().map(ApiServer::norm).collect(toList());
        return o instanceof Double ? num((Double) o) : o;
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    private static String enc(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }
}
