/** Stand-in API server: the user's task lists and the shared order actions (bare TaskOrder). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Map;
import java.util.regex.Pattern;

class TaskListApi {

    static void register(ApiServer s) {
        // lists: order_type 1..5 is the bucket; ok_list = "done", end_list = "cancel"
        s.handlers.put("taskorder/list", req -> list(s, req, "pay", req.p("order_type")));
        s.handlers.put("taskorder/ok_list", req -> list(s, req, "pay", "done"));
        s.handlers.put("taskorder/end_list", req -> list(s, req, "pay", "cancel"));
        s.handlers.put("browsetask/list", req -> list(s, req, "flow", req.p("order_type")));
        s.handlers.put("browsetask/ok_list", req -> list(s, req, "flow", "done"));
        s.handlers.put("browsetask/end_list", req -> list(s, req, "flow", "cancel"));

        s.handlers.put("taskorder/savealipaysn", req -> {
            JsonObject o = s.order(req);
            if (o == null || req.p("store_sn").trim().isEmpty()) {
                return ApiServer.fail(o == null ? "订单不存在" : "请输入订单号");
            }
            o.getAsJsonObject("info").addProperty("taobao_sn", req.p("store_sn").trim());
            return ApiServer.ok("订单号修改成功", null);
        });
        // urge the refund: once, and only once the order is paid (buckets 2..5)
        s.handlers.put("taskorder/promptreturnchat", req -> {
            JsonObject o = s.order(req);
            if (o == null || !Arrays.asList("2", "3", "4", "5").contains(str(o, "bucket"))) {
                return ApiServer.fail("该订单暂不能催返款");
            }
            JsonObject info = o.getAsJsonObject("info");
            if (!"0".equals(str(info, "prompt_return_type"))) {
                return ApiServer.fail("已催促过返款，请耐心等待");
            }
            info.addProperty("prompt_return_type", "1");
            return ApiServer.ok("已催促商家返款", null);
        });
        // cancel with a reason: only while the order is still to be done (bucket 1)
        s.handlers.put("taskorder/orderdel", req -> {
            JsonObject o = s.order(req);
            JsonObject reasons = s.state.getAsJsonObject("order_del");
            if (o == null || !"1".equals(str(o, "bucket"))) {
                return ApiServer.fail("该订单已不能撤销");
            }
            if (!req.p("post_type").equals("save")) {
                return ApiServer.ok("", reasons);
            }
            JsonObject reason = ApiServer.find(reasons.getAsJsonArray("show_list"), "id", req.p("list_id"));
            if (reason == null) {
                return ApiServer.fail("请选择撤销理由");
            }
            o.addProperty("bucket", "cancel");
            o.addProperty("status_str", "已撤销");
            o.addProperty("repeal_msg", str(reason, "name"));
            o.addProperty("repeal_time", ApiServer.now());
            // the 已撤销 row (YcxRes) shows the order's task number and merchant, kept in its info or step
            for (String k : new String[]{"order_sn", "merchant_id"}) {
                String v = str(o.getAsJsonObject("info"), k);
                o.addProperty(k, v.isEmpty() ? str(o.getAsJsonObject("step"), k) : v);
            }
            return ApiServer.ok("撤销成功", null);
        });
        s.handlers.put("taskorder/get_example", req -> {
            JsonElement html = s.state.getAsJsonObject("examples").get(req.p("keywords"));
            return html == null ? ApiServer.fail("暂无示例") : ApiServer.ok("", map("content", html.getAsString()));
        });
        // The checks compare with the order's step: step.keywords (the keyword text) and
        // step.goods_id (the goods id a shared goods link must contain).
        s.handlers.put("taskorder/ordertasklistkeywords", req -> {
            JsonObject o = s.order(req);
            String text = req.p("keywords").trim();
            boolean right = o != null && (text.equals(str(o.getAsJsonObject("step"), "keywords")) || hasGoods(o, text));
            return right ? ApiServer.ok("核对正确", null) : ApiServer.fail("请提交正确的商品链接");
        });
        s.handlers.put("taskorder/taobaourlgoodsidurl", req -> {
            JsonObject o = s.order(req);
            return o != null && hasGoods(o, req.p("goods_sharing")) ? ApiServer.ok("核对正确", null) : ApiServer.fail("请使用正确的链接");
        });
        s.handlers.put("taskorder/info6", req -> info6(s, req));
    }

    /** The review task (load) or the review screenshot (save): the order then waits for the merchant's confirmation (待确认). */
    static Object info6(ApiServer s, ApiServer.Req req) {
        JsonObject o = s.order(req);
        if (o == null) {
            return ApiServer.fail("订单不存在");
        }
        JsonObject review = o.has("review") ? o.getAsJsonObject("review") : new JsonObject();
        if (req.p("post_type").equals("save")) {
            String img = req.p("appraise_img");
            // the detail screens open the review at is_status "6" (confirm receipt)
            if (!"6".equals(str(o.getAsJsonObject("info"), "is_status"))) {
                return ApiServer.fail("该订单不在待评价中");
            }
            if (!s.images.containsKey(img)) {
                return ApiServer.fail("请上传评价截图");
            }
            proof(o).addProperty("appraise_img", s.imgUrl(img));
            ApiServer.toConfirm(o);
            return ApiServer.ok("评价提交成功", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("appraise", review.has("appraise") ? str(review, "appraise") : "");
        info.addProperty("appraise_type", review.has("appraise_type") ? review.get("appraise_type").getAsInt() : 1);
        info.add("appraise_img", review.has("appraise_img") ? review.get("appraise_img") : new JsonArray());
        info.add("appraise_pic", review.has("appraise_pic") ? review.get("appraise_pic") : new JsonArray());
        info.addProperty("create_time", str(o, "add_time"));
        info.addProperty("account", str(o, "account_name"));
        info.addProperty("store_name", str(o, "shop_title"));
        info.addProperty("taobao_sn", str(o.getAsJsonObject("info"), "taobao_sn"));
        return ApiServer.ok("", map("info", info, "append", review.has("append") ? review.get("append") : new JsonArray()));
    }

    /** One page of the user's orders of that kind in that bucket, each row the order's own top-level fields. */
    private static Object list(ApiServer s, ApiServer.Req req, String kind, String bucket) {
        String uid = req.user().get("uid").getAsString();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.state.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (uid.equals(str(o, "uid")) && kind.equals(str(o, "kind")) && bucket.equals(str(o, "bucket"))) {
                JsonObject row = new JsonObject();
                for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) {
                        row.add(f.getKey(), f.getValue());
                    }
                }
                if (bucket.equals("cancel") && row.has("mat_price")) {
                    row.addProperty("mat_price", Math.round(row.get("mat_price").getAsDouble())); // int in YcxRes
                }
                rows.add(row);
            }
        }
        JsonArray page = ApiServer.page(rows, req);
        boolean more = page.size() > 0 || req.p("page").isEmpty() || req.p("page").equals("1");
        return ApiServer.envelope(1, more ? 1 : 0, more ? "" : "没有更多数据了", map("list", page));
    }

    private static boolean hasGoods(JsonObject o, String link) {
        String id = str(o.getAsJsonObject("step"), "goods_id");
        return !id.isEmpty() && Pattern.compile("(^|\\D)" + Pattern.quote(id) + "(\\D|$)").matcher(link).find();
    }

    private static JsonObject proof(JsonObject o) {
        if (!o.has("proof")) {
            o.add("proof", new JsonObject());
        }
        return o.getAsJsonObject("proof");
    }

    private static String str(JsonObject o, String field) {
        return o == null || o.get(field) == null || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    private static JsonObject map(Object... kv) {
        JsonObject m = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            m.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : new JsonPrimitive((String) kv[i + 1]));
        }
        return m;
    }
}
