/*
 * Stand-in for the school's server, which can't be had here. It serves the "/rest" API that the
 * app calls through ApiInterface (GET, and one form POST; each request signed by BaseApiUtil's rule
 * with the empty secret of this build) and the Qiniu form upload (POST /) that the SDK's
 * UploadManager sends a small file to. Its data lives in memory, loaded at start from
 * stubs/server/seed.json (relative to the working directory: the project root under Maven).
 */
package com.quavora.teacher.server;

import com.google.gson.*;
import com.quavora.teacher.sdk.BaseApiUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers each /rest request by merging the query and any form body into one parameter map. Then,
 * under the server's own lock, it checks the signature, dispatches on the method name (minus any
 * cfsTeacher. prefix) and wraps the result in that name camel-cased plus Response. handleRest
 * sends every answer with status 200: a Refusal or any other runtime failure becomes an
 * ErrorResponse. The write methods edit the seeded JSON in place, so they share that lock with the
 * readers and with the form-upload handler's file store. Running servers sit in a static registry
 * keyed by bound port.
 */
public class SchoolServer {
    public static final int DEFAULT_PORT = 18080;
    /** Items per page of the paged lists; "pages" counts from 0. */
    public static final int PAGE_SIZE = 5;
    /** Upload tokens read "UPLOAD_AK:hmac-sha1(policy):policy", url-safe base64 like Qiniu's. */
    static final String UPLOAD_AK = "stand-in-ak";
    private static final String UPLOAD_SECRET = "stand-in-upload-secret";
    private static final Path SEED = Path.of("stubs", "server", "seed.json");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Gson GSON = new Gson();
    private static final Map<Integer, SchoolServer> RUNNING = new HashMap<>();

    private final HttpServer mHttp;
    private final JsonObject mSchool, mYear, mTimetable, mConversations, mVersion;
    private final List<JsonObject> mGrades, mCourses, mTeachers, mClasses, mStudents, mExams;
    private final List<JsonObject> mDynamics, mNotices, mHomeworks;
    /** Teachers and parents by id. */
    private final Map<Integer, JsonObject> mPeople = new HashMap<>();
    private final List<Mark> mMarks = new ArrayList<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final Random mRandom = new Random();
    /** Ids of all that is added later (dynamics, comments, notices, homework) rise from here. */
    private int mNextId = 1000;
    /** Seconds that an upload token issued now stays valid. */
    private long mUploadTokenLife = 3600;

    private record Mark(int exam, int course, int classId, int student, float score) {
    }

    /** Answered as {"ErrorResponse":{"subMsg":...}}. */
    private static class Refusal extends RuntimeException {
        Refusal(String subMsg) {
            super(subMsg);
        }
    }

    /** Starts a server on 127.0.0.1:port with fresh seed data, or returns the one already there. */
    public static SchoolServer start(int port) {
        synchronized (RUNNING) {
            SchoolServer server = RUNNING.get(port);
            if (server == null) {
                try {
                    server = new SchoolServer(port);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                RUNNING.put(server.mHttp.getAddress().getPort(), server);
                log("listening on http://127.0.0.1:" + server.mHttp.getAddress().getPort());
            }
            return server;
        }
    }

    public void stop() {
        synchronized (RUNNING) {
            RUNNING.remove(mHttp.getAddress().getPort());
            mHttp.stop(0);
        }
    }

    /** Runs the server alone; the optional argument is the port. */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Thread.currentThread().join();
    }

    /** The SMS code that the phone may still use (it is also printed on the log), or null. */
    public synchronized String lastSmsCode(String phone) {
        return mSmsCodes.get(phone);
    }

    /** The bytes uploaded under the key, or null. */
    public synchronized byte[] uploadedFile(String key) {
        return mFiles.get(key);
    }

    /** Upload tokens issued from now on last this many seconds; below 0 they are out of date and refused. */
    public synchronized void setUploadTokenLife(long seconds) {
        mUploadTokenLife = seconds;
    }

    private SchoolServer(int port) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(SEED, UTF_8)).getAsJsonObject();
        mSchool = seed.getAsJsonObject("school");
        mYear = seed.getAsJsonObject("sYear");
        mTimetable = seed.getAsJsonObject("timetable");
        mConversations = seed.getAsJsonObject("conversations");
        mVersion = seed.getAsJsonObject("version");
        mGrades = list(seed, "grades");
        mCourses = list(seed, "courses");
        mTeachers = list(seed, "teachers");
        mClasses = list(seed, "classes");
        mStudents = list(seed, "students");
        mExams = list(seed, "exams");
        mDynamics = list(seed, "dynamics");
        mNotices = list(seed, "notices");
        mHomeworks = list(seed, "homeworks");
        mTeachers.forEach(t -> mPeople.put(i(t, "id"), t));
        for (JsonObject student : mStudents) {
            JsonObject parent = student.getAsJsonObject("parent");
            parent.addProperty("studentName", s(student, "name"));
            parent.addProperty("classId", i(student, "classId"));
            mPeople.put(i(parent, "id"), parent);
        }
        for (JsonObject score : list(seed, "scores")) {
            JsonArray marks = score.getAsJsonArray("marks");
            List<JsonObject> pupils = studentsOf(i(score, "class"));
            for (int k = 0; k < marks.size(); k++) {
                mMarks.add(new Mark(i(score, "exam"), i(score, "course"), i(score, "class"), i(pupils.get(k), "id"),
                        marks.get(k).getAsFloat()));
            }
        }
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/rest", this::handleRest);
        mHttp.createContext("/", this::handleUpload);
        mHttp.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "school-server");
            thread.setDaemon(true);
            return thread;
        }));
        mHttp.start();
    }

    // ---- HTTP ----

    private void handleRest(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            parseForm(new String(exchange.getRequestBody().readAllBytes(), UTF_8), params);
        }
        JsonObject answer;
        try {
            synchronized (this) {
                answer = answer(params);
            }
        } catch (Refusal refusal) {
            answer = obj("ErrorResponse", obj("subMsg", refusal.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = obj("ErrorResponse", obj("subMsg", "服务器错误: " + e));
        }
        send(exchange, 200, answer);
    }

    /** Qiniu's form upload: multipart fields token, key (optional) and file; answers key and hash. */
    private void handleUpload(HttpExchange exchange) throws IOException {
        // Only a POST to / is taken as a form upload. Any other method or path, including Qiniu's
        // resumable-upload calls mkblk, bput and mkfile, gets 404 here, whereas Qiniu's upload
        // host serves those block uploads.
        if (!"POST".equals(exchange.getRequestMethod()) || !"/".equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, obj("error", "no such entry"));
            return;
        }
        // Only the token, key and file parts are read, and a crc32 part is ignored. Qiniu, by
        // contrast, rejects an upload whose sent crc32 does not match the file.
        Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"),
                exchange.getRequestBody().readAllBytes());
        String tokenError = checkUploadToken(parts.containsKey("token") ? new String(parts.get("token"), UTF_8) : "");
        byte[] file = parts.get("file");
        if (tokenError != null || file == null) {
            send(exchange, tokenError != null ? 401 : 400, obj("error", tokenError != null ? tokenError : "file not specified"));
            return;
        }
        String hash = etag(file);
        String key = parts.containsKey("key") ? new String(parts.get("key"), UTF_8) : hash;
        synchronized (this) {
            mFiles.put(key, file);
        }
        log("stored upload " + key + " (" + file.length + " bytes)");
        send(exchange, 200, obj("hash", hash, "key", key));
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The Qiniu SDK takes an answer with a request id for one of its own servers'.
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        String boundary = at < 0 ? "" : contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 keeps every byte as one char, so the file's bytes come back unchanged.
        for (String part : boundary.isEmpty() ? new String[0] : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int blank = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(blank < 0 ? "" : part.substring(0, blank));
            if (name.find() && part.endsWith("\r\n")) {
                parts.put(name.group(1), part.substring(blank + 4, part.length() - 2).getBytes(ISO_8859_1));
            }
        }
        return parts;
    }

    // ---- API ----

    private JsonObject answer(Map<String, String> p) {
        HashMap<String, Object> signed = new HashMap<>(p);
        signed.remove("sign");
        try {
            refuseIf(!BaseApiUtil.signTopRequestNew(signed, "", false).equalsIgnoreCase(need(p, "sign")), "签名错误");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String method = need(p, "method").replaceFirst("^cfsTeacher\\.", "");
        JsonObject body = switch (method) {
            case "admin.login" -> login(p);
            case "admin.forgot.password.get.sms.code" -> smsCode(p);
            case "admin.forgot.password.modify" -> resetPassword(p);
            case "admin.modify.info" -> modifyInfo(p);
            case "admin.modify.password" -> modifyPassword(p);
            case "admin.personal.center.info" -> obj("adminPersonalCenterInfo", admin(teacher(p, "adminId")));
            case "cfs.class.info.list" -> classInfos(p, false);
            case "cfs.class.info.teach.list" -> classInfos(p, true);
            case "cfs.class.student.contact.list" -> studentContacts(p);
            case "cfs.school.teacher.contact.list" -> teacherContacts(p);
            case "cfs.school.timetable.get" -> timetable(p);
            case "cfs.exam.schedule.list" -> examSchedules(p);
            case "cfs.exam.schedule.course.list" -> examScheduleCourses(p);
            case "score.grade.teacher.master.look" -> gradeLook(p);
            case "score.class.course.list" -> classCourseScores(p);
            case "score.class.list" -> classScores(p);
            case "dynamic.get.list" -> dynamics(p, false);
            case "dynamic.get.mine.list" -> dynamics(p, true);
            case "dynamic.get.single" -> obj("dynamic", dynamicView(dynamic(p), i(teacher(p, "adminId"), "id")));
            case "dynamic.publish" -> publish(p);
            case "dynamic.delete" -> deleteDynamic(p);
            case "dynamic.comment.add" -> addComment(p);
            case "dynamic.comment.list" -> comments(p);
            case "praise.dynamic.add" -> praise(p);
            case "praise.dynamic.adds" -> praises(p);
            case "system.message.add" -> addNotice(p);
            case "system.message.list" -> notices(p);
            case "homework.add" -> addHomework(p);
            case "homework.list" -> homeworks(p);
            case "hx.conversations.get" -> conversations(p);
            case "hx.conversation.add" -> changeConversation(p, true);
            case "hx.conversation.delete" -> changeConversation(p, false);
            case "get.qi.niu.upload.token" -> uploadToken(p);
            case "version.get" -> obj("version", mVersion.deepCopy());
            default -> throw new Refusal("未知的方法: " + p.get("method"));
        };
        // The wrapper is the method in camel case: admin.login answers {"AdminLoginResponse":{...}}.
        StringBuilder wrapper = new StringBuilder();
        for (String word : method.split("\\.")) {
            wrapper.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return obj(wrapper + "Response", body);
    }

    // Accounts. Passwords, names and contents come URL-encoded by the app itself: text() decodes them.

    private JsonObject login(Map<String, String> p) {
        String phone = need(p, "phone");
        String password = text(need(p, "password"));
        JsonObject teacher = find(mTeachers, t -> phone.equals(s(t, "phone")) && password.equals(s(t, "password")));
        refuseIf(teacher == null, "手机号或密码错误");
        return obj("admin", admin(teacher));
    }

    private JsonObject smsCode(Map<String, String> p) {
        String phone = s(teacherByPhone(p), "phone");
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mSmsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return obj("isSuccess", true);
    }

    private JsonObject resetPassword(Map<String, String> p) {
        JsonObject teacher = teacherByPhone(p);
        refuseIf(!need(p, "smsCode").equals(mSmsCodes.get(s(teacher, "phone"))), "验证码错误");
        teacher.addProperty("password", text(need(p, "password")));
        mSmsCodes.remove(s(teacher, "phone"));
        return obj("isSuccess", true);
    }

    private JsonObject modifyInfo(Map<String, String> p) {
        JsonObject teacher = teacher(p, "adminId");
        if (notEmpty(p.get("nickName"))) {
            teacher.addProperty("nickName", text(p.get("nickName")));
        }
        if (notEmpty(p.get("headImageUrl"))) {
            teacher.addProperty("headImageUrl", p.get("headImageUrl"));
        }
        return obj("admin", admin(teacher));
    }

    private JsonObject modifyPassword(Map<String, String> p) {
        JsonObject teacher = teacher(p, "adminId");
        String newPassword = text(need(p, "newPassword"));
        refuseIf(!text(need(p, "password")).equals(s(teacher, "password")), "原密码错误");
        refuseIf(!newPassword.equals(text(need(p, "reNewPassword"))), "两次输入的密码不一致");
        teacher.addProperty("password", newPassword);
        return obj("isSuccess", true);
    }

    private JsonObject admin(JsonObject t) {
        int id = i(t, "id");
        return obj("id", id, "schoolId", i(mSchool, "id"), "schoolName", s(mSchool, "name"), "phone", s(t, "phone"),
                "nickName", s(t, "nickName"), "headImageUrl", s(t, "headImageUrl"), "hxUsername", s(t, "hxUsername"),
                "hxPassword", s(t, "hxPassword"), "courseMaster", t.has("courseMaster"),
                "classMaster", find(mClasses, c -> i(c, "masterId") == id) != null);
    }

    // Classes, contacts, timetable.

    private JsonObject classInfos(Map<String, String> p, boolean taughtOnly) {
        school(p);
        return obj("classInfos", map(classesOf(teacher(p, "adminId"), taughtOnly),
                c -> obj("classId", i(c, "id"), "className", s(c, "name"))));
    }

    private JsonObject studentContacts(Map<String, String> p) {
        Set<Integer> classIds = ids(classesOf(teacher(p, "adminId"), false));
        return obj("studentContacts", map(filter(mStudents, st -> classIds.contains(i(st, "classId"))),
                st -> contact(st.getAsJsonObject("parent"))));
    }

    private JsonObject teacherContacts(Map<String, String> p) {
        school(p);
        return obj("contacts", map(mTeachers, SchoolServer::contact));
    }

    private static JsonObject contact(JsonObject person) {
        return obj("id", i(person, "id"), "nickName", s(person, "nickName"), "headImageUrl", s(person, "headImageUrl"),
                "hxUsername", s(person, "hxUsername"), "studentName", s(person, "studentName"));
    }

    /** The teacher's week holding searchDate (or today), Monday first. */
    private JsonObject timetable(Map<String, String> p) {
        school(p);
        JsonObject teacher = teacher(p, "adminId");
        LocalDate day;
        try {
            day = p.containsKey("searchDate") ? LocalDate.parse(p.get("searchDate").substring(0, 10)) : LocalDate.now();
        } catch (RuntimeException e) {
            throw new Refusal("参数格式错误: searchDate");
        }
        JsonArray periods = mTimetable.getAsJsonArray("periods");
        JsonArray days = mTimetable.getAsJsonObject("teachers").getAsJsonArray(String.valueOf(i(teacher, "id")));
        JsonObject week = new JsonObject();
        for (int w = 0; w < 7; w++) {
            String[] names = days != null && w < days.size() ? days.get(w).getAsString().split(",") : new String[0];
            JsonArray courses = new JsonArray();
            for (int k = 0; k < periods.size(); k++) {
                courses.add(obj("courseName", k < names.length ? names[k] : "无", "beginTime", periods.get(k).getAsString()));
            }
            week.add("w" + (w + 1), obj("courseDate", day.with(DayOfWeek.MONDAY).plusDays(w).toString(), "courses", courses));
        }
        return week;
    }

    // Exams and scores: averages, ranks and bands are worked out from the seeded marks.

    /** The exams of the grade whose course the teacher masters, and how many classes sent marks. */
    private JsonObject examSchedules(Map<String, String> p) {
        school(p);
        year(p);
        JsonObject master = teacher(p, "teacherId").getAsJsonObject("courseMaster");
        refuseIf(master == null, "您不是学科组长");
        int gradeId = i(master, "gradeId");
        int courseId = i(master, "courseId");
        String courseName = s(byId(mCourses, courseId), "name");
        int classCount = filter(mClasses, c -> i(c, "gradeId") == gradeId).size();
        JsonArray schedules = map(filter(mExams, e -> i(e, "gradeId") == gradeId), e -> {
            int uploaded = classAverages(gradeId, i(e, "id"), courseId).size();
            return exam(e, obj("courseId", courseId, "courseName", courseName, "uploadedDataCount", uploaded,
                    "notUploadDataCount", classCount - uploaded));
        });
        return obj("cfsExamSchedules", schedules, "courseName", courseName,
                "gradeName", s(byId(mGrades, gradeId), "name"), "sYearName", s(mYear, "name"));
    }

    /** One exam in one course over the classes of a grade that sent marks. */
    private JsonObject gradeLook(Map<String, String> p) {
        school(p);
        year(p);
        teacher(p, "teacherId");
        int courseId = needInt(p, "courseId");
        int examId = needInt(p, "eScheduleId");
        Map<Integer, Float> averages = classAverages(needInt(p, "gradeId"), examId, courseId);
        List<JsonObject> classes = filter(mClasses, c -> averages.containsKey(i(c, "id")));
        JsonArray looks = map(classes, c -> {
            JsonObject teacher = person(i(c.getAsJsonObject("teachers"), String.valueOf(courseId)));
            float average = averages.get(i(c, "id"));
            return classView(c, obj("averageScore", average, "gradeSort", rank(average, averages.values()),
                    "teacherId", i(teacher, "id"), "teacherName", s(teacher, "nickName"),
                    "teacherMasterName", s(person(i(c, "masterId")), "nickName"), "schoolId", i(mSchool, "id")));
        });
        List<Mark> all = marks(examId, courseId, ids(classes));
        return obj("gradeAverageScore", average(all), "gradeNumberCount", all.size(), "scoreGradeTeacherMasterLooks", looks);
    }

    /** The teacher's classes, each with the courses it teaches there (all of them for the class master). */
    private JsonObject classCourseScores(Map<String, String> p) {
        school(p);
        int id = i(teacher(p, "teacherId"), "id");
        JsonArray lists = map(classesOf(person(id), false), c -> {
            JsonObject taught = c.getAsJsonObject("teachers");
            JsonArray courses = new JsonArray();
            for (String course : taught.keySet()) {
                if (i(c, "masterId") == id || i(taught, course) == id) {
                    Map<Integer, Float> averages = classAverages(i(c, "gradeId"), 0, Integer.parseInt(course));
                    Float average = averages.get(i(c, "id"));
                    courses.add(obj("courseId", Integer.parseInt(course), "courseName", s(byId(mCourses, Integer.parseInt(course)), "name"),
                            "averageScore", average == null ? 0 : average, "gradeSort", average == null ? 0 : rank(average, averages.values()),
                            "teacherName", s(person(i(taught, course)), "nickName")));
                }
            }
            return classView(c, obj("sYearName", s(mYear, "name"), "scoreClassCourses", courses));
        });
        return obj("scoreClassCourseLists", lists);
    }

    /** The exams of a class in one course, with its average and its rank in the grade. */
    private JsonObject examScheduleCourses(Map<String, String> p) {
        year(p);
        teacher(p, "teacherId");
        int gradeId = needInt(p, "gradeId");
        int classId = needInt(p, "classId");
        int courseId = needInt(p, "courseId");
        JsonArray list = new JsonArray();
        for (JsonObject e : filter(mExams, e -> i(e, "gradeId") == gradeId)) {
            Map<Integer, Float> averages = classAverages(gradeId, i(e, "id"), courseId);
            if (averages.containsKey(classId)) {
                list.add(exam(e, obj("courseId", courseId, "averageScore", averages.get(classId),
                        "gradeSort", rank(averages.get(classId), averages.values()))));
            }
        }
        return obj("cfsExamScheduleCourses", list);
    }

    /** Each student's mark in one exam and course, ranked in class and grade, and the class's score bands. */
    private JsonObject classScores(Map<String, String> p) {
        school(p);
        year(p);
        teacher(p, "teacherId");
        int gradeId = needInt(p, "gradeId");
        int classId = needInt(p, "classId");
        int examId = needInt(p, "eScheduleId");
        Set<Integer> gradeClasses = ids(filter(mClasses, c -> i(c, "gradeId") == gradeId));
        List<Mark> grade = marks(examId, needInt(p, "courseId"), gradeClasses);
        List<Mark> own = filter(grade, m -> m.classId() == classId);
        own.sort(Comparator.comparingDouble(Mark::score).reversed());
        Map<Integer, Float> totals = new HashMap<>();
        marks(examId, 0, gradeClasses).forEach(m -> totals.merge(m.student(), m.score(), Float::sum));
        List<Float> classTotals = own.stream().map(m -> totals.get(m.student())).collect(Collectors.toList());
        List<Float> classMarks = own.stream().map(Mark::score).collect(Collectors.toList());
        List<Float> gradeMarks = grade.stream().map(Mark::score).collect(Collectors.toList());
        int[] bands = new int[5];
        classMarks.forEach(mark -> bands[mark >= 90 ? 0 : mark >= 80 ? 1 : mark >= 70 ? 2 : mark >= 60 ? 3 : 4]++);
        return obj("scoreClassDetails", map(own, m -> obj("studentName", s(byId(mStudents, m.student()), "name"),
                        "score", m.score(), "scoreClassSort", rank(m.score(), classMarks), "scoreGradeSort", rank(m.score(), gradeMarks),
                        "totalScore", totals.get(m.student()), "totalScoreClassSort", rank(totals.get(m.student()), classTotals),
                        "totalScoreGradeSort", rank(totals.get(m.student()), totals.values()))),
                "scoreClassStatistics", obj("up90", bands[0], "up80", bands[1], "up70", bands[2], "up60", bands[3], "down60", bands[4]));
    }

    private JsonObject exam(JsonObject e, JsonObject more) {
        return merge(more, obj("eScheduleId", i(e, "id"), "eScheduleName", s(e, "name"), "eScheduleDate", s(e, "date"), "gradeId", i(e, "gradeId"),
                "sYearId", i(mYear, "id"), "schoolId", i(mSchool, "id")));
    }

    private JsonObject classView(JsonObject c, JsonObject more) {
        return merge(more, obj("classId", i(c, "id"), "className", s(c, "name"), "gradeId", i(c, "gradeId"),
                "classNumberCount", studentsOf(i(c, "id")).size(), "sYearId", i(mYear, "id")));
    }

    /** Class id to the average of the class's marks in a course, in one exam (or all for 0); classes without marks left out. */
    private Map<Integer, Float> classAverages(int gradeId, int examId, int courseId) {
        Map<Integer, Float> averages = new HashMap<>();
        for (JsonObject c : filter(mClasses, c -> i(c, "gradeId") == gradeId)) {
            List<Mark> marks = marks(examId, courseId, Set.of(i(c, "id")));
            if (!marks.isEmpty()) {
                averages.put(i(c, "id"), average(marks));
            }
        }
        return averages;
    }

    /** Marks of an exam and a course (0: any) in the given classes. */
    private List<Mark> marks(int examId, int courseId, Set<Integer> classIds) {
        return filter(mMarks, m -> (examId == 0 || m.exam() == examId) && (courseId == 0 || m.course() == courseId)
                && classIds.contains(m.classId()));
    }

    private static float average(List<Mark> marks) {
        return marks.isEmpty() ? 0 : Math.round(marks.stream().mapToDouble(Mark::score).average().orElse(0) * 10) / 10f;
    }

    /** 1 + how many are higher, so equal values share a rank. */
    private static int rank(float value, Collection<Float> all) {
        return 1 + (int) all.stream().filter(v -> v > value).count();
    }

    // Dynamics, comments and praise.

    /** SCHOOL: the whole school's; CLASS: of the teacher's classes; FAMILY: by parents of those classes; mine: its own. */
    private JsonObject dynamics(Map<String, String> p, boolean mine) {
        school(p);
        JsonObject teacher = teacher(p, "adminId");
        int id = i(teacher, "id");
        Set<Integer> classIds = ids(classesOf(teacher, false));
        Predicate<JsonObject> shown = mine ? d -> i(d, "userId") == id : switch (need(p, "dynamicType")) {
            case "SCHOOL" -> d -> true;
            case "CLASS" -> d -> classIds.contains(i(d, "classId"));
            case "FAMILY" -> d -> !isTeacher(i(d, "userId")) && classIds.contains(i(person(i(d, "userId")), "classId"));
            default -> throw new Refusal("未知的动态类型: " + p.get("dynamicType"));
        };
        return page(filter(mDynamics, shown), p, "refreshId", "dynamics", d -> dynamicView(d, id));
    }

    private JsonObject publish(Map<String, String> p) {
        school(p);
        int id = i(teacher(p, "adminId"), "id");
        int classId = optInt(p, "classId");
        refuseIf(classId != 0 && byId(mClasses, classId) == null, "班级不存在");
        JsonArray materials = new JsonArray();
        if (notEmpty(p.get("materialJson"))) {
            for (JsonElement m : JsonParser.parseString(p.get("materialJson")).getAsJsonArray()) {
                JsonObject material = m.getAsJsonObject();
                materials.add(obj("materialUrl", s(material, "url"), "picWidth", i(material, "picWidth"),
                        "picHeight", i(material, "picHeight")));
            }
        }
        String content = text(p.getOrDefault("content", ""));
        refuseIf(content.isEmpty() && materials.isEmpty(), "动态内容不能为空");
        JsonObject dynamic = obj("id", mNextId++, "userId", id, "classId", classId, "content", content, "createTime", now(),
                "materials", materials, "comments", new JsonArray(), "praises", new JsonObject());
        mDynamics.add(dynamic);
        return obj("dynamic", dynamicView(dynamic, id));
    }

    private JsonObject deleteDynamic(Map<String, String> p) {
        JsonObject teacher = teacher(p, "adminId");
        JsonObject dynamic = dynamic(p);
        refuseIf(i(dynamic, "userId") != i(teacher, "id"), "只能删除自己发布的动态");
        mDynamics.remove(dynamic);
        return obj("isSuccess", true);
    }

    private JsonObject addComment(Map<String, String> p) {
        int id = i(teacher(p, "adminId"), "id");
        dynamic(p).getAsJsonArray("comments").add(obj("id", mNextId++, "userId", id, "content", text(need(p, "content")),
                "createTime", now(), "beenCommentUserId", optInt(p, "beenCommentUserId")));
        return obj("isSuccess", true);
    }

    /** Comments newest first, from dynamicCommentId down when sent; who praised comes with every page. */
    private JsonObject comments(Map<String, String> p) {
        teacher(p, "adminId");
        JsonObject dynamic = dynamic(p);
        JsonObject answer = page(list(dynamic, "comments"), p, "dynamicCommentId", "dynamicComments", c -> commentView(c, dynamic));
        answer.add("praiseUsers", praiseUsers(dynamic));
        return answer;
    }

    private JsonObject praise(Map<String, String> p) {
        addPraise(dynamic(p), i(teacher(p, "praiseAdminId"), "id"), needInt(p, "praiseNumber"));
        return obj("isSuccess", true);
    }

    /** praiseJson: [{dynamicId, praiseUserId, beenPraiseUserId, praiseNumber}]; answers the dynamic ids praised. */
    private JsonObject praises(Map<String, String> p) {
        List<String> done = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(need(p, "praiseJson")).getAsJsonArray()) {
            JsonObject praise = e.getAsJsonObject();
            JsonObject dynamic = byId(mDynamics, i(praise, "dynamicId"));
            if (dynamic != null && mPeople.containsKey(i(praise, "praiseUserId"))) {
                addPraise(dynamic, i(praise, "praiseUserId"), i(praise, "praiseNumber"));
                done.add(String.valueOf(i(praise, "dynamicId")));
            }
        }
        return obj("successPraises", String.join(",", done));
    }

    private static void addPraise(JsonObject dynamic, int userId, int number) {
        JsonObject praises = dynamic.getAsJsonObject("praises");
        praises.addProperty(String.valueOf(userId), i(praises, String.valueOf(userId)) + number);
    }

    private JsonObject dynamicView(JsonObject d, int viewerId) {
        List<JsonObject> comments = list(d, "comments");
        JsonObject praises = d.getAsJsonObject("praises");
        JsonObject author = person(i(d, "userId"));
        return obj("id", i(d, "id"), "userId", i(d, "userId"), "content", s(d, "content"), "createTime", s(d, "createTime"),
                "user", obj("id", i(author, "id"), "nickName", s(author, "nickName"), "headImageUrl", s(author, "headImageUrl"),
                        "phone", s(author, "phone"), "hxUsername", s(author, "hxUsername")),
                "materials", d.getAsJsonArray("materials").deepCopy(), "materialNumber", d.getAsJsonArray("materials").size(),
                "commentNumbers", comments.size(), "isComment", comments.stream().anyMatch(c -> i(c, "userId") == viewerId),
                "dynamicComments", map(comments.subList(0, Math.min(3, comments.size())), c -> commentView(c, d)),
                "praiseNumbers", praises.keySet().stream().mapToInt(k -> i(praises, k)).sum(),
                "isPraised", praises.has(String.valueOf(viewerId)), "praiseRecords", praiseUsers(d));
    }

    private JsonObject commentView(JsonObject c, JsonObject dynamic) {
        JsonObject author = person(i(c, "userId"));
        return obj("id", i(c, "id"), "dynamicId", i(dynamic, "id"), "userId", i(c, "userId"), "content", s(c, "content"),
                "createTime", s(c, "createTime"), "isHost", i(c, "userId") == i(dynamic, "userId"), "praiseNumber", 0,
                "userName", s(author, "nickName"), "userHeadUrl", s(author, "headImageUrl"));
    }

    /** Serves PraiseRecord and PraiseUser alike; id is the praising user's, as the app sets it. */
    private JsonArray praiseUsers(JsonObject dynamic) {
        JsonObject praises = dynamic.getAsJsonObject("praises");
        return map(praises.keySet(), userId -> {
            JsonObject user = person(Integer.parseInt(userId));
            return obj("id", i(user, "id"), "praiseUserId", i(user, "id"), "praiseNumber", i(praises, userId),
                    "praiseUserName", s(user, "nickName"), "praiseUserHeadUrl", s(user, "headImageUrl"));
        });
    }

    private JsonObject dynamic(Map<String, String> p) {
        JsonObject dynamic = byId(mDynamics, needInt(p, "dynamicId"));
        refuseIf(dynamic == null, "动态不存在");
        return dynamic;
    }

    // Notices (system messages) and homework.

    /** SCHOOL: the school's notices; CLASS: those of the teacher's classes. */
    private JsonObject notices(Map<String, String> p) {
        Set<Integer> classIds = ids(classesOf(teacher(p, "adminId"), false));
        String type = need(p, "messageType");
        refuseIf(!type.equals("CLASS") && !type.equals("SCHOOL"), "未知的消息类型: " + type);
        return page(filter(mNotices, n -> type.equals(s(n, "messageType")) && (type.equals("SCHOOL") || classIds.contains(i(n, "classId")))),
                p, "refreshId", "systemMessages", this::noticeView);
    }

    /** A notice to a class, or to the whole school when no classId is sent. */
    private JsonObject addNotice(Map<String, String> p) {
        int id = i(teacher(p, "adminId"), "id");
        int classId = optInt(p, "classId");
        refuseIf(classId != 0 && byId(mClasses, classId) == null, "班级不存在");
        JsonObject notice = obj("id", mNextId++, "messageType", classId == 0 ? "SCHOOL" : "CLASS", "classId", classId,
                "senderId", id, "content", text(need(p, "content")), "createTime", now());
        mNotices.add(notice);
        return obj("systemMessage", noticeView(notice));
    }

    private JsonObject noticeView(JsonObject n) {
        JsonObject sender = person(i(n, "senderId"));
        return obj("id", i(n, "id"), "messageType", s(n, "messageType"), "classId", i(n, "classId"), "schoolId", i(mSchool, "id"),
                "content", s(n, "content"), "createTime", s(n, "createTime"),
                "senderName", s(sender, "nickName"), "senderHeadImageUrl", s(sender, "headImageUrl"));
    }

    private JsonObject homeworks(Map<String, String> p) {
        int id = i(teacher(p, "adminId"), "id");
        return page(filter(mHomeworks, h -> i(h, "teacherId") == id), p, "refreshId", "homeWorks", this::homeworkView);
    }

    private JsonObject addHomework(Map<String, String> p) {
        int id = i(teacher(p, "adminId"), "id");
        JsonObject c = byId(mClasses, needInt(p, "classId"));
        int courseId = c == null ? 0 : courseOf(c, id);
        refuseIf(courseId == 0, "您不在该班级任课");
        JsonObject homework = obj("id", mNextId++, "teacherId", id, "classId", i(c, "id"), "courseId", courseId,
                "content", text(need(p, "content")), "imageUrl", p.getOrDefault("imageUrl", ""), "createTime", now(),
                "read", new JsonArray(), "checked", new JsonArray());
        mHomeworks.add(homework);
        return obj("homeWork", homeworkView(homework));
    }

    private JsonObject homeworkView(JsonObject h) {
        JsonObject teacher = person(i(h, "teacherId"));
        Set<Integer> read = intSet(h.getAsJsonArray("read"));
        Set<Integer> checked = intSet(h.getAsJsonArray("checked"));
        List<JsonObject> pupils = studentsOf(i(h, "classId"));
        return obj("id", i(h, "id"), "classId", i(h, "classId"), "className", s(byId(mClasses, i(h, "classId")), "name"),
                "courseId", i(h, "courseId"), "courseName", s(byId(mCourses, i(h, "courseId")), "name"),
                "content", s(h, "content"), "imageUrl", s(h, "imageUrl"), "createTime", s(h, "createTime"),
                "teacherId", i(teacher, "id"), "teacherName", s(teacher, "nickName"), "teacherHeadImageUrl", s(teacher, "headImageUrl"),
                "userName", s(teacher, "nickName"), "userHeadImageUrl", s(teacher, "headImageUrl"),
                "studentCount", pupils.size(), "readCount", read.size(), "checkCount", checked.size(),
                "students", map(pupils, st -> obj("studentName", s(st, "name"),
                        "readStatus", read.contains(i(st, "id")) ? 1 : 0, "checkStatus", checked.contains(i(st, "id")) ? 1 : 0)));
    }

    // Chats, upload token.

    private JsonObject conversations(Map<String, String> p) {
        JsonObject teacher = teacher(p, "adminId");
        List<JsonObject> chats = chatsOf(i(teacher, "id"));
        chats.sort(Comparator.comparing((JsonObject c) -> s(c, "modifyTime")).reversed());
        return obj("selfUser", merge(hxUser(teacher, s(teacher, "hxUsername"), null), obj("hxPassword", s(teacher, "hxPassword"))),
                "targetUsers", map(chats, c -> hxUser(person(i(c, "targetId")), s(c, "hxUsername"), s(c, "modifyTime"))));
    }

    private JsonObject changeConversation(Map<String, String> p, boolean add) {
        int id = i(teacher(p, "adminId"), "id");
        int targetId = needInt(p, "targetId");
        String hxUsername = need(p, "hxUsername");
        List<JsonObject> chats = chatsOf(id);
        JsonObject old = find(chats, c -> i(c, "targetId") == targetId && hxUsername.equals(s(c, "hxUsername")));
        refuseIf(old == null && !add, "会话不存在");
        refuseIf(old == null && !mPeople.containsKey(targetId), "用户不存在");
        chats.remove(old);
        if (add) {
            chats.add(obj("targetId", targetId, "hxUsername", hxUsername, "modifyTime", now()));
        }
        mConversations.add(String.valueOf(id), GSON.toJsonTree(chats));
        return obj("isSuccess", true);
    }

    private List<JsonObject> chatsOf(int teacherId) {
        JsonArray chats = mConversations.getAsJsonArray(String.valueOf(teacherId));
        return chats == null ? new ArrayList<>() : list(chats);
    }

    private static JsonObject hxUser(JsonObject person, String hxUsername, String modifyTime) {
        return obj("id", i(person, "id"), "nickName", s(person, "nickName"), "headImageUrl", s(person, "headImageUrl"),
                "hxUsername", hxUsername, "modifyTime", modifyTime, "unreadCount", 0);
    }

    private JsonObject uploadToken(Map<String, String> p) {
        teacher(p, "adminId");
        long deadline = System.currentTimeMillis() / 1000 + mUploadTokenLife;
        String policy = base64(("{\"scope\":\"school-media\",\"deadline\":" + deadline + "}").getBytes(UTF_8));
        return obj("uploadToken", UPLOAD_AK + ":" + base64(hmac(policy)) + ":" + policy);
    }

    /** Null for a good token, else Qiniu's error text. */
    private static String checkUploadToken(String token) {
        // Only the access key, the signature and the deadline are checked; the policy's scope is
        // never read. Qiniu, by contrast, stores the file under the bucket the scope names and,
        // for a bucket:key scope, refuses any other key.
        String[] parts = token.split(":");
        if (parts.length != 3 || !UPLOAD_AK.equals(parts[0]) || !base64(hmac(parts[2])).equals(parts[1])) {
            return "bad token";
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), UTF_8)).getAsJsonObject();
        return i(policy, "deadline") < System.currentTimeMillis() / 1000 ? "expired token" : null;
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(UPLOAD_SECRET.getBytes(UTF_8), "HmacSHA1"));
            return mac.doFinal(data.getBytes(UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's hash of a file of one 4 MB block: url-safe base64 of 0x16 and the SHA-1. */
    private static String etag(byte[] data) {
        try {
            byte[] tagged = new byte[21];
            tagged[0] = 0x16;
            System.arraycopy(MessageDigest.getInstance("SHA-1").digest(data), 0, tagged, 1, 20);
            return base64(tagged);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    // ---- Lookups and helpers ----

    private JsonObject teacher(Map<String, String> p, String key) {
        JsonObject teacher = byId(mTeachers, needInt(p, key));
        refuseIf(teacher == null, "用户不存在");
        return teacher;
    }

    private JsonObject teacherByPhone(Map<String, String> p) {
        String phone = need(p, "phone");
        JsonObject teacher = find(mTeachers, t -> phone.equals(s(t, "phone")));
        refuseIf(teacher == null, "该手机号未注册");
        return teacher;
    }

    private boolean isTeacher(int id) {
        return byId(mTeachers, id) != null;
    }

    /** A teacher or a parent; an unknown id gives an empty person. */
    private JsonObject person(int id) {
        return mPeople.getOrDefault(id, obj("id", id));
    }

    private void school(Map<String, String> p) {
        refuseIf(needInt(p, "schoolId") != i(mSchool, "id"), "学校不存在");
    }

    /** sYearId 0 stands for the current school year, the only one held. */
    private void year(Map<String, String> p) {
        int year = needInt(p, "sYearId");
        refuseIf(year != 0 && year != i(mYear, "id"), "学年不存在");
    }

    /** The classes where the teacher teaches, and (taughtOnly false) the one it is class master of. */
    private List<JsonObject> classesOf(JsonObject teacher, boolean taughtOnly) {
        int id = i(teacher, "id");
        return filter(mClasses, c -> courseOf(c, id) != 0 || (!taughtOnly && i(c, "masterId") == id));
    }

    /** The first course the teacher teaches in the class, or 0. */
    private static int courseOf(JsonObject c, int teacherId) {
        JsonObject taught = c.getAsJsonObject("teachers");
        return taught.keySet().stream().filter(k -> i(taught, k) == teacherId).mapToInt(Integer::parseInt).findFirst().orElse(0);
    }

    private List<JsonObject> studentsOf(int classId) {
        return filter(mStudents, st -> i(st, "classId") == classId);
    }

    /** Newest (highest id) first, from the anchor id down when one is sent, PAGE_SIZE to a page. */
    private static JsonObject page(List<JsonObject> items, Map<String, String> p, String anchorKey, String listKey,
                                   Function<JsonObject, JsonObject> view) {
        int anchor = optInt(p, anchorKey);
        List<JsonObject> shown = filter(items, o -> anchor <= 0 || i(o, "id") <= anchor);
        shown.sort(Comparator.comparingInt((JsonObject o) -> i(o, "id")).reversed());
        int from = Math.min(Math.max(needInt(p, "pages"), 0) * PAGE_SIZE, shown.size());
        int to = Math.min(from + PAGE_SIZE, shown.size());
        return obj(listKey, map(shown.subList(from, to), view), "hasNext", to < shown.size());
    }

    private static void refuseIf(boolean refused, String subMsg) {
        if (refused) {
            throw new Refusal(subMsg);
        }
    }

    private static String need(Map<String, String> p, String key) {
        refuseIf(!notEmpty(p.get(key)), "缺少参数: " + key);
        return p.get(key);
    }

    private static int needInt(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(need(p, key));
        } catch (NumberFormatException e) {
            throw new Refusal("参数格式错误: " + key);
        }
    }

    private static int optInt(Map<String, String> p, String key) {
        return notEmpty(p.get(key)) ? needInt(p, key) : 0;
    }

    /** Undoes the URL-encoding that the app gives passwords, names and contents. */
    private static String text(String value) {
        try {
            return URLDecoder.decode(value, UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static void log(String message) {
        System.out.println("[SchoolServer] " + message);
    }

    private static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A JSON object of name/value pairs (JSON elements, strings, numbers, booleans); nulls are left out. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2) {
            if (pairs[k + 1] != null) {
                o.add((String) pairs[k], pairs[k + 1] instanceof JsonElement e ? e : GSON.toJsonTree(pairs[k + 1]));
            }
        }
        return o;
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        return list(o.getAsJsonArray(key));
    }

    /** The objects of the array, live. */
    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static <T> List<T> filter(Collection<T> items, Predicate<T> keep) {
        return items.stream().filter(keep).collect(Collectors.toList());
    }

    private static <T> JsonArray map(Collection<T> items, Function<T, JsonObject> view) {
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(view.apply(item)));
        return array;
    }

    private static JsonObject find(List<JsonObject> items, Predicate<JsonObject> match) {
        return items.stream().filter(match).findFirst().orElse(null);
    }

    private static JsonObject byId(List<JsonObject> items, int id) {
        return find(items, o -> i(o, "id") == id);
    }

    private static Set<Integer> ids(List<JsonObject> items) {
        return items.stream().map(o -> i(o, "id")).collect(Collectors.toSet());
    }

    private static Set<Integer> intSet(JsonArray array) {
        Set<Integer> set = new HashSet<>();
        array.forEach(e -> set.add(e.getAsInt()));
        return set;
    }
}
