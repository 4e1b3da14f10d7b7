/*
 * Stand-in for the OA app's back end, which can't be had here: the server behind the app's
 * Retrofit interface com.prinotro.oa.api.Api (base http://www.oa-server.example/oa/) and the app
 * portal's version service (http://www.office-portal.example/portal/app/version/ckup and the APK
 * download). It is not part of the app. It listens on 127.0.0.1 only; the app reaches it through
 * the JVM's proxy settings (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=N), so requests come in
 * absolute form and are routed by their path alone. Every answer is computed from the request and
 * from one JSON data file (oa-data.json beside this class, see OaData).
 *
 * Codes in the answers: 0 success; 1 failure with a msg the app shows; 2 from login: first login,
 * from any other call: no live session; 201 the new password breaks the rule; 500 server error.
 * The session is data.token from login, sent back as the cookie JSESSIONID=<token>.
 *
 * Run: java -cp <gson.jar>:<classes> oaserver.OaServer [port]  (port 0: any free port)
 */
package oaserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OaServer {

    /** letters and digits, both present, 6 to 20 long (the app's own rule) */
    private static final Pattern PASSWORD_RULE = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("y-M");
    private static final Pattern SESSION = Pattern.compile("JSESSIONID=([^;]+)");
    private static final String APK_PATH = "/portal/app/version/download/android";
    /** rows of oa/notify/message when the request names no limit */
    private static final int NEWEST_NOTICES = 5;

    private final OaData data;
    /** token -> userId */
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    /** every request as "METHOD path {params}", in order, for the tests to read */
    public final List<String> received = new CopyOnWriteArrayList<>();

    public OaServer() throws IOException {
        data = OaData.load();
        data.approvals.sort(Comparator.comparing((OaData.Process p) -> p.startTime).reversed());
        endpoints.put("POST sys/user/adminResetPwd", this::adminResetPwd);
        endpoints.put("POST sys/user/resetPwd", this::resetPwd);
        endpoints.put("GET oa/notify/selfList", this::allNotices);
        endpoints.put("GET oa/notify/message", this::newestNotices);
        endpoints.put("POST oa/notify/read/*", this::readNotice);
        endpoints.put("POST system/sysDept/listDU", this::addressBook);
        endpoints.put("GET oa/todo/list", this::todos);
        endpoints.put("GET activiti/task/todoList", this::pendingTasks);
        endpoints.put("GET act/hisTask/todoList", this::approvalHistory);
        endpoints.put("GET act/hisTask/rejectTaskList", this::rejectedApprovals);
        endpoints.put("GET common/sysDict/list/*", this::dictionary);
        endpoints.put("GET dynamic/temp/form/list", this::flowTemplates);
        endpoints.put("GET work/day/list", this::dayReports);
        endpoints.put("GET work/week-month/list", this::weekMonthReports);
        endpoints.put("GET work/day/read", this::dayReport);
        endpoints.put("GET work/week-month/read", this::weekMonthReport);
        endpoints.put("GET sys/user/listNextLevel", this::subordinates);
        endpoints.put("GET logout", this::logout);
    }

    /** Requests are answered one at a time on the server's own thread. */
    public OaServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        OaServer oaServer = new OaServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("OA server stand-in listening on 127.0.0.1:" + oaServer.getPort());
    }

    // ------------------------------------------------------------------ HTTP

    /** One call: who is asking (null before login), the token, the params, the {id}/{type} part. */
    private static class Call {
        OaData.User me;
        String token;
        Map<String, String> params = new HashMap<>();
        String arg;

        String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }
    }

    private interface Endpoint {
        Object answer(Call call);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call();
            putForm(exchange.getRequestURI().getRawQuery(), call.params);
            try (InputStream in = exchange.getRequestBody()) {
                putForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), call.params);
            }
            call.token = sessionToken(exchange);
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            received.add(method + " " + path + " " + new TreeMap<>(call.params));
            int status = 200;
            Object answer;
            try {
                answer = route(method, path, call);
                if (answer == null) {
                    status = 404;
                    answer = result(1, "接口不存在");
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = result(500, "服务器内部错误");
            }
            // the APK's bytes go as they are
            boolean apk = answer instanceof byte[];
            byte[] body = apk ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", apk ? "application/vnd.android.package-archive" : "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static void putForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Answers by path; null when there is no such endpoint. */
    private Object route(String method, String path, Call call) {
        if (path.equals("/portal/app/version/ckup")) {
            return versionCheck(call);
        }
        if (path.equals(APK_PATH)) {
            return data.appVersion.apkName.repeat(data.appVersion.apkRepeat).getBytes(StandardCharsets.UTF_8);
        }
        if (!path.startsWith("/oa/")) {
            return null;
        }
        String api = path.substring("/oa/".length());
        if (method.equals("POST") && api.equals("login")) {
            return login(call);
        }
        Endpoint endpoint = endpoints.get(method + " " + api);
        int slash = api.lastIndexOf('/');
        if (endpoint == null && slash > 0) {
            endpoint = endpoints.get(method + " " + api.substring(0, slash) + "/*");
            call.arg = api.substring(slash + 1);
        }
        if (endpoint == null) {
            return null;
        }
        Integer userId = sessions.get(call.token);
        call.me = userId == null ? null : user(userId);
        if (call.me == null) {
            return result(2, "登录已失效，请重新登录");
        }
        return endpoint.answer(call);
    }

    private static String sessionToken(HttpExchange exchange) {
        Matcher cookie = SESSION.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
        return cookie.find() ? cookie.group(1) : null;
    }

    // ------------------------------------------------------------------ answers

    private static Map<String, Object> result(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    /** {code, msg, total, rows} with rows cut by offset and limit when the request has them */
    private static Map<String, Object> page(List<?> rows, Call call, int defaultLimit) {
        int offset = intParam(call, "offset", 0);
        int limit = intParam(call, "limit", defaultLimit);
        int from = Math.min(offset, rows.size());
        Map<String, Object> answer = result(0, "操作成功");
        answer.put("total", rows.size());
        answer.put("rows", rows.subList(from, from + Math.min(limit, rows.size() - from)));
        return answer;
    }

    private static int intParam(Call call, String name, int absent) {
        String value = call.param(name);
        return value == null ? absent : Integer.parseInt(value);
    }

    private static LocalDate dayParam(Call call, String name) {
        String value = call.param(name);
        return value == null ? null : LocalDate.parse(value, DAY);
    }

    // ------------------------------------------------------------------ users and sessions

    private OaData.User user(int userId) {
        for (OaData.User u : data.users) {
            if (u.userId == userId) {
                return u;
            }
        }
        return null;
    }

    private String userName(int userId) {
        return user(userId).name;
    }

    private String deptName(int deptId) {
        for (OaData.Dept d : data.departments) {
            if (d.deptId == deptId) {
                return d.name;
            }
        }
        return "";
    }

    /** LoginInfo.DataBean.UserBean, also the rows of listNextLevel and of listDU's userDOList */
    private Map<String, Object> userBean(OaData.User u) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", u.userId);
        bean.put("username", u.username);
        bean.put("name", u.name);
        bean.put("deptName", deptName(u.deptId));
        bean.put("roleName", u.roleName);
        bean.put("sex", u.sex);
        bean.put("birth", u.birth);
        bean.put("mobile", u.mobile);
        bean.put("email", u.email);
        bean.put("liveAddress", u.liveAddress);
        bean.put("leader", u.leaderId == null ? "" : userName(u.leaderId));
        return bean;
    }

    /** login: username, password. Code 2 for a user still on the first password. */
    private Object login(Call call) {
        String username = call.param("username");
        String password = call.param("password");
        OaData.User found = null;
        for (OaData.User u : data.users) {
            if (u.username.equals(username)) {
                found = u;
            }
        }
        if (found == null || !found.password.equals(password)) {
            return result(1, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, found.userId);
        Map<String, Object> permissions = new LinkedHashMap<>();
        permissions.put("reviewReport", found.permissions.reviewReport);
        permissions.put("rejectTask", found.permissions.rejectTask);
        Map<String, Object> loginData = new LinkedHashMap<>();
        loginData.put("token", token);
        loginData.put("user", userBean(found));
        loginData.put("permissions", permissions);
        Map<String, Object> answer = found.firstLogin
                ? result(2, "首次登录，请修改初始密码") : result(0, "登录成功");
        answer.put("data", loginData);
        return answer;
    }

    /** sys/user/adminResetPwd: pwdNew, the first-login change */
    private Object adminResetPwd(Call call) {
        String pwdNew = call.param("pwdNew");
        if (!PASSWORD_RULE.matcher(pwdNew).matches()) {
            return result(201, "密码须为6-20位字母和数字组合");
        }
        call.me.password = pwdNew;
        call.me.firstLogin = false;
        return result(0, "密码修改成功");
    }

    /** sys/user/resetPwd: pwdOld, pwdNew */
    private Object resetPwd(Call call) {
        if (!call.me.password.equals(call.param("pwdOld"))) {
            return result(1, "原密码错误");
        }
        String pwdNew = call.param("pwdNew");
        if (!PASSWORD_RULE.matcher(pwdNew).matches()) {
            return result(201, "密码须为6-20位字母和数字组合");
        }
        call.me.password = pwdNew;
        return result(0, "密码修改成功");
    }

    private Object logout(Call call) {
        sessions.remove(call.token);
        return result(0, "退出成功");
    }

    /** sys/user/listNextLevel: the users the caller leads */
    private Object subordinates(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (OaData.User u : data.users) {
            if (u.leaderId != null && u.leaderId == call.me.userId) {
                list.add(userBean(u));
            }
        }
        return list;
    }

    /** system/sysDept/listDU: every department with its people */
    private Object addressBook(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (OaData.Dept d : data.departments) {
            List<Map<String, Object>> people = new ArrayList<>();
            for (OaData.User u : data.users) {
                if (u.deptId == d.deptId) {
                    people.add(userBean(u));
                }
            }
            Map<String, Object> dept = new LinkedHashMap<>();
            dept.put("name", d.name);
            dept.put("userDOList", people);
            list.add(dept);
        }
        return list;
    }

    // ------------------------------------------------------------------ notices

    /** public notices and the caller's 个人通知, newest first */
    private List<Map<String, Object>> noticeRows(OaData.User me) {
        List<OaData.Notice> notices = new ArrayList<>();
        for (OaData.Notice n : data.notices) {
            if (n.userId == null || n.userId == me.userId) {
                notices.add(n);
            }
        }
        notices.sort(Comparator.comparing((OaData.Notice n) -> n.createDate).thenComparingInt(n -> n.id).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OaData.Notice n : notices) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", n.id);
            row.put("title", n.title);
            row.put("type", n.type);
            row.put("content", n.content);
            row.put("createDate", n.createDate);
            row.put("flag", n.flag);
            row.put("actId", n.actId);
            row.put("isRead", n.readBy.contains(me.userId) ? "1" : "0");
            rows.add(row);
        }
        return rows;
    }

    private Object allNotices(Call call) {
        return page(noticeRows(call.me), call, Integer.MAX_VALUE);
    }

    private Object newestNotices(Call call) {
        return page(noticeRows(call.me), call, NEWEST_NOTICES);
    }

    /** oa/notify/read/{id} */
    private Object readNotice(Call call) {
        int id = Integer.parseInt(call.arg);
        for (OaData.Notice n : data.notices) {
            if (n.id == id) {
                if (!n.readBy.contains(call.me.userId)) {
                    n.readBy.add(call.me.userId);
                }
                return result(0, "操作成功");
            }
        }
        return result(1, "消息不存在");
    }

    // ------------------------------------------------------------------ to-dos

    /**
     * oa/todo/list: userId (default the caller), typeName: 1 created by the user, 2 (default)
     * assigned to the user and not done, 3 done (created by or assigned to the user), 4 all of
     * the user's. Soonest reminder first, all of them.
     */
    private Object todos(Call call) {
        int userId = intParam(call, "userId", call.me.userId);
        String typeName = String.valueOf(call.param("typeName"));
        List<OaData.Todo> todos = new ArrayList<>();
        for (OaData.Todo t : data.todos) {
            boolean mine = t.creatorId == userId || t.assigneeId == userId;
            if (typeName.equals("1") ? t.creatorId == userId : typeName.equals("3") ? mine && t.done
                    : typeName.equals("4") ? mine : t.assigneeId == userId && !t.done) {
                todos.add(t);
            }
        }
        todos.sort(Comparator.comparing(t -> t.remindDate));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OaData.Todo t : todos) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", t.title);
            row.put("userName", userName(t.creatorId));
            row.put("assignName", userName(t.assigneeId));
            row.put("remindDate", t.remindDate);
            rows.add(row);
        }
        Map<String, Object> answer = result(0, "操作成功");
        answer.put("rows", rows);
        return answer;
    }

    // ------------------------------------------------------------------ approvals

    /** 1 in review, 2 passed, 3 rejected */
    private static String status(OaData.Process p) {
        String status = "2";
        for (OaData.Task t : p.tasks) {
            if (t.result.equals("reject")) {
                return "3";
            }
            if (t.result.equals("pending")) {
                status = "1";
            }
        }
        return status;
    }

    private String dictName(String type, String value) {
        for (OaData.TypeItem item : data.dictionaries.get(type)) {
            if (item.value.equals(value)) {
                return item.name;
            }
        }
        return "";
    }

    /** e.g. 刘洋的请假申请 */
    private String processName(OaData.Process p) {
        return userName(p.applicantId) + "的" + dictName("templateType", p.tempType) + "申请";
    }

    /** the fields every approval row has */
    private Map<String, Object> processRow(OaData.Process p) {
        OaData.User applicant = user(p.applicantId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("procInstId", p.procInstId);
        row.put("procDefId", p.procDefId);
        row.put("proInstName", processName(p));
        row.put("startTime", p.startTime);
        row.put("applyName", applicant.name);
        row.put("sex", String.valueOf(applicant.sex));
        row.put("urgent", p.urgent);
        return row;
    }

    /** tempType, urgent, vague (in the name, which holds the applicant's), beginDate..endDate on startTime */
    private boolean matches(OaData.Process p, Call call) {
        String tempType = call.param("tempType");
        String urgent = call.param("urgent");
        String vague = call.param("vague");
        if (tempType != null && !tempType.equals(p.tempType)) {
            return false;
        }
        if (urgent != null && !urgent.equals(p.urgent)) {
            return false;
        }
        if (vague != null && !processName(p).contains(vague)) {
            return false;
        }
        LocalDate begin = dayParam(call, "beginDate");
        LocalDate end = dayParam(call, "endDate");
        LocalDate started = LocalDate.parse(p.startTime.substring(0, 10));
        return (begin == null || !started.isBefore(begin)) && (end == null || !started.isAfter(end));
    }

    /** activiti/task/todoList: the caller's pending tasks, newest first */
    private Object pendingTasks(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OaData.Process p : data.approvals) {
            for (OaData.Task t : p.tasks) {
                if (t.assigneeId == call.me.userId && t.result.equals("pending")) {
                    Map<String, Object> row = processRow(p);
                    row.put("id", t.taskId);
                    row.put("actName", t.actName);
                    row.put("createDate", t.createDate);
                    row.put("processDefinitionId", p.procDefId);
                    row.put("status", status(p));
                    rows.add(row);
                }
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("createDate")).reversed());
        return page(rows, call, Integer.MAX_VALUE);
    }

    /**
     * act/hisTask/todoList: processes the caller started (flag 0) or has acted on (flag 1),
     * filtered by status and the common filters, newest first.
     */
    private Object approvalHistory(Call call) {
        String status = call.param("status");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OaData.Process p : data.approvals) {
            String flag = null;
            if (p.applicantId == call.me.userId) {
                flag = "0";
            } else {
                for (OaData.Task t : p.tasks) {
                    if (t.assigneeId == call.me.userId && !t.result.equals("pending")) {
                        flag = "1";
                    }
                }
            }
            if (flag == null || (status != null && !status.equals(status(p))) || !matches(p, call)) {
                continue;
            }
            Map<String, Object> row = processRow(p);
            row.put("status", status(p));
            row.put("flag", flag);
            rows.add(row);
        }
        return page(rows, call, Integer.MAX_VALUE);
    }

    /** act/hisTask/rejectTaskList: rejected processes, newest first */
    private Object rejectedApprovals(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OaData.Process p : data.approvals) {
            if (!status(p).equals("3") || !matches(p, call)) {
                continue;
            }
            Map<String, Object> row = processRow(p);
            for (OaData.Task t : p.tasks) {
                if (t.result.equals("reject")) {
                    row.put("rejectName", userName(t.assigneeId));
                }
            }
            rows.add(row);
        }
        return page(rows, call, Integer.MAX_VALUE);
    }

    /** common/sysDict/list/{type}: TypeInfo {name, value}; an unknown type has none */
    private Object dictionary(Call call) {
        return data.dictionaries.getOrDefault(call.arg, new ArrayList<>());
    }

    /** dynamic/temp/form/list: DepartmentFlowInfo {deptName, tempVOList {id, name, deptName}} */
    private Object flowTemplates(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (OaData.Dept d : data.departments) {
            List<Map<String, Object>> templates = new ArrayList<>();
            for (OaData.FlowTemplate t : data.flowTemplates) {
                if (t.deptId == d.deptId) {
                    Map<String, Object> template = new LinkedHashMap<>();
                    template.put("id", t.id);
                    template.put("name", t.name);
                    template.put("deptName", d.name);
                    templates.add(template);
                }
            }
            if (!templates.isEmpty()) {
                Map<String, Object> dept = new LinkedHashMap<>();
                dept.put("deptName", d.name);
                dept.put("tempVOList", templates);
                list.add(dept);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ reports

    /** the users of userId=1,2,3 */
    private static List<Integer> requestedUsers(Call call) {
        List<Integer> ids = new ArrayList<>();
        if (call.param("userId") != null) {
            for (String id : call.param("userId").split(",")) {
                ids.add(Integer.parseInt(id));
            }
        }
        return ids;
    }

    /** 1 Monday .. 7 Sunday */
    private static int weekDay(String day) {
        return LocalDate.parse(day).getDayOfWeek().getValue();
    }

    /** 1..5: which week of its month a Monday falls in */
    private static int weekOfMonth(String monday) {
        return (LocalDate.parse(monday).getDayOfMonth() - 1) / 7 + 1;
    }

    private Map<String, Object> dayRow(OaData.DayReport r) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", r.id);
        row.put("name", userName(r.userId));
        row.put("day", r.day);
        row.put("week", weekDay(r.day));
        return row;
    }

    private Map<String, Object> weekRow(OaData.WeekReport r) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", r.id);
        row.put("name", userName(r.userId));
        row.put("monday", r.monday);
        row.put("sunday", LocalDate.parse(r.monday).plusDays(6).toString());
        row.put("weekOfMonth", weekOfMonth(r.monday));
        return row;
    }

    /** monday and sunday carry the month's first and last day */
    private Map<String, Object> monthRow(OaData.MonthReport r) {
        YearMonth month = YearMonth.parse(r.month);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", r.id);
        row.put("name", userName(r.userId));
        row.put("monday", month.atDay(1).toString());
        row.put("sunday", month.atEndOfMonth().toString());
        return row;
    }

    /** work/day/list: userId (ids, comma separated), dayStart..dayEnd, offset, limit */
    private Object dayReports(Call call) {
        List<Integer> ids = requestedUsers(call);
        LocalDate start = dayParam(call, "dayStart");
        LocalDate end = dayParam(call, "dayEnd");
        List<OaData.DayReport> reports = new ArrayList<>();
        for (OaData.DayReport r : data.dayReports) {
            LocalDate day = LocalDate.parse(r.day);
            if (ids.contains(r.userId) && (start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end))) {
                reports.add(r);
            }
        }
        reports.sort(Comparator.comparing((OaData.DayReport r) -> r.day).reversed().thenComparingInt(r -> r.userId));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OaData.DayReport r : reports) {
            rows.add(dayRow(r));
        }
        return page(rows, call, Integer.MAX_VALUE);
    }

    /** work/week-month/list: type 2 with week (a day of the week), type 3 with month (yyyy-MM) */
    private Object weekMonthReports(Call call) {
        List<Integer> ids = requestedUsers(call);
        String type = call.param("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("2".equals(type)) {
            LocalDate day = dayParam(call, "week");
            String monday = day == null ? null : day.with(DayOfWeek.MONDAY).toString();
            List<OaData.WeekReport> reports = new ArrayList<>();
            for (OaData.WeekReport r : data.weekReports) {
                if (ids.contains(r.userId) && (monday == null || monday.equals(r.monday))) {
                    reports.add(r);
                }
            }
            reports.sort(Comparator.comparing((OaData.WeekReport r) -> r.monday).reversed().thenComparingInt(r -> r.userId));
            for (OaData.WeekReport r : reports) {
                rows.add(weekRow(r));
            }
        } else {
            String value = call.param("month");
            YearMonth month = value == null ? null : YearMonth.parse(value, MONTH);
            List<OaData.MonthReport> reports = new ArrayList<>();
            for (OaData.MonthReport r : data.monthReports) {
                if (ids.contains(r.userId) && (month == null || month.equals(YearMonth.parse(r.month)))) {
                    reports.add(r);
                }
            }
            reports.sort(Comparator.comparing((OaData.MonthReport r) -> r.month).reversed().thenComparingInt(r -> r.userId));
            for (OaData.MonthReport r : reports) {
                rows.add(monthRow(r));
            }
        }
        return page(rows, call, Integer.MAX_VALUE);
    }

    /** work/day/read: id */
    private Object dayReport(Call call) {
        int id = intParam(call, "id", -1);
        for (OaData.DayReport r : data.dayReports) {
            if (r.id == id) {
                Map<String, Object> answer = result(0, "操作成功");
                answer.putAll(dayRow(r));
                answer.put("comments", r.comments);
                return answer;
            }
        }
        return result(1, "日报不存在");
    }

    /** work/week-month/read: id, type 2 (week) or 3 (month) */
    private Object weekMonthReport(Call call) {
        int id = intParam(call, "id", -1);
        String type = call.param("type");
        if ("2".equals(type)) {
            for (OaData.WeekReport r : data.weekReports) {
                if (r.id == id) {
                    Map<String, Object> answer = result(0, "操作成功");
                    answer.putAll(weekRow(r));
                    answer.put("lastComments", r.lastComments);
                    return answer;
                }
            }
            return result(1, "周报不存在");
        }
        for (OaData.MonthReport r : data.monthReports) {
            if (r.id == id) {
                Map<String, Object> answer = result(0, "操作成功");
                answer.putAll(monthRow(r));
                answer.put("lastComments", r.lastComments);
                return answer;
            }
        }
        return result(1, "月报不存在");
    }

    // ------------------------------------------------------------------ portal: versions

    /** ckup?os=android&version=V: code 0 with data.description when a newer version exists */
    private Object versionCheck(Call call) {
        if (compareVersions(call.param("version"), data.appVersion.version) >= 0) {
            return result(1, "当前已是最新版本");
        }
        Map<String, Object> answer = result(0, "发现新版本");
        answer.put("data", Map.of("description", data.appVersion.description));
        return answer;
    }

    /** dotted numbers; a missing part counts as 0 */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
