/** Stand-in API server: detail and operate screens of task types 0, 1, 2, 12, 13, 22, 23, 24, 25, and the review (info6) of every type. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Answers the task detail, operate, submit and review calls from the order JSON kept in ApiServer
 * state, with no backend behind it. A submit checks only that fields are present and well formed,
 * stores the proofs, and moves the order straight to 待返款. A review save moves it on to 待确认 in the
 * same way.
 */
class PayTaskApi {
    /** Controller suffixes served here ("" = the bare TaskOrder of type 0 and Czrw1). */
    private static final String[] TYPES = {"", "1", "2", "12", "13", "22", "23", "24", "25"};
    /** Task fields kept once (in info or step) and shown by both the detail and the operate screens. */
    private static final String[] SHARED = {"order_sn", "merchant_id", "shop_cover", "store_name2", "store_ali_name2",
            "shop_title2", "make_price", "each_order_num", "remark", "remain_limit_type", "keywords", "task_append"};
    /** Proof images the detail screens show, by the submit's param name. */
    private static final String[] SHOWN = {"shop_img_1", "shop_img_2", "store_goods_img1", "store_goods_img2",
            "compare_img_1", "compare_img_2"};

    static void register(ApiServer s) {
        for (String t : TYPES) {
            String c = "taskorder" + t + "/";
            s.handlers.put(c + "info", req -> {
                JsonObject o = s.order(req);
                if (o == null) {
                    return ApiServer.fail("订单不存在");
                }
                JsonObject info = o.getAsJsonObject("info").deepCopy();
                share(o.getAsJsonObject("step"), info);
                for (String k : new String[]{"id", "task_type", "status_str", "expire_time", "user_brokerage", "refund_type", "refund_time"}) {
                    copy(o, k, info, k);
                }
                copy(o, "uid", info, "user_id");
                String bean = o.get("task_type").getAsString().equals("12") ? "SuperRes" : "RwxqRes";
                return ApiServer.envelope(0, 0, "", ApiServer.arr(ApiServer.fill(info, bean)));
            });
            s.handlers.put(c + "info1", req -> {
                JsonObject o = s.order(req);
                if (o == null) {
                    return ApiServer.fail("订单不存在");
                }
                JsonObject step = o.getAsJsonObject("step").deepCopy();
                JsonObject info = o.getAsJsonObject("info");
                share(info, step);
                copy(info, "alipay_account", step, "account");
                copy(o, "uid", step, "user_id");
                return ApiServer.envelope(0, 0, "", ApiServer.arr(ApiServer.fill(step, "CzrwRes")));
            });
            // AliPaySmallProgramCzrw (type 25) reads its submit with 0/0, the others with 1/1
            int ok = t.equals("25") ? 0 : 1;
            s.handlers.put(c + "ok_info1", req -> submit(s, req, ok));
        }
        for (int t = 1; t <= 25; t++) {
            s.handlers.put("taskorder" + t + "/info6", req -> review(s, req));
        }
        s.handlers.put("taskorder13/moretaskappendcheck", req -> {
            JsonObject o = s.order(req);
            JsonObject task = o == null ? new JsonObject() : o.getAsJsonObject("info");
            JsonArray append = task.has("task_append") ? task.getAsJsonArray("task_append") : new JsonArray();
            int n = req.p("item_id").isEmpty() ? 0 : Integer.parseInt(req.p("item_id"));
            boolean same = n >= 1 && n <= append.size()
                    && req.p("goods_sharing").contains(append.get(n - 1).getAsJsonObject().get("goods_id").getAsString());
            return same ? ApiServer.ok("核对正确", null) : ApiServer.fail("附加商品链接不正确");
        });
    }

    /** ok_info1: checks and records the proofs; the order goes to 待返款 with what was submitted. */
    private static Object submit(ApiServer s, ApiServer.Req req, int ok) {
        JsonObject o = s.order(req);
        if (o == null) {
            return ApiServer.fail("订单不存在");
        }
        JsonObject info = o.getAsJsonObject("info");
        JsonObject step = o.getAsJsonObject("step");
        String refused = !info.get("is_status").getAsString().equals("1") ? "该任务当前不可提交"
                : !req.p("store_money").matches("\\d+(\\.\\d{1,2})?") ? "请填写正确的实付金额"
                : req.p("store_sn").isEmpty() ? "请填写订单编号"
                : step.has("is_payment_pic") && step.get("is_payment_pic").getAsInt() == 1 && req.p("pay_img").isEmpty() ? "请上传付款截图"
                : "1".equals(str(info, "remain_limit_type")) && (req.p("shop_img_1").isEmpty() || req.p("shop_img_2").isEmpty())
                && req.params.containsKey("goods_sharing") ? "请上传目标商品头部和尾部截图" : null;
        if (refused != null) {
            return ApiServer.fail(refused);
        }
        JsonObject sent = ApiServer.record(o, req, "ok_info1");
        info.addProperty("taobao_sn", req.p("store_sn"));
        info.addProperty("user_pay_number", req.p("store_money"));
        info.addProperty("pay_time", ApiServer.now());
        info.addProperty("chat_name", req.p("chat_name"));
        info.addProperty("store_answer", req.p("store_answer"));
        if (sent.has("pay_img")) {
            JsonArray imgs = new JsonArray();
            imgs.add(s.imgUrl(req.p("pay_img")));
            info.add("pay_img", imgs);
        }
        for (String k : SHOWN) {
            if (sent.has(k)) {
                info.addProperty(k, s.imgUrl(req.p(k)));
            }
        }
        info.addProperty("is_status", "2");
        info.addProperty("order_pay_type_text", "已完成");
        move(o, "2", "待返款");
        o.addProperty("status", 3);
        return ApiServer.envelope(ok, ok, "任务提交成功，请等待返款", null);
    }

    /** info6: reads the review task; with post_type save records the review screenshot and sends the order to 待确认. */
    private static Object review(ApiServer s, ApiServer.Req req) {
        JsonObject o = s.order(req);
        if (o == null) {
            return ApiServer.fail("订单不存在");
        }
        JsonObject info = o.getAsJsonObject("info");
        if (!req.p("post_type").equals("save")) {
            // an order without a stored review (one the stand-in dispatched) has no text or pictures to show
            JsonObject r = o.has("review") ? o.getAsJsonObject("review").deepCopy() : new JsonObject();
            copy(info, "create_time", r, "create_time");
            copy(info, "alipay_account", r, "account");
            copy(info, "store_name2", r, "store_name");
            copy(info, "taobao_sn", r, "taobao_sn");
            JsonObject arr = new JsonObject();
            arr.add("append", r.has("append") ? r.remove("append") : new JsonArray());
            arr.add("info", ApiServer.fill(r, "PjRes"));
            return ApiServer.ok("", arr);
        }
        // the detail screens open the review at is_status "6" (confirm receipt)
        if (!str(info, "is_status").equals("6")) {
            return ApiServer.fail("该订单当前不可评价");
        }
        if (req.p("appraise_img").isEmpty()) {
            return ApiServer.fail("请上传评价截图");
        }
        ApiServer.record(o, req, "info6");
        info.addProperty("appraise_time", ApiServer.now());
        info.addProperty("appraise_type_text", "已评价");
        ApiServer.toConfirm(o);
        return ApiServer.ok("评价提交成功", null);
    }

    private static void move(JsonObject o, String bucket, String text) {
        o.addProperty("bucket", bucket);
        o.addProperty("status_str", text);
        o.getAsJsonObject("info").addProperty("status_str", text);
    }

    /** Copies the task fields kept in from that to lacks. */
    private static void share(JsonObject from, JsonObject to) {
        for (String k : SHARED) {
            if (!to.has(k) && from.has(k)) {
                to.add(k, from.get(k).deepCopy());
            }
        }
    }

    private static void copy(JsonObject from, String fromKey, JsonObject to, String toKey) {
        if (from.has(fromKey)) {
            to.add(toKey, from.get(fromKey).deepCopy());
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }
}
