/** Stand-in API server: sign-in, registration and password reset (c=Public). */
package apiserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class PublicApi {

    static void register(ApiServer s) {
        s.open.put("public/login", req -> {
            JsonObject user = ApiServer.find(s.state.getAsJsonArray("users"), "phone", req.p("username"));
            if (user == null || !user.get("password").getAsString().equals(req.p("password"))) {
                return reply("fail", "账号或密码错误");
            }
            String key = Long.toHexString(s.random.nextLong()) + Long.toHexString(s.random.nextLong());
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
            s.state.getAsJsonArray("users").add(user);
            return reply("succ", "注册成功");
        });
    }

    private static Map<String, Object> sendCode(ApiServer s, String phone) {
        String code = String.valueOf(100000 + s.random.nextInt(900000));
        s.codes.put(phone, code);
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
