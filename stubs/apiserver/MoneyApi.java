/** Stand-in API server: order taking (ReceiveTasks), ledgers and withdrawals (MemberLog). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class MoneyApi {
    /** The commission amounts offered, money_list_id 1..11. */
    static final int[] AMOUNTS = {10, 20, 30, 50, 100, 200, 300, 500, 800, 1000, 2000};

    static void register(ApiServer s) {
        s.handlers.put("receivetasks/index", req -> {
            JsonObject u = req.user();
            JsonObject arr = new JsonObject();
            JsonObject face = new JsonObject();
            face.addProperty("face_verification_status", "1".equals(str(u, "face_check")) ? 0 : 1);
            face.addProperty("content", "请先完成实人认证");
            arr.add("face_verification", face);
            arr.addProperty("tb_type", u.has("tb_order_receiving") ? 1 : 0);
            arr.add("tb_order_receiving", u.get("tb_order_receiving"));
            JsonObject level = new JsonObject();
            level.addProperty("advance_task_num", String.valueOf(taken(s, u, "pay")));
            level.addProperty("advance_task", str(u, "advance_task"));
            level.addProperty("browse_task_num", String.valueOf(taken(s, u, "flow")));
            level.addProperty("browse_task", str(u, "browse_task"));
            arr.add("level", level);
            for (String k : new String[]{"dy_order_receiving", "alipay_order_receiving"}) {
                JsonObject a = new JsonObject();
                a.addProperty("account", "");
                a.addProperty("id", "");
                arr.add(k, u.has(k) ? u.get(k) : a);
            }
            return ApiServer.ok("", arr);
        });
        s.handlers.put("receivetasks/get_ordernum2", req -> {
            String uid = req.user().get("uid").getAsString();
            int appeals = 0;
            for (JsonElement a : rows(s, "appeals", req.user(), null)) {
                appeals += str(a.getAsJsonObject(), "is_status").equals("0") ? 1 : 0;
            }
            JsonObject m = new JsonObject();
            m.addProperty("await_appraise_num", String.valueOf(count(s, uid, "5", false)));
            m.addProperty("appeal_num", String.valueOf(appeals));
            m.addProperty("geri_num", String.valueOf(count(s, uid, "1", true)));
            return m;
        });
        s.handlers.put("receivetasks/task_begin", req -> {
            JsonObject u = req.user();
            JsonObject taking = new JsonObject();
            String[][] accounts = {{"id", "tb_order_receiving", "tb"}, {"dy_id", "dy_order_receiving", "dy"}, {"alipay_id", "alipay_order_receiving", "alipay"}};
            for (String[] a : accounts) {
                if (!req.p(a[0]).isEmpty()) {
                    if (!u.has(a[1]) || !req.p(a[0]).equals(str(u.getAsJsonObject(a[1]), "id"))) {
                        return ApiServer.fail("请先设置接单账号");
                    }
                    taking.addProperty(a[2], req.p(a[0]));
                }
            }
            if (taking.size() == 0) {
                return ApiServer.fail("请选择接单账号");
            }
            // refused when every kind the switched-on accounts may get is used up: the Taobao rule's task_type
            // (1 浏览, 2 垫付, 0 both) when only Taobao is on
            String kinds = taking.has("dy") || taking.has("alipay") ? "0" : str(u.getAsJsonObject("tb_order_receiving"), "task_type");
            if ((kinds.equals("1") || used(s, u, "pay")) && (kinds.equals("2") || used(s, u, "flow"))) {
                return ApiServer.fail("今日接单数已达上限");
            }
            u.add("taking", taking);
            u.addProperty("count1", "0");
            u.addProperty("count2", "0");
            return ApiServer.ok("开始接单", null);
        });
        s.handlers.put("receivetasks/task_end", req -> {
            if (req.user().remove("taking") == null) {
                return ApiServer.fail("当前未在接单");
            }
            return ApiServer.ok("已停止接单", null);
        });
        s.handlers.put("receivetasks/task_sms", req -> "1".equals(str(req.user(), "count1")) || "1".equals(str(req.user(), "count2"))
                ? ApiServer.ok("接单成功", null) : ApiServer.fail("等待派单"));
        s.handlers.put("receivetasks/getalipaycheckdata", req -> ApiServer.ok("", TaskHallApi.faceCheck(s, req.user(), null)));
        // the poll: while the user takes orders, the first hall task matching their rules becomes their order
        s.handlers.put("taskorder/index", req -> {
            JsonObject u = req.user();
            if (u.has("taking")) {
                dispatch(s, u);
            }
            JsonObject arr = new JsonObject();
            arr.addProperty("count1", u.has("count1") ? str(u, "count1") : "0");
            arr.addProperty("count2", u.has("count2") ? str(u, "count2") : "0");
            return ApiServer.ok("", arr);
        });

        s.handlers.put("memberlog/index", req -> {
            JsonArray rows = rows(s, "money_log", req.user(), req.p("wallet_type"));
            JsonArray page = ApiServer.page(rows, req);
            if (page.size() == 0 && req.p("page").matches("[2-9]|\\d\\d+")) {
                return ApiServer.fail("没有更多了");
            }
            JsonObject arr = new JsonObject();
            arr.add("list", page);
            return ApiServer.ok("", arr);
        });
        s.handlers.put("memberlog/info", req -> {
            JsonObject row = ApiServer.find(rows(s, "money_log", req.user(), null), "id", req.p("id"));
            if (row == null) {
                return ApiServer.fail("记录不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("money", str(row, "num"));
            info.addProperty("type", str(row, "name"));
            info.addProperty("sn", str(row, "sn"));
            info.addProperty("time", str(row, "time"));
            info.addProperty("remark", str(row, "remark"));
            JsonObject arr = new JsonObject();
            arr.add("info", info);
            return ApiServer.ok("", arr);
        });
        s.handlers.put("memberlog/withdrawal1", req -> {
            JsonObject u = req.user();
            double yj = num(u, "yj_money");
            if (!req.p("post_type").equals("save")) {
                JsonObject arr = new JsonObject();
                arr.addProperty("this_type", yj >= AMOUNTS[0] ? 1 : 0);
                bank(u, arr);
                JsonObject list = new JsonObject();
                for (int i = 0; i < AMOUNTS.length; i++) {
                    JsonObject m = new JsonObject();
                    m.addProperty("text", AMOUNTS[i] + "元");
                    list.add(String.valueOf(i + 1), m);
                }
                arr.add("money_list", list);
                return ApiServer.ok("", arr);
            }
            int i = req.p("money_list_id").matches("\\d+") ? Integer.parseInt(req.p("money_list_id")) : 0;
            if (i < 1 || i > AMOUNTS.length) {
                return ApiServer.fail("请选择提现金额");
            }
            if (AMOUNTS[i - 1] > yj) {
                return ApiServer.fail("佣金余额不足");
            }
            if (count(s, str(u, "uid"), "5", false) > 0) {
                return ApiServer.envelope(1, 101, "有待评价的任务，请先完成评价", null);
            }
            return withdraw(s, req, "1", "yj_money", AMOUNTS[i - 1]);
        });
        s.handlers.put("memberlog/withdrawal2", req -> {
            JsonObject u = req.user();
            String phone = str(u, "phone");
            if (req.p("post_type").equals("sms_code")) {
                s.codes.put(phone, String.format("%06d", s.random.nextInt(1000000)));
                return ApiServer.ok("验证码已发送", null);
            }
            if (!req.p("post_type").equals("save")) {
                JsonObject arr = new JsonObject();
                bank(u, arr);
                arr.addProperty("tx_text", "可提现本金 " + str(u, "bj_money") + " 元");
                arr.addProperty("autonym_check", u.has("autonym_check") ? str(u, "autonym_check") : "0");
                return ApiServer.ok("", arr);
            }
            if (req.p("sms_code").isEmpty() || !req.p("sms_code").equals(s.codes.get(phone))) {
                return ApiServer.fail("验证码错误");
            }
            if (num(u, "bj_money") <= 0) {
                return ApiServer.fail("暂无可提现本金");
            }
            Map<String, Object> r = withdraw(s, req, "2", "bj_money", num(u, "bj_money"));
            if (r.get("status").equals(1)) {
                s.codes.remove(phone);
            }
            return r;
        });
        s.handlers.put("memberlog/withdrawallist", req -> {
            JsonObject arr = new JsonObject();
            arr.add("list", ApiServer.page(rows(s, "withdrawals", req.user(), req.p("wallet_type")), req));
            return ApiServer.ok("", arr);
        });
    }

    /** Takes the amount off the balance, with a ledger entry and a withdrawal record. */
    private static Map<String, Object> withdraw(ApiServer s, ApiServer.Req req, String wallet, String field, double amount) {
        JsonObject u = req.user();
        if (!req.p("pwd").equals(str(u, "tx_pwd"))) {
            return ApiServer.fail("提现密码错误");
        }
        String g = req.p("gathering_id");
        boolean bank = g.equals("0") && u.has("bank");
        if (!bank && ApiServer.find(rows(s, "alipay_accounts", u, null), "id", g) == null) {
            return ApiServer.fail("请选择收款账号");
        }
        String left = money(num(u, field) - amount);
        u.addProperty(field, left);
        String now = ApiServer.now();
        JsonObject log = new JsonObject();
        JsonArray logs = s.state.getAsJsonArray("money_log");
        log.addProperty("id", String.valueOf(logs.size() + 1));
        log.addProperty("uid", str(u, "uid"));
        log.addProperty("wallet_type", wallet);
        log.addProperty("name", "提现");
        log.addProperty("num", "-" + money(amount));
        log.addProperty("money", left);
        log.addProperty("time", now);
        log.addProperty("sn", "TX" + System.currentTimeMillis());
        log.addProperty("remark", "提现到" + (bank ? "银行卡" : "支付宝"));
        logs.add(log);
        JsonObject w = new JsonObject();
        w.addProperty("uid", str(u, "uid"));
        w.addProperty("wallet_type", wallet);
        w.addProperty("money", money(amount));
        w.addProperty("status", "审核中");
        w.addProperty("time", now);
        w.addProperty("gathering_id", g);
        s.state.getAsJsonArray("withdrawals").add(w);
        JsonObject arr = new JsonObject();
        arr.addProperty("autonym_check", "0");
        return ApiServer.ok("提现申请已提交", arr);
    }

    private static void bank(JsonObject u, JsonObject arr) {
        JsonObject b = new JsonObject();
        b.addProperty("bank_name", str(u.getAsJsonObject("bank"), "bank_name"));
        b.addProperty("real_name", str(u.getAsJsonObject("idcard"), "name"));
        b.addProperty("card", str(u.getAsJsonObject("bank"), "card"));
        arr.add("bank", b);
        arr.addProperty("bank_tx_status", u.has("bank") ? 1 : 0);
    }

    /** The first hall task that fits the user's switched-on accounts, filters and daily quota becomes their order. */
    private static void dispatch(ApiServer s, JsonObject u) {
        JsonObject taking = u.getAsJsonObject("taking");
        JsonObject rule = u.getAsJsonObject("tb_order_receiving");
        for (JsonElement e : s.state.getAsJsonArray("hall_tasks")) {
            JsonObject t = e.getAsJsonObject();
            String kind = str(t, "kind");
            boolean tb = str(t, "platform").equals("tb");
            if (!taking.has(str(t, "platform")) || t.get("left").getAsInt() <= 0
                    || used(s, u, kind)
                    || tb && !(fits(rule, t, "platform_type") && fits(rule, t, "facility_type") && fits(rule, t, "task_sort")
                    && (str(rule, "task_type").equals("0") || str(rule, "task_type").equals(kind.equals("pay") ? "2" : "1")))) {
                continue;
            }
            int id = 9000;
            for (JsonElement o : s.state.getAsJsonArray("orders")) {
                String oid = str(o.getAsJsonObject(), "id");
                id = oid.matches("\\d+") ? Math.max(id, Integer.parseInt(oid) + 1) : id;
            }
            String now = ApiServer.now();
            JsonObject o = t.getAsJsonObject("row").deepCopy();
            o.addProperty("id", String.valueOf(id));
            o.addProperty("uid", str(u, "uid"));
            o.addProperty("task_type", str(t, "task_type"));
            o.addProperty("kind", kind);
            o.addProperty("bucket", "1");
            o.addProperty("add_time", now);
            o.addProperty("take_date", now.substring(0, 10));
            String account = tb ? str(rule, "account") : str(u.getAsJsonObject(str(t, "platform") + "_order_receiving"), "account");
            o.addProperty("account_name", account);
            JsonObject info = t.getAsJsonObject("info").deepCopy();
            info.addProperty("id", String.valueOf(id));
            info.addProperty("order_sn", "RW" + id);
            info.addProperty("create_time", now);
            info.addProperty("user_id", account);
            o.add("info", info);
            JsonObject step = t.getAsJsonObject("step").deepCopy();
            step.addProperty("account", account);
            step.addProperty("order_sn", "RW" + id);
            o.add("step", step);
            o.add("proof", new JsonObject());
            s.state.getAsJsonArray("orders").add(o);
            t.addProperty("left", t.get("left").getAsInt() - 1);
            u.remove("taking");
            u.addProperty(kind.equals("pay") ? "count1" : "count2", "1");
            // what the push service would deliver: kept for the device to receive
            JsonObject data = new JsonObject();
            data.addProperty("type", kind.equals("pay") ? "垫付任务" : "浏览任务");
            data.addProperty("task_type", str(t, "task_type"));
            data.addProperty("user_commission", str(o, "user_brokerage"));
            JsonObject msg = new JsonObject();
            msg.addProperty("type", "ORDER");
            msg.add("data", data);
            JsonObject push = new JsonObject();
            push.addProperty("uid", str(u, "uid"));
            push.addProperty("message", msg.toString());
            s.state.getAsJsonArray("pushes").add(push);
            return;
        }
    }

    private static boolean fits(JsonObject rule, JsonObject t, String field) {
        return str(rule, field).equals("0") || str(rule, field).equals(str(t, field));
    }

    /** Whether the user's daily quota of this kind is used up. */
    private static boolean used(ApiServer s, JsonObject u, String kind) {
        return taken(s, u, kind) >= num(u, kind.equals("pay") ? "advance_task" : "browse_task");
    }

    /** Orders of this kind the user took today. */
    private static int taken(ApiServer s, JsonObject u, String kind) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int n = 0;
        for (JsonElement e : s.state.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            n += str(o, "uid").equals(str(u, "uid")) && kind.equals(str(o, "kind")) && today.equals(str(o, "take_date")) ? 1 : 0;
        }
        return n;
    }

    /** The user's orders in the bucket (only those at their second step, is_status "3", when asked). */
    private static int count(ApiServer s, String uid, String bucket, boolean second) {
        int n = 0;
        for (JsonElement e : s.state.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean step = !second || o.has("info") && str(o.getAsJsonObject("info"), "is_status").equals("3");
            n += str(o, "uid").equals(uid) && bucket.equals(str(o, "bucket")) && step ? 1 : 0;
        }
        return n;
    }

    /** The user's rows of a state list (of the wallet, when given), newest first. */
    private static JsonArray rows(ApiServer s, String key, JsonObject u, String wallet) {
        JsonArray out = new JsonArray();
        JsonArray all = s.state.has(key) ? s.state.getAsJsonArray(key) : new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (str(r, "uid").equals(str(u, "uid")) && (wallet == null || wallet.equals(str(r, "wallet_type")))) {
                out.add(r);
            }
        }
        return out;
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static double num(JsonObject o, String k) {
        return str(o, k).isEmpty() ? 0 : Double.parseDouble(str(o, k));
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
