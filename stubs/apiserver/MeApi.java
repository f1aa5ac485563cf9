/** Stand-in API server: profile, accounts, help, teaching, referrals, levels and settings. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class MeApi {

    static void register(ApiServer s) {
        registerProfile(s);
        registerReferrals(s);
        registerHelp(s);
        registerAccounts(s);
    }

    private static void registerProfile(ApiServer s) {
        s.handlers.put("userinfo/index", req -> {
            JsonObject u = req.user();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("username", str(u, "username"));
            info.put("level", level(s, u));
            info.put("id", str(u, "uid"));
            info.put("completion", completion(s, u));
            info.put("my_img", str(u, "my_img"));
            info.put("kf_qq", str(u, "kf_qq"));
            info.put("is_sound", str(u, "is_sound"));
            info.put("is_vibration", str(u, "is_vibration"));
            return ApiServer.ok("", wrap("info", info));
        });
        s.handlers.put("userinfo/savemyimg", req -> {
            if (!s.images.containsKey(req.p("img"))) {
                return ApiServer.fail("请先上传头像");
            }
            req.user().addProperty("my_img", s.imgUrl(req.p("img")));
            return ApiServer.ok("头像已更新", null);
        });
        s.handlers.put("userinfo/savepwd", req -> {
            JsonObject u = req.user();
            if (!req.p("pwd").equals(str(u, "password"))) {
                return ApiServer.fail("原密码错误");
            }
            if (req.p("password").length() < 6) {
                return ApiServer.fail("密码至少6位");
            }
            if (!req.p("password").equals(req.p("password2"))) {
                return ApiServer.fail("两次密码不一致");
            }
            u.addProperty("password", req.p("password"));
            return ApiServer.ok("密码修改成功", null);
        });
        // Change the user name (the login phone): code to the old phone, then to the new one.
        s.handlers.put("userinfo/savemyname", req -> {
            JsonObject u = req.user();
            String uid = str(u, "uid");
            switch (req.p("post_type")) {
                case "old_code":
                    return sendCode(s, str(u, "phone"));
                case "old_code_verification":
                    if (req.p("code").isEmpty() || !req.p("code").equals(s.codes.get(str(u, "phone")))) {
                        return ApiServer.fail("验证码错误");
                    }
                    s.codes.remove(str(u, "phone"));
                    s.codes.put("verified:" + uid, "1");
                    return ApiServer.ok("验证成功", null);
                case "new_code":
                    if (!req.p("phone").matches("1\\d{10}")) {
                        return ApiServer.fail("请输入正确的手机号");
                    }
                    if (ApiServer.find(s.state.getAsJsonArray("users"), "phone", req.p("phone")) != null) {
                        return ApiServer.fail("该手机号已注册");
                    }
                    return sendCode(s, req.p("phone"));
                case "ok_this":
                    if (!s.codes.containsKey("verified:" + uid)) {
                        return ApiServer.fail("请先验证原手机号");
                    }
                    if (req.p("code").isEmpty() || !req.p("code").equals(s.codes.get(req.p("phone")))) {
                        return ApiServer.fail("验证码错误");
                    }
                    if (!req.p("pwd").equals(str(u, "password"))) {
                        return ApiServer.fail("密码错误");
                    }
                    s.codes.remove(req.p("phone"));
                    s.codes.remove("verified:" + uid);
                    u.addProperty("phone", req.p("phone"));
                    u.addProperty("username", req.p("phone"));
                    return ApiServer.ok("修改成功", null);
                default:
                    return ApiServer.fail("参数错误");
            }
        });
        s.handlers.put("userinfo/integral", req -> ApiServer.ok("", wrap("list", s.state.getAsJsonArray("level_rules"))));
        s.handlers.put("userinfo/integrallog", req -> paged(mine(s, "points_log", req), req));
        // The recorded face-check video (qiniu stand-in), then the check itself.
        s.open.put("/qiniu", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            byte[] file = req.files.get("file");
            if (req.p("token").isEmpty() || file == null || file.length == 0) {
                r.put("code", "401");
                r.put("state", "上传失败");
                return r;
            }
            String id = String.valueOf(s.images.size() + 1);
            s.images.put(id, file);
            r.put("code", "200");
            r.put("state", "SUCCESS");
            r.put("img_url", s.imgUrl(id));
            return r;
        });
        s.handlers.put("newbietask/immortalverify", req -> {
            boolean known = video(s, req);
            if (known) {
                req.user().addProperty("face_check", "1");
                req.user().addProperty("face_check_date", ApiServer.now());
            }
            return face(known, known ? "人脸核验成功" : "未找到核验视频");
        });
        // The real-person check a principal withdrawal asks for (Withdrawal2 autonym_check "1").
        s.handlers.put("newbietask/againimmortalverify", req -> {
            JsonObject u = req.user();
            if (!"1".equals(str(u, "autonym_check"))) {
                return face(false, "无需实人校验");
            }
            if (!video(s, req)) {
                return face(false, "未找到核验视频");
            }
            u.addProperty("autonym_check", "0");
            return face(true, "实人校验成功");
        });
        s.open.put("public/appcourse", req -> PublicApi.page("绑定要求", "账号需实名认证，信誉良好，收货地址真实有效。"));
    }

    private static void registerReferrals(ApiServer s) {
        s.handlers.put("userinfo/earningmoney", req -> {
            JsonObject u = req.user();
            JsonArray sons = mine(s, "referrals", req);
            int[] n = new int[4];
            double coin = 0;
            for (JsonElement e : sons) {
                JsonObject r = e.getAsJsonObject();
                n[(str(r, "kind").equals("store") ? 2 : 0) + (str(r, "stage").equals("2") ? 1 : 0)]++;
                coin += Double.parseDouble(str(r, "money"));
            }
            String link = s.base + "?m=User&c=Public&a=register&invite_code=" + str(u, "invite_code");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("son_num", String.valueOf(sons.size()));
            info.put("my_send_num", String.valueOf(n[0]));
            info.put("my_send_success_num", String.valueOf(n[1]));
            info.put("my_publish_num", String.valueOf(n[2]));
            info.put("my_publish_success_num", String.valueOf(n[3]));
            info.put("coin_log", String.format("%.2f", coin));
            info.put("invite_code", str(u, "invite_code"));
            info.put("tg_url", link);
            info.put("wang", link + "&from=wang");
            info.put("er_url", link + "&from=qr");
            return ApiServer.ok("", wrap("info", info));
        });
        s.handlers.put("userinfo/sonlist", req -> paged(mine(s, "referrals", req), req));
        s.handlers.put("userinfo/activateuser", req -> paged(stage(s, req, "user"), req));
        s.handlers.put("userinfo/activatestore", req -> paged(stage(s, req, "store"), req));
    }

    private static void registerHelp(ApiServer s) {
        s.handlers.put("userinfo/helpindex", req -> ApiServer.ok("", wrap("list", s.state.getAsJsonArray("help"))));
        s.handlers.put("userinfo/helpgroup", req -> {
            JsonObject g = ApiServer.find(s.state.getAsJsonArray("help"), "id", req.p("id"));
            return g == null ? ApiServer.fail("分类不存在") : ApiServer.ok("", wrap("list", g.get("list")));
        });
        s.handlers.put("userinfo/helpinfo", req -> {
            for (JsonElement a : articles(s)) {
                if (str(a.getAsJsonObject(), "id").equals(req.p("id"))) {
                    JsonArray one = new JsonArray();
                    one.add(a);
                    return ApiServer.ok("", wrap("list", one));
                }
            }
            return ApiServer.fail("文章不存在");
        });
        s.handlers.put("userinfo/helpsearchinfo", req -> {
            JsonArray found = new JsonArray();
            String word = req.p("search_key").trim();
            for (JsonElement a : articles(s)) {
                JsonObject o = a.getAsJsonObject();
                if (!word.isEmpty() && (str(o, "name").contains(word) || str(o, "content").contains(word))) {
                    found.add(o);
                }
            }
            return ApiServer.ok("", wrap("list", found));
        });
        s.handlers.put("userinfo/noviceteaching", req -> ApiServer.ok("", wrap("list", s.state.getAsJsonArray("teaching"))));
        s.handlers.put("userinfo/noviceteachinginfo", req -> {
            for (JsonElement g : s.state.getAsJsonArray("teaching")) {
                JsonObject t = ApiServer.find(g.getAsJsonObject().getAsJsonArray("list"), "id", req.p("id"));
                if (t != null) {
                    return ApiServer.ok("", wrap("info", t));
                }
            }
            return ApiServer.fail("教程不存在");
        });
    }

    private static void registerAccounts(ApiServer s) {
        // Douyin and Alipay (applet) accounts for tasks: one form, reviewed before use.
        s.handlers.put("newbietask/douyin_list", req -> ApiServer.ok("", wrap("list", rows(mine(s, "douyin_accounts", req), null))));
        s.handlers.put("newbietask/alipay_list", req -> ApiServer.ok("", wrap("list", rows(mine(s, "alipay_applets", req), null))));
        s.handlers.put("newbietask/getaccountinfo", req -> {
            JsonObject a = own(s, "douyin_accounts", req);
            return a == null ? ApiServer.fail("账号不存在") : ApiServer.ok("", rows(mine(s, "douyin_accounts", req), a).get(0));
        });
        s.handlers.put("newbietask/editdyaccount", req -> {
            String error = saveAccount(s, "douyin_accounts", req);
            return error != null ? ApiServer.fail(error) : ApiServer.ok("提交成功，请等待审核", null);
        });
        s.handlers.put("newbietask/editalipayaccount", req -> {
            JsonObject old = own(s, "alipay_applets", req);
            boolean verified = old != null && str(old, "status").equals("1");
            String error = saveAccount(s, "alipay_applets", req);
            if (error != null) {
                return ApiServer.fail(error);
            }
            if (verified) {
                return ApiServer.ok("修改成功", null);
            }
            // A new or unverified account goes through the Alipay face check first.
            JsonObject a = own(s, "alipay_applets", req);
            // The face_no is made up locally from the row id and random bits, unlike Alipay's face
            // verification, where the certify_id comes back from an initialize call to Alipay.
            String no = "F" + str(a, "id") + Long.toHexString(s.random.nextLong() & 0xffffff);
            a.addProperty("face_no", no);
            Map<String, Object> arr = new LinkedHashMap<>();
            arr.put("face_url", "https://render.alipay.com/p/s/face?url=alipays://platformapi/startapp?appId=20000067&certify_id=" + no);
            arr.put("face_no", no);
            return ApiServer.ok("请完成支付宝人脸认证", arr);
        });
        // The check of an applet account's face_no; other face_nos go to the task hall's handler.
        ApiServer.Handler shared = s.handlers.get("newbietask/getalipaycheck");
        s.handlers.put("newbietask/getalipaycheck", req -> {
            JsonObject a = ApiServer.find(mine(s, "alipay_applets", req), "face_no", req.p("no"));
            if (a == null || req.p("no").isEmpty()) {
                return shared != null ? shared.handle(req) : ApiServer.fail("认证记录不存在");
            }
            // Any call that names this face_no marks the account verified here, with no check of a
            // certification result, whereas Alipay's face verification has the result queried from
            // Alipay and can report a failed or unfinished check.
            a.addProperty("status", "1");
            return ApiServer.ok("认证成功", null);
        });
        // Alipay accounts for withdrawals (state "alipay_accounts", shared with the withdrawal screens).
        s.handlers.put("memberlog/getalipaylist", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "alipay_accounts", req)) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("remark", "");
                r.addProperty("status", "1");
                out.add(r);
            }
            return ApiServer.envelope(1, 0, "", out);
        });
        s.handlers.put("memberlog/bindalipay", req -> {
            if (req.p("account").trim().isEmpty() || req.p("name").trim().isEmpty()) {
                return ApiServer.envelope(1, 1, "请填写账号和姓名", null);
            }
            JsonArray all = array(s, "alipay_accounts");
            if (ApiServer.find(mine(s, "alipay_accounts", req), "account", req.p("account")) != null) {
                return ApiServer.envelope(1, 1, "该账号已绑定", null);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(nextId(all, 700)));
            row.addProperty("uid", str(req.user(), "uid"));
            row.addProperty("account", req.p("account").trim());
            row.addProperty("name", req.p("name").trim());
            all.add(row);
            return ApiServer.envelope(1, 0, "绑定成功", null);
        });
        // No id is sent: the row opened is the one with the account sent (name changed), else the one with the name
        // sent (account changed), else the user's only one (both changed); several alike can't be told apart.
        s.handlers.put("memberlog/editalipay", req -> {
            JsonArray mine = mine(s, "alipay_accounts", req);
            JsonArray rows = where(mine, "account", req.p("account"));
            rows = rows.size() > 0 ? rows : where(mine, "name", req.p("name"));
            rows = rows.size() > 0 ? rows : mine;
            if (rows.size() != 1 || req.p("account").trim().isEmpty() || req.p("name").trim().isEmpty()) {
                return ApiServer.envelope(1, 1, rows.size() > 1 ? "无法确定要修改的账号" : "未找到该账号", null);
            }
            JsonObject row = rows.get(0).getAsJsonObject();
            row.addProperty("account", req.p("account").trim());
            row.addProperty("name", req.p("name").trim());
            return ApiServer.envelope(1, 0, "修改成功", null);
        });
        s.handlers.put("memberlog/delalipay", req -> {
            JsonObject row = ApiServer.find(mine(s, "alipay_accounts", req), "id", req.p("id"));
            if (row == null) {
                return ApiServer.envelope(1, 1, "账号不存在", null);
            }
            array(s, "alipay_accounts").remove(row);
            return ApiServer.envelope(1, 0, "删除成功", null);
        });
    }

    /** Creates (no id) or updates (id of the user's row) a Douyin / Alipay account; null or the reason refused. */
    private static String saveAccount(ApiServer s, String key, ApiServer.Req req) {
        for (String f : new String[]{"account", "name", "phone"}) {
            if (req.p(f).trim().isEmpty()) {
                return "请填写完整信息";
            }
        }
        if (!req.p("phone").matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        JsonObject row = own(s, key, req);
        if (row == null) {
            if (!req.p("id").isEmpty()) {
                return "账号不存在";
            }
            JsonArray all = array(s, key);
            row = new JsonObject();
            row.addProperty("id", String.valueOf(nextId(all, key.startsWith("douyin") ? 300 : 400)));
            row.addProperty("uid", str(req.user(), "uid"));
            all.add(row);
            req.params.put("id", str(row, "id"));
        }
        row.addProperty("account", req.p("account").trim());
        row.addProperty("real_name", req.p("name").trim());
        row.addProperty("phone", req.p("phone"));
        row.addProperty("detailed", req.p("detailed"));
        row.addProperty("sex", req.p("sex"));
        // area and photo only when the screen sends them (an edit leaves them out unless picked again)
        for (String f : new String[]{"province", "city", "district"}) {
            if (req.params.containsKey(f)) {
                row.addProperty(f, req.p(f));
            }
        }
        if (req.params.containsKey("img")) {
            row.addProperty("img", req.p("img").isEmpty() ? "" : s.imgUrl(req.p("img")));
        }
        row.addProperty("status", "0");
        row.addProperty("status_text2", "");
        return null;
    }

    /** Account rows (all, or only the one) as the screens show them: every field, the review state as text. */
    private static JsonArray rows(JsonArray accounts, JsonObject only) {
        JsonArray out = new JsonArray();
        for (JsonElement e : accounts) {
            if (only != null && e != only) {
                continue;
            }
            JsonObject r = new JsonObject();
            for (String f : new String[]{"id", "account", "real_name", "phone", "detailed", "sex", "status", "status_text2"}) {
                r.addProperty(f, str(e.getAsJsonObject(), f));
            }
            r.addProperty("status_text", ApiServer.reviewText(str(r, "status")));
            r.addProperty("addressee", str(r, "real_name"));
            out.add(r);
        }
        return out;
    }

    /** The level whose points range holds the sum of the user's points log. */
    private static String level(ApiServer s, JsonObject u) {
        long points = 0;
        for (JsonElement e : s.state.getAsJsonArray("points_log")) {
            if (str(e.getAsJsonObject(), "uid").equals(str(u, "uid"))) {
                points += Long.parseLong(str(e.getAsJsonObject(), "num"));
            }
        }
        String level = "1";
        for (JsonElement e : s.state.getAsJsonArray("level_rules")) {
            if (points >= Long.parseLong(str(e.getAsJsonObject(), "min"))) {
                level = str(e.getAsJsonObject(), "level");
            }
        }
        return level;
    }

    /** Done orders over done and cancelled ones, as a percentage. */
    private static String completion(ApiServer s, JsonObject u) {
        int done = 0;
        int cancel = 0;
        for (JsonElement e : array(s, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "uid").equals(str(u, "uid"))) {
                done += str(o, "bucket").equals("done") ? 1 : 0;
                cancel += str(o, "bucket").equals("cancel") ? 1 : 0;
            }
        }
        return (done + cancel == 0 ? 100 : done * 100 / (done + cancel)) + "%";
    }

    private static JsonArray stage(ApiServer s, ApiServer.Req req, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(s, "referrals", req)) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "kind").equals(kind) && str(r, "stage").equals(req.p("user_type"))) {
                out.add(r);
            }
        }
        return out;
    }

    private static JsonArray articles(ApiServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement g : s.state.getAsJsonArray("help")) {
            for (JsonElement sec : g.getAsJsonObject().getAsJsonArray("list")) {
                out.addAll(sec.getAsJsonObject().getAsJsonArray("son_list"));
            }
        }
        return out;
    }

    /** A page of rows; past the last page 1/0 (no more). */
    private static Map<String, Object> paged(JsonArray rows, ApiServer.Req req) {
        JsonArray page = ApiServer.page(rows, req);
        if (page.size() == 0 && !req.p("page").isEmpty() && !req.p("page").equals("1")) {
            return ApiServer.envelope(1, 0, "没有更多数据了", wrap("list", page));
        }
        return ApiServer.ok("", wrap("list", page));
    }

    /** The signed-in user's rows of a state array. */
    private static JsonArray mine(ApiServer s, String key, ApiServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(s, key)) {
            if (str(e.getAsJsonObject(), "uid").equals(str(req.user(), "uid"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The rows whose field has that value. */
    private static JsonArray where(JsonArray rows, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The user's row named by param id, or null. */
    private static JsonObject own(ApiServer s, String key, ApiServer.Req req) {
        return ApiServer.find(mine(s, key, req), "id", req.p("id"));
    }

    private static JsonArray array(ApiServer s, String key) {
        if (!s.state.has(key)) {
            s.state.add(key, new JsonArray());
        }
        return s.state.getAsJsonArray(key);
    }

    private static int nextId(JsonArray rows, int from) {
        int max = from;
        for (JsonElement e : rows) {
            max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
        }
        return max + 1;
    }

    private static Map<String, Object> sendCode(ApiServer s, String phone) {
        String code = String.valueOf(100000 + s.random.nextInt(900000));
        s.codes.put(phone, code);
        // This stub only writes the code to the log and sends no SMS, whereas a real
        // verification-code service delivers the code to the phone, so the code must be read from
        // the log here.
        ApiServer.LOG.info("SMS to " + phone + ": 验证码 " + code);
        return ApiServer.ok("验证码已发送", null);
    }

    /** Whether param url is a video uploaded here. */
    private static boolean video(ApiServer s, ApiServer.Req req) {
        String url = req.p("url");
        return url.startsWith(s.base + "images/") && s.images.containsKey(url.substring((s.base + "images/").length()).replace(".jpg", ""));
    }

    /** The F envelope: status and err. */
    private static Map<String, Object> face(boolean ok, String err) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", ok ? 1 : 0);
        r.put("err", err);
        return r;
    }

    private static Map<String, Object> wrap(String name, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(name, value);
        return m;
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
