/** Stand-in API server: home tab, notices, sign-in, newbie tasks, exam, bindings, Taobao accounts, order-taking rules. */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TaskHallApi {
    static final String ON = "#ff686868", OFF = "#ffe51c23", WAIT = "#ffa46fc1";
    static final String[] CATEGORIES = {"服装鞋包", "手机数码", "家用电器", "美妆饰品", "母婴用品", "家居建材",
            "百货食品", "运动户外", "文化娱乐", "生活服务", "汽摩配件", "游戏话费"};
    static final double BINDING_REWARD = 5;

    static void register(ApiServer s) {
        registerHome(s);
        registerNewbie(s);
        registerAccounts(s);
    }

    /** Home balances and notices, notice list and detail, daily sign-in. */
    static void registerHome(ApiServer s) {
        s.handlers.put("index/index", req -> {
            JsonObject u = req.user();
            double ddz = 0;
            for (JsonObject o : mine(s, "orders", u)) {
                if ("5".equals(str(o, "bucket"))) {
                    ddz += num(o, "user_brokerage");
                }
            }
            JsonArray news = new JsonArray();
            for (JsonElement e : rows(s, "notices")) {
                if (news.size() < 5) {
                    news.add(obj("title", str(e.getAsJsonObject(), "title"), "id", str(e.getAsJsonObject(), "id")));
                }
            }
            return ApiServer.ok("", obj("array", obj("yj_money", str(u, "yj_money"), "bj_money", str(u, "bj_money"),
                    "rw_money", str(u, "rw_money"), "tg_money", str(u, "tg_money"), "ddz_money", money(ddz)), "news_list", news));
        });
        s.handlers.put("index/notice", req -> {
            JsonArray page = ApiServer.page(rows(s, "notices"), req);
            return page.size() == 0 && !req.p("page").equals("1") ? ApiServer.fail("没有更多公告了") : ApiServer.ok("", obj("list", page));
        });
        s.handlers.put("index/noticeinfo", req -> {
            JsonObject n = ApiServer.find(rows(s, "notices"), "id", req.p("id"));
            return n == null ? ApiServer.fail("公告不存在") : ApiServer.ok("", obj("info", n));
        });
        s.handlers.put("index/signin", req -> {
            JsonObject u = req.user();
            String uid = str(u, "uid");
            LocalDate today = LocalDate.now();
            List<JsonObject> todays = signins(s, null, today);
            JsonObject mineToday = signins(s, uid, today).isEmpty() ? null : signins(s, uid, today).get(0);
            JsonArray prizes = rows(s, "sign_prizes");
            if (req.p("post_type").equals("save")) {
                if (mineToday != null) {
                    return ApiServer.fail("今天已经签到过了，明天再来吧");
                }
                int streak = 1;
                while (!signins(s, uid, today.minusDays(streak)).isEmpty()) {
                    streak++;
                }
                // 0.1 a day of the streak (up to 1.0), plus a prize for the day's first signers
                double award = Math.min(streak, 10) * 0.1
                        + (todays.size() < prizes.size() ? num(prizes.get(todays.size()).getAsJsonObject(), "money") : 0);
                rows(s, "signins").add(obj("uid", uid, "date", today.toString(), "award", money(award)));
                u.addProperty("yj_money", money(num(u, "yj_money") + award));
                return ApiServer.ok("签到成功，获得" + money(award) + "金", null);
            }
            double total = 0;
            Map<String, Double> sums = new LinkedHashMap<>();
            for (JsonElement e : rows(s, "signins")) {
                JsonObject r = e.getAsJsonObject();
                sums.merge(str(r, "uid"), num(r, "award"), Double::sum);
                total += str(r, "uid").equals(uid) ? num(r, "award") : 0;
            }
            JsonArray grand = new JsonArray();
            for (int i = 0; i < prizes.size(); i++) {
                JsonObject p = prizes.get(i).getAsJsonObject();
                grand.add(obj("name", str(p, "name"), "money", str(p, "money"), "user_id", i < todays.size() ? str(todays.get(i), "uid") : null));
            }
            JsonArray ranking = new JsonArray();
            sums.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).limit(10)
                    .forEach(e -> ranking.add(obj("num", money(e.getValue()), "user_id", e.getKey())));
            return ApiServer.ok("", obj("res_info", mineToday == null ? null : obj("award", str(mineToday, "award")),
                    "lj_qd_ts", String.valueOf(signins(s, uid, null).size()), "lj_qd_jl", money(total),
                    "res_type", mineToday == null ? 0 : 1, "grand_prix_ranking", grand, "accumulated_award_ranking", ranking));
        });
    }

    /** Newbie tasks: progress, exam, binding tasks (QQ, ID card, bank card), reward, binding overview, face check result. */
    static void registerNewbie(ApiServer s) {
        s.handlers.put("newbietask/index", req -> ApiServer.ok("", obj("info", obj(
                "newbie_examination", str(req.user(), "newbie_examination"), "newbie_binding", str(req.user(), "newbie_binding")))));
        s.handlers.put("newbietask/examination", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : rows(s, "exam")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.remove("key");
                list.add(q);
            }
            return ApiServer.ok("", obj("list", list));
        });
        s.handlers.put("newbietask/answer", req -> {
            List<String> ids = Arrays.asList(req.p("id").split(","));
            String[] answers = req.p("answer").split(",");
            JsonArray list = new JsonArray();
            int right = 0;
            for (JsonElement e : rows(s, "exam")) {
                JsonObject q = e.getAsJsonObject();
                int i = ids.indexOf(str(q, "id"));
                boolean ok = i >= 0 && i < answers.length && answers[i].equals(str(q, "key"));
                right += ok ? 1 : 0;
                list.add(obj("title", str(q, "title"), "status", ok ? 1 : 0));
            }
            boolean passed = right == list.size();
            if (passed) {
                req.user().addProperty("newbie_examination", "1");
            }
            return ApiServer.ok(passed ? "恭喜您通过新手考试" : "答对" + right + "题，未通过，请重新考试", obj("list", list));
        });
        s.handlers.put("newbietask/binding_index", req -> {
            JsonObject u = req.user();
            boolean[] b = bindings(s, u);
            return ApiServer.ok("", obj("idcard_type", type(b[0], null, 1), "face_check_type", type(b[1], null, 1),
                    "bank_type", type(b[2], null, 1), "qq_type", type(b[3], null, 1), "ali_account_type", type(b[4], null, 1),
                    "reward_type", allBound(b) && !"1".equals(str(u, "newbie_binding")) ? 1 : 0));
        });
        s.handlers.put("newbietask/reward", req -> {
            JsonObject u = req.user();
            if ("1".equals(str(u, "newbie_binding"))) {
                return ApiServer.fail("绑定奖励已领取");
            }
            if (!allBound(bindings(s, u))) {
                return ApiServer.fail("请先完成全部绑定任务");
            }
            u.addProperty("newbie_binding", "1");
            u.addProperty("yj_money", money(num(u, "yj_money") + BINDING_REWARD));
            return ApiServer.ok("领取成功，" + money(BINDING_REWARD) + "金已存入佣金", null);
        });
        s.handlers.put("newbietask/qq", req -> {
            if (!req.p("qq").matches("[1-9]\\d{4,10}")) {
                return ApiServer.fail("请输入正确的QQ号");
            }
            req.user().addProperty("qq", req.p("qq"));
            return ApiServer.ok("QQ绑定成功", null);
        });
        s.handlers.put("newbietask/bank", req -> {
            JsonObject u = req.user();
            if (req.p("post_type").equals("save")) {
                String error = saveBank(u, req, req.p("card"));
                return error == null ? ApiServer.ok("银行卡绑定成功", null) : ApiServer.fail(error);
            }
            JsonObject bank = u.has("bank") ? u.getAsJsonObject("bank") : obj("province", "", "city", "", "card", "", "bank_branch_name", "", "bank_name", "");
            return ApiServer.ok("", obj("name", idcardName(u), "info", bank));
        });
        s.handlers.put("newbietask/idcard_bank", req -> {
            JsonObject u = req.user();
            if (req.p("post_type").equals("save")) {
                boolean withId = req.params.containsKey("name");
                if (withId && req.p("name").trim().isEmpty()) {
                    return ApiServer.fail("请填写真实姓名");
                }
                if (withId && !validId(req.p("card"))) {
                    return ApiServer.fail("身份证号码有误");
                }
                if (withId && !s.images.containsKey(req.p("img1"))) {
                    return ApiServer.fail("请上传身份证照片");
                }
                String error = saveBank(u, req, req.p("bank_card"));
                if (error != null) {
                    return ApiServer.fail(error);
                }
                if (withId) {
                    u.add("idcard", obj("name", req.p("name"), "card", req.p("card"), "img1", req.p("img1"), "status", "1"));
                }
                return ApiServer.ok(withId ? "实名认证成功" : "银行卡更换成功", null);
            }
            JsonObject id = u.has("idcard") ? u.getAsJsonObject("idcard") : null;
            boolean face = "1".equals(str(u, "face_check"));
            return ApiServer.ok("", obj("idcard_info", id == null ? null : obj("is_status_text", ApiServer.reviewText(str(id, "status")), "name", str(id, "name"),
                            "fornt_img", str(id, "img1").isEmpty() ? "" : s.imgUrl(str(id, "img1"))),
                    "failed_msg", new JsonArray(), "bank_info", u.get("bank"), "idcard_type", id == null ? 0 : 1,
                    "face_check", obj("face_btn", id != null && !face ? 1 : 0, "face_check_text", face ? "已核验" : "未核验",
                            "face_check_date", str(u, "face_check_date"))));
        });
        s.handlers.put("newbietask/accountbinding", req -> {
            JsonObject u = req.user();
            boolean[] b = bindings(s, u);
            boolean tb = false;
            for (JsonObject a : mine(s, "tb_accounts", u)) {
                tb |= "1".equals(str(a, "account_status"));
            }
            JsonObject bank = type(b[2], null, 0);
            String card = b[2] ? str(u.getAsJsonObject("bank"), "card") : "";
            bank.addProperty("bank_name", b[2] ? str(u.getAsJsonObject("bank"), "bank_name") : "");
            bank.addProperty("name", idcardName(u));
            bank.addProperty("card", card.length() > 4 ? "**** " + card.substring(card.length() - 4) : card);
            JsonObject qq = type(b[3], null, 0);
            qq.addProperty("qq", str(u, "qq"));
            return ApiServer.ok("", obj("idcard_type", type(b[0], null, 0),
                    "face_data", type(b[1], b[0] && !b[1] ? "待核验" : null, 0), "bank_type", bank, "qq_type", qq,
                    "taobao_type", type(tb, null, 0), "jd_type", type(!mine(s, "alipay_accounts", u).isEmpty(), null, 0)));
        });
        // Only a static HTML page is served here, with no face verification behind it;
        // getalipaycheck passes the check whenever it is called with a face_no that belongs to the
        // user.
        s.open.put("/face.html", req -> PublicApi.page("人脸认证", "认证编号 " + req.p("no") + "：请按提示完成刷脸认证，完成后返回 App 查看结果。"));
        s.handlers.put("newbietask/getalipaycheck", req -> {
            JsonObject check = ApiServer.find(rows(s, "face_checks"), "no", req.p("no"));
            if (check == null || !str(check, "uid").equals(str(req.user(), "uid"))) {
                return ApiServer.fail("认证记录不存在");
            }
            // A face check is marked passed just because this endpoint was called, with no result
            // from an external verification.
            check.addProperty("status", "1");
            JsonObject account = ApiServer.find(rows(s, "alipay_applets"), "id", str(check, "account_id"));
            if (account != null) {
                account.addProperty("status", "1");
            } else {
                req.user().addProperty("face_check", "1");
                req.user().addProperty("face_check_date", LocalDate.now().toString());
            }
            return ApiServer.ok("认证成功", null);
        });
    }

    /** Taobao accounts and the accounts used for order taking (Taobao, Alipay applet, Douyin). */
    static void registerAccounts(ApiServer s) {
        s.handlers.put("newbietask/tb_list", req -> {
            JsonObject u = req.user();
            JsonArray list = new JsonArray();
            for (JsonObject a : mine(s, "tb_accounts", u)) {
                String st = str(a, "account_status");
                JsonObject row = a.deepCopy();
                row.addProperty("status", st);
                row.addProperty("status_text", ApiServer.reviewText(st));
                row.addProperty("status_text2", st.equals("2") ? str(a, "error_msg") : "");
                list.add(row);
            }
            return ApiServer.ok("", quota(s, u, list));
        });
        s.handlers.put("newbietask/jb_tb_info", req -> {
            JsonObject a = tbAccount(s, req);
            if (a == null || !"1".equals(str(a, "is_jiangquan"))) {
                return ApiServer.fail("该淘宝账号不能换绑");
            }
            rows(s, "tb_accounts").remove(a);
            req.user().add("tb_released", a);
            return ApiServer.ok("换绑成功，请绑定新的淘宝账号", null);
        });
        s.handlers.put("newbietask/tb_info", req -> {
            JsonObject u = req.user();
            JsonObject a = tbAccount(s, req);
            if (!req.p("id").isEmpty() && a == null) {
                return ApiServer.fail("淘宝账号不存在");
            }
            if (!req.p("post_type").equals("save")) {
                if (a != null) {
                    return ApiServer.ok("", obj("info", tbInfo(s, a)));
                }
                // no id: whether another account may be added (NewTb1 toasts a refusal); after 换绑 the form
                // (NewTbActivity) starts from the released account's details, for a new Taobao account
                JsonObject q = quota(s, u, null);
                int left = q.get("level_num").getAsInt() - q.get("now_num").getAsInt();
                JsonObject fresh = u.has("tb_released") ? u.getAsJsonObject("tb_released").deepCopy() : null;
                if (fresh != null) {
                    for (String f : new String[]{"account", "account_code", "img_1_", "img_2_", "img_3_", "error_msg"}) {
                        fresh.addProperty(f, "");
                    }
                    for (String f : new String[]{"account_status", "huabei_status", "address_status"}) {
                        fresh.addProperty(f, "0");
                    }
                }
                return left > 0 ? ApiServer.ok("您还可以绑定" + left + "个淘宝账号", obj("info", fresh == null ? null : tbInfo(s, fresh)))
                        : ApiServer.envelope(1, 0, "已达到绑定上限", obj("info", null));
            }
            if (req.p("area_type").equals("1")) {
                if (!req.params.containsKey("addressee")) {
                    a.remove("address_change");
                    a.addProperty("address_status", "0");
                    return ApiServer.ok("已撤销收货信息更改", null);
                }
                if (req.p("addressee").isEmpty() || !req.p("phone").matches("1\\d{10}") || req.p("detailed").isEmpty()) {
                    return ApiServer.fail("请填写完整的收货信息");
                }
                a.add("address_change", obj("addressee", req.p("addressee"), "phone", req.p("phone"), "province", req.p("provinces"),
                        "city", req.p("city"), "district", req.p("areas"), "detailed", req.p("detailed")));
                a.addProperty("address_status", "1");
                return ApiServer.ok("已提交，请等待审核", null);
            }
            if (req.p("huabei_type").equals("1")) {
                if (!s.images.containsKey(req.p("img3"))) {
                    return ApiServer.fail("请上传花呗截图");
                }
                a.addProperty("img_3_", req.p("img3"));
                a.addProperty("huabei_status", "0");
                return ApiServer.ok("花呗截图已提交，请等待审核", null);
            }
            String error = req.p("account").trim().isEmpty() ? "请填写淘宝账号"
                    : req.p("addressee").trim().isEmpty() ? "请填写收货人姓名"
                    : !req.p("phone").matches("1\\d{10}") ? "请填写正确的手机号"
                    : req.p("provinces").isEmpty() ? "请选择所在地区"
                    : req.p("detailed").trim().isEmpty() ? "请填写详细地址"
                    : req.p("account_category").split(",").length != 3 ? "请选择3个购物类目" : null;
            JsonObject same = ApiServer.find(rows(s, "tb_accounts"), "account", req.p("account").trim());
            if (error == null && same != null && same != a) {
                error = "该淘宝账号已被绑定";
            }
            if (error == null && a == null && quota(s, u, null).get("now_num").getAsInt() >= quota(s, u, null).get("level_num").getAsInt()) {
                error = "已达到绑定上限";
            }
            if (error != null) {
                return ApiServer.fail(error);
            }
            if (a == null) {
                a = obj("id", String.valueOf(nextId(rows(s, "tb_accounts"), 600)), "uid", str(u, "uid"), "address_status", "0",
                        "huabei_status", "0", "is_jiangquan", "0", "error_msg", "");
                rows(s, "tb_accounts").add(a);
            }
            for (String[] f : new String[][]{{"account", "account"}, {"addressee", "addressee"}, {"phone", "phone"},
                    {"detailed", "detailed"}, {"credit", "credit"}, {"age", "age"}, {"birth_time", "birth_time"},
                    {"account_code", "account_code"}, {"account_category", "account_category"}, {"province", "provinces"},
                    {"city", "city"}, {"district", "areas"}, {"sex", "sex"}, {"img_1_", "img1"}, {"img_2_", "img2"}, {"img_3_", "img3"}}) {
                a.addProperty(f[0], req.p(f[1]).trim());
            }
            a.addProperty("account_status", "0");
            return ApiServer.ok("提交成功，请等待审核", null);
        });
        // one reply for the three SetTb calls: quota (NfxzRes), approved accounts (NewtbRes); save sets the rules
        s.handlers.put("receivetasks/alipay_save", req -> {
            JsonObject u = req.user();
            JsonArray list = new JsonArray();
            for (JsonObject a : mine(s, "tb_accounts", u)) {
                if ("1".equals(str(a, "account_status"))) {
                    list.add(obj("id", str(a, "id"), "account", str(a, "account")));
                }
            }
            if (!req.p("post_type").equals("save")) {
                JsonObject arr = quota(s, u, null);
                arr.add("alipay_list", list);
                return ApiServer.ok("", arr);
            }
            JsonObject a = ApiServer.find(list, "id", req.p("alipay_list_id"));
            if (a == null) {
                return ApiServer.fail("请选择审核通过的淘宝账号");
            }
            u.add("tb_order_receiving", obj("id", str(a, "id"), "account", str(a, "account"), "user_id", str(u, "uid"),
                    "task_sort", req.p("task_sort"), "facility_type", req.p("facility_type"),
                    "platform_type", req.p("platform_type"), "task_type", req.p("task_type")));
            return ApiServer.ok("保存成功", null);
        });
        s.handlers.put("receivetasks/applet_account", req -> ApiServer.ok("", usable(s, "alipay_applets", req.user())));
        s.handlers.put("receivetasks/save_order_alipay", req -> receiving(s, req, "alipay_applets", "alipay_order_receiving"));
        s.handlers.put("receivetasks/douyin_save", req -> req.p("post_type").equals("save")
                ? receiving(s, req, "douyin_accounts", "dy_order_receiving") : ApiServer.ok("", usable(s, "douyin_accounts", req.user())));
    }

    /**
     * Starts a face verification for the user (of an Alipay account when accountId is given): its face_no and the
     * page to open as face_url. NewbieTask getAlipayCheck marks it passed.
     */
    static JsonObject faceCheck(ApiServer s, JsonObject user, String accountId) {
        String no = "F" + (rows(s, "face_checks").size() + 1) + Math.abs(s.random.nextInt(100000));
        rows(s, "face_checks").add(obj("no", no, "uid", str(user, "uid"), "account_id", accountId, "status", "0"));
        return obj("face_no", no, "face_url", s.base + "face.html?no=" + no + "&app=alipays://platformapi/startapp?appId=20000067");
    }

    /** Sets the account used for order taking under the user's key (dy_order_receiving, alipay_order_receiving). */
    private static Object receiving(ApiServer s, ApiServer.Req req, String accounts, String key) {
        JsonObject a = ApiServer.find(usable(s, accounts, req.user()), "id", req.p("id"));
        if (a == null) {
            return ApiServer.fail("请选择已认证的账号");
        }
        req.user().add(key, a);
        return ApiServer.ok("保存成功", null);
    }

    /** The user's verified (status "1") accounts of that kind as {id, account}. */
    private static JsonArray usable(ApiServer s, String accounts, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject a : mine(s, accounts, u)) {
            if ("1".equals(str(a, "status"))) {
                out.add(obj("id", str(a, "id"), "account", str(a, "account")));
            }
        }
        return out;
    }

    private static JsonObject tbAccount(ApiServer s, ApiServer.Req req) {
        JsonObject a = ApiServer.find(rows(s, "tb_accounts"), "id", req.p("id"));
        return a != null && str(a, "uid").equals(str(req.user(), "uid")) ? a : null;
    }

    /** level_num (accounts the user's level allows) and now_num, with the list when given. */
    private static JsonObject quota(ApiServer s, JsonObject u, JsonArray list) {
        JsonObject q = obj("level_num", u.has("tb_level_num") ? u.get("tb_level_num").getAsInt() : 1, "now_num", mine(s, "tb_accounts", u).size());
        if (list != null) {
            q.add("list", list);
        }
        return q;
    }

    /** One Taobao account as NewTbActivity reads it. */
    private static JsonObject tbInfo(ApiServer s, JsonObject a) {
        JsonObject d = a.deepCopy();
        for (int i = 1; i <= 3; i++) {
            d.addProperty("img_" + i, str(a, "img_" + i + "_").isEmpty() ? "" : s.imgUrl(str(a, "img_" + i + "_")));
        }
        JsonArray names = new JsonArray();
        for (String c : CATEGORIES) {
            names.add(obj("name", c));
        }
        JsonArray picked = new JsonArray();
        for (String c : str(a, "account_category").split(",")) {
            picked.add(Integer.parseInt(c.trim()));
        }
        return obj("info", d, "sex", obj("name", "1".equals(str(a, "sex")) ? "男" : "女", "type", "1".equals(str(a, "sex")) ? 1 : 0),
                "tb_info", obj("address_status", str(a, "address_status"), "day_limit", taken(s, a, 1), "week_limit", taken(s, a, 7),
                        "month_limit", taken(s, a, 30), "s_s_x", region(str(a, "province"), str(a, "city"), str(a, "district"))),
                "account_category_arr", names, "info_account_category_arr", picked);
    }

    /** Orders taken on this Taobao account in the last days (add_time "yyyy-MM-dd ..."). */
    private static String taken(ApiServer s, JsonObject a, int days) {
        int n = 0;
        for (JsonElement e : rows(s, "orders")) {
            JsonObject o = e.getAsJsonObject();
            String t = str(o, "add_time");
            n += str(o, "account_name").equals(str(a, "account")) && t.matches("\\d{4}-\\d{2}-\\d{2}.*")
                    && !LocalDate.parse(t.substring(0, 10)).isBefore(LocalDate.now().minusDays(days - 1)) ? 1 : 0;
        }
        return String.valueOf(n);
    }

    /** Province, city and area labels of the app's region data, by their ids. */
    private static String region(String... ids) {
        StringBuilder sb = new StringBuilder();
        try {
            // Region labels come from the app's own region.json, read again on each call by a path
            // relative to the working directory; a missing file throws IllegalStateException.
            JsonArray level = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/region.json")), StandardCharsets.UTF_8)).getAsJsonArray();
            for (String id : ids) {
                JsonObject hit = level == null ? null : ApiServer.find(level, "value", id);
                if (hit != null) {
                    sb.append(str(hit, "label"));
                    level = hit.getAsJsonArray("children");
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /** ID card, face check, bank card, QQ, verified Alipay account: bound or not. */
    private static boolean[] bindings(ApiServer s, JsonObject u) {
        return new boolean[]{u.has("idcard"), "1".equals(str(u, "face_check")), u.has("bank"), !str(u, "qq").isEmpty(),
                usable(s, "alipay_applets", u).size() > 0};
    }

    private static boolean allBound(boolean[] b) {
        for (boolean x : b) {
            if (!x) {
                return false;
            }
        }
        return true;
    }

    private static String idcardName(JsonObject u) {
        return u.has("idcard") ? str(u.getAsJsonObject("idcard"), "name") : "";
    }

    /** {title, color[, status]}: "已绑定"/"未绑定" unless another title is given. */
    private static JsonObject type(boolean bound, String title, int withStatus) {
        JsonObject t = obj("title", title != null ? title : bound ? "已绑定" : "未绑定", "color", bound ? ON : title != null ? WAIT : OFF);
        if (withStatus == 1) {
            t.addProperty("status", bound ? 1 : 0);
        }
        return t;
    }

    private static String saveBank(JsonObject u, ApiServer.Req req, String card) {
        if (req.p("bank_name").isEmpty() || req.p("bank_name").equals("请选择银行")) {
            return "请选择银行";
        }
        if (req.p("province").isEmpty()) {
            return "请选择开户行所在城市";
        }
        if (!card.matches("\\d{12,19}")) {
            return "请输入正确的银行卡号";
        }
        u.add("bank", obj("bank_name", req.p("bank_name"), "province", req.p("province"), "city", req.p("city"),
                "card", card, "bank_branch_name", req.p("bank_branch_name")));
        return null;
    }

    /** 18-character ID number with a valid check digit. */
    private static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Sign-ins of the user (all when uid is null) on that day (any day when null), in sign order. */
    private static List<JsonObject> signins(ApiServer s, String uid, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows(s, "signins")) {
            JsonObject r = e.getAsJsonObject();
            if ((uid == null || uid.equals(str(r, "uid"))) && (day == null || day.toString().equals(str(r, "date")))) {
                out.add(r);
            }
        }
        return out;
    }

    static JsonArray rows(ApiServer s, String key) {
        if (!s.state.has(key)) {
            s.state.add(key, new JsonArray());
        }
        return s.state.getAsJsonArray(key);
    }

    static List<JsonObject> mine(ApiServer s, String key, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows(s, key)) {
            if (str(e.getAsJsonObject(), "uid").equals(str(u, "uid"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static int nextId(JsonArray rows, int from) {
        int max = from;
        for (JsonElement e : rows) {
            max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
        }
        return max + 1;
    }

    static String str(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static double num(JsonObject o, String field) {
        return str(o, field).isEmpty() ? 0 : Double.parseDouble(str(o, field));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** A JsonObject of key/value pairs (values through Gson). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : new Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }
}
