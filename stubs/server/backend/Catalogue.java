// Stands in for the backend's program service: the catalogue (programs, workouts, circuits, exercises,
// media, instructors) from data.json, discover lists with filters, paging and search, program detail,
// trials and subscriptions, my programs, today's workouts, offline-progress sync, feedback and ratings,
// exercise flags, cool-down videos and challenges.
package backend;

import static backend.BackendServer.*;
import backend.Accounts.User;
import backend.BackendServer.*;
import com.google.gson.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;

/**
 * Serves catalogue routes from the JSON tree in srv.data, indexing programs and exercises by id
 * once at construction before register adds every handler. Per-user state lives in memory only:
 * each User's Sub map and this class's challenges map. Completions recorded by videoCacheSync
 * drive progress, today's workout, completion dates and challenge counts alike. Trials reach only
 * the first trialWorkouts workouts (at least one), and mayOpen applies that gate before workout or
 * circuit detail is built. Durations are derived: two 30-second exercises (loop 1, no voice-over)
 * repeated 3 times with 10 s rest give 60×3+10×2 = 200 s.
 */
final class Catalogue {
    static final long DAY = 24L * 3600 * 1000;

    /** A user's trial or subscription of one program, with the progress recorded for it. */
    static final class Sub {
        final int programId; String status; // "Trial" | "Subscribed"
        long started = System.currentTimeMillis(), expiry; // 0 = no end
        boolean autoRenew; int platformId = 1;
        final Map<Integer, Long> completed = new LinkedHashMap<>(); // workoutScheduleId -> when
        final Map<Integer, Long> feedback = new HashMap<>();
        final List<String> notes = new ArrayList<>(); // discard reasons and flags, as logged
        float rating; long promoCompleted;
        Sub(int programId, String status) { this.programId = programId; this.status = status; }
        String state() { return expiry > 0 && System.currentTimeMillis() > expiry ? "Expired" : status; }
        boolean active() { return !state().equals("Expired"); }
    }

    static final class Challenge { long id; String type; int target; long start, end; }

    private final BackendServer srv;
    private final Map<Integer, JsonObject> programs = new LinkedHashMap<>(), exercises = new HashMap<>();
    private final Map<Integer, List<Challenge>> challenges = new HashMap<>();
    private long nextChallengeId = 1;

    Catalogue(BackendServer srv) {
        this.srv = srv;
        for (JsonObject p : list(srv.data, "programs")) programs.put(i(p, "id"), p);
        for (JsonObject e : list(srv.data, "exercises")) exercises.put(i(e, "id"), e);
        register(srv);
    }

    static String date(long ms) { return ms <= 0 ? null : new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(ms)); }
    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    private JsonObject find(String key, int id) {
        for (JsonObject x : list(srv.data, key)) if (i(x, "id") == id) return x;
        return null;
    }
    JsonObject type(int id) { return find("programTypes", id); }
    JsonObject level(int id) { return find("expertiseLevels", id); }
    JsonObject instructor(int id) { return find("instructors", id); }
    JsonObject program(int id) { if (!programs.containsKey(id)) throw new Fail(404, "Program not found"); return programs.get(id); }
    String typeName(JsonObject p) { return s(type(i(p, "programTypeId")), "name"); }
    String levelName(JsonObject p) { return s(level(i(p, "levelId")), "name"); }
    String durationName(JsonObject p) { return s(find("durations", i(p, "durationId")), "name"); }
    /** programDuration as the app reads it: the program's days, one workout (or rest day) each. */
    String days(JsonObject p) { return String.valueOf(workouts(p).size()); }
    String instructorName(JsonObject p) { JsonObject in = instructor(i(p, "instructorId")); return s(in, "firstName") + " " + s(in, "lastName"); }
    List<JsonObject> workouts(JsonObject p) { return list(p, "workouts"); }

    private JsonArray equipment(JsonObject holder) {
        JsonArray out = new JsonArray();
        for (JsonElement e : holder.getAsJsonArray("equipment")) {
            JsonObject q = find("equipment", e.getAsInt());
            out.add(o("equipmentId", i(q, "id"), "equipmentName", s(q, "name"), "iconUrl", srv.media(s(q, "icon"))));
        }
        return out;
    }

    private int exerciseSeconds(int exerciseId) { JsonObject e = exercises.get(exerciseId); return i(e, "duration") * Math.max(1, i(e, "loop")); }

    private int circuitSeconds(JsonObject c) {
        int one = c.has("voiceOver") ? i(c.getAsJsonObject("voiceOver"), "duration") : 0;
        if (c.has("exercises")) for (JsonElement e : c.getAsJsonArray("exercises")) one += exerciseSeconds(e.getAsInt());
        int rep = Math.max(1, i(c, "repeat"));
        return one * rep + i(c, "restBetweenRepeat") * (rep - 1);
    }

    private int workoutSeconds(JsonObject w) { int t = 0; for (JsonObject c : list(w, "circuits")) t += circuitSeconds(c); return t; }
    private boolean isTrialWorkout(JsonObject p, int index) { return index < Math.max(1, i(p, "trialWorkouts")); }

    /** Next workout to do today for an active trial/subscription (trials only reach their trial workouts), or null. */
    private JsonObject todayWorkout(JsonObject p, Sub sub) {
        if (sub == null || !sub.active()) return null;
        List<JsonObject> ws = workouts(p);
        for (int k = 0; k < ws.size(); k++) {
            if (sub.status.equals("Trial") && !isTrialWorkout(p, k)) return null;
            if (!sub.completed.containsKey(i(ws.get(k), "id"))) return ws.get(k);
        }
        return null;
    }

    private JsonObject summary(JsonObject p, User u) {
        JsonArray offers = srv.billing.offers(p, u);
        return o("programId", i(p, "id"), "programType", typeName(p), "programTitle", s(p, "title"), "programExpertiseLevel", levelName(p),
                "programDuration", days(p), "thumbnailUrl", srv.media(s(p, "thumbnail")), "numberOfCurrentAvailableOffers", offers.size(),
                "discountOffers", o("currentDiscounts", offers), "freeToAccess", bool(p, "free"), "activeSubscriptions", 0);
    }

    private boolean matches(JsonObject p, String search) {
        if (search == null || search.isBlank()) return true;
        String q = search.trim().toLowerCase();
        return s(p, "title").toLowerCase().contains(q) || typeName(p).toLowerCase().contains(q) || instructorName(p).toLowerCase().contains(q);
    }

    /** Applies a filter body {"programType":[{filterId..}], "expertiseLevel":[..], "duration":[..]} to a program. */
    private static boolean filtered(JsonObject p, JsonObject body) {
        String[][] keys = {{"programType", "programTypeId"}, {"expertiseLevel", "levelId"}, {"duration", "durationId"}};
        for (String[] k : keys) {
            if (!body.has(k[0]) || !body.get(k[0]).isJsonArray() || body.getAsJsonArray(k[0]).isEmpty()) continue;
            boolean hit = false;
            for (JsonElement f : body.getAsJsonArray(k[0])) hit |= f.getAsJsonObject().get("filterId").getAsInt() == i(p, k[1]);
            if (!hit) return false;
        }
        return true;
    }

    private Object programPage(Req r, Predicate<JsonObject> which, String search, JsonObject filter) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : programs.values()) if (which.test(p) && matches(p, search) && (filter == null || filtered(p, filter))) all.add(summary(p, r.user));
        return paged(r, "programs", all, 10);
    }

    /** FilterData for the given kinds: programType, expertiseLevel, duration (the keys of the filter body). */
    private JsonObject filters(String... kinds) {
        Map<String, String[]> names = Map.of("programType", new String[] {"Program type", "programTypes"},
                "expertiseLevel", new String[] {"Expertise level", "expertiseLevels"}, "duration", new String[] {"Duration", "durations"});
        JsonArray out = new JsonArray();
        for (String k : kinds) out.add(o("type", k, "filterName", names.get(k)[0], "filters", srv.rows(names.get(k)[1], "filterId=id", "filterName=name")));
        return o("filterData", out);
    }

    private JsonObject instructorJson(JsonObject in) {
        List<String> types = new ArrayList<>();
        int count = 0;
        for (JsonObject p : programs.values()) if (i(p, "instructorId") == i(in, "id")) { count++; if (!types.contains(typeName(p))) types.add(typeName(p)); }
        return o("userId", i(in, "id"), "firstName", s(in, "firstName"), "lastName", s(in, "lastName"), "profileImageUrl", srv.media(s(in, "image")),
                "programTypes", types, "instructorExperience", experience(in, "experience"), "programCount", count,
                "certificateCount", in.getAsJsonArray("certificates").size(), "averageRating", "0");
    }

    private static JsonArray experience(JsonObject in, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject x : list(in, key)) out.add(o("programType", s(x, "programType"), "numberOfYears", s(x, "years")));
        return out;
    }

    private JsonObject workoutJson(JsonObject p, JsonObject w, int index, Sub sub, JsonObject today) {
        Long done = sub == null ? null : sub.completed.get(i(w, "id"));
        return o("workoutScheduleId", i(w, "id"), "workoutId", i(w, "id"), "workoutThumbnail", srv.media(s(w, "thumbnail")),
                "displayTitle", s(w, "title"), "workoutTitle", s(w, "title"), "duration", workoutSeconds(w), "totalCircuits", list(w, "circuits").size(),
                "workoutCompletedOn", done == null ? null : date(done), "workoutCompletionDate", done == null ? 0 : done, "workoutCompleted", done != null,
                "order", index + 1, "restDay", bool(w, "rest"), "restActivity", bool(w, "rest"), "todayWorkout", today == w,
                "trial", isTrialWorkout(p, index), "previousWorkoutCompletionDate", 0);
    }

    private JsonObject detail(JsonObject p, User u) {
        Sub sub = u == null ? null : u.subs.get(i(p, "id"));
        JsonObject in = instructor(i(p, "instructorId")), today = todayWorkout(p, sub);
        List<JsonObject> ws = workouts(p);
        JsonArray wj = new JsonArray();
        for (int k = 0; k < ws.size(); k++) wj.add(workoutJson(p, ws.get(k), k, sub, today));
        int done = sub == null ? 0 : sub.completed.size(), trialCount = Math.min(ws.size(), Math.max(1, i(p, "trialWorkouts")));
        boolean trialDone = sub != null && ws.subList(0, trialCount).stream().allMatch(w -> sub.completed.containsKey(i(w, "id")));
        String state = sub == null ? null : sub.state();
        String lastOrder = srv.billing.lastOrderStatus(u, i(p, "id"));
        return o("programId", i(p, "id"), "programPromoVideoUrl", srv.media(s(p, "promoVideo")), "programPromoVideoId", String.valueOf(i(p, "id")),
                "programThumbnail", srv.media(s(p, "thumbnail")), "programTitle", s(p, "title"), "shortDescription", s(p, "short"),
                "programDescription", s(p, "description"), "instructorFirstName", s(in, "firstName"), "instructorLastName", s(in, "lastName"),
                "instructorProfileImageUrl", srv.media(s(in, "image")), "instructorId", i(in, "id"),
                "formattedProgramPrice", money(p.get("price").getAsDouble()), "programPrice", p.get("price").getAsDouble(),
                "completedWorkouts", done, "subscriptionValidity", sub != null && sub.expiry > 0 ? "Valid till " + date(sub.expiry) : null,
                "equipments", equipment(p), "programLevel", levelName(p), "programType", typeName(p), "programDuration", days(p),
                "noOfWorkouts", String.valueOf(ws.size()), "progressPercent", ws.isEmpty() ? 0 : done * 100 / ws.size(), "progress", done + "/" + ws.size(),
                "workouts", wj, "programSubscribed", "Subscribed".equals(state), "programAutoSubscribed", sub != null && sub.autoRenew,
                "isOrderUnderProcessing", false, "isARBUnderProcessing", false, "discountOffers", o("currentDiscounts", srv.billing.offers(p, u)),
                "isUserBlocked", false, "isSubscriptionRestricted", false, "orderStatus", lastOrder == null ? "" : lastOrder, "arbStatusMessage", "",
                "subscribedViaPlatform", sub == null ? null : platform(sub.platformId), "subscriptionExpiry", sub == null ? 0 : sub.expiry,
                "subscriptionStatus", state, "programCompletionDate", sub != null && !ws.isEmpty() && done == ws.size() ? sub.completed.values().stream().max(Long::compare).get() : 0,
                "trialCompleted", trialDone, "associatedPackages", new JsonArray(), "programSubscribedThroughPackage", false,
                "subscribedDate", sub == null ? 0 : sub.started, "freeToAccess", bool(p, "free"));
    }

    static JsonObject platform(int id) { return o("platformTypeId", id, "platform", id == 1 ? "Android" : id == 2 ? "iOS" : "Web"); }

    private JsonObject myProgram(JsonObject p, Sub sub, User u) {
        int n = workouts(p).size(), done = sub.completed.size();
        long completedAt = n > 0 && done == n ? sub.completed.values().stream().max(Long::compare).get() : 0;
        int offers = srv.billing.offers(p, u).size();
        return o("programId", i(p, "id"), "programType", typeName(p), "programThumbnail", srv.media(s(p, "thumbnail")), "title", s(p, "title"),
                "programExpertiseLevel", levelName(p), "duration", durationName(p), "progress", done + "/" + n, "progressPercent", n == 0 ? 0 : done * 100 / n,
                "subscriptionStatus", sub.state(), "startDate", date(sub.started), "startDateTimeStamp", sub.started, "subscribedDate", sub.started,
                "completedDate", completedAt, "isOrderUnderProcessing", false, "orderStatus", srv.billing.lastOrderStatus(u, i(p, "id")),
                "numberOfCurrentAvailableOffers", offers, "isToday", todayWorkout(p, sub) != null, "availableOnOffline", false, "freeToAccess", bool(p, "free"));
    }

    private JsonObject exerciseJson(JsonObject c, int exerciseId, int order) {
        JsonObject e = exercises.get(exerciseId);
        if (e == null) throw new Fail(500, "Exercise " + exerciseId + " missing from data.json");
        String url = srv.media(s(e, "video"));
        JsonArray standards = new JsonArray();
        for (JsonObject q : list(srv.data, "videoQualities"))
            standards.add(o("quality", s(q, "title"), "type", "mp4", "url", url, "size", 36, "videoQualityId", i(q, "id")));
        JsonObject help = !e.has("helpVideo") ? null : o("title", s(e, "title") + " (how to)", "description", s(e, "description"),
                "parsedUrl", srv.media(s(e, "helpVideo")), "url", srv.media(s(e, "helpVideo")), "duration", i(e, "duration"), "thumbnailUrl", srv.media(s(e, "thumbnail")));
        return o("order", order, "exerciseId", exerciseId, "title", s(e, "title"), "description", s(e, "description"), "thumbnailUrl", srv.media(s(e, "thumbnail")),
                "duration", i(e, "duration"), "url", url, "parsedUrl", url, "loopCount", Math.max(1, i(e, "loop")), "restDuration", 0,
                "isTransition", false, "isRestVideo", false, "isIntro", false, "isPromo", false, "containsHelpVideo", help != null, "isThisHelpExercise", false,
                "scheduleId", i(c, "id") * 100 + order, "circuitAndVoiceOverMappingId", 0, "audio", false, "playType", s(e, "playType"),
                "setsCount", i(e, "sets"), "repsCount", i(e, "reps"), "equipments", equipment(e), "videoStandards", standards, "supportingVideoMappingModel", help);
    }

    /** Finds the circuit and its program; null if unknown. */
    private JsonObject[] circuit(int circuitId) {
        for (JsonObject p : programs.values()) for (JsonObject w : workouts(p)) for (JsonObject c : list(w, "circuits"))
            if (i(c, "id") == circuitId) return new JsonObject[] {p, w, c};
        return null;
    }

    private JsonObject[] workout(int workoutId) {
        for (JsonObject p : programs.values()) { List<JsonObject> ws = workouts(p); for (int k = 0; k < ws.size(); k++) if (i(ws.get(k), "id") == workoutId) return new JsonObject[] {p, ws.get(k), o("index", k)}; }
        throw new Fail(404, "Workout not found");
    }

    /**
     * Paid content is for subscribers; trial workouts for anyone who started the trial or bought it, and for a
     * signed-in member who has not started the program yet (the app starts the trial as it opens the first trial
     * workout, in parallel); free programs for all.
     */
    private void mayOpen(User u, JsonObject p, int index) {
        if (bool(p, "free")) return;
        Sub sub = u == null ? null : u.subs.get(i(p, "id"));
        if (sub != null && sub.active() && (sub.status.equals("Subscribed") || isTrialWorkout(p, index))) return;
        if (u != null && sub == null && isTrialWorkout(p, index)) return;
        if (u == null) throw new Fail(401, "Please login");
        throw new Fail(403, "Subscribe to this program to open this workout");
    }

    private Sub sub(User u, int programId) { if (!u.subs.containsKey(programId)) throw new Fail(404, "You have not started this program"); return u.subs.get(programId); }

    private JsonObject challengeJson(User u, Challenge c) {
        int done = 0;
        Set<String> days = new HashSet<>();
        for (Sub s : u.subs.values()) for (long t : s.completed.values()) if (t >= c.start && t < c.end) { done++; days.add(date(t)); }
        boolean expired = System.currentTimeMillis() >= c.end;
        int remaining = Math.max(0, c.target - done);
        float pct = c.target == 0 ? 100f : Math.min(100f, Math.round(done * 1000f / c.target) / 10f);
        return o("challengeId", c.id, "challengeWorkouts", c.target, "remainingWorkouts", remaining, "percentage", pct,
                "status", remaining == 0 ? "Completed" : expired ? "Expired" : "Active", "completedDays", days.size(), "expired", expired);
    }

    void record(User u, String what) { BackendServer.log("user " + u.id + ": " + what); }

    private void register(BackendServer s) {
        s.route("GET", "/fw/v2/member/programs/trending", true, r -> {
            List<Long> durations = r.qlist("durationIdList");
            boolean featured = r.qb("isFeatured");
            return programPage(r, p -> bool(p, "trending") && (!featured || bool(p, "featured")) && (durations.isEmpty() || durations.contains((long) i(p, "durationId"))), r.q("search"), null);
        });
        s.route("PUT", "/v1/member/program/trending", true, r -> programPage(r, p -> bool(p, "trending"), r.q("search"), r.b()));
        s.route("PUT", "/v1/member/program/recommended", true, r -> {
            var chosen = r.user == null ? Set.<Integer>of() : Accounts.chosenTypes(r.user);
            return programPage(r, p -> bool(p, "recommended") || chosen.contains(i(p, "programTypeId")), r.q("search"), r.b());
        });
        s.route("PUT", "/v1/member/program/all", true, r -> programPage(r, p -> true, r.q("search"), r.b()));
        s.route("PUT", "/v1/member/program/getProgramsByType", true, r -> {
            int t = r.qi("programTypeId", -1);
            return programPage(r, p -> i(p, "programTypeId") == t, r.q("search"), r.b());
        });
        s.route("GET", "/fw/v2/member/program/featured/all", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : list(srv.data, "programTypes")) {
                JsonArray ps = new JsonArray();
                for (JsonObject p : programs.values()) if (i(p, "programTypeId") == i(t, "id")) ps.add(summary(p, r.user));
                if (!ps.isEmpty()) out.add(o("programTypeId", i(t, "id"), "programTypeName", s(t, "name"), "programsCount", ps.size(), "programs", ps));
            }
            return out;
        });
        s.route("GET", "/v1/member/program/all/filter", true, r -> filters("programType", "expertiseLevel", "duration"));
        s.route("GET", "/v1/member/program/trending/filter", true, r -> filters("duration"));
        s.route("GET", "/v1/member/program/recommended/filter", true, r -> filters("programType", "expertiseLevel", "duration"));
        s.route("GET", "/v1/member/program/programsbyTypeFilter", true, r -> filters("expertiseLevel", "duration"));
        s.route("GET", "/v1/member/instructorFilter", true, r -> filters("programType"));
        s.route("GET", "/fw/v2/member/instructors", true, r -> {
            boolean featured = r.qb("isFeatured");
            List<Long> types = r.qlist("programTypeIds");
            String q = r.q("search", "").trim().toLowerCase();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject in : list(srv.data, "instructors")) {
                boolean teaches = types.isEmpty();
                for (JsonObject p : programs.values()) teaches |= i(p, "instructorId") == i(in, "id") && types.contains((long) i(p, "programTypeId"));
                String name = (s(in, "firstName") + " " + s(in, "lastName")).toLowerCase();
                if ((!featured || bool(in, "featured")) && teaches && name.contains(q)) all.add(instructorJson(in));
            }
            return paged(r, "instructors", all, 10);
        });
        s.route("GET", "/fw/v2/member/instructor", true, r -> {
            JsonObject in = instructor(r.qi("userId", -1));
            if (in == null) throw new Fail(404, "Instructor not found");
            JsonArray certs = new JsonArray(), links = new JsonArray(), awards = new JsonArray(), external = new JsonArray();
            for (JsonObject c : list(in, "certificates"))
                certs.add(o("certificateTitle", s(c, "title"), "academyName", s(c, "academy"), "issuedDate", s(c, "issued"), "certificateImage", o("imageId", 0, "imagePath", srv.media("image.png"))));
            for (JsonObject l : list(in, "socialLinks")) links.add(o("link", s(l, "link"), "imageUrl", srv.media(s(l, "icon"))));
            for (JsonObject a : list(in, "awards"))
                awards.add(o("awardsId", i(a, "id"), "awardsTitle", s(a, "title"), "organizationRecognized", s(a, "organization"), "externalSiteLink", s(a, "link"),
                        "issuedDate", s(a, "issued"), "awardImage", o("imageId", 0, "imagePath", srv.media("image.png"))));
            for (JsonObject l : list(in, "externalLinks"))
                external.add(o("linkId", i(l, "id"), "name", s(l, "name"), "link", s(l, "link"), "imageId", 0, "imageUrl", srv.media(s(l, "icon"))));
            return o("userId", i(in, "id"), "firstName", s(in, "firstName"), "lastName", s(in, "lastName"), "biography", s(in, "bio"),
                    "promoUrl", srv.media(s(in, "promoVideo")), "promoThumbnailUrl", srv.media(s(in, "image")), "active", true,
                    "profileImage", o("imageId", 0, "imagePath", srv.media(s(in, "image"))), "coverImage", o("imageId", 0, "imagePath", srv.media(s(in, "cover"))),
                    "socialLinks", links, "instructorExperience", experience(in, "experience"), "otherExpertise", experience(in, "otherExpertise"),
                    "certification", certs, "awards", awards, "externalLinks", external);
        });
        s.route("GET", "/fw/v2/member/instructor/program/all", true, r -> {
            int id = r.qi("userId", -1);
            if (instructor(id) == null) throw new Fail(404, "Instructor not found");
            List<JsonObject> all = new ArrayList<>();
            boolean subscribed = false;
            for (JsonObject p : programs.values()) {
                if (i(p, "instructorId") != id) continue;
                subscribed |= r.user != null && r.user.subs.containsKey(i(p, "id"));
                all.add(o("programId", i(p, "id"), "thumbnailUrl", srv.media(s(p, "thumbnail")), "title", s(p, "title"), "duration", durationName(p),
                        "expertiseLevel", levelName(p), "programPrice", p.get("price").getAsDouble(), "formattedProgramPrice", money(p.get("price").getAsDouble()),
                        "imageId", 0, "numberOfCurrentAvailableOffers", srv.billing.offers(p, r.user).size(), "freeToAccess", bool(p, "free"), "createdDate", 0));
            }
            Object out = paged(r, "instructorPrograms", all, 100);
            if (out instanceof JsonObject) for (var kv : o("freeToAccess", false, "isSubscribed", subscribed, "totalProgramsCount", all.size()).entrySet()) ((JsonObject) out).add(kv.getKey(), kv.getValue());
            return out;
        });
        s.route("GET", "/fw/v2/member/program", true, r -> detail(program(r.qi("programId", -1)), r.user));
        s.route("GET", "/v1/member/program/getWorkoutDetails", false, r -> {
            JsonObject[] pw = workout(r.qi("workoutId", r.qi("workoutScheduleId", -1)));
            mayOpen(r.user, pw[0], i(pw[2], "index"));
            JsonArray cs = new JsonArray();
            List<JsonObject> circuits = list(pw[1], "circuits");
            for (int k = 0; k < circuits.size(); k++) {
                JsonObject c = circuits.get(k);
                JsonArray thumbs = new JsonArray();
                int count = c.has("exercises") ? c.getAsJsonArray("exercises").size() : 1;
                if (c.has("exercises")) for (JsonElement e : c.getAsJsonArray("exercises")) thumbs.add(srv.media(s(exercises.get(e.getAsInt()), "thumbnail")));
                cs.add(o("circuitScheduleId", i(c, "id"), "circuitId", i(c, "id"), "circuitTitle", s(c, "title"), "order", k + 1, "repeat", Math.max(1, i(c, "repeat")),
                        "restBetweenRepeat", i(c, "restBetweenRepeat"), "duration", circuitSeconds(c), "exerciseCount", count, "exerciseThumbnails", thumbs,
                        "restCircuit", false, "videoProcessingPending", false));
            }
            JsonObject w = pw[1];
            return o("workoutId", i(w, "id"), "workoutScheduleId", i(w, "id"), "workoutName", s(w, "title"), "displayTitle", s(w, "title"),
                    "workoutThumbnail", srv.media(s(w, "thumbnail")), "workoutDuration", workoutSeconds(w), "circuitCount", circuits.size(),
                    "circuitSchedules", cs, "videoProcessingPending", false);
        });
        s.route("GET", "/fw/v2/circuit/detail", true, r -> {
            JsonObject[] pwc = circuit(r.qi("circuitId", -1));
            if (pwc == null) throw new Fail(404, "Circuit not found");
            mayOpen(r.user, pwc[0], workouts(pwc[0]).indexOf(pwc[1]));
            JsonObject c = pwc[2];
            JsonArray ex = new JsonArray(), audio = new JsonArray();
            if (c.has("exercises")) { int k = 0; for (JsonElement e : c.getAsJsonArray("exercises")) ex.add(exerciseJson(c, e.getAsInt(), ++k)); }
            JsonObject vo = c.has("voiceOver") ? c.getAsJsonObject("voiceOver") : null;
            if (vo != null) audio.add(o("audioId", i(vo, "id"), "voiceOverId", i(vo, "id"), "circuitAndVoiceOverMappingId", i(c, "id") * 100 + 1,
                    "filePath", srv.media(s(vo, "file")), "title", s(vo, "title"), "duration", i(vo, "duration")));
            return o("circuitId", i(c, "id"), "title", s(c, "title"), "instructorId", i(pwc[0], "instructorId"), "duration", circuitSeconds(c),
                    "exerciseCount", vo != null ? 1 : ex.size(), "exerciseSchedules", ex, "audioResponseViews", audio, "audio", vo != null);
        });
        s.route("POST", "/v1/member/subscribeProgramInTrialMode", false, r -> {
            User u = r.me();
            JsonObject p = program(r.qi("programId", -1));
            Sub old = u.subs.get(i(p, "id"));
            if (old != null && old.status.equals("Subscribed") && old.active()) throw new Fail(409, "You are already subscribed to this program");
            if (old != null) throw new Fail(409, "You have already used the free trial of this program");
            Sub sub = new Sub(i(p, "id"), bool(p, "free") ? "Subscribed" : "Trial");
            if (!bool(p, "free")) sub.expiry = sub.started + 7 * DAY;
            sub.platformId = r.qi("platformId", 1);
            u.subs.put(sub.programId, sub);
            record(u, "started " + sub.status + " of program " + sub.programId);
            return new Reply(200, bool(p, "free") ? "Program added to My Programs" : "Your free trial has started", null);
        });
        s.route("GET", "/v1/member/program/myPrograms", false, r -> {
            User u = r.me();
            String want = r.q("subscriptionStatus", "Paid");
            String status = want.equalsIgnoreCase("Paid") ? "Subscribed" : want;
            List<JsonObject> all = new ArrayList<>();
            for (Sub sub : u.subs.values()) {
                JsonObject p = program(sub.programId);
                if (sub.state().equalsIgnoreCase(status) && matches(p, r.q("searchName"))) all.add(myProgram(p, sub, u));
            }
            return paged(r, "programs", all, 10);
        });
        s.route("GET", "/v1/member/program/todaysPrograms", false, r -> {
            JsonArray out = new JsonArray();
            for (Sub sub : r.me().subs.values()) if (todayWorkout(program(sub.programId), sub) != null) out.add(myProgram(program(sub.programId), sub, r.user));
            return out.isEmpty() ? NO_CONTENT : out;
        });
        s.route("PUT", "/v1/member/program/resetProgramCompletion", false, r -> {
            Sub sub = sub(r.me(), r.qi("programId", -1));
            if (!workouts(program(sub.programId)).isEmpty() && sub.completed.size() == workouts(program(sub.programId)).size()) {
                sub.completed.clear();
                return new Reply(200, "Program restarted", null);
            }
            return new Reply(200, "Program in progress", null);
        });
        s.route("GET", "/v1/member/getSubscribedProgramsList", false, r -> {
            JsonArray out = new JsonArray();
            for (Sub sub : r.me().subs.values()) {
                if (!sub.active()) continue;
                JsonObject p = program(sub.programId);
                out.add(o("subscriptionType", "Program", "programId", sub.programId, "programName", s(p, "title"), "programLevel", levelName(p),
                        "programDuration", i(p, "durationId"), "programCount", 1, "sessionCount", workouts(p).size(), "subscribedDate", date(sub.started),
                        "programThumbnail", srv.media(s(p, "thumbnail")), "subscriptionOn", sub.autoRenew, "platformType", platform(sub.platformId)));
            }
            JsonArray packages = new JsonArray();
            srv.billing.listPackages(r.me(), out, packages);
            return o("subscribedPrograms", out, "packages", packages);
        });
        s.route("POST", "/v1/member/program/videoCacheSync", false, r -> {
            User u = r.me();
            int n = 0;
            for (JsonElement pe : r.ba("programs")) {
                JsonObject pd = pe.getAsJsonObject();
                Sub sub = u.subs.get(i(pd, "programId"));
                if (sub == null) { record(u, "sync for program " + i(pd, "programId") + " ignored: not started"); continue; }
                if (pd.has("programRating") && pd.get("programRating").getAsFloat() > 0) sub.rating = pd.get("programRating").getAsFloat();
                if (bool(pd, "promoCompletionStatus")) sub.promoCompleted = pd.has("promoCompletionDateInMillis") ? pd.get("promoCompletionDateInMillis").getAsLong() : System.currentTimeMillis();
                for (JsonObject ws : list(pd, "workoutSchedules")) {
                    int id = i(ws, "workoutScheduleId");
                    long when = ws.has("workoutCompletionDateInMillis") && ws.get("workoutCompletionDateInMillis").getAsLong() > 0 ? ws.get("workoutCompletionDateInMillis").getAsLong() : System.currentTimeMillis();
                    if (bool(ws, "workoutCompleted") && !sub.completed.containsKey(id)) { sub.completed.put(id, when); n++; }
                    if (i(ws, "workoutFeedbackTypeId") > 0) sub.feedback.put(id, ws.get("workoutFeedbackTypeId").getAsLong());
                    for (JsonObject d : list(ws, "discardReasons")) sub.notes.add("workout " + id + " discarded: " + d);
                    for (JsonObject ex : list(ws, "videoCacheExerciseModels")) {
                        if (i(ex, "flagReasonId") > 0) sub.notes.add("exercise " + i(ex, "exerciseScheduleId") + " flagged: reason " + i(ex, "flagReasonId"));
                    }
                }
            }
            record(u, "synced, " + n + " workouts newly completed");
            return new Reply(200, "Progress synced", null);
        });
        s.route("GET", "/v1/member/program/exerciseFlaggingReasons", true, r -> o("reasons", srv.rows("flagReasons", "feedbackId=id", "feedbackReason=name")));
        s.route("POST", "/v1/member/program/flagExercise", false, r -> {
            if (!exercises.containsKey(r.qi("exerciseId", -1)) || find("flagReasons", r.qi("reasonId", -1)) == null) throw new Fail(400, "Unknown exercise or reason");
            record(r.me(), "flagged exercise " + r.q("exerciseId") + " reason " + r.q("reasonId"));
            return new Reply(200, "Thank you, the exercise has been reported", null);
        });
        s.route("GET", "/v1/member/feedback/getFeedBackTypes", true, r -> o("feedback", srv.rows("feedbackTypes", "feedbackTypeId=id", "feedbackType=name")));
        s.route("GET", "/v1/member/feedback/getDiscardReasons", true, r -> o("discardReasons", srv.rows("discardReasons", "discardFeedbackId=id", "discardReason=name")));
        s.route("POST", "/v1/member/feedback/saveWorkoutFeedback", false, r -> {
            sub(r.me(), r.qi("programId", -1)).feedback.put(r.qi("workoutScheduleId", -1), r.ql("feedbackTypeId", 0));
            return new Reply(200, "Thank you for your feedback", null);
        });
        s.route("PUT", "/v1/member/feedback/saveProgramRating", false, r -> {
            float rating = Float.parseFloat(r.q("rating", "0"));
            if (rating < 0 || rating > 5) throw new Fail(400, "Rating must be between 0 and 5");
            sub(r.me(), r.qi("programId", -1)).rating = rating;
            return new Reply(200, "Thank you for rating this program", null);
        });
        s.route("POST", "/v1/member/feedback/saveWorkoutDiscardReason", false, r -> {
            Sub sub = sub(r.me(), (int) r.bl("programId", -1));
            sub.notes.add("workout " + r.bl("workoutScheduleId", -1) + " discarded: " + r.ba("discardReasons"));
            return new Reply(200, "Thank you for your feedback", null);
        });
        s.route("GET", "/v1/exercise/getRestDuration", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list(srv.data, "coolDownVideos")) {
                int t = i(c, "restTime");
                JsonObject vm = o("videoManagementId", i(c, "id"), "uploadStatus", "Completed", "title", s(c, "title"), "description", s(c, "title"),
                        "url", srv.media(s(c, "video")), "s3Url", srv.media(s(c, "video")), "duration", t, "thumbnail", o("imageId", 0, "imagePath", srv.media(s(c, "thumbnail"))));
                out.add(o("workoutRestVideoId", i(c, "id"), "restTime", t, "restDuration", String.format("%02d:%02d", t / 60, t % 60), "videoManagement", vm));
            }
            return out;
        });
        // ---- challenges ----
        s.route("GET", "/v1/challenge/challengeStatus", false, r -> {
            User u = r.me();
            Challenge last = null;
            for (Challenge c : challenges.getOrDefault(u.id, List.of())) if (c.type.equalsIgnoreCase(r.q("challengeType", ""))) last = c;
            return last == null ? NO_CONTENT : challengeJson(u, last);
        });
        s.route("POST", "/v1/challenge/createChallenge", false, r -> {
            User u = r.me();
            String type = r.q("challengeType", "").toLowerCase();
            if (!type.equals("weekly") && !type.equals("monthly")) throw new Fail(400, "challengeType must be weekly or monthly");
            int n = r.qi("numberOfWorkouts", 0);
            if (n < 1) throw new Fail(400, "Choose at least one workout");
            Challenge c = new Challenge();
            c.id = nextChallengeId++; c.type = type; c.target = n; c.start = System.currentTimeMillis();
            c.end = c.start + (type.equals("weekly") ? 7 : 30) * DAY;
            challenges.computeIfAbsent(u.id, k -> new ArrayList<>()).add(c);
            return challengeJson(u, c);
        });
        s.route("PUT", "/v1/challenge/updateChallengeWorkouts", false, r -> {
            User u = r.me();
            for (Challenge c : challenges.getOrDefault(u.id, List.of())) if (c.id == r.ql("challengeId", -1)) {
                int n = r.qi("numberOfWorkouts", 0);
                if (n < 1) throw new Fail(400, "Choose at least one workout");
                c.target = n;
                return challengeJson(u, c);
            }
            throw new Fail(404, "Challenge not found");
        });
    }
}
