/** Stand-in API server: detail and operate screens of task types 3, 4, 8, 9, 10, 11, 15, 21 (TaskOrder{T} info, info1, info2, ok_info1/2/3, ok_info6). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Map;

class StepTaskApi {
    /** Per type: the detail bean (a=info) and the step bean (a=info1, info2) the screens parse. */
    private static final String[][] TYPES = {
            {"3", "TbrwRes", "TebCzrwRes"}, {"4", "TkrwRes", "TkCzrwRes"}, {"8", "BqdRwxqRes", "SameDayCzrwRes"},
            {"9", "BqdRwxqRes", "SameDayCzrwRes"}, {"10", "LiveRes", "LiveCzrwRes"}, {"11", "NextTaobaoRes", "NextTbOneCzrwRes"},
            {"15", "TbrwRes", "TebCzrwRes"}, {"21", "NextTaobaoRes", "NextTbOneCzrwRes"}};
    /** What a payment step (one that sends the amount) may not leave out. */
    private static final String[][] REQUIRED = {{"store_money", "pay_money", "请填写实付金额"},
            {"store_sn", "alipay_sn", "请填写订单编号"}, {"pay_img", "请上传付款截图"}};

    static void register(ApiServer s) {
        for (String[] t : TYPES) {
            String c = "taskorder" + t[0] + "/";
            s.handlers.put(c + "info", req -> {
                JsonObject o = s.order(req);
                if (o == null) {
                    return ApiServer.fail("订单不存在");
                }
                JsonObject info = o.getAsJsonObject("info").deepCopy();
                info.addProperty("id", o.get("id").getAsString());
                info.addProperty("task_type", t[0]);
                // 11 (both screens) and 21's list-4 screen read this with 1/1, the others with 0/0
                int ok = t[0].equals("11") || t[0].equals("21") && bucket(o).equals("4") ? 1 : 0;
                return ApiServer.envelope(ok, ok, "", ApiServer.arr(ApiServer.fill(info, t[1])));
            });
            ApiServer.Handler step = req -> {
                JsonObject o = s.order(req);
                return o == null ? ApiServer.fail("订单不存在")
                        : ApiServer.envelope(0, 0, "", ApiServer.arr(ApiServer.fill(o.getAsJsonObject("step").deepCopy(), t[2])));
            };
            s.handlers.put(c + "info1", step);
            s.handlers.put(c + "info2", step);
            for (String a : new String[]{"ok_info1", "ok_info2", "ok_info3"}) {
                s.handlers.put(c + a, req -> submit(s, req, t[0], a));
            }
        }
        for (String t : new String[]{"4", "17"}) {
            s.handlers.put("taskorder" + t + "/ok_info6", req -> {
                JsonObject o = s.order(req);
                if (o == null || req.p("refund_order_img").isEmpty()) {
                    return ApiServer.fail(o == null ? "订单不存在" : "请上传退款截图");
                }
                JsonObject info = record(s, req, o, "ok_info6");
                JsonArray imgs = new JsonArray();
                imgs.add(s.imgUrl(req.p("refund_order_img")));
                info.add("refund_order_img", imgs);
                info.addProperty("refund_order_time", ApiServer.now());
                ApiServer.toConfirm(o);
                return ApiServer.ok("退款截图已提交", null);
            });
        }
    }

    /** Records a step's proofs; a first step opens the second one, a last step sends the order to 待返款. */
    private static Object submit(ApiServer s, ApiServer.Req req, String type, String action) {
        JsonObject o = s.order(req);
        Map<String, Object> refused = o == null ? ApiServer.fail("订单不存在") : check(req);
        // the browse step of 8 and 9 wants the footprint screenshot of each tag goods; a submit with the amount
        // (CzrwActivity's redo from 待确认) is the whole task at once, with no browse step
        boolean paid = req.params.containsKey("store_money") || req.params.containsKey("pay_money");
        JsonElement tags = o == null || paid ? null : o.getAsJsonObject("step").get("task_tag_list_count");
        for (int i = 1; refused == null && tags != null && action.equals("ok_info1") && i <= tags.getAsInt(); i++) {
            refused = req.p("tag_footprint" + i).isEmpty() ? ApiServer.fail("请上传足迹截图") : null;
        }
        if (refused == null && type.equals("9") && action.equals("ok_info3") && req.p("tag_next_place").isEmpty()) {
            refused = ApiServer.fail("请上传隔日标签截图");
        }
        if (refused != null) {
            return refused;
        }
        boolean qr = bucket(o).equals("4");
        // 15's TebNextDayCzrw (collection_img1, 0/0) and TebCzrw (pay_money, 1/1) share ok_info1
        boolean tebStepOne = type.equals("15") && action.equals("ok_info1") && !req.params.containsKey("pay_money");
        boolean first = tebStepOne || !paid && action.equals("ok_info1") && Arrays.asList("8", "9", "11", "21").contains(type);
        JsonObject info = record(s, req, o, action);
        if (first) {
            info.addProperty("is_status", "3");
            info.addProperty("info3_status", "1");
            info.addProperty("allow_order_time", System.currentTimeMillis() / 1000);
            info.addProperty("allow_order_remaining", -1);
        } else {
            info.addProperty("is_status", "2");
            info.addProperty("status_str", "待返款");
            o.addProperty("status_str", "待返款");
            o.addProperty("bucket", "2");
        }
        int ok = tebStepOne || type.equals("15") && action.equals("ok_info2") || type.equals("21") && !qr ? 0 : 1;
        return ApiServer.envelope(ok, ok, first ? "提交成功，请继续下一步" : "提交成功", null);
    }

    private static Map<String, Object> check(ApiServer.Req req) {
        if (!req.params.containsKey("store_money") && !req.params.containsKey("pay_money")) {
            return null;
        }
        for (String[] r : REQUIRED) {
            boolean given = false;
            for (int i = 0; i < r.length - 1; i++) {
                given |= !req.p(r[i]).isEmpty();
            }
            if (!given) {
                return ApiServer.fail(r[r.length - 1]);
            }
        }
        return null;
    }

    /** Keeps the request's own params under proof.{action} and shows the payment ones in the detail. */
    private static JsonObject record(ApiServer s, ApiServer.Req req, JsonObject o, String action) {
        ApiServer.record(o, req, action);
        JsonObject info = o.getAsJsonObject("info");
        String sn = req.p("store_sn").isEmpty() ? req.p("alipay_sn") : req.p("store_sn");
        if (!sn.isEmpty()) {
            info.addProperty("taobao_sn", sn);
            info.addProperty("pay_time", ApiServer.now());
        }
        if (!req.p("pay_img").isEmpty()) {
            JsonArray imgs = new JsonArray();
            imgs.add(s.imgUrl(req.p("pay_img")));
            info.add("pay_img", imgs);
        }
        return info;
    }

    private static String bucket(JsonObject o) {
        return o.get("bucket").getAsString();
    }
}
