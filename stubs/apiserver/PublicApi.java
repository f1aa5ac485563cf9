/** Stand-in API server: sign-in, registration and password reset (c=Public). */
package apiserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handles sign-in, registration and password reset against the users array in ApiServer state.
 * Session keys are random hex strings held in memory, and new users get sequential uids starting
 * after 10000.
 */
class PublicApi {

    static void register(ApiServer s) {
        registerFiles(s);
        s.open.put("public/login", req -> {
            JsonObject user = ApiServer.find(s.state.getAsJsonArray("users"), "phone", req.p("username"));
            if (user == null || !user.get("password").getAsString().equals(req.p("password"))) {
                return reply("fail", "账号或密码错误");
            }
            String key = Long.toHexString(s.random.nextLong()) + Long.toHexString(s.random.nextLong());
            // one key a user: signing in again ends the earlier session (its key answers is_login 0)
            s.keys.values().removeIf(user.get("uid").getAsString()::equals);
            s.keys.put(key, user.get("uid").getAsString());
            Map<String, Object> r = reply("succ", "登录成功");
            r.put("key", key);
            r.put("uid", user.get("uid").getAsString());
            return r;
        });
        s.open.put("public/retrieve", req -> {
            JsonObject user = ApiServer.find(s.state.getAsJsonArray("users"), "phone", req.p("moblie"));
            if (user == null) {
                return reply("fail", "该手机号未注册");
            }
            if (req.p("post_type").equals("hq_code")) {
                return sendCode(s, req.p("moblie"));
            }
            String error = checkNewPassword(s, req);
            if (error != null) {
                return reply("fail", error);
            }
            user.addProperty("password", req.p("password"));
            return reply("succ", "密码已重置");
        });
        s.open.put("public/register", req -> {
            String phone = req.p("moblie");
            if (!phone.matches("1\\d{10}")) {
                return reply("fail", "请输入正确的手机号");
            }
            if (ApiServer.find(s.state.getAsJsonArray("users"), "phone", phone) != null) {
                return reply("fail", "该手机号已注册");
            }
            if (req.p("post_type").equals("hq_code")) {
                return sendCode(s, phone);
            }
            String error = checkNewPassword(s, req);
            if (error != null) {
                return reply("fail", error);
            }
            JsonObject user = new JsonObject();
            user.addProperty("uid", String.valueOf(10000 + s.state.getAsJsonArray("users").size() + 1));
            user.addProperty("phone", phone);
            user.addProperty("password", req.p("password"));
            user.addProperty("username", phone);
            // what the home tab, the newbie gate and order taking read: empty balances, newbie
            // tasks to do, the seeded user's daily quotas
            for (String f : new String[]{"yj_money", "bj_money", "rw_money", "tg_money"}) {
                user.addProperty(f, "0.00");
            }
            user.addProperty("advance_task", "2");
            user.addProperty("browse_task", "2");
            user.addProperty("newbie_examination", "0");
            user.addProperty("newbie_binding", "0");
            s.state.getAsJsonArray("users").add(user);
            return reply("succ", "注册成功");
        });
    }

    /** Uploads, the upload token, and the plain pages (customer service, chat). */
    static void registerFiles(ApiServer s) {
        s.open.put("/index.php/images", req -> {
            byte[] file = req.files.get("file");
            Map<String, Object> r = new LinkedHashMap<>();
            if (file == null || file.length == 0) {
                r.put("state", "FAIL");
                r.put("msg", "请选择图片");
                return r;
            }
            String id = String.valueOf(s.images.size() + 1);
            s.images.put(id, file);
            r.put("state", "SUCCESS");
            r.put("img_id", id);
            r.put("img_url", s.imgUrl(id));
            return r;
        });
        s.handlers.put("/getimgtoken", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("code", 200);
            r.put("token", Long.toHexString(s.random.nextLong()));
            r.put("msg", "ok");
            return r;
        });
        s.open.put("/kefu.html", req -> page("在线客服", "您好，请问有什么可以帮您？"));
        s.handlers.put("/app/chat/index.html", req -> page("联系商家", "与商家 " + req.p("to_id") + " 的对话"));
    }

    static byte[] page(String title, String body) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private static Map<String, Object> sendCode(ApiServer s, String phone) {
        String code = String.valueOf(100000 + s.random.nextInt(900000));
        s.codes.put(phone, code);
        // The code is written to the log and no SMS is sent, so a tester reads the code from the
        // server log.
        ApiServer.LOG.info("SMS to " + phone + ": 验证码 " + code);
        return reply("succ", "验证码已发送");
    }

    /** The code sent to the phone, and the new password typed twice the same. */
    private static String checkNewPassword(ApiServer s, ApiServer.Req req) {
        if (req.p("code").isEmpty() || !req.p("code").equals(s.codes.get(req.p("moblie")))) {
            return "验证码错误";
        }
        if (req.p("password").length() < 6) {
            return "密码至少6位";
        }
        if (!req.p("password").equals(req.p("password2"))) {
            return "两次密码不一致";
        }
        s.codes.remove(req.p("moblie"));
        return null;
    }

    private static Map<String, Object> reply(String state, String alert) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", state);
        r.put("alert", alert);
        return r;
    }
}
