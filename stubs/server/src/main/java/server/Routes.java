// The endpoints of the app's server replacement: each answer computed from AppServer's state and the request.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

final class Routes {
    private final AppServer s;
    private final JsonObject db;

    private Routes(AppServer server) {
        this.s = server;
        this.db = server.db();
    }

    static void install(AppServer server) {
        new Routes(server).all();
    }

    private void all() {
        sso();
        business();
        counselling();
        portal();
        im();
    }

    // ---------------- SSO ----------------

    private void sso() {
        s.openRoute("GET", "message/{phone}", c -> {
            String phone = c.p(0);
            JsonObject user = first(arr("users"), "phone", phone);
            s.issueSmsCode(phone);
            JsonObject extra = new JsonObject();
            extra.addProperty("registered", user != null);
            extra.addProperty("firstlogin", user == null || !user.has("signedIn"));
            return AppServer.ok(extra);
        });
        s.openRoute("POST", "session", c -> {
            JsonObject params = c.json();
            String phone = str(params, "phone");
            if (!s.takeSmsCode(phone, str(params, "smsCode"))) {
                return AppServer.fail("验证码错误");
            }
            JsonObject user = first(arr("users"), "phone", phone);
            if (user == null) {
                return AppServer.fail("该手机号未注册");
            }
            user.addProperty("signedIn", true);
            JsonObject result = new JsonObject();
            result.addProperty("token", s.issueToken(str(user, "userID")));
            result.addProperty("userID", str(user, "userID"));
            return AppServer.ok(result);
        });
        s.route("DELETE", "session", c -> {
            s.dropTokens(c.userID);
            return AppServer.ok(null);
        });
    }

    // ---------------- business ----------------

    private void business() {
        s.route("GET", "appVersion/{currentVersion}", c -> {
            // the app sends its version code (or the one its developer screen sets)
            JsonObject version = db.getAsJsonObject("version").deepCopy();
            boolean newer = version.get("versionCode").getAsLong() > Long.parseLong(c.p(0));
            version.addProperty("forceUpdate", newer && version.get("forceUpdate").getAsBoolean());
            if (!newer) {
                version.remove("latestVerUrl");
            }
            return AppServer.ok(version);
        });
        s.route("GET", "ad", c -> AppServer.ok(db.get("adColumn")));
        s.route("GET", "discover/status", c -> {
            JsonObject discover = new JsonObject();
            int unread = 0;
            for (JsonElement e : arr("discover")) {
                if (!contains(e.getAsJsonObject().getAsJsonArray("readBy"), c.userID)) {
                    unread++;
                }
            }
            discover.addProperty("unReadCount", unread);
            return AppServer.ok(discover);
        });
        s.route("GET", "user/profile", c -> AppServer.ok(user(c.userID)));
        s.route("GET", "user/collection", c -> AppServer.ok(array(where(arr("collections"), "userID", c.userID))));
        s.route("GET", "students", c -> AppServer.ok(studentsOf(c.userID)));
        s.route("GET", "students/{studentID}", c -> {
            JsonObject student = student(c, c.p(0));
            if (student == null) {
                return AppServer.fail("学生不存在");
            }
            JsonObject card = student.deepCopy();
            for (java.util.Map.Entry<String, JsonElement> e : student.getAsJsonObject("card").entrySet()) {
                card.add(e.getKey(), e.getValue());
            }
            card.remove("card");
            return AppServer.ok(card);
        });
        s.route("POST", "students/{studentID}/headImage", c -> {
            JsonObject student = student(c, c.p(0));
            if (student == null) {
                return AppServer.fail("学生不存在");
            }
            String url = s.imageUrl(s.storeImage(c.part()));
            student.addProperty("avatarURL", url);
            return AppServer.ok(obj("avatarURL", url));
        });
        s.route("POST", "user/headImage", c -> {
            String url = s.imageUrl(s.storeImage(c.part()));
            user(c.userID).addProperty("avatar", url);
            return AppServer.ok(obj("avatarURL", url));
        });
        s.route("POST", "image/upload", c -> {
            String key = s.storeImage(c.part());
            JsonObject image = obj("imageKey", key);
            image.addProperty("imageUrl", s.imageUrl(key));
            return AppServer.ok(image);
        });
        s.route("POST", "zone/add", c -> {
            JsonObject params = c.json();
            for (JsonElement key : params.getAsJsonArray("imageKey")) {
                if (!s.hasImage(key.getAsString())) {
                    return AppServer.fail("图片不存在");
                }
            }
            for (JsonElement key : params.getAsJsonArray("imageKey")) {
                JsonObject photo = obj("albumID", str(params, "albumID"));
                photo.addProperty("imageKey", key.getAsString());
                photo.addProperty("userID", c.userID);
                arr("zone").add(photo);
            }
            return AppServer.ok(null);
        });
        s.route("GET", "schoolIDCards/{studentID}", c -> {
            JsonObject student = student(c, c.p(0));
            return student == null ? AppServer.fail("学生不存在") : AppServer.ok(student.get("idCard"));
        });
        s.route("POST", "schoolCard/bind", c -> {
            JsonObject params = c.json();
            JsonObject student = student(c, str(params, "studentID"));
            if (student == null) {
                return AppServer.fail("学生不存在");
            }
            student.getAsJsonObject("idCard").addProperty("serialNo", str(params, "schoolCardID"));
            student.addProperty("isDevice", true);
            return AppServer.ok(null);
        });
        s.route("GET", "student/today/timetable", c -> {
            JsonObject student = student(c, c.q("studentID"));
            return student == null ? AppServer.fail("学生不存在")
                    : AppServer.ok(db.getAsJsonObject("timetables").get(str(student, "clazzID")));
        });
        s.route("GET", "schoolResources", c -> AppServer.ok(arr("courseResources")));
        s.route("GET", "functions/items", c -> AppServer.ok(functions(c, arr("functions"))));
        s.route("GET", "functions/list", c -> {
            JsonArray groups = new JsonArray();
            for (JsonElement e : arr("moreFunctions")) {
                JsonObject group = e.getAsJsonObject().deepCopy();
                JsonArray items = new JsonArray();
                for (JsonElement id : group.getAsJsonArray("items")) {
                    items.add(first(arr("functions"), "functionID", id.getAsString()));
                }
                group.add("items", functions(c, items));
                groups.add(group);
            }
            return AppServer.ok(groups);
        });
        s.route("POST", "functions/read", c -> {
            JsonObject params = c.json();
            JsonObject function = first(arr("functions"), "functionID", str(params, "functionID"));
            if (function == null) {
                return AppServer.fail("功能不存在");
            }
            function.getAsJsonArray("readBy").add(str(params, "studentID"));
            return AppServer.ok(null);
        });
        s.route("GET", "today/attendance/{studentID}", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : where(arr("attendance"), "studentID", c.p(0))) {
                Calendar day = day(a.get("eventTime").getAsLong());
                String split = "" + day.get(Calendar.YEAR) + (day.get(Calendar.MONTH) + 1) + day.get(Calendar.DAY_OF_MONTH);
                if (split.equals(c.q("datesplit"))) {
                    out.add(a);
                }
            }
            return AppServer.ok(out);
        });
        s.route("GET", "timeline/exception/{studentID}/{yyyy}/{MM}", c -> {
            JsonArray days = new JsonArray();
            for (JsonObject a : where(arr("attendance"), "studentID", c.p(0))) {
                Calendar day = day(a.get("eventTime").getAsLong());
                if (a.get("eventType").getAsInt() != 0 && inMonth(day, c.p(1), c.p(2))) {
                    days.add(obj("day", day.getTimeInMillis()));
                }
            }
            return AppServer.ok(days);
        });
        s.route("GET", "timeline/{studentID}/{yyyy}/{MM}/{dd}", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : sorted(where(arr("attendance"), "studentID", c.p(0)), "eventTime", false)) {
                Calendar day = day(a.get("eventTime").getAsLong());
                if (inMonth(day, c.p(1), c.p(2)) && day.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(c.p(3))) {
                    Calendar at = Calendar.getInstance();
                    at.setTimeInMillis(a.get("eventTime").getAsLong());
                    JsonObject node = obj("timeNode", String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
                    node.addProperty("title", str(a, "eventName"));
                    node.addProperty("type", a.get("eventType").getAsInt() == 0 ? 0 : 1);
                    out.add(node);
                }
            }
            return AppServer.ok(out);
        });
        homework();
        messages();
        leave();
        family();
    }

    private void homework() {
        s.route("GET", "homework/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : homeworkOf(c, c.q("studentID"))) {
                Calendar day = day(h.get("time").getAsLong());
                if (inMonth(day, c.q("yyyy"), c.q("MM")) && day.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(c.q("dd"))) {
                    out.add(h);
                }
            }
            return AppServer.ok(out);
        });
        s.route("GET", "homework/unread", c -> {
            JsonArray days = new JsonArray();
            for (JsonObject h : homeworkOf(c, c.q("studentID"))) {
                Calendar day = day(h.get("time").getAsLong());
                if (!h.get("isReaded").getAsBoolean() && inMonth(day, c.q("yyyy"), c.q("MM"))) {
                    days.add(obj("day", day.getTimeInMillis()));
                }
            }
            return AppServer.ok(days);
        });
        s.route("GET", "homework/filter/subjectList", c -> {
            List<String> subjects = c.query.containsKey("subjects") ? c.query.get("subjects") : Collections.<String>emptyList();
            JsonArray out = new JsonArray();
            for (JsonObject h : sorted(homeworkOf(c, c.q("studentID")), "time", true)) {
                long time = h.get("time").getAsLong();
                boolean subjectOk = subjects.isEmpty() || subjects.contains(str(h.getAsJsonObject("subject"), "subjectID"));
                // the app sends days: the range runs from the start day's midnight to the end of the end day
                if (subjectOk && time >= day(c.qLong("startTime", 0)).getTimeInMillis() && day(time).getTimeInMillis() <= c.qLong("endTime", Long.MAX_VALUE)) {
                    out.add(h);
                }
            }
            return s.page(out, c);
        });
        s.route("GET", "homework/filter/config", c -> {
            JsonObject student = student(c, c.q("studentID"));
            return student == null ? AppServer.fail("学生不存在") : AppServer.ok(arr("subjects"));
        });
        s.route("GET", "homework/details", c -> {
            JsonObject h = first(arr("homework"), "homeworkID", c.q("homeworkID"));
            if (h == null) {
                return AppServer.fail("作业不存在");
            }
            h.getAsJsonArray("readBy").add(c.userID);
            return AppServer.ok(homework(h, c.userID));
        });
    }

    private void messages() {
        for (final String category : db.getAsJsonObject("messageTypes").keySet()) {
            s.route("GET", "messages/" + category + "/{studentID}", c -> {
                List<String> ids = studentIDs(c, c.p(0));
                if (ids.isEmpty()) {
                    return AppServer.fail("学生不存在");
                }
                JsonArray out = new JsonArray();
                for (JsonObject m : sorted(list(arr("messages")), "eventTime", true)) {
                    if (category.equals(str(m, "category")) && ids.contains(str(m, "studentID"))) {
                        out.add(m);
                    }
                }
                return s.page(out, c);
            });
        }
        s.route("POST", "messages/receipt", c -> {
            JsonObject params = c.json();
            JsonObject m = first(arr("messages"), "msgID", str(params, "msgID"));
            if (m == null || !str(m, "studentID").equals(str(params, "studentID"))) {
                return AppServer.fail("消息不存在");
            }
            m.addProperty("isEnable", false);
            return AppServer.ok(null);
        });
        s.route("DELETE", "messages/delete/{studentID}", c -> {
            int dynamic = (int) c.qLong("msgDynamic", -1);
            List<String> ids = studentIDs(c, c.p(0));
            for (JsonObject m : list(arr("messages"))) {
                if (ids.contains(str(m, "studentID")) && db.getAsJsonObject("messageTypes").get(str(m, "category")).getAsInt() == dynamic) {
                    arr("messages").remove(m);
                }
            }
            return AppServer.ok(null);
        });
    }

    private void leave() {
        s.route("GET", "leave/config", c -> AppServer.ok(arr("leaveConfig")));
        s.route("GET", "leaveRecord/{studentID}", c -> {
            if (student(c, c.p(0)) == null) {
                return AppServer.fail("学生不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonObject l : sorted(where(arr("leaves"), "studentID", c.p(0)), "created", true)) {
                JsonObject info = l.getAsJsonObject("leaveInfo");
                JsonObject record = obj("leaveID", str(l, "leaveID"));
                record.add("approvedStatus", l.get("approvedStatus"));
                record.add("approvedString", l.get("approvedString"));
                record.add("startTime", info.get("startTime"));
                record.add("endTime", info.get("endTime"));
                record.add("leaveType", info.get("leaveType"));
                out.add(record);
            }
            return s.page(out, c);
        });
        s.route("GET", "leaveDetails/{leaveID}", c -> {
            JsonObject l = first(arr("leaves"), "leaveID", c.p(0));
            if (l == null || student(c, str(l, "studentID")) == null) {
                return AppServer.fail("请假记录不存在");
            }
            JsonObject details = l.deepCopy();
            details.addProperty("canCancel", pending(l));
            return AppServer.ok(details);
        });
        s.route("POST", "leave/add/{studentID}", c -> {
            if (student(c, c.p(0)) == null) {
                return AppServer.fail("学生不存在");
            }
            JsonObject info = c.json();
            if (info.get("endTime").getAsLong() <= info.get("startTime").getAsLong()) {
                return AppServer.fail("结束时间须晚于开始时间");
            }
            JsonObject l = obj("leaveID", s.newId("l"));
            l.addProperty("studentID", c.p(0));
            l.addProperty("created", System.currentTimeMillis());
            l.addProperty("approvedStatus", 4);
            l.addProperty("approvedString", "待审批");
            l.addProperty("approvedDescription", "");
            l.add("leaveInfo", info);
            arr("leaves").add(l);
            JsonObject result = obj("leaveID", str(l, "leaveID"));
            result.addProperty("isNeedApprove", true);
            return AppServer.ok(result);
        });
        s.route("POST", "leaveUndo", c -> {
            JsonObject l = first(arr("leaves"), "leaveID", str(c.json(), "leaveID"));
            if (l == null || student(c, str(l, "studentID")) == null) {
                return AppServer.fail("请假记录不存在");
            }
            if (!pending(l)) {
                return AppServer.fail("该请假已审批，无法撤销");
            }
            l.addProperty("approvedStatus", 3);
            l.addProperty("approvedString", "已撤销");
            return AppServer.ok(null);
        });
    }

    private void family() {
        s.route("POST", "bindingStudent/{invitationCode}", c -> {
            JsonObject invitation = first(arr("invitations"), "code", c.p(0));
            if (invitation == null) {
                return AppServer.fail("邀请码无效");
            }
            JsonObject student = first(arr("students"), "studentID", str(invitation, "studentID"));
            if (!contains(student.getAsJsonArray("guardians"), c.userID)) {
                student.getAsJsonArray("guardians").add(c.userID);
            }
            return AppServer.ok(obj("url", str(invitation, "url")));
        });
        s.route("GET", "group/{studentID}", c -> {
            if (student(c, c.p(0)) == null) {
                return AppServer.fail("学生不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonObject member : where(arr("groups"), "studentID", c.p(0))) {
                // friendType is bit flags: 2 the manager (kept), 1 the signed-in user (computed)
                JsonObject friend = member.deepCopy();
                friend.addProperty("friendType", member.get("friendType").getAsInt() | (c.userID.equals(str(member, "userID")) ? 1 : 0));
                friend.addProperty("url", "/m/im/#/profile?id=" + str(member, "userID"));
                out.add(friend);
            }
            return AppServer.ok(out);
        });
        s.route("PUT", "group/add/{studentID}", c -> {
            if (student(c, c.p(0)) == null) {
                return AppServer.fail("学生不存在");
            }
            JsonObject params = c.json();
            for (JsonObject member : where(arr("groups"), "studentID", c.p(0))) {
                if (str(params, "phone").equals(str(member, "phone"))) {
                    return AppServer.fail("该手机号已是亲友");
                }
            }
            JsonObject member = obj("userID", s.newId("u"));
            member.addProperty("studentID", c.p(0));
            member.add("nickname", params.get("nickname"));
            member.add("phone", params.get("phone"));
            member.add("headImgType", params.get("headImgType"));
            member.addProperty("friendType", 0);
            member.addProperty("avatar", "");
            arr("groups").add(member);
            return AppServer.ok(null);
        });
        s.route("DELETE", "group/delete/{userID}", c -> {
            boolean removed = false;
            for (JsonObject member : where(arr("groups"), "userID", c.p(0))) {
                if (student(c, str(member, "studentID")) != null) {
                    arr("groups").remove(member);
                    removed = true;
                }
            }
            return removed ? AppServer.ok(null) : AppServer.fail("亲友不存在");
        });
        s.route("GET", "relative/audit/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr("relativeAudits")) {
                if (student(c, str(e.getAsJsonObject(), "studentID")) != null) {
                    out.add(e);
                }
            }
            return s.page(out, c);
        });
        s.route("POST", "relative/audit", c -> {
            JsonObject params = c.json();
            JsonObject audit = first(arr("relativeAudits"), "id", str(params, "id"));
            if (audit == null || audit.get("status").getAsInt() != 0) {
                return AppServer.fail("申请不存在或已处理");
            }
            boolean approval = params.get("approval").getAsBoolean();
            audit.addProperty("status", approval ? 1 : 2);
            if (approval) {
                JsonObject member = obj("userID", s.newId("u"));
                member.add("studentID", audit.get("studentID"));
                member.add("nickname", audit.get("relationName"));
                member.add("phone", audit.get("mobile"));
                member.addProperty("friendType", 0);
                arr("groups").add(member);
            }
            return AppServer.ok(null);
        });
    }

    // ---------------- counselling and psychology ----------------

    private void counselling() {
        s.route("GET", "psy/report/list", c -> s.page(array(sorted(where(arr("reports"), "studentID", c.q("studentID")), "createTime", true)), c));
        s.route("GET", "psy/report/detail", c -> found(first(arr("reports"), "reportID", c.q("reportID")), "报告不存在"));
        s.route("GET", "psy/activity/list", c -> s.page(activities(c, null), c));
        s.route("GET", "psy/student/activity/list", c -> s.page(activities(c, c.q("studentID")), c));
        s.route("GET", "student/psy/activity/detail", c -> {
            JsonObject activity = first(arr("activities"), "id", c.q("id"));
            if (activity == null) {
                return AppServer.fail("活动不存在");
            }
            JsonObject detail = activity(activity);
            detail.addProperty("isApply", applied(str(activity, "id"), c.q("studentID")));
            JsonArray students = new JsonArray();
            for (JsonObject a : where(arr("applications"), "activityId", str(activity, "id"))) {
                JsonObject student = first(arr("students"), "studentID", str(a, "studentID"));
                if (student != null) {
                    students.add(student);
                }
            }
            detail.add("students", students);
            return AppServer.ok(detail);
        });
        s.route("POST", "psy/activity/apply", c -> {
            JsonObject params = c.json();
            String id = str(params, "activityId");
            String studentID = str(params, "studentID");
            JsonObject activity = first(arr("activities"), "id", id);
            if (activity == null || student(c, studentID) == null) {
                return AppServer.fail("活动不存在");
            }
            boolean apply = params.get("opt").getAsInt() == 0;
            if (apply == applied(id, studentID)) {
                return AppServer.fail(apply ? "已报名" : "未报名");
            }
            if (apply && activity.get("applyEndTime").getAsLong() < System.currentTimeMillis()) {
                return AppServer.fail("报名已截止");
            }
            if (apply && activity(activity).get("activityStatus").getAsInt() == 3) {
                return AppServer.fail("报名已满");
            }
            if (apply) {
                JsonObject application = obj("activityId", id);
                application.addProperty("studentID", studentID);
                arr("applications").add(application);
            } else {
                for (JsonObject a : where(arr("applications"), "activityId", id)) {
                    if (studentID.equals(str(a, "studentID"))) {
                        arr("applications").remove(a);
                    }
                }
            }
            return AppServer.ok(null);
        });
        s.route("GET", "psy/info/list", c -> s.page(array(sorted(list(arr("news")), "timingTime", true)), c));
        s.route("GET", "psy/info/collect/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : sorted(list(arr("news")), "timingTime", true)) {
                if (contains(n.getAsJsonArray("collectedBy"), c.userID)) {
                    out.add(n);
                }
            }
            return s.page(out, c);
        });
        s.route("GET", "psy/index/student", c -> {
            JsonObject counseling = new JsonObject();
            counseling.add("infoList", head(array(sorted(list(arr("news")), "timingTime", true)), 3));
            counseling.add("activityList", head(activities(c, null), 3));
            counseling.add("referList", refers(c, c.q("studentID")));
            counseling.add("topMsg", arr("topMsg"));
            for (java.util.Map.Entry<String, JsonElement> link : db.getAsJsonObject("psyLinks").entrySet()) {
                counseling.add(link.getKey(), link.getValue());
            }
            // the progress of the child's newest referral not yet finished (status below 3, 已完成)
            for (JsonElement r : refers(c, c.q("studentID"))) {
                if (r.getAsJsonObject().get("status").getAsInt() < 3) {
                    counseling.add("referProcess", progress(r.getAsJsonObject()));
                    break;
                }
            }
            return AppServer.ok(counseling);
        });
        s.route("GET", "psy/refer/progress", c -> {
            JsonObject refer = first(arr("refers"), "id", c.q("id"));
            if (refer == null) {
                return AppServer.fail("预约不存在");
            }
            return AppServer.ok(progress(refer));
        });
        s.route("GET", "psy/refer/detail", c -> {
            JsonObject refer = first(arr("refers"), "id", c.q("id"));
            if (refer == null) {
                return AppServer.fail("预约不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("adviseID", refer.get("adviseID"));
            detail.add("reportID", refer.get("reportID"));
            detail.add("student", first(arr("students"), "studentID", str(refer, "studentID")));
            JsonObject psychoRefer = new JsonObject();
            psychoRefer.add("schoolName", detail.getAsJsonObject("student").get("schoolName"));
            psychoRefer.add("typeName", refer.get("typeName"));
            JsonArray images = new JsonArray();
            for (JsonElement key : refer.getAsJsonArray("images")) {
                JsonObject image = obj("imageKey", key.getAsString());
                image.addProperty("imageUrl", s.imageUrl(key.getAsString()));
                images.add(image);
            }
            psychoRefer.add("images", images);
            psychoRefer.add("intro", refer.get("intro"));
            psychoRefer.add("status", refer.get("status"));
            psychoRefer.add("createTime", refer.get("createTime"));
            detail.add("psychoRefer", psychoRefer);
            return AppServer.ok(detail);
        });
        s.route("GET", "psy/refer/get/config", c -> {
            long applyDate = c.qLong("applyDate", System.currentTimeMillis());
            JsonObject config = new JsonObject();
            config.add("typeList", arr("referTypes"));
            JsonArray times = new JsonArray();
            for (JsonElement e : arr("referTimes")) {
                JsonObject time = e.getAsJsonObject().deepCopy();
                boolean taken = false;
                for (JsonObject r : list(arr("refers"))) {
                    taken |= str(time, "id").equals(str(r, "timeId")) && sameDay(r.get("applyDate").getAsLong(), applyDate)
                            && r.get("status").getAsInt() < 4;
                }
                time.addProperty("enable", !taken);
                times.add(time);
            }
            config.add("timeList", times);
            return AppServer.ok(config);
        });
        s.route("GET", "psy/refer/search/config", c -> {
            JsonObject student = student(c, c.q("studentID"));
            if (student == null) {
                return AppServer.fail("学生不存在");
            }
            JsonObject config = db.getAsJsonObject("referSearch").deepCopy();
            // the search offers last year and this one, every month, with today's selected
            Calendar now = Calendar.getInstance();
            JsonArray years = new JsonArray();
            for (int y = now.get(Calendar.YEAR) - 1; y <= now.get(Calendar.YEAR); y++) {
                JsonObject year = obj("year", String.valueOf(y));
                year.addProperty("yearName", y + "年");
                years.add(year);
            }
            JsonArray months = new JsonArray();
            for (int m = 1; m <= 12; m++) {
                JsonObject month = obj("month", String.valueOf(m));
                month.addProperty("monthName", m + "月");
                months.add(month);
            }
            config.add("years", years);
            config.add("months", months);
            config.addProperty("selectYearIndex", 1);
            config.addProperty("selectMonthIndex", now.get(Calendar.MONTH));
            JsonObject type = obj("schoolId", str(student, "schoolID"));
            type.add("schoolName", student.get("schoolName"));
            JsonArray subTypes = new JsonArray();
            for (JsonElement e : arr("referTypes")) {
                JsonObject subType = obj("typeId", str(e.getAsJsonObject(), "id"));
                subType.add("typeName", e.getAsJsonObject().get("typeName"));
                subTypes.add(subType);
            }
            type.add("typeList", subTypes);
            JsonArray referType = new JsonArray();
            referType.add(type);
            config.add("referType", referType);
            return AppServer.ok(config);
        });
        s.route("GET", "psy/refer/list", c -> {
            JsonArray out = new JsonArray();
            int status = (int) c.qLong("status", -1);
            for (JsonElement e : refers(c, c.q("studentID"))) {
                JsonObject r = e.getAsJsonObject();
                Calendar day = day(r.get("createTime").getAsLong());
                boolean ok = (status < 0 || r.get("status").getAsInt() == status)
                        && (empty(c.q("typeId")) || c.q("typeId").equals(str(r, "typeId")) || c.q("typeId").equals(str(r.getAsJsonObject("student"), "schoolID")))
                        && (empty(c.q("year")) || c.q("year").equals(String.valueOf(day.get(Calendar.YEAR))))
                        && (empty(c.q("month")) || Integer.parseInt(c.q("month")) == day.get(Calendar.MONTH) + 1)
                        && (empty(c.q("studentName")) || str(r.getAsJsonObject("student"), "name").contains(c.q("studentName")));
                if (ok) {
                    out.add(r);
                }
            }
            return s.page(out, c);
        });
        s.route("GET", "psy/advise/detail", c -> found(first(arr("advises"), "adviseID", c.q("adviseID")), "建议不存在"));
        s.route("GET", "psy/guardian/exam/list", c -> student(c, c.q("studentID")) == null ? AppServer.fail("学生不存在")
                : s.page(array(sorted(where(arr("evaluates"), "studentID", c.q("studentID")), "endTime", true)), c));
        s.route("POST", "psy/refer/apply", c -> {
            JsonObject params = c.json();
            if (student(c, str(params, "studentID")) == null) {
                return AppServer.fail("学生不存在");
            }
            JsonObject type = first(arr("referTypes"), "id", str(params, "typeId"));
            if (type == null || first(arr("referTimes"), "id", str(params, "timeId")) == null) {
                return AppServer.fail("请选择预约类型和时间");
            }
            JsonObject refer = obj("id", s.newId("r"));
            refer.add("studentID", params.get("studentID"));
            refer.add("typeId", params.get("typeId"));
            refer.add("typeName", type.get("typeName"));
            refer.add("timeId", params.get("timeId"));
            refer.add("applyDate", params.get("applyDate"));
            refer.add("intro", params.get("intro"));
            refer.add("images", params.has("images") ? params.get("images") : new JsonArray());
            refer.addProperty("status", 0);
            refer.addProperty("createTime", System.currentTimeMillis());
            arr("refers").add(refer);
            return AppServer.ok(obj("id", str(refer, "id")));
        });
    }

    // ---------------- portal config ----------------

    private void portal() {
        s.route("GET", "portal/config", c -> AppServer.ok(db.get("portalConfig")));
        s.route("GET", "config/activity", c -> {
            long now = System.currentTimeMillis();
            JsonArray out = new JsonArray();
            for (JsonObject e : list(arr("advEvents"))) {
                if (e.get("startTime").getAsLong() <= now && now <= e.get("endTime").getAsLong()) {
                    out.add(e);
                }
            }
            return AppServer.ok(out);
        });
    }

    // ---------------- IM ----------------

    private void im() {
        s.route("POST", "imMessage/getMessageInfo", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement sender : c.json().getAsJsonArray("senders")) {
                JsonObject profile = profile(sender.getAsString());
                if (profile != null) {
                    out.add(profile);
                }
            }
            return AppServer.ok(out);
        });
        s.route("GET", "org/teacher/list", c -> {
            JsonObject contact = db.getAsJsonObject("contact").deepCopy();
            JsonArray list = new JsonArray();
            for (String clazz : classesOf(c.userID)) {
                for (JsonObject t : where(arr("teachers"), "clazz", clazz)) {
                    JsonObject info = obj("name", str(t, "name"));
                    info.add("avatar", t.get("avatarUrl"));
                    info.addProperty("clazzID", clazz);
                    info.addProperty("url", "/m/im/#/profile?id=" + str(t, "teacherID"));
                    info.addProperty("chatUrl", "/m/im/#/chat?toId=" + str(t, "teacherID"));
                    list.add(info);
                }
            }
            contact.add("contactList", list);
            return AppServer.ok(contact);
        });
        s.route("GET", "org/student/list", c -> {
            JsonObject contact = db.getAsJsonObject("contact").deepCopy();
            JsonArray list = new JsonArray();
            for (String clazz : classesOf(c.userID)) {
                JsonObject student = first(arr("students"), "clazzID", clazz);
                JsonObject info = obj("name", str(student, "clazzName"));
                info.addProperty("clazzID", clazz);
                info.addProperty("avatar", "");
                info.addProperty("url", "staredu://app/push/ClazzContact?clazzID=" + clazz);
                info.addProperty("chatUrl", "/m/im/#/group?id=" + clazz);
                list.add(info);
            }
            contact.add("contactList", list);
            return AppServer.ok(contact);
        });
        s.route("GET", "user/classGuardian", c -> {
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject student : where(arr("students"), "clazzID", c.q("id"))) {
                for (JsonElement id : student.getAsJsonArray("guardians")) {
                    JsonObject user = user(id.getAsString());
                    if (user != null && !seen.contains(id.getAsString())) {
                        seen.add(id.getAsString());
                        out.add(baseContact(str(user, "userID"), str(user, "nickname"), str(user, "avatar"), str(user, "phone")));
                    }
                }
            }
            return AppServer.ok(out);
        });
        s.route("GET", "user/classTeacher", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : where(arr("teachers"), "clazz", c.q("id"))) {
                out.add(baseContact(str(t, "teacherID"), str(t, "name"), str(t, "avatarUrl"), str(t, "phone")));
            }
            return AppServer.ok(out);
        });
        s.route("POST", "notication/getMessageList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : sorted(where(arr("chats"), "ownerID", c.userID), "date", true)) {
                JsonObject message = m.deepCopy();
                message.remove("ownerID");
                message.add("profile", profile(str(m, "sender")));
                out.add(message);
            }
            return AppServer.ok(out);
        });
        s.route("GET", "session/createChatSeesion", c -> {
            String receiver = c.q("receiveId");
            if (profile(receiver) == null) {
                return AppServer.fail("联系人不存在");
            }
            for (JsonObject m : where(arr("chats"), "ownerID", c.userID)) {
                if (receiver.equals(str(m, "sender"))) {
                    return AppServer.ok(null);
                }
            }
            JsonObject chat = obj("ownerID", c.userID);
            chat.addProperty("sender", receiver);
            chat.addProperty("type", 0);
            chat.addProperty("msg", "");
            chat.addProperty("date", System.currentTimeMillis());
            chat.addProperty("unread", 0);
            chat.addProperty("version", 1);
            chat.addProperty("url", "/m/im/#/chat?toId=" + receiver);
            arr("chats").add(chat);
            return AppServer.ok(null);
        });
        s.route("POST", "session/delete", c -> {
            String sender = str(c.json(), "sender");
            for (JsonObject m : where(arr("chats"), "ownerID", c.userID)) {
                if (sender.equals(str(m, "sender"))) {
                    arr("chats").remove(m);
                }
            }
            return AppServer.ok(null);
        });
    }

    // ---------------- helpers ----------------

    private JsonArray arr(String name) {
        return db.getAsJsonArray(name);
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static JsonObject obj(String field, Object value) {
        JsonObject o = new JsonObject();
        o.add(field, value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(String.valueOf(value)));
        return o;
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && array.contains(new JsonPrimitive(value));
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> where(JsonArray array, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(array)) {
            if (value != null && value.equals(str(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject first(JsonArray array, String field, String value) {
        List<JsonObject> found = where(array, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            out.add(o);
        }
        return out;
    }

    private static JsonArray head(JsonArray array, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < array.size() && i < n; i++) {
            out.add(array.get(i));
        }
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> items, final String field, final boolean newestFirst) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort((a, b) -> newestFirst ? Long.compare(b.get(field).getAsLong(), a.get(field).getAsLong())
                : Long.compare(a.get(field).getAsLong(), b.get(field).getAsLong()));
        return out;
    }

    private static JsonObject found(JsonObject item, String missing) {
        return item == null ? AppServer.fail(missing) : AppServer.ok(item);
    }

    private static Calendar day(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static boolean sameDay(long a, long b) {
        return day(a).getTimeInMillis() == day(b).getTimeInMillis();
    }

    private static boolean inMonth(Calendar day, String yyyy, String mm) {
        return day.get(Calendar.YEAR) == Integer.parseInt(yyyy) && day.get(Calendar.MONTH) + 1 == Integer.parseInt(mm);
    }

    private JsonObject user(String userID) {
        return first(arr("users"), "userID", userID);
    }

    private JsonArray studentsOf(String userID) {
        JsonArray out = new JsonArray();
        for (JsonObject student : list(arr("students"))) {
            if (contains(student.getAsJsonArray("guardians"), userID)) {
                out.add(student);
            }
        }
        return out;
    }

    /** The ids a request names: every child of the signed-in user for "all", else the one child it guards. */
    private List<String> studentIDs(AppServer.Call c, String studentID) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : studentsOf(c.userID)) {
            String id = str(e.getAsJsonObject(), "studentID");
            if ("all".equals(studentID) || id.equals(studentID)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** A leave not yet decided (4 submitted, 2 under approval) can still be undone. */
    private static boolean pending(JsonObject leave) {
        int status = leave.get("approvedStatus").getAsInt();
        return status == 4 || status == 2;
    }

    /** The student when the signed-in user is one of its guardians, else null. */
    private JsonObject student(AppServer.Call c, String studentID) {
        JsonObject student = first(arr("students"), "studentID", studentID);
        return student != null && contains(student.getAsJsonArray("guardians"), c.userID) ? student : null;
    }

    private List<String> classesOf(String userID) {
        List<String> classes = new ArrayList<>();
        for (JsonElement e : studentsOf(userID)) {
            String clazz = str(e.getAsJsonObject(), "clazzID");
            if (!classes.contains(clazz)) {
                classes.add(clazz);
            }
        }
        return classes;
    }

    /** The functions, unread until read for the child the request names (without one, for each of the parent's children). */
    private JsonArray functions(AppServer.Call c, JsonArray items) {
        List<String> ids = c.q("studentID") != null ? Collections.singletonList(c.q("studentID")) : studentIDs(c, "all");
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            boolean read = true;
            for (String id : ids) {
                read &= contains(f.getAsJsonArray("readBy"), id);
            }
            if (read) {
                f.addProperty("unreadCount", 0);
            }
            f.remove("readBy");
            out.add(f);
        }
        return out;
    }

    private JsonObject homework(JsonObject h, String userID) {
        JsonObject out = h.deepCopy();
        out.add("subject", first(arr("subjects"), "subjectID", str(h, "subjectID")));
        out.add("teacher", first(arr("teachers"), "teacherID", str(h, "teacherID")));
        out.addProperty("isReaded", contains(h.getAsJsonArray("readBy"), userID));
        out.remove("readBy");
        return out;
    }

    private List<JsonObject> homeworkOf(AppServer.Call c, String studentID) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject student = student(c, studentID);
        if (student != null) {
            for (JsonObject h : where(arr("homework"), "clazz", str(student, "clazzID"))) {
                out.add(homework(h, c.userID));
            }
        }
        return out;
    }

    private boolean applied(String activityId, String studentID) {
        for (JsonObject a : where(arr("applications"), "activityId", activityId)) {
            if (a.get("studentID").getAsString().equals(studentID)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject activity(JsonObject activity) {
        JsonObject out = activity.deepCopy();
        int applied = where(arr("applications"), "activityId", str(activity, "id")).size();
        out.addProperty("applyNum", applied);
        // the app's status codes: 0 open, 1 applications closed, 2 ended, 3 full
        if (activity.get("activityStatus").getAsInt() == 0 && applied >= activity.get("limitNum").getAsInt()) {
            out.addProperty("activityStatus", 3);
            out.addProperty("activityStatusName", "报名已满");
        }
        return out;
    }

    private JsonArray activities(AppServer.Call c, String appliedBy) {
        JsonArray out = new JsonArray();
        for (JsonObject a : sorted(list(arr("activities")), "beginTime", true)) {
            if (appliedBy == null || applied(str(a, "id"), appliedBy)) {
                out.add(activity(a));
            }
        }
        return out;
    }

    private JsonArray refers(AppServer.Call c, String studentID) {
        JsonArray out = new JsonArray();
        JsonObject student = student(c, studentID);
        for (JsonObject r : sorted(where(arr("refers"), "studentID", studentID), "createTime", true)) {
            JsonObject item = r.deepCopy();
            item.add("student", student);
            item.add("statusName", first(db.getAsJsonObject("referSearch").getAsJsonArray("referStatus"), "status",
                    str(r, "status")).get("statusName"));
            out.add(item);
        }
        return student == null ? new JsonArray() : out;
    }

    private JsonObject progress(JsonObject refer) {
        JsonObject progress = new JsonObject();
        int status = refer.get("status").getAsInt();
        progress.addProperty("stepStatus", status);
        progress.addProperty("curStep", Math.min(status, arr("referSteps").size() - 1));
        progress.add("steps", arr("referSteps"));
        return progress;
    }

    private JsonObject profile(String sender) {
        JsonObject teacher = first(arr("teachers"), "teacherID", sender);
        JsonObject user = user(sender);
        if (teacher == null && user == null) {
            return null;
        }
        JsonObject profile = obj("sender", sender);
        profile.addProperty("name", teacher != null ? str(teacher, "name") : str(user, "nickname"));
        profile.addProperty("avatar", teacher != null ? str(teacher, "avatarUrl") : str(user, "avatar"));
        profile.addProperty("url", "/m/im/#/profile?id=" + sender);
        return profile;
    }

    private static JsonObject baseContact(String id, String name, String avatar, String phone) {
        JsonObject contact = obj("id", id);
        contact.addProperty("nickName", name);
        contact.addProperty("avatar", avatar);
        contact.addProperty("phone", phone);
        contact.addProperty("url", "/m/im/#/profile?id=" + id);
        return contact;
    }
}
