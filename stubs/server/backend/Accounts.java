// Stands in for the backend's user service: e-mail/password accounts, one-time codes (printed to the
// log, never fixed), registration, tokens, the Member role, Google/Facebook sign-in, passwords, profile,
// images, onboarding choices, push tokens, app config, video-cache settings, countries, support tickets,
// account deletion.
package backend;

import static backend.BackendServer.*;
import backend.BackendServer.*;
import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;

final class Accounts {
    static final String MEMBER = "Member";

    static final class User {
        int id; String email, password, firstName, lastName, phone, countryCode, isdCode, bio, fbId, googleId, fcmToken;
        final Set<String> roles = new LinkedHashSet<>();
        Integer genderId, profileImageId, coverImageId;
        final Set<Long> goalMappings = new LinkedHashSet<>();
        boolean onboarded, autoDownload = true, throughWifi = true;
        long videoQualityId;
        final Map<Integer, Catalogue.Sub> subs = new LinkedHashMap<>();
    }

    static final class Image { final byte[] bytes; final String type; Image(byte[] b, String t) { bytes = b; type = t; } }

    private final BackendServer srv;
    private final SecureRandom random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), verified = new HashMap<>(), resets = new HashMap<>();
    final Map<Integer, Image> images = new HashMap<>();
    final List<JsonObject> tickets = new ArrayList<>();
    private int nextUserId = 1000, nextImageId = 1;

    Accounts(BackendServer srv) {
        this.srv = srv;
        for (JsonObject in : list(srv.data, "instructors")) {
            User u = new User();
            u.id = i(in, "id"); u.email = s(in, "email"); u.password = s(in, "password");
            u.firstName = s(in, "firstName"); u.lastName = s(in, "lastName"); u.bio = s(in, "bio");
            u.roles.add("Instructor");
            users.put(u.id, u);
        }
        register(srv);
    }

    User byToken(String token) { return tokens.get(token); }

    User byEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (email.trim().equalsIgnoreCase(u.email)) return u;
        return null;
    }

    String lastCode(String email) { return codes.get(email == null ? null : email.trim().toLowerCase()); }
    String lastResetPassword(String email) { return resets.get(email == null ? null : email.trim().toLowerCase()); }
    private String issueToken(User u) { String t = UUID.randomUUID().toString(); tokens.put(t, u); return t; }

    private JsonObject login(User u, boolean isNew, boolean rolePrompt) {
        return o("authToken", rolePrompt ? null : issueToken(u), "userId", u.id, "isNewRegistration", isNew,
                "newRolePrompt", rolePrompt, "hasAlmevikPassword", u.password != null);
    }

    private User create(String email, String first, String last, String password) {
        User u = new User();
        u.id = nextUserId++; u.email = email; u.firstName = first; u.lastName = last; u.password = password;
        u.roles.add(MEMBER);
        u.videoQualityId = srv.data.get("defaultVideoQualityId").getAsLong();
        users.put(u.id, u);
        BackendServer.log("account created: " + email + " (user " + u.id + ")");
        return u;
    }

    private Reply sendCode(String email) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email.trim().toLowerCase(), code);
        BackendServer.log("e-mail to " + email + ": your verification code is " + code);
        return new Reply(2040, "A verification code has been sent to " + email, o("newRolePrompt", false, "isNewRegistration", false, "userId", -1));
    }

    private void checkCode(String email, String otp) {
        String want = codes.get(email == null ? "" : email.trim().toLowerCase());
        if (want == null || otp == null || !want.equals(otp.trim())) throw new Fail(400, "The verification code is not valid");
    }

    private static String need(String v, String what) {
        if (v == null || v.isBlank()) throw new Fail(400, what + " is required");
        return v.trim();
    }

    /** Shared end of Google/Facebook sign-in: an existing user, a role to add (409 unless allowed), or a new account. */
    private JsonObject social(User u, String email, Req r, boolean allowCreate) {
        boolean allowRole = r.bb("isRoleAddPermissionEnabled");
        if (u == null) {
            if (!allowCreate) throw new Fail(404, "No account is linked to this profile");
            if (email == null || email.isBlank()) throw new Fail(400, "E-mail is required");
            u = create(email.trim(), r.bs("firstName"), r.bs("lastName"), null);
            return login(u, true, false);
        }
        if (!u.roles.contains(MEMBER)) {
            if (!allowRole) throw new Fail(409, "An account with this e-mail already exists. Create a Member account for it?");
            u.roles.add(MEMBER);
            if (u.videoQualityId == 0) u.videoQualityId = srv.data.get("defaultVideoQualityId").getAsLong();
        }
        return login(u, false, false);
    }

    /** Google ID tokens are JWTs; the stand-in trusts the token and reads sub/email from its payload. */
    private static JsonObject jwt(String token) {
        try {
            String[] parts = token.split("\\.");
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private void register(BackendServer s) {
        s.route("POST", "/v1/user/login", true, r -> {
            User u = byEmail(need(r.bs("email"), "E-mail"));
            if (u == null) throw new Fail(404, "No account exists for this e-mail");
            if (!need(r.bs("password"), "Password").equals(u.password)) throw new Fail(400, "Incorrect e-mail or password");
            return login(u, false, !u.roles.contains(MEMBER));
        });
        s.route("POST", "/v1/user/validateEmail", true, r -> {
            String email = need(r.bs("email"), "E-mail");
            User u = byEmail(email);
            if (u != null && u.roles.contains(MEMBER)) throw new Fail(409, "An account with this e-mail already exists. Please sign in.");
            if (u != null) return o("newRolePrompt", true, "isNewRegistration", false, "userId", u.id, "hasAlmevikPassword", u.password != null);
            return sendCode(email);
        });
        s.route("POST", "/v1/user/validateEmailForSocialLogin", true, r -> {
            String email = need(r.bs("email"), "E-mail");
            User u = byEmail(email);
            if (u != null && !u.roles.contains(MEMBER)) throw new Fail(409, "An account with this e-mail already exists. Create a Member account for it?");
            return sendCode(email);
        });
        s.route("POST", "/v1/user/validateOtp", true, r -> {
            String email = need(r.bs("email"), "E-mail");
            checkCode(email, r.bs("otp"));
            verified.put(email.toLowerCase(), r.bs("otp").trim());
            return o("emailVerified", true);
        });
        s.route("POST", "/v1/user/register", true, r -> {
            String email = need(r.bs("email"), "E-mail");
            String otp = verified.get(email.toLowerCase());
            if (otp == null || !otp.equals(String.valueOf(r.bs("otp")).trim())) throw new Fail(400, "Please verify your e-mail first");
            if (byEmail(email) != null) throw new Fail(409, "An account with this e-mail already exists");
            User u = create(email, need(r.bs("firstName"), "First name"), r.bs("lastName"), need(r.bs("password"), "Password"));
            verified.remove(email.toLowerCase()); codes.remove(email.toLowerCase());
            return o("authToken", issueToken(u), "userId", u.id);
        });
        s.route("POST", "/v1/user/authenticateAndAddNewRole", true, r -> {
            User u = byEmail(need(r.bs("email"), "E-mail"));
            if (u == null) throw new Fail(404, "No account exists for this e-mail");
            if (!need(r.bs("password"), "Password").equals(u.password)) throw new Fail(400, "Incorrect password");
            u.roles.add(MEMBER);
            if (u.videoQualityId == 0) u.videoQualityId = srv.data.get("defaultVideoQualityId").getAsLong();
            return login(u, false, false);
        });
        s.route("GET", "/v1/user/forgotPassword", true, r -> {
            User u = byEmail(need(r.q("email"), "E-mail"));
            if (u == null || !u.roles.contains(r.q("role", MEMBER))) throw new Fail(404, "No account exists for this e-mail");
            String pw = "Tmp-" + Long.toString(random.nextLong() & 0xffffffffL, 36);
            u.password = pw;
            resets.put(u.email.toLowerCase(), pw);
            BackendServer.log("e-mail to " + u.email + ": your password was reset; temporary password " + pw);
            return new Reply(200, "A new password has been sent to your e-mail", null);
        });
        s.route("POST", "/v1/user/resetPassword", false, r -> {
            User u = r.me();
            if (u.password != null && !u.password.equals(r.bs("currentPassword"))) throw new Fail(400, "The current password is incorrect");
            u.password = need(r.bs("newPassword"), "New password");
            return new Reply(200, "Password changed", null);
        });
        s.route("GET", "/v1/logout", true, r -> {
            String t = r.header("x-authorization");
            if (t != null) tokens.remove(t.trim());
            return new Reply(200, "Logged out", null);
        });
        s.route("POST", "/v1/social/postGoogleSignIn", true, r -> {
            String token = need(r.bs("googleAuthenticationToken"), "Google token");
            JsonObject claims = jwt(token);
            String sub = claims.has("sub") ? claims.get("sub").getAsString() : token;
            String email = claims.has("email") ? claims.get("email").getAsString() : null;
            User u = null;
            for (User x : users.values()) if (sub.equals(x.googleId)) u = x;
            if (u == null) u = byEmail(email);
            JsonObject out = social(u, email, r, true);
            byId(out.get("userId").getAsInt()).googleId = sub;
            return out;
        });
        s.route("POST", "/v1/social/postFacebookSignIn", true, r -> facebook(r, true));
        s.route("POST", "/v1/social/validateFbUserProfileId", true, r -> facebook(r, false));
        s.route("POST", "/v1/social/validateAndLoginUsingUserEnteredEmail", true, r -> {
            String email = need(r.bs("email"), "E-mail");
            // The app sends the code as a number: "012345" arrives as 12345.
            checkCode(email, String.format("%06d", r.bl("otp", -1)));
            return facebook(r, true);
        });
        s.route("POST", "/v1/onboard/getAppConfigData", true, r -> {
            JsonObject c = srv.data.getAsJsonObject("appConfig").deepCopy();
            for (String k : new String[] {"faqUrl", "termsAndCondUrl", "privacyPolicyUrl", "introVideoUrl", "transitionVideoUrl"}) c.addProperty(k, srv.media(s(c, k)));
            if (r.user != null) {
                c.addProperty("userPhoneNumberExists", r.user.phone != null);
                c.addProperty("onboardingCompleted", r.user.onboarded);
            }
            return c;
        });
        s.route("POST", "/v1/user/common/updateFcmToken", false, r -> { r.me().fcmToken = r.bs("fcmToken"); return null; });
        s.route("DELETE", "/v1/user/common/removeFcmToken", true, r -> {
            String t = r.bs("fcmToken");
            for (User u : users.values()) if (t != null && t.equals(u.fcmToken)) u.fcmToken = null;
            return null;
        });
        // ---- onboarding ----
        s.route("GET", "/v1/onboard/getProgramTypes", true, r -> o("programTypes", srv.rows("programTypes", "programTypeId=id", "programTypeName=name", "iconUrl=@icon")));
        s.route("POST", "/v1/onboard/getExpertiseLevelsOnProgramType", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement t : r.ba("listOfProgramTypes")) {
                JsonObject type = srv.catalogue.type(t.getAsInt());
                if (type == null) continue;
    JsonArray levels = srv.rows("expertiseLevels", "expertiseLevelId=id", "expertiseLevel=name", "iconUrl=@icon", "description=description");
                out.add(o("programTypeId", i(type, "id"), "programTypeName", s(type, "name"), "iconUrl", srv.media(s(type, "icon")), "expertiseLevel", levels));
            }
            return o("expertiseLevels", out);
        });
        s.route("POST", "/v1/onboard/getGoalsOnTypeAndLevel", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.ba("selectedTypeAndLevel")) {
                int typeId = i(e.getAsJsonObject(), "programTypeId"), levelId = i(e.getAsJsonObject(), "expertiseLevelId");
                JsonObject type = srv.catalogue.type(typeId), level = srv.catalogue.level(levelId);
                if (type == null || level == null) continue;
                JsonArray goals = new JsonArray();
                for (JsonObject g : goalsOf(typeId))
                    goals.add(o("programGoalId", i(g, "id"), "programGoal", s(g, "name"), "programTypeLevelGoalMappingId", goalMapping(typeId, levelId, i(g, "id"))));
                out.add(o("programTypeId", typeId, "programType", s(type, "name"), "expertiseLevelId", levelId, "expertiseLevel", s(level, "name"), "programGoals", goals));
            }
            return o("programGoalList", out);
        });
        s.route("POST", "/v1/onboard/saveUserAndGoals", false, r -> { setGoals(r, "programExpertiseGoalsMappingId").onboarded = true; return new Reply(200, "Preferences saved", null); });
        // ---- profile ----
        s.route("GET", "/v1/member/getUserProfile", false, r -> profile(r.me()));
        s.route("POST", "/v1/member/updateUserProfile", false, r -> {
            User u = r.me();
            JsonObject b = r.b();
            if (b.has("firstName")) u.firstName = need(r.bs("firstName"), "First name");
            if (b.has("lastName")) u.lastName = r.bs("lastName");
            if (b.has("contactNumber")) u.phone = r.bs("contactNumber");
            if (b.has("countryCode")) u.countryCode = r.bs("countryCode");
            if (b.has("biography")) u.bio = r.bs("biography");
            if (r.bl("genderId", -1) > 0) u.genderId = (int) r.bl("genderId", -1);
            return new Reply(200, "Profile updated", null);
        });
        s.route("GET", "/v1/instructor/getGender", true, r -> srv.rows("genders", "genderId=id", "genderType=name"));
        s.route("PUT", "/v1/member/getGoalsForProgramTypeAndExpertiseLevel", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.ba("programExpertiseMappingIds")) out.add(goalList(r.me(), e.getAsInt()));
            return o("programGoalList", out);
        });
        s.route("PUT", "/v1/member/updateProgramExpertiseAndGoals", false, r -> { setGoals(r, "programExpertiseGoalMappingIds"); return new Reply(200, "Interests and goals updated", null); });
        s.route("POST", "/v1/user/postUserPhoneNumber", false, r -> {
            User u = r.me();
            u.phone = need(r.bs("phoneNumber"), "Phone number"); u.countryCode = r.bs("countryCode"); u.isdCode = r.bs("isdCode");
            return new Reply(200, "Phone number saved", null);
        });
        s.route("POST", "/v1/image/uploadImage", false, r -> {
            r.me();
            Image img = multipartFile(r);
            int id = nextImageId++;
            images.put(id, img);
            return o("imageId", id, "imagePath", srv.getBaseUrl() + "uploads/" + id);
        });
        s.route("POST", "/v1/user/uploadProfileImage", false, r -> { r.me().profileImageId = image(r); return new Reply(200, "Profile image updated", null); });
        s.route("POST", "/v1/user/uploadCoverImage", false, r -> { r.me().coverImageId = image(r); return new Reply(200, "Cover image updated", null); });
        s.route("DELETE", "/v1/instructor/removeProfileImage", false, r -> { r.me().profileImageId = null; return new Reply(200, "Profile image removed", null); });
        s.route("DELETE", "/v1/instructor/removeCoverImage", false, r -> { r.me().coverImageId = null; return new Reply(200, "Cover image removed", null); });
        // ---- settings, account, support ----
        s.route("GET", "/v1/delete/getDeleteReasons", true, r -> srv.rows("deleteReasons", "deleteReasonId=id", "reason=name"));
        s.route("DELETE", "/v1/delete/deleteMemberAccount", false, r -> {
            User u = r.me();
            BackendServer.log("account " + u.email + " deleted; reasons " + r.ba("deleteReasons"));
            u.roles.remove(MEMBER);
            tokens.values().removeIf(x -> x == u);
            if (u.roles.isEmpty()) users.remove(u.id);
            return new Reply(200, "Your account has been deleted", null);
        });
        s.route("GET", "/v1/videoCacheConfig", false, r -> videoSettings(r.me()));
        s.route("POST", "/v1/videoCacheConfig", false, r -> {
            User u = r.me();
            long q = r.bl("videoQualityId", u.videoQualityId);
            boolean known = false;
            for (JsonObject v : list(srv.data, "videoQualities")) known |= i(v, "id") == q;
            if (!known) throw new Fail(400, "Unknown video quality");
            u.videoQualityId = q; u.autoDownload = r.bb("autoDownload"); u.throughWifi = r.bb("throughWifi");
            return videoSettings(u);
        });
        s.route("GET", "/v1/member/getCountriesList", true, r -> o("countries", srv.rows("countries", "id=id", "country_code=code", "country_name=name", "isd_code=isd")));
        s.route("POST", "/v1/zenDesk/createZenDeskTicket", true, r -> {
            JsonObject t = o("ticketId", tickets.size() + 1, "subject", need(r.bs("subject"), "Subject"), "body", need(r.bs("body"), "Message"),
                    "requester", r.user == null ? null : r.user.email);
            tickets.add(t);
            BackendServer.log("support ticket " + t);
            return new Reply(200, "Your ticket #" + tickets.size() + " has been created. We will get back to you soon.", null);
        });
    }

    User byId(int id) { return users.get(id); }

    private User setGoals(Req r, String key) {
        User u = r.me();
        u.goalMappings.clear();
        for (JsonElement e : r.ba(key)) u.goalMappings.add(e.getAsLong());
        return u;
    }

    private JsonObject facebook(Req r, boolean allowCreate) {
        String fbId = need(r.bs("facebookUserProfileId"), "Facebook profile id");
        String email = r.bs("email");
        User u = null;
        for (User x : users.values()) if (fbId.equals(x.fbId)) u = x;
        if (u == null && allowCreate) u = byEmail(email);
        JsonObject out = social(u, email, r, allowCreate);
        byId(out.get("userId").getAsInt()).fbId = fbId;
        return out;
    }

    private Integer image(Req r) {
        int id = r.qi("imageId", -1);
        if (!images.containsKey(id)) throw new Fail(400, "Unknown image");
        return id;
    }

    /** Reads the file part of a multipart/form-data upload. */
    private static Image multipartFile(Req r) {
        String ct = r.header("Content-Type");
        if (ct == null || !ct.contains("boundary=")) throw new Fail(400, "Expected multipart/form-data");
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            if (!head.contains("filename=")) continue;
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String type = "image/jpeg";
            for (String line : head.split("\r\n")) if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            if (type.equals("*/*")) type = "image/jpeg";
            return new Image(content.getBytes(StandardCharsets.ISO_8859_1), type);
        }
        throw new Fail(400, "No file in the upload");
    }

    private JsonObject media(Integer imageId) {
        return imageId == null ? null : o("imageId", imageId, "imagePath", srv.getBaseUrl() + "uploads/" + imageId);
    }

    private List<JsonObject> goalsOf(int typeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list(srv.data, "goals")) if (i(g, "programTypeId") == typeId) out.add(g);
        return out;
    }

    /** Expertise mapping = type*100+level; goal mapping = expertise mapping*100+goal. */
    static int expertiseMapping(int typeId, int levelId) { return typeId * 100 + levelId; }
    static long goalMapping(int typeId, int levelId, int goalId) { return expertiseMapping(typeId, levelId) * 100L + goalId; }

    /** Program types the user chose (from the goal mappings), used for recommendations. */
    static Set<Integer> chosenTypes(User u) {
        Set<Integer> out = new LinkedHashSet<>();
        for (long g : u.goalMappings) out.add((int) (g / 10000));
        return out;
    }

    private JsonObject goalList(User u, int mapping) {
        int typeId = mapping / 100;
        JsonObject type = srv.catalogue.type(typeId);
        JsonArray goals = new JsonArray();
        for (JsonObject g : goalsOf(typeId)) {
            long id = mapping * 100L + i(g, "id");
            goals.add(o("programExpertiseGoalMappingId", id, "goal", s(g, "name"), "selected", u.goalMappings.contains(id)));
        }
        return o("programExpertiseMappingId", mapping, "programType", type == null ? null : s(type, "name"), "goals", goals);
    }

    private JsonObject profile(User u) {
        Set<Integer> chosenMappings = new LinkedHashSet<>();
        for (long g : u.goalMappings) chosenMappings.add((int) (g / 100));
        JsonArray types = new JsonArray(), goalLists = new JsonArray();
        for (JsonObject t : list(srv.data, "programTypes")) {
            JsonArray levels = new JsonArray();
            boolean any = false;
            for (JsonObject l : list(srv.data, "expertiseLevels")) {
                int m = expertiseMapping(i(t, "id"), i(l, "id"));
                any |= chosenMappings.contains(m);
                levels.add(o("programExpertiseMappingId", m, "expertiseLevel", s(l, "name"), "selected", chosenMappings.contains(m)));
            }
            types.add(o("programType", s(t, "name"), "programTypeSelected", any, "expertiseLevels", levels));
        }
        for (int m : chosenMappings) goalLists.add(goalList(u, m));
        JsonObject gender = null;
        for (JsonObject g : list(srv.data, "genders")) if (u.genderId != null && i(g, "id") == u.genderId) gender = o("genderId", i(g, "id"), "genderType", s(g, "name"));
        return o("firstName", u.firstName, "lastName", u.lastName, "email", u.email, "gender", gender, "contactNumber", u.phone,
                "countryCode", u.countryCode, "biography", u.bio, "profileImage", media(u.profileImageId), "coverImage", media(u.coverImageId),
                "programGoalList", goalLists, "selectedProgramsAndExpertiseLevels", types);
    }

    private JsonObject videoSettings(User u) {
        JsonArray q = new JsonArray();
        for (JsonObject v : list(srv.data, "videoQualities"))
            q.add(o("videoQualityId", i(v, "id"), "title", s(v, "title"), "description", s(v, "description"), "userSelected", i(v, "id") == u.videoQualityId));
        return o("autoDownload", u.autoDownload, "throughWifi", u.throughWifi, "videoQualityList", q);
    }
}
