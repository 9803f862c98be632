/*
 * Stand-in for the school's server, which can't be had here. It serves the "/rest" API that the
 * app calls through ApiInterface (GET, and one form POST; every request signed by BaseApiUtil's
 * rule with the empty secret of this build) and the Qiniu form upload (POST /) that the SDK's
 * UploadManager sends a small file to. Its data lives in memory, loaded at start from
 * stubs/server/seed.json (relative to the working directory, the project root under Maven).
 */
package com.quavora.teacher.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavora.teacher.sdk.BaseApiUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SchoolServer {
    public static final int DEFAULT_PORT = 18080;
    /** Items per page of the paged lists; "pages" counts from 0. */
    public static final int PAGE_SIZE = 5;
    /** Upload tokens read "UPLOAD_AK:hmac-sha1(policy):policy" (url-safe base64, as Qiniu's). */
    static final String UPLOAD_AK = "stand-in-ak";
    private static final String UPLOAD_SECRET = "stand-in-upload-secret";
    private static final String BUCKET = "school-media";
    private static final Path SEED = Path.of("stubs", "server", "seed.json");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Gson GSON = new Gson();
    private static final Map<Integer, SchoolServer> RUNNING = new HashMap<>();

    private final HttpServer mHttp;
    private final JsonObject mSchool, mYear, mTimetable, mConversations, mVersion;
    private final List<JsonObject> mGrades, mCourses, mTeachers, mClasses, mStudents, mExams;
    private final List<JsonObject> mDynamics, mNotices, mHomeworks;
    /** Teachers and parents by id: the people of dynamics, comments, chats and contacts. */
    private final Map<Integer, JsonObject> mPeople = new HashMap<>();
    private final List<Mark> mMarks = new ArrayList<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final Random mRandom = new Random();
    /** Ids of everything added later (dynamics, comments, notices, homework) rise from here. */
    private int mNextId = 1000;

    private record Mark(int exam, int course, int classId, int student, float score) {
    }

    /** A refusal, answered as {"ErrorResponse":{"subMsg":...}}. */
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

    /** Runs the server alone: optional argument, the port (default 18080). */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Thread.currentThread().join();
    }

    /** The SMS code that a phone may still use (also printed on the log), or null. */
    public synchronized String lastSmsCode(String phone) {
        return mSmsCodes.get(phone);
    }

    /** The bytes uploaded under a key, or null. */
    public synchronized byte[] uploadedFile(String key) {
        return mFiles.get(key);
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
        for (JsonObject teacher : mTeachers) {
            mPeople.put(i(teacher, "id"), teacher);
        }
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
                mMarks.add(new Mark(i(score, "exam"), i(score, "course"), i(score, "class"),
                        i(pupils.get(k), "id"), marks.get(k).getAsFloat()));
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

    /** Qiniu's form upload: multipart fields token, key (optional) and file. */
    private void handleUpload(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !"/".equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, obj("error", "no such entry"));
            return;
        }
        Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"),
                exchange.getRequestBody().readAllBytes());
        String tokenError = checkUploadToken(parts.containsKey("token") ? new String(parts.get("token"), UTF_8) : null);
        byte[] file = parts.get("file");
        if (tokenError != null) {
            send(exchange, 401, obj("error", tokenError));
        } else if (file == null) {
            send(exchange, 400, obj("error", "file not specified"));
        } else {
            String hash = etag(file);
            String key = parts.containsKey("key") ? new String(parts.get("key"), UTF_8) : hash;
            synchronized (this) {
                mFiles.put(key, file);
            }
            log("stored upload " + key + " (" + file.length + " bytes)");
            send(exchange, 200, obj("hash", hash, "key", key));
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The Qiniu SDK takes a reply with a request id for one from its own servers.
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(name, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int headers = pos + delimiter.length + 2;
            int content = indexOf(body, blank, headers);
            int next = content < 0 ? -1 : indexOf(body, delimiter, content + 4);
            if (next < 0) {
                break;
            }
            Matcher name = PART_NAME.matcher(new String(body, headers, content - headers, UTF_8));
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, content + 4, next - 2));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int k = Math.max(from, 0); k <= data.length - pattern.length; k++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[k + j] != pattern[j]) {
                    continue outer;
                }
            }
            return k;
        }
        return -1;
    }

    // ---- API ----

    private JsonObject answer(Map<String, String> p) {
        HashMap<String, Object> signed = new HashMap<>(p);
        signed.remove("sign");
        String sign;
        try {
            sign = BaseApiUtil.signTopRequestNew(signed, "", false);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (!sign.equalsIgnoreCase(need(p, "sign"))) {
            throw new Refusal("签名错误");
        }
        String method = need(p, "method");
        return switch (method.startsWith("cfsTeacher.") ? method.substring(11) : method) {
            case "admin.login" -> obj("AdminLoginResponse", login(p));
            case "admin.forgot.password.get.sms.code" -> obj("AdminForgotPasswordGetSmsCodeResponse", smsCode(p));
            case "admin.forgot.password.modify" -> obj("AdminForgotPasswordModifyResponse", resetPassword(p));
            case "admin.modify.info" -> obj("AdminModifyInfoResponse", modifyInfo(p));
            case "admin.modify.password" -> obj("AdminModifyPasswordResponse", modifyPassword(p));
            case "admin.personal.center.info" -> obj("AdminPersonalCenterInfoResponse",
                    obj("adminPersonalCenterInfo", admin(teacher(p, "adminId"))));
            case "cfs.class.info.list" -> obj("CfsClassInfoListResponse", classInfos(p, false));
            case "cfs.class.info.teach.list" -> obj("CfsClassInfoTeachListResponse", classInfos(p, true));
            case "cfs.class.student.contact.list" -> obj("CfsClassStudentContactListResponse", studentContacts(p));
            case "cfs.school.teacher.contact.list" -> obj("CfsSchoolTeacherContactListResponse", teacherContacts(p));
            case "cfs.school.timetable.get" -> obj("CfsSchoolTimetableGetResponse", timetable(p));
            case "cfs.exam.schedule.list" -> obj("CfsExamScheduleListResponse", examSchedules(p));
            case "cfs.exam.schedule.course.list" -> obj("CfsExamScheduleCourseListResponse", examScheduleCourses(p));
            case "score.grade.teacher.master.look" -> obj("ScoreGradeTeacherMasterLookResponse", gradeLook(p));
            case "score.class.course.list" -> obj("ScoreClassCourseListResponse", classCourseScores(p));
            case "score.class.list" -> obj("ScoreClassListResponse", classScores(p));
            case "dynamic.get.list" -> obj("DynamicGetListResponse", dynamics(p, false));
            case "dynamic.get.mine.list" -> obj("DynamicGetMineListResponse", dynamics(p, true));
            case "dynamic.get.single" -> obj("DynamicGetSingleResponse", obj("dynamic",
                    dynamicView(dynamic(p), i(teacher(p, "adminId"), "id"))));
            case "dynamic.publish" -> obj("DynamicPublishResponse", publish(p));
            case "dynamic.delete" -> obj("DynamicDeleteResponse", deleteDynamic(p));
            case "dynamic.comment.add" -> obj("DynamicCommentAddResponse", addComment(p));
            case "dynamic.comment.list" -> obj("DynamicCommentListResponse", comments(p));
            case "praise.dynamic.add" -> obj("PraiseDynamicAddResponse", praise(p));
            case "praise.dynamic.adds" -> obj("PraiseDynamicAddsResponse", praises(p));
            case "system.message.add" -> obj("SystemMessageAddResponse", addNotice(p));
            case "system.message.list" -> obj("SystemMessageListResponse", notices(p));
            case "homework.add" -> obj("HomeworkAddResponse", addHomework(p));
            case "homework.list" -> obj("HomeworkListResponse", homeworks(p));
            case "hx.conversations.get" -> obj("HxConversationsGetResponse", conversations(p));
            case "hx.conversation.add" -> obj("HxConversationAddResponse", changeConversation(p, true));
            case "hx.conversation.delete" -> obj("HxConversationDeleteResponse", changeConversation(p, false));
            case "get.qi.niu.upload.token" -> obj("GetQiNiuUploadTokenResponse", uploadToken(p));
            case "version.get" -> obj("VersionGetResponse", obj("version", mVersion.deepCopy()));
            default -> throw new Refusal("未知的方法: " + method);
        };
    }

    // Accounts. Passwords, names and contents arrive as the app URL-encodes them itself: text().

    private JsonObject login(Map<String, String> p) {
        String phone = need(p, "phone");
        String password = text(need(p, "password"));
        JsonObject teacher = find(mTeachers, t -> phone.equals(s(t, "phone")) && password.equals(s(t, "password")));
        if (teacher == null) {
            throw new Refusal("手机号或密码错误");
        }
        return obj("admin", admin(teacher));
    }

    private JsonObject smsCode(Map<String, String> p) {
        String phone = teacherByPhone(p).get("phone").getAsString();
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mSmsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return obj("isSuccess", true);
    }

    private JsonObject resetPassword(Map<String, String> p) {
        JsonObject teacher = teacherByPhone(p);
        String phone = s(teacher, "phone");
        if (!need(p, "smsCode").equals(mSmsCodes.get(phone))) {
            throw new Refusal("验证码错误");
        }
        teacher.addProperty("password", text(need(p, "password")));
        mSmsCodes.remove(phone);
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
        String password = text(need(p, "password"));
        String newPassword = text(need(p, "newPassword"));
        if (!password.equals(s(teacher, "password"))) {
            throw new Refusal("原密码错误");
        }
        if (!newPassword.equals(text(need(p, "reNewPassword")))) {
            throw new Refusal("两次输入的密码不一致");
        }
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

    // Classes and contacts.

    private JsonObject classInfos(Map<String, String> p, boolean taughtOnly) {
        school(p);
        JsonObject teacher = teacher(p, "adminId");
        return obj("classInfos", map(classesOf(teacher, taughtOnly), c -> obj("classId", i(c, "id"), "className", s(c, "name"))));
    }

    private JsonObject studentContacts(Map<String, String> p) {
        Set<Integer> classIds = ids(classesOf(teacher(p, "adminId"), false));
        List<JsonObject> students = filter(mStudents, st -> classIds.contains(i(st, "classId")));
        return obj("studentContacts", map(students, st -> contact(st.getAsJsonObject("parent"))));
    }

    private JsonObject teacherContacts(Map<String, String> p) {
        school(p);
        return obj("contacts", map(mTeachers, this::contact));
    }

    private JsonObject contact(JsonObject person) {
        return obj("id", i(person, "id"), "nickName", s(person, "nickName"), "headImageUrl", s(person, "headImageUrl"),
                "hxUsername", s(person, "hxUsername"), "studentName", s(person, "studentName"));
    }

    private JsonObject timetable(Map<String, String> p) {
        school(p);
        JsonObject teacher = teacher(p, "adminId");
        LocalDate day;
        try {
            day = p.containsKey("searchDate") ? LocalDate.parse(p.get("searchDate").substring(0, 10)) : LocalDate.now();
        } catch (RuntimeException e) {
            throw new Refusal("参数格式错误: searchDate");
        }
        LocalDate monday = day.with(DayOfWeek.MONDAY);
        JsonArray periods = mTimetable.getAsJsonArray("periods");
        JsonArray days = mTimetable.getAsJsonObject("teachers").getAsJsonArray(String.valueOf(i(teacher, "id")));
        JsonObject week = new JsonObject();
        for (int w = 0; w < 7; w++) {
            String[] names = days != null && w < days.size() ? days.get(w).getAsString().split(",") : new String[0];
            JsonArray courses = new JsonArray();
            for (int k = 0; k < periods.size(); k++) {
                courses.add(obj("courseName", k < names.length ? names[k] : "无", "beginTime", periods.get(k).getAsString()));
            }
            week.add("w" + (w + 1), obj("courseDate", monday.plusDays(w).toString(), "courses", courses));
        }
        return week;
    }

    // Exams and scores: averages, ranks and bands are worked out from the seeded marks.

    /** The exams of the grade whose course the teacher masters. */
    private JsonObject examSchedules(Map<String, String> p) {
        school(p);
        year(p, "sYearId");
        JsonObject teacher = teacher(p, "teacherId");
        if (!teacher.has("courseMaster")) {
            throw new Refusal("您不是学科组长");
        }
        int gradeId = i(teacher.getAsJsonObject("courseMaster"), "gradeId");
        int courseId = i(teacher.getAsJsonObject("courseMaster"), "courseId");
        int classCount = filter(mClasses, c -> i(c, "gradeId") == gradeId).size();
        JsonArray schedules = map(filter(mExams, e -> i(e, "gradeId") == gradeId), e -> {
            int uploaded = classAverages(gradeId, i(e, "id"), courseId).size();
            return obj("eScheduleId", i(e, "id"), "eScheduleName", s(e, "name"), "eScheduleDate", s(e, "date"),
                    "gradeId", gradeId, "courseId", courseId, "courseName", s(byId(mCourses, courseId), "name"),
                    "sYearId", i(mYear, "id"), "schoolId", i(mSchool, "id"),
                    "uploadedDataCount", uploaded, "notUploadDataCount", classCount - uploaded);
        });
        return obj("cfsExamSchedules", schedules, "courseName", s(byId(mCourses, courseId), "name"),
                "gradeName", s(byId(mGrades, gradeId), "name"), "sYearName", s(mYear, "name"));
    }

    /** One exam of a course over the classes of a grade. */
    private JsonObject gradeLook(Map<String, String> p) {
        school(p);
        teacher(p, "teacherId");
        year(p, "sYearId");
        int gradeId = needInt(p, "gradeId");
        int courseId = needInt(p, "courseId");
        int examId = needInt(p, "eScheduleId");
        Map<Integer, Float> averages = classAverages(gradeId, examId, courseId);
        List<JsonObject> classes = filter(mClasses, c -> averages.containsKey(i(c, "id")));
        JsonArray looks = map(classes, c -> {
            JsonObject courseTeacher = mPeople.get(courseTeacherId(c, courseId));
            return obj("classId", i(c, "id"), "className", s(c, "name"), "gradeId", gradeId,
                    "averageScore", averages.get(i(c, "id")), "gradeSort", rank(averages.get(i(c, "id")), averages.values()),
                    "classNumberCount", studentsOf(i(c, "id")).size(), "sYearId", i(mYear, "id"), "schoolId", i(mSchool, "id"),
                    "teacherId", courseTeacher == null ? 0 : i(courseTeacher, "id"), "teacherName", s(courseTeacher, "nickName"),
                    "teacherMasterName", s(mPeople.get(i(c, "masterId")), "nickName"));
        });
        List<Mark> all = marks(examId, courseId, ids(classes));
        return obj("gradeAverageScore", average(all), "gradeNumberCount", all.size(), "scoreGradeTeacherMasterLooks", looks);
    }

    /** The teacher's classes, each with the courses the teacher teaches there (all for its class master). */
    private JsonObject classCourseScores(Map<String, String> p) {
        school(p);
        JsonObject teacher = teacher(p, "teacherId");
        int id = i(teacher, "id");
        JsonArray lists = map(classesOf(teacher, false), c -> {
            JsonObject taught = c.getAsJsonObject("teachers");
            List<String> courseIds = taught.keySet().stream()
                    .filter(k -> i(c, "masterId") == id || taught.get(k).getAsInt() == id).collect(Collectors.toList());
            JsonArray courses = new JsonArray();
            for (String courseId : courseIds) {
                Map<Integer, Float> averages = classAverages(i(c, "gradeId"), 0, Integer.parseInt(courseId));
                Float average = averages.getOrDefault(i(c, "id"), 0f);
                courses.add(obj("courseId", Integer.parseInt(courseId), "courseName", s(byId(mCourses, Integer.parseInt(courseId)), "name"),
                        "averageScore", average, "gradeSort", averages.containsKey(i(c, "id")) ? rank(average, averages.values()) : 0,
                        "teacherName", s(mPeople.get(taught.get(courseId).getAsInt()), "nickName")));
            }
            return obj("classId", i(c, "id"), "className", s(c, "name"), "classNumberCount", studentsOf(i(c, "id")).size(),
                    "gradeId", i(c, "gradeId"), "sYearId", i(mYear, "id"), "sYearName", s(mYear, "name"), "scoreClassCourses", courses);
        });
        return obj("scoreClassCourseLists", lists);
    }

    /** The exams of a class in one course, with the class's average and its rank in the grade. */
    private JsonObject examScheduleCourses(Map<String, String> p) {
        teacher(p, "teacherId");
        year(p, "sYearId");
        int gradeId = needInt(p, "gradeId");
        int classId = needInt(p, "classId");
        int courseId = needInt(p, "courseId");
        JsonArray list = new JsonArray();
        for (JsonObject exam : filter(mExams, e -> i(e, "gradeId") == gradeId)) {
            Map<Integer, Float> averages = classAverages(gradeId, i(exam, "id"), courseId);
            if (averages.containsKey(classId)) {
                list.add(obj("eScheduleId", i(exam, "id"), "eScheduleName", s(exam, "name"), "eScheduleDate", s(exam, "date"),
                        "courseId", courseId, "gradeId", gradeId, "sYearId", i(mYear, "id"), "schoolId", i(mSchool, "id"),
                        "averageScore", averages.get(classId), "gradeSort", rank(averages.get(classId), averages.values())));
            }
        }
        return obj("cfsExamScheduleCourses", list);
    }

    /** Each student's mark in one exam and course, with ranks in class and grade, and the score bands. */
    private JsonObject classScores(Map<String, String> p) {
        school(p);
        teacher(p, "teacherId");
        year(p, "sYearId");
        int gradeId = needInt(p, "gradeId");
        int courseId = needInt(p, "courseId");
        int classId = needInt(p, "classId");
        int examId = needInt(p, "eScheduleId");
        Set<Integer> gradeClasses = ids(filter(mClasses, c -> i(c, "gradeId") == gradeId));
        List<Mark> grade = marks(examId, courseId, gradeClasses);
        List<Mark> own = filter(grade, m -> m.classId() == classId);
        own.sort(Comparator.comparingDouble(Mark::score).reversed());
        Map<Integer, Float> gradeTotals = new HashMap<>();
        for (Mark m : marks(examId, 0, gradeClasses)) {
            gradeTotals.merge(m.student(), m.score(), Float::sum);
        }
        List<Float> classTotals = own.stream().map(m -> gradeTotals.get(m.student())).collect(Collectors.toList());
        List<Float> classMarks = own.stream().map(Mark::score).collect(Collectors.toList());
        List<Float> gradeMarks = grade.stream().map(Mark::score).collect(Collectors.toList());
        JsonArray details = map(own, m -> {
            float total = gradeTotals.get(m.student());
            return obj("studentName", s(byId(mStudents, m.student()), "name"), "score", m.score(),
                    "scoreClassSort", rank(m.score(), classMarks), "scoreGradeSort", rank(m.score(), gradeMarks),
                    "totalScore", total, "totalScoreClassSort", rank(total, classTotals),
                    "totalScoreGradeSort", rank(total, gradeTotals.values()));
        });
        int[] bands = new int[5];
        for (float mark : classMarks) {
            bands[mark >= 90 ? 0 : mark >= 80 ? 1 : mark >= 70 ? 2 : mark >= 60 ? 3 : 4]++;
        }
        return obj("scoreClassDetails", details, "scoreClassStatistics",
                obj("up90", bands[0], "up80", bands[1], "up70", bands[2], "up60", bands[3], "down60", bands[4]));
    }

    /** Class id to the average of its marks in a course (in one exam, or all when examId is 0). */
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

    /** Marks of an exam and course (0: any) in the given classes. */
    private List<Mark> marks(int examId, int courseId, Set<Integer> classIds) {
        return filter(mMarks, m -> (examId == 0 || m.exam() == examId) && (courseId == 0 || m.course() == courseId)
                && classIds.contains(m.classId()));
    }

    private static float average(List<Mark> marks) {
        double sum = 0;
        for (Mark m : marks) {
            sum += m.score();
        }
        return marks.isEmpty() ? 0 : Math.round(sum * 10 / marks.size()) / 10f;
    }

    /** 1 + how many of all are higher (equal values share a rank). */
    private static int rank(float value, Collection<Float> all) {
        return 1 + (int) all.stream().filter(v -> v > value).count();
    }

    // Dynamics, comments and praise.

    private JsonObject dynamics(Map<String, String> p, boolean mine) {
        school(p);
        JsonObject teacher = teacher(p, "adminId");
        int id = i(teacher, "id");
        Set<Integer> classIds = ids(classesOf(teacher, false));
        Predicate<JsonObject> shown;
        if (mine) {
            shown = d -> i(d, "userId") == id;
        } else {
            shown = switch (need(p, "dynamicType")) {
                case "SCHOOL" -> d -> true;
                case "CLASS" -> d -> classIds.contains(i(d, "classId"));
                case "FAMILY" -> d -> !isTeacher(i(d, "userId")) && classIds.contains(i(mPeople.get(i(d, "userId")), "classId"));
                default -> throw new Refusal("未知的动态类型: " + p.get("dynamicType"));
            };
        }
        return page(filter(mDynamics, shown), p, "refreshId", "dynamics", d -> dynamicView(d, id));
    }

    private JsonObject publish(Map<String, String> p) {
        school(p);
        JsonObject teacher = teacher(p, "adminId");
        int classId = optInt(p, "classId");
        if (classId != 0 && byId(mClasses, classId) == null) {
            throw new Refusal("班级不存在");
        }
        JsonArray materials = new JsonArray();
        if (notEmpty(p.get("materialJson"))) {
            for (JsonElement m : JsonParser.parseString(p.get("materialJson")).getAsJsonArray()) {
                JsonObject material = m.getAsJsonObject();
                materials.add(obj("materialUrl", s(material, "url"), "picWidth", i(material, "picWidth"), "picHeight", i(material, "picHeight")));
            }
        }
        String content = text(p.getOrDefault("content", ""));
        if (content.isEmpty() && materials.isEmpty()) {
            throw new Refusal("动态内容不能为空");
        }
        JsonObject dynamic = obj("id", mNextId++, "userId", i(teacher, "id"), "classId", classId, "content", content,
                "createTime", now(), "materials", materials, "comments", new JsonArray(), "praises", new JsonObject());
        mDynamics.add(dynamic);
        return obj("dynamic", dynamicView(dynamic, i(teacher, "id")));
    }

    private JsonObject deleteDynamic(Map<String, String> p) {
        JsonObject teacher = teacher(p, "adminId");
        JsonObject dynamic = dynamic(p);
        if (i(dynamic, "userId") != i(teacher, "id")) {
            throw new Refusal("只能删除自己发布的动态");
        }
        mDynamics.remove(dynamic);
        return obj("isSuccess", true);
    }

    private JsonObject addComment(Map<String, String> p) {
        JsonObject teacher = teacher(p, "adminId");
        JsonObject dynamic = dynamic(p);
        String content = text(need(p, "content"));
        dynamic.getAsJsonArray("comments").add(obj("id", mNextId++, "userId", i(teacher, "id"), "content", content,
                "createTime", now(), "beenCommentUserId", optInt(p, "beenCommentUserId")));
        return obj("isSuccess", true);
    }

    /** Comments newest first, paged from dynamicCommentId down; and who praised, on every page. */
    private JsonObject comments(Map<String, String> p) {
        teacher(p, "adminId");
        JsonObject dynamic = dynamic(p);
        List<JsonObject> comments = list(dynamic, "comments");
        JsonObject answer = page(comments, p, "dynamicCommentId", "dynamicComments", c -> commentView(c, dynamic));
        answer.add("praiseUsers", praiseUsers(dynamic));
        return answer;
    }

    private JsonObject praise(Map<String, String> p) {
        JsonObject teacher = teacher(p, "praiseAdminId");
        addPraise(dynamic(p), i(teacher, "id"), needInt(p, "praiseNumber"));
        return obj("isSuccess", true);
    }

    /** praiseJson: [{dynamicId, praiseUserId, beenPraiseUserId, praiseNumber}]; answers the ids praised. */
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
        int praiseNumbers = praises.keySet().stream().mapToInt(k -> praises.get(k).getAsInt()).sum();
        JsonObject author = person(i(d, "userId"));
        return obj("id", i(d, "id"), "userId", i(d, "userId"), "content", s(d, "content"), "createTime", s(d, "createTime"),
                "user", obj("id", i(author, "id"), "nickName", s(author, "nickName"), "headImageUrl", s(author, "headImageUrl"),
                        "phone", s(author, "phone"), "hxUsername", s(author, "hxUsername")),
                "materials", d.getAsJsonArray("materials").deepCopy(), "materialNumber", d.getAsJsonArray("materials").size(),
                "commentNumbers", comments.size(), "isComment", comments.stream().anyMatch(c -> i(c, "userId") == viewerId),
                "dynamicComments", map(comments.subList(0, Math.min(3, comments.size())), c -> commentView(c, d)),
                "praiseNumbers", praiseNumbers, "isPraised", praises.has(String.valueOf(viewerId)), "praiseRecords", praiseUsers(d));
    }

    private JsonObject commentView(JsonObject c, JsonObject dynamic) {
        JsonObject author = person(i(c, "userId"));
        return obj("id", i(c, "id"), "dynamicId", i(dynamic, "id"), "userId", i(c, "userId"), "content", s(c, "content"),
                "createTime", s(c, "createTime"), "isHost", i(c, "userId") == i(dynamic, "userId"), "praiseNumber", 0,
                "userName", s(author, "nickName"), "userHeadUrl", s(author, "headImageUrl"));
    }

    /** Serves both PraiseRecord and PraiseUser; id is the praising user's id, as the app sets it. */
    private JsonArray praiseUsers(JsonObject dynamic) {
        JsonObject praises = dynamic.getAsJsonObject("praises");
        JsonArray users = new JsonArray();
        for (String userId : praises.keySet()) {
            JsonObject user = person(Integer.parseInt(userId));
            users.add(obj("id", i(user, "id"), "praiseUserId", i(user, "id"), "praiseNumber", praises.get(userId).getAsInt(),
                    "praiseUserName", s(user, "nickName"), "praiseUserHeadUrl", s(user, "headImageUrl")));
        }
        return users;
    }

    private JsonObject dynamic(Map<String, String> p) {
        JsonObject dynamic = byId(mDynamics, needInt(p, "dynamicId"));
        if (dynamic == null) {
            throw new Refusal("动态不存在");
        }
        return dynamic;
    }

    // Notices (system messages) and homework.

    private JsonObject notices(Map<String, String> p) {
        JsonObject teacher = teacher(p, "adminId");
        Set<Integer> classIds = ids(classesOf(teacher, false));
        String type = need(p, "messageType");
        if (!type.equals("CLASS") && !type.equals("SCHOOL")) {
            throw new Refusal("未知的消息类型: " + type);
        }
        List<JsonObject> shown = filter(mNotices, n -> type.equals(s(n, "messageType"))
                && (type.equals("SCHOOL") || classIds.contains(i(n, "classId"))));
        return page(shown, p, "refreshId", "systemMessages", this::noticeView);
    }

    /** A notice to a class, or to the whole school when no classId is given. */
    private JsonObject addNotice(Map<String, String> p) {
        JsonObject teacher = teacher(p, "adminId");
        int classId = optInt(p, "classId");
        if (classId != 0 && byId(mClasses, classId) == null) {
            throw new Refusal("班级不存在");
        }
        JsonObject notice = obj("id", mNextId++, "messageType", classId == 0 ? "SCHOOL" : "CLASS", "classId", classId,
                "senderId", i(teacher, "id"), "content", text(need(p, "content")), "createTime", now());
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
        JsonObject teacher = teacher(p, "adminId");
        JsonObject c = byId(mClasses, needInt(p, "classId"));
        int courseId = c == null ? 0 : courseOf(c, i(teacher, "id"));
        if (courseId == 0) {
            throw new Refusal("您不在该班级任课");
        }
        JsonObject homework = obj("id", mNextId++, "teacherId", i(teacher, "id"), "classId", i(c, "id"), "courseId", courseId,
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
        List<JsonObject> chats = conversationsOf(teacher);
        chats.sort(Comparator.comparing((JsonObject c) -> s(c, "modifyTime")).reversed());
        JsonObject self = hxUser(teacher, s(teacher, "hxUsername"), null);
        self.addProperty("hxPassword", s(teacher, "hxPassword"));
        return obj("selfUser", self, "targetUsers",
                map(chats, c -> hxUser(person(i(c, "targetId")), s(c, "hxUsername"), s(c, "modifyTime"))));
    }

    private JsonObject changeConversation(Map<String, String> p, boolean add) {
        JsonObject teacher = teacher(p, "adminId");
        int targetId = needInt(p, "targetId");
        String hxUsername = need(p, "hxUsername");
        JsonArray chats = mConversations.has(String.valueOf(i(teacher, "id")))
                ? mConversations.getAsJsonArray(String.valueOf(i(teacher, "id"))) : new JsonArray();
        mConversations.add(String.valueOf(i(teacher, "id")), chats);
        JsonObject old = find(list(chats), c -> i(c, "targetId") == targetId && hxUsername.equals(s(c, "hxUsername")));
        if (old != null) {
            chats.remove(old);
        } else if (!add) {
            throw new Refusal("会话不存在");
        } else if (!mPeople.containsKey(targetId)) {
            throw new Refusal("用户不存在");
        }
        if (add) {
            chats.add(obj("targetId", targetId, "hxUsername", hxUsername, "modifyTime", now()));
        }
        return obj("isSuccess", true);
    }

    private List<JsonObject> conversationsOf(JsonObject teacher) {
        JsonArray chats = mConversations.getAsJsonArray(String.valueOf(i(teacher, "id")));
        return chats == null ? new ArrayList<>() : list(chats);
    }

    private static JsonObject hxUser(JsonObject person, String hxUsername, String modifyTime) {
        return obj("id", i(person, "id"), "nickName", s(person, "nickName"), "headImageUrl", s(person, "headImageUrl"),
                "hxUsername", hxUsername, "modifyTime", modifyTime, "unreadCount", 0);
    }

    private JsonObject uploadToken(Map<String, String> p) {
        teacher(p, "adminId");
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = base64(("{\"scope\":\"" + BUCKET + "\",\"deadline\":" + deadline + "}").getBytes(UTF_8));
        return obj("uploadToken", UPLOAD_AK + ":" + base64(hmac(policy)) + ":" + policy);
    }

    /** Null for a good token, else Qiniu's error text. */
    private static String checkUploadToken(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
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

    /** Qiniu's hash of a small file (one 4 MB block): url-safe base64 of 0x16 and its SHA-1. */
    private static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tagged = new byte[21];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, 20);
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
        if (teacher == null) {
            throw new Refusal("用户不存在");
        }
        return teacher;
    }

    private JsonObject teacherByPhone(Map<String, String> p) {
        String phone = need(p, "phone");
        JsonObject teacher = find(mTeachers, t -> phone.equals(s(t, "phone")));
        if (teacher == null) {
            throw new Refusal("该手机号未注册");
        }
        return teacher;
    }

    private boolean isTeacher(int id) {
        return byId(mTeachers, id) != null;
    }

    /** A teacher or parent; an unknown id gives an empty person. */
    private JsonObject person(int id) {
        JsonObject person = mPeople.get(id);
        return person != null ? person : obj("id", id);
    }

    private void school(Map<String, String> p) {
        if (needInt(p, "schoolId") != i(mSchool, "id")) {
            throw new Refusal("学校不存在");
        }
    }

    /** 0 stands for the current school year, the only one held. */
    private void year(Map<String, String> p, String key) {
        int year = needInt(p, key);
        if (year != 0 && year != i(mYear, "id")) {
            throw new Refusal("学年不存在");
        }
    }

    /** The classes where the teacher teaches a course, or (taughtOnly false) also the class it is master of. */
    private List<JsonObject> classesOf(JsonObject teacher, boolean taughtOnly) {
        int id = i(teacher, "id");
        return filter(mClasses, c -> courseOf(c, id) != 0 || (!taughtOnly && i(c, "masterId") == id));
    }

    /** The first course that the teacher teaches in the class, or 0. */
    private static int courseOf(JsonObject c, int teacherId) {
        JsonObject taught = c.getAsJsonObject("teachers");
        return taught.keySet().stream().filter(k -> taught.get(k).getAsInt() == teacherId)
                .mapToInt(Integer::parseInt).findFirst().orElse(0);
    }

    private static int courseTeacherId(JsonObject c, int courseId) {
        return i(c.getAsJsonObject("teachers"), String.valueOf(courseId));
    }

    private List<JsonObject> studentsOf(int classId) {
        return filter(mStudents, st -> i(st, "classId") == classId);
    }

    /** Newest (highest id) first; from the anchor id down when one is sent; PAGE_SIZE a page. */
    private static JsonObject page(List<JsonObject> items, Map<String, String> p, String anchorKey, String listKey,
                                   Function<JsonObject, JsonObject> view) {
        int anchor = optInt(p, anchorKey);
        List<JsonObject> shown = filter(items, o -> anchor <= 0 || i(o, "id") <= anchor);
        shown.sort(Comparator.comparingInt((JsonObject o) -> i(o, "id")).reversed());
        int from = Math.min(Math.max(needInt(p, "pages"), 0) * PAGE_SIZE, shown.size());
        int to = Math.min(from + PAGE_SIZE, shown.size());
        return obj(listKey, map(shown.subList(from, to), view), "hasNext", to < shown.size());
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new Refusal("缺少参数: " + key);
        }
        return value;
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

    /** Undoes the URL-encoding that the app applies to passwords, names and contents. */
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

    /** A JSON object from name/value pairs (JSON elements, strings, numbers, booleans); nulls are left out. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2) {
            Object value = pairs[k + 1];
            if (value != null) {
                o.add((String) pairs[k], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
            }
        }
        return o;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        return list(o.getAsJsonArray(key));
    }

    /** The objects of an array, live (changing them changes the array's). */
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
