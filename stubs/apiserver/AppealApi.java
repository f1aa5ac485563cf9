/** Stand-in API server: appeals (Representations), system messages and chats. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * An appeal (state "appeals") is keyed by its order's id, so the order's appeal screen and the appeal
 * list reach it with the same id. by: "user" (started by the user) or "merchant" (received);
 * is_status "1" = closed; is_repeal "1" = a cancel request is pending, is_repeal_type 1 the user's,
 * 0 the merchant's; intervene "1" = the platform was asked; unread = the user's unread messages.
 */
class AppealApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] TYPES = {"4", "目标商品答案错误或找不到", "6", "商品错误", "7", "返款问题", "8", "快递问题", "9", "其他问题"};

    static void register(ApiServer s) {
        s.handlers.put("representations/allege_list", req -> {
            String by = req.p("type").equals("2") ? "merchant" : "user";
            JsonArray rows = new JsonArray();
            JsonArray all = s.state.getAsJsonArray("appeals");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject a = all.get(i).getAsJsonObject();
                if (a.get("uid").getAsString().equals(uid(req)) && a.get("by").getAsString().equals(by)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", a.get("id").getAsString());
                    r.addProperty("add_time", a.get("add_time").getAsString());
                    r.addProperty("type", a.get("type_str").getAsString());
                    r.addProperty("is_read1", a.get("unread").getAsInt());
                    r.addProperty("status_str", closed(a) ? "已完结" : "进行中");
                    r.addProperty("order_sn", orderSn(order(s, a)));
                    rows.add(r);
                }
            }
            return paged(rows, req);
        });
        s.handlers.put("representations/representations", req -> {
            JsonObject o = s.order(req);
            if (o == null) {
                return ApiServer.fail("任务不存在");
            }
            JsonObject a = appeal(s, req);
            JsonObject info = new JsonObject();
            info.addProperty("order_sn", orderSn(o));
            info.addProperty("qq", str(o.getAsJsonObject("info"), "qq"));
            info.addProperty("img", str(o, "shop_cover"));
            info.addProperty("is_status", a != null && closed(a) ? "1" : "0");
            JsonObject intervene = new JsonObject();
            intervene.add("img", a == null ? new JsonArray() : a.get("img"));
            intervene.addProperty("is_repeal", a == null ? "0" : a.get("is_repeal").getAsString());
            intervene.addProperty("is_repeal_type", a == null ? 0 : a.get("is_repeal_type").getAsInt());
            intervene.addProperty("add_time", str(a, "add_time"));
            intervene.addProperty("type_str", str(a, "type_str"));
            intervene.addProperty("msg", str(a, "msg"));
            JsonObject arr = new JsonObject();
            arr.addProperty("is_allege", str(o.getAsJsonObject("info"), "is_allege").matches("0?") ? 0 : 1);
            arr.add("info", info);
            arr.add("intervene", intervene);
            arr.add("msg_list_arr", a == null ? new JsonArray() : a.get("msgs"));
            if (a != null) {
                a.addProperty("unread", 0);
            }
            return ApiServer.ok("", arr);
        });
        s.handlers.put("representations/sponsor_allege", req -> {
            JsonObject o = s.order(req);
            String type = null;
            for (int i = 0; i < TYPES.length; i += 2) {
                type = TYPES[i].equals(req.p("type_id")) ? TYPES[i + 1] : type;
            }
            if (o == null) {
                return ApiServer.fail("任务不存在");
            } else if (!str(o.getAsJsonObject("info"), "is_allege").matches("0?")) {
                return ApiServer.fail("该任务已发起过申诉");
            } else if (type == null) {
                return ApiServer.fail("请选择申诉类型");
            } else if (req.p("content").trim().isEmpty()) {
                return ApiServer.fail("请填写申诉内容");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", req.p("id"));
            a.addProperty("uid", uid(req));
            a.addProperty("by", "user");
            a.addProperty("type_str", type);
            a.addProperty("msg", req.p("content"));
            a.add("img", urls(s, req.p("img")));
            a.addProperty("add_time", LocalDateTime.now().format(TIME));
            a.addProperty("is_status", "0");
            a.addProperty("is_repeal", "0");
            a.addProperty("is_repeal_type", 0);
            a.addProperty("intervene", "0");
            a.addProperty("unread", 0);
            a.add("msgs", new JsonArray());
            s.state.getAsJsonArray("appeals").add(a);
            o.getAsJsonObject("info").addProperty("is_allege", "1");
            return ApiServer.ok("申诉已提交，请等待商家处理", null);
        });
        s.handlers.put("representations/representations_msg", req -> {
            JsonObject a = appeal(s, req);
            String refused = refusal(a);
            JsonArray img = urls(s, req.p("img"));
            if (refused != null || req.p("msg").trim().isEmpty() && img.size() == 0) {
                return ApiServer.fail(refused != null ? refused : "请输入回复内容");
            }
            say(a, "我", req.p("msg"), img);
            return ApiServer.ok("回复成功", null);
        });
        s.handlers.put("representations/representations_end", req -> {
            JsonObject a = appeal(s, req);
            String refused = refusal(a);
            if (refused != null || !a.get("by").getAsString().equals("user")) {
                return ApiServer.fail(refused != null ? refused : "只有发起方可以完结申诉");
            }
            a.addProperty("is_status", "1");
            say(a, "系统", "申诉已完结", new JsonArray());
            return ApiServer.ok("申诉已完结", null);
        });
        s.handlers.put("representations/representations_apply", req -> {
            JsonObject a = appeal(s, req);
            String refused = refusal(a);
            if (refused == null && a.get("intervene").getAsString().equals("1")) {
                refused = "已申请平台介入，请耐心等待";
            } else if (refused == null && Duration.between(LocalDateTime.parse(a.get("add_time").getAsString(), TIME),
                    LocalDateTime.now()).toHours() < 6) {
                refused = "申诉时间满6个小时后才可申请平台介入处理";
            }
            if (refused != null) {
                return ApiServer.fail(refused);
            }
            a.addProperty("intervene", "1");
            say(a, "平台", "已收到平台介入申请，客服将在24小时内处理", new JsonArray());
            return ApiServer.ok("已申请平台介入", null);
        });
        // success here is is_login 1 with status 0, so a refusal answers status 2
        s.handlers.put("representations/representations_repeal", req -> {
            JsonObject a = appeal(s, req);
            String refused = refusal(a);
            boolean pending = refused == null && a.get("is_repeal").getAsString().equals("1");
            if (pending && a.get("is_repeal_type").getAsInt() == 0) {
                refused = "商家已申请取消任务，请先处理商家的申请";
            }
            if (refused != null) {
                return ApiServer.envelope(1, 2, refused, null);
            }
            a.addProperty("is_repeal", pending ? "0" : "1");
            a.addProperty("is_repeal_type", 1);
            a.addProperty("repeal_msg", pending ? "" : req.p("repeal_msg"));
            say(a, "我", pending ? "撤回了取消任务的申请" : ("申请取消任务 " + req.p("repeal_msg")).trim(), new JsonArray());
            JsonObject arr = new JsonObject();
            arr.addProperty("type", pending ? 0 : 1);
            return ApiServer.envelope(1, 0, pending ? "已撤回取消申请" : "已申请取消任务，等待商家同意", arr);
        });
        s.handlers.put("representations/representations_repeal_ok", req -> {
            JsonObject a = appeal(s, req);
            String refused = refusal(a);
            if (refused != null || a.get("is_repeal").getAsString().equals("0") || a.get("is_repeal_type").getAsInt() != 0) {
                return ApiServer.fail(refused != null ? refused : "没有待同意的取消申请");
            }
            a.addProperty("is_repeal", "0");
            a.addProperty("is_status", "1");
            order(s, a).addProperty("bucket", "cancel");
            say(a, "系统", "已同意商家的取消申请，任务已取消", new JsonArray());
            return ApiServer.ok("任务已取消", null);
        });
        s.handlers.put("userinfo/messages", req -> paged(mine(s, "messages", req), req));
        s.handlers.put("/app/chat/get_list", req -> {
            JsonObject data = new JsonObject();
            data.add("data", ApiServer.page(mine(s, "chats", req), req));
            JsonObject r = new JsonObject();
            r.addProperty("code", "00");
            r.add("response", data);
            return r;
        });
    }

    private static String uid(ApiServer.Req req) {
        return req.user().get("uid").getAsString();
    }

    /** The appeal on the user's order named by param id, or null. */
    private static JsonObject appeal(ApiServer s, ApiServer.Req req) {
        return s.order(req) == null ? null : ApiServer.find(s.state.getAsJsonArray("appeals"), "id", req.p("id"));
    }

    /** Why the appeal can't be acted on, or null. */
    private static String refusal(JsonObject a) {
        return a == null ? "申诉不存在" : closed(a) ? "申诉已完结" : null;
    }

    private static boolean closed(JsonObject a) {
        return a.get("is_status").getAsString().equals("1");
    }

    private static JsonObject order(ApiServer s, JsonObject a) {
        return ApiServer.find(s.state.getAsJsonArray("orders"), "id", a.get("id").getAsString());
    }

    private static String orderSn(JsonObject o) {
        String sn = str(o.getAsJsonObject("info"), "order_sn");
        return sn.isEmpty() ? o.get("id").getAsString() : sn;
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    /** The URLs of the uploaded images named by comma-joined ids. */
    private static JsonArray urls(ApiServer s, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            if (s.images.containsKey(id)) {
                out.add(s.imgUrl(id));
            }
        }
        return out;
    }

    private static void say(JsonObject a, String who, String msg, JsonArray img) {
        JsonObject m = new JsonObject();
        m.addProperty("time", LocalDateTime.now().format(TIME));
        m.addProperty("type", who);
        m.addProperty("msg", msg);
        m.add("img", img);
        a.getAsJsonArray("msgs").add(m);
    }

    /** The signed-in user's rows of a state list. */
    private static JsonArray mine(ApiServer s, String key, ApiServer.Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.state.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid(req))) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** A page of rows as arr.list; past the last page, status 0 (no more rows). */
    private static Object paged(JsonArray rows, ApiServer.Req req) {
        JsonArray page = ApiServer.page(rows, req);
        JsonObject arr = new JsonObject();
        arr.add("list", page);
        return page.size() == 0 && !req.p("page").matches("1?") ? ApiServer.envelope(1, 0, "没有更多数据", arr) : ApiServer.ok("", arr);
    }
}
