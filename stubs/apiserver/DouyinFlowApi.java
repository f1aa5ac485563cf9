/** Stand-in API server: detail and operate screens of task types 16 to 20 and of browse tasks (BrowseTask). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class DouyinFlowApi {

    static void register(ApiServer s) {
        for (int t = 16; t <= 20; t++) {
            String type = String.valueOf(t);
            s.handlers.put("taskorder" + t + "/info", req -> read(s, s.order(req), "pay", type, "info"));
            s.handlers.put("taskorder" + t + "/info1", req -> read(s, s.order(req), "pay", type, "step"));
            s.handlers.put("taskorder" + t + "/ok_info1", req -> submitPay(s, req, type));
        }
        s.handlers.put("browsetask/info", req -> read(s, s.order(req), "flow", null, "info"));
        s.handlers.put("browsetask/info1", req -> read(s, s.order(req), "flow", null, "step"));
        s.handlers.put("browsetask/ok_info1", req -> submitFlow(s, req));
    }

    /** The order's detail (info) or task step (step), 0/0, with the order's own id, state, times and countdown put in. */
    private static Object read(ApiServer s, JsonObject o, String kind, String type, String part) {
        if (!fits(s, o, kind, type)) {
            return ApiServer.fail("订单不存在");
        }
        JsonObject section = o.getAsJsonObject(part);
        if (part.equals("info")) {
            section.addProperty("id", o.get("id").getAsString());
            section.addProperty("task_type", o.get("task_type").getAsString());
            section.addProperty("status_str", o.get("status_str").getAsString());
            section.addProperty("expire_time", o.get("expire_time").getAsInt());
            section.addProperty("create_time", o.get("add_time").getAsString());
            // times not reached yet (pay, confirm, completion ...) are "" as the detail beans read them
            section = ApiServer.fill(section.deepCopy(), "17".equals(type) ? "TkrwRes" : "RwxqRes");
        }
        return ApiServer.envelope(0, 0, "", ApiServer.arr(section));
    }

    /** Is it an order of this kind and type; if so, its info and step get the fields they lack from the defaults. */
    private static boolean fits(ApiServer s, JsonObject o, String kind, String type) {
        if (o == null || !o.get("kind").getAsString().equals(kind) || type != null && !o.get("task_type").getAsString().equals(type)) {
            return false;
        }
        JsonObject defaults = s.state.getAsJsonObject("douyinflow_defaults");
        for (String part : new String[]{"info", "step"}) {
            if (!o.has(part)) {
                o.add(part, new JsonObject());
            }
            for (Map.Entry<String, JsonElement> e : defaults.getAsJsonObject(part).entrySet()) {
                if (!o.getAsJsonObject(part).has(e.getKey())) {
                    o.getAsJsonObject(part).add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        return true;
    }

    /** Only an order waiting for its proof (待操作, or 待确认 sent back to redo) can be submitted. */
    private static boolean open(JsonObject o) {
        String b = o.get("bucket").getAsString();
        return (b.equals("1") || b.equals("4")) && o.getAsJsonObject("info").get("is_status").getAsString().equals("1");
    }

    /**
     * Pay tasks: payment screenshot, amount and shop order number required; the order goes to 待返款.
     * DyCzrw/DyLiveCzrw/DyMoreCzrw/DySearchCzrw read success as 0/0, CzrwActivity (which alone sends
     * chat_name, from the Qr screens of 16 and 18) and DouyinTkCzrw (17) as 1/1.
     */
    private static Object submitPay(ApiServer s, ApiServer.Req req, String type) {
        JsonObject o = s.order(req);
        if (!fits(s, o, "pay", type) || !open(o)) {
            return ApiServer.fail("该任务当前不能提交");
        }
        if (req.p("pay_img").isEmpty()) {
            return ApiServer.fail("请上传付款截图");
        }
        if (!req.p("store_money").matches("\\d+(\\.\\d{1,2})?")) {
            return ApiServer.fail("请填写正确的实付金额");
        }
        if (req.p("store_sn").isEmpty()) {
            return ApiServer.fail("请填写订单编号");
        }
        JsonObject info = record(s, req, o, "2", "待返款");
        JsonArray pay = new JsonArray();
        pay.add(s.imgUrl(req.p("pay_img")));
        info.add("pay_img", pay);
        info.addProperty("taobao_sn", req.p("store_sn"));
        info.addProperty("user_pay_number", req.p("store_money"));
        info.addProperty("pay_time", ApiServer.now());
        info.addProperty("order_pay_type_text", "已付款");
        int pair = type.equals("17") || req.params.containsKey("chat_name") ? 1 : 0;
        return ApiServer.envelope(pair, pair, "提交成功", null);
    }

    /** Browse tasks: the screenshots the step asks for required; the order goes to 待确认. */
    private static Object submitFlow(ApiServer s, ApiServer.Req req) {
        JsonObject o = s.order(req);
        if (!fits(s, o, "flow", null) || !open(o)) {
            return ApiServer.fail("该任务当前不能提交");
        }
        JsonObject step = o.getAsJsonObject("step");
        String[][] needs = {{"is_collect", "collection_img1", "请上传收藏商品截图"},
                {"is_car", "collection_img2", "请上传加入购物车截图"}, {"is_collect_shop", "collection_img3", "请上传收藏店铺截图"}};
        for (String[] n : needs) {
            if (step.get(n[0]).getAsString().equals("1") && req.p(n[1]).isEmpty()) {
                return ApiServer.fail(n[2]);
            }
        }
        JsonObject info = record(s, req, o, "4", "待确认");
        for (String img : new String[]{"collection_img1", "collection_img2", "collection_img3", "shop_img_1", "shop_img_2", "search_entry"}) {
            info.addProperty(img, req.p(img).isEmpty() ? "" : s.imgUrl(req.p(img)));
        }
        info.addProperty("keyword_links", req.p("keyword_links"));
        info.addProperty("store_answer", req.p("store_answer"));
        info.addProperty("rw_text", "已提交");
        return ApiServer.ok("提交成功", null);
    }

    /** Keeps the submitted params as the order's proof and moves the order to its next list. */
    private static JsonObject record(ApiServer s, ApiServer.Req req, JsonObject o, String bucket, String state) {
        JsonObject proof = req.sent();
        proof.addProperty("time", ApiServer.now());
        o.add("proof", proof);
        o.addProperty("bucket", bucket);
        o.addProperty("status_str", state);
        o.addProperty("status", 3);
        JsonObject info = o.getAsJsonObject("info");
        info.addProperty("is_status", "2");
        return info;
    }
}
