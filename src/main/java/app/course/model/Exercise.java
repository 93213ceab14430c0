/*
 * Models one video item of a workout as a record that Gson maps, data binding observes and Java
 * serialization can write, with equality by value. Three ways of building one all end in the plain
 * constructor: direct calls, a mask constructor that swaps chosen arguments for defaults, and
 * copy, which takes each field from a source exercise or from its own arguments according to a
 * bit. The plain constructor rejects a null thumbnailUrl, url or trainerName and then stores every
 * reference as given. equals, hashCode and toString each walk the same 33 fields in the
 * constructor's order, so a new field has to be added to all of them and to both mask routes to
 * keep them consistent.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseObservable lets data-binding code observe instances. Serializable lets a whole exercise be
 * written with Java serialization, which succeeds only if every referenced type, such as
 * Equipment, WorkoutRestVideo, SupportingVideo and AudioResponseView, can be serialized too.
 */
public final class Exercise extends androidx.databinding.BaseObservable implements Serializable {
    /**
     * Final, so it is fixed at construction; the mask constructor never replaces it, and copy can
     * give a new instance a different value.
     */
    @SerializedName("order")
    public final int order;
    /**
     * Boxed and nullable; equals treats two nulls as equal, and hashCode counts a null as 0.
     */
    @SerializedName("exerciseId")
    public Integer exerciseId;
    @SerializedName("title")
    public String title;
    /**
     * Must be non-null when a constructor runs, and the check reports it as exerciseThumbnail. The
     * mask constructor has no default for it, so a null here throws even when other defaults
     * apply.
     */
    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;
    /**
     * Read from the JSON key duration, although the field is named exerciseDuration.
     */
    @SerializedName("duration")
    public int exerciseDuration;
    /**
     * Nullable and untouched by the mask constructor; toString prints it under the label
     * exerciseVideoUrl.
     */
    @SerializedName("parsedUrl")
    public String parsedUrl;
    /**
     * Must be non-null, and the check reports it as exerciseVideoId. Mask bit 0x40 puts an empty
     * string in its place, which passes that check.
     */
    @SerializedName("url")
    public String url;
    /**
     * Boxed and nullable. The mask constructor never tests bit 0x80, so this value always passes
     * through it unchanged.
     */
    @SerializedName("loopCount")
    public Integer loopCount;
    /**
     * toString prints it as restTime. Bit 0x100 is tested only in copy.
     */
    @SerializedName("restDuration")
    public int restDuration;
    @SerializedName("isTransition")
    public boolean isTransition;
    @SerializedName("isRestVideo")
    public boolean isRestVideo;

    public int circuitScheduleId;
    /**
     * Unannotated like its neighbours; mask bit 0x10000000 defaults it to false.
     */
    public boolean isTourVideo;
    /**
     * Separate from the final order field and, unlike it, can be reassigned after construction.
     * Mask bit 0x20000000 defaults it to -1.
     */
    public int dummyOrder;

    /**
     * The reference is final, but the list is stored exactly as passed, so whoever holds the same
     * list shares its contents. The mask default is a new empty ArrayList for each instance.
     */
    @SerializedName("equipments")
    public final List<Equipment> equipments;
    /**
     * Mask bit 0x1000 puts a newly built WorkoutRestVideo here instead of null, so each exercise
     * built with that default gets its own object.
     */
    @SerializedName("workoutRestVideo")
    public final WorkoutRestVideo workoutRestVideo;
    /**
     * equals compares this list element by element through List.equals, so order and element
     * equality both count.
     */
    @SerializedName("videoStandards")
    public final List<VideoStandards> videoStandards;
    /**
     * Like workoutRestVideo, bit 0x4000 defaults it to a new SupportingVideo rather than null.
     */
    @SerializedName("supportingVideoMappingModel")
    public final SupportingVideo supportingVideoMappingModel;
    @SerializedName("isIntro")
    public boolean isIntro;
    @SerializedName("containsHelpVideo")
    public boolean containsHelpVideo;
    @SerializedName("isThisHelpExercise")
    public boolean isThisHelpExercise;
    @SerializedName("isPromo")
    public boolean isPromo;
    /**
     * toString prints it as exerciseScheduleId. It defaults to 0 under bit 0x80000, while
     * circuitScheduleId defaults to -1.
     */
    @SerializedName("scheduleId")
    public int scheduleId;
    @SerializedName("circuitAndVoiceOverMappingId")
    public int circuitAndVoiceOverMappingId;
    @SerializedName("audio")
    public boolean audio;
    /**
     * The only object field whose mask default is null, so code that reads it after a defaulted
     * construction must allow for null.
     */
    @SerializedName("audioResponseView")
    public AudioResponseView audioResponseView;
    @SerializedName("description")
    public String description;
    @SerializedName("playType")
    public String playType;
    /**
     * setsCount and repsCount both default to 0 under their mask bits, 0x2000000 and 0x4000000.
     */
    @SerializedName("setsCount")
    public int setsCount;
    @SerializedName("repsCount")
    public int repsCount;
    /**
     * Unannotated; mask bit 0x40000000 defaults it to false.
     */
    public boolean isOnlySupportVideo;
    /**
     * Must be non-null when a constructor runs, and the check reports it under its own name. Mask
     * bit 0x80000000 puts an empty string in its place.
     */
    public String trainerName;
    /**
     * This is the 33rd field, one more than the 32 bits in mask, so both the mask constructor and
     * copy take its bit from bit 1 of mask2.
     */
    public boolean isInstructorPromo;

    // Each set bit in mask/mask2 replaces the matching argument with its default value.
    // The videoStandards argument becomes an empty list when its bit is set, else it passes through.
    public Exercise(int order, Integer exerciseId, String title, String thumbnailUrl, int exerciseDuration, String parsedUrl, String url, Integer loopCount, int restDuration, boolean isTransition, boolean isRestVideo, List<Equipment> equipments, WorkoutRestVideo workoutRestVideo, List<VideoStandards> videoStandards, SupportingVideo supportingVideoMappingModel, boolean isIntro, boolean containsHelpVideo, boolean isThisHelpExercise, boolean isPromo, int scheduleId, int circuitAndVoiceOverMappingId, boolean audio, AudioResponseView audioResponseView, String description, String playType, int setsCount, int repsCount, int circuitScheduleId, boolean isTourVideo, int dummyOrder, boolean isOnlySupportVideo, String trainerName, boolean isInstructorPromo, int mask, int mask2) {
        // Bits 0x1 to 0x20, 0x80 and 0x100 are never tested here, so order, exerciseId, title,
        // thumbnailUrl, exerciseDuration, parsedUrl, loopCount and restDuration always pass
        // through. For example, mask 0x8000040 gives an empty url and a circuitScheduleId of -1,
        // with every other argument kept as given.
        this(order, exerciseId, title, thumbnailUrl, exerciseDuration, parsedUrl,
                (mask & 0x40) != 0 ? "" : url,
                loopCount, restDuration,
                (mask & 0x200) != 0 ? false : isTransition,
                (mask & 0x400) != 0 ? false : isRestVideo,
                (mask & 0x800) != 0 ? new ArrayList<Equipment>() : equipments,
                (mask & 0x1000) != 0 ? new WorkoutRestVideo(0, null, null, 7) : workoutRestVideo,
                (mask & 0x2000) != 0 ? new ArrayList<VideoStandards>() : videoStandards,
                (mask & 0x4000) != 0 ? new SupportingVideo(null, null, null, null, 0, null, 63) : supportingVideoMappingModel,
                (mask & 0x8000) != 0 ? false : isIntro,
                (mask & 0x10000) != 0 ? false : containsHelpVideo,
                (mask & 0x20000) != 0 ? false : isThisHelpExercise,
                (mask & 0x40000) != 0 ? false : isPromo,
                (mask & 0x80000) != 0 ? 0 : scheduleId,
                (mask & 0x100000) != 0 ? 0 : circuitAndVoiceOverMappingId,
                (mask & 0x200000) != 0 ? false : audio,
                (mask & 0x400000) != 0 ? null : audioResponseView,
                (mask & 0x800000) != 0 ? "" : description,
                (mask & 0x1000000) != 0 ? "" : playType,
                (mask & 0x2000000) != 0 ? 0 : setsCount,
                (mask & 0x4000000) != 0 ? 0 : repsCount,
                (mask & 0x8000000) != 0 ? -1 : circuitScheduleId,
                (mask & 0x10000000) != 0 ? false : isTourVideo,
                (mask & 0x20000000) != 0 ? -1 : dummyOrder,
                (mask & 0x40000000) != 0 ? false : isOnlySupportVideo,
                (mask & 0x80000000) != 0 ? "" : trainerName,
                (mask2 & 1) != 0 ? false : isInstructorPromo);
    }

    // Each set bit in mask/mask2 takes the value from the source exercise; an unset bit takes
    // the argument.
    public static Exercise copy(Exercise exercise, int order, Integer exerciseId, String title, String thumbnailUrl, int exerciseDuration, String parsedUrl, String url, Integer loopCount, int restDuration, boolean isTransition, boolean isRestVideo, List<Equipment> equipments, WorkoutRestVideo workoutRestVideo, List<VideoStandards> videoStandards, SupportingVideo supportingVideoMappingModel, boolean isIntro, boolean containsHelpVideo, boolean isThisHelpExercise, boolean isPromo, int scheduleId, int circuitAndVoiceOverMappingId, boolean audio, AudioResponseView audioResponseView, String description, String playType, int setsCount, int repsCount, int circuitScheduleId, boolean isTourVideo, int dummyOrder, boolean isOnlySupportVideo, String trainerName, boolean isInstructorPromo, int mask, int mask2) {
        // Example: mask -1, with all 32 bits set, and mask2 1 copy every field of the
        // source.
        int newOrder = (mask & 1) != 0 ? exercise.order : order;
        Integer newExerciseId = (mask & 2) != 0 ? exercise.exerciseId : exerciseId;
        String newTitle = (mask & 4) != 0 ? exercise.title : title;
        String newThumbnailUrl = (mask & 8) != 0 ? exercise.thumbnailUrl : thumbnailUrl;
        int newExerciseDuration = (mask & 0x10) != 0 ? exercise.exerciseDuration : exerciseDuration;
        String newParsedUrl = (mask & 0x20) != 0 ? exercise.parsedUrl : parsedUrl;
        String newUrl = (mask & 0x40) != 0 ? exercise.url : url;
        Integer newLoopCount = (mask & 0x80) != 0 ? exercise.loopCount : loopCount;
        int newRestDuration = (mask & 0x100) != 0 ? exercise.restDuration : restDuration;
        boolean newIsTransition = (mask & 0x200) != 0 ? exercise.isTransition : isTransition;
        boolean newIsRestVideo = (mask & 0x400) != 0 ? exercise.isRestVideo : isRestVideo;
        List<Equipment> newEquipments = (mask & 0x800) != 0 ? exercise.equipments : equipments;
        WorkoutRestVideo newWorkoutRestVideo = (mask & 0x1000) != 0 ? exercise.workoutRestVideo : workoutRestVideo;
        List<VideoStandards> newVideoStandards = (mask & 0x2000) != 0 ? exercise.videoStandards : videoStandards;
        SupportingVideo newSupportingVideo = (mask & 0x4000) != 0 ? exercise.supportingVideoMappingModel : supportingVideoMappingModel;
        boolean newIsIntro = (mask & 0x8000) != 0 ? exercise.isIntro : isIntro;
        boolean newContainsHelpVideo = (mask & 0x10000) != 0 ? exercise.containsHelpVideo : containsHelpVideo;
        boolean newIsThisHelpExercise = (mask & 0x20000) != 0 ? exercise.isThisHelpExercise : isThisHelpExercise;
        boolean newIsPromo = (mask & 0x40000) != 0 ? exercise.isPromo : isPromo;
        int newScheduleId = (mask & 0x80000) != 0 ? exercise.scheduleId : scheduleId;
        int newCircuitAndVoiceOverMappingId = (mask & 0x100000) != 0 ? exercise.circuitAndVoiceOverMappingId : circuitAndVoiceOverMappingId;
        boolean newAudio = (mask & 0x200000) != 0 ? exercise.audio : audio;
        AudioResponseView newAudioResponseView = (mask & 0x400000) != 0 ? exercise.audioResponseView : audioResponseView;
        String newDescription = (mask & 0x800000) != 0 ? exercise.description : description;
        String newPlayType = (mask & 0x1000000) != 0 ? exercise.playType : playType;
        int newSetsCount = (mask & 0x2000000) != 0 ? exercise.setsCount : setsCount;
        int newRepsCount = (mask & 0x4000000) != 0 ? exercise.repsCount : repsCount;
        int newCircuitScheduleId = (mask & 0x8000000) != 0 ? exercise.circuitScheduleId : circuitScheduleId;
        boolean newIsTourVideo = (mask & 0x10000000) != 0 ? exercise.isTourVideo : isTourVideo;
        int newDummyOrder = (mask & 0x20000000) != 0 ? exercise.dummyOrder : dummyOrder;
        boolean newIsOnlySupportVideo = (mask & 0x40000000) != 0 ? exercise.isOnlySupportVideo : isOnlySupportVideo;
        // 0x80000000 is the int sign bit, so it is set exactly when mask is negative.
        String newTrainerName = (mask & 0x80000000) != 0 ? exercise.trainerName : trainerName;
        // Only bit 1 of mask2 is tested, so any higher bits are ignored.
        boolean newIsInstructorPromo = (mask2 & 1) != 0 ? exercise.isInstructorPromo : isInstructorPromo;
        // When mask and mask2 are both 0, nothing above reads the source, so a null source is
        // caught here. When any bit is set, a null source throws at the first field read instead.
        if (exercise == null) {
            throw new NullPointerException();
        }
        // A null thumbnailUrl, url or trainerName, taken from the source or the arguments, throws
        // here.
        // The messages say exerciseThumbnail and exerciseVideoId rather than the field names.
        Intrinsics.checkNotNullParameter(newThumbnailUrl, "exerciseThumbnail");
        Intrinsics.checkNotNullParameter(newUrl, "exerciseVideoId");
        Intrinsics.checkNotNullParameter(newTrainerName, "trainerName");
        // The result is built by the plain constructor, so lists and nested objects taken from the
        // source are the same references, not copies.
        return new Exercise(newOrder, newExerciseId, newTitle, newThumbnailUrl, newExerciseDuration, newParsedUrl, newUrl, newLoopCount, newRestDuration, newIsTransition, newIsRestVideo, newEquipments, newWorkoutRestVideo, newVideoStandards, newSupportingVideo, newIsIntro, newContainsHelpVideo, newIsThisHelpExercise, newIsPromo, newScheduleId, newCircuitAndVoiceOverMappingId, newAudio, newAudioResponseView, newDescription, newPlayType, newSetsCount, newRepsCount, newCircuitScheduleId, newIsTourVideo, newDummyOrder, newIsOnlySupportVideo, newTrainerName, newIsInstructorPromo);
    }

    /**
     * Every route ends here. It checks the three required strings before storing anything, then
     * assigns each argument unchanged, with no defaults or copying. Gson, finding no no-argument
     * constructor and no registered creator, allocates instances without running any constructor,
     * so JSON can still leave these strings null.
     */
    public Exercise(int order, Integer exerciseId, String title, String thumbnailUrl, int exerciseDuration, String parsedUrl, String url, Integer loopCount, int restDuration, boolean isTransition, boolean isRestVideo, List<Equipment> equipments, WorkoutRestVideo workoutRestVideo, List<VideoStandards> videoStandards, SupportingVideo supportingVideoMappingModel, boolean isIntro, boolean containsHelpVideo, boolean isThisHelpExercise, boolean isPromo, int scheduleId, int circuitAndVoiceOverMappingId, boolean audio, AudioResponseView audioResponseView, String description, String playType, int setsCount, int repsCount, int circuitScheduleId, boolean isTourVideo, int dummyOrder, boolean isOnlySupportVideo, String trainerName, boolean isInstructorPromo) {
        super();
        // The checks run in the order thumbnailUrl, url, trainerName, so when several are null the
        // NullPointerException names exerciseThumbnail.
        Intrinsics.checkNotNullParameter(thumbnailUrl, "exerciseThumbnail");
        Intrinsics.checkNotNullParameter(url, "exerciseVideoId");
        Intrinsics.checkNotNullParameter(trainerName, "trainerName");
        this.order = order;
        this.exerciseId = exerciseId;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.exerciseDuration = exerciseDuration;
        this.parsedUrl = parsedUrl;
        this.url = url;
        this.loopCount = loopCount;
        this.restDuration = restDuration;
        this.isTransition = isTransition;
        this.isRestVideo = isRestVideo;
        this.equipments = equipments;
        this.workoutRestVideo = workoutRestVideo;
        this.videoStandards = videoStandards;
        this.supportingVideoMappingModel = supportingVideoMappingModel;
        this.isIntro = isIntro;
        this.containsHelpVideo = containsHelpVideo;
        this.isThisHelpExercise = isThisHelpExercise;
        this.isPromo = isPromo;
        this.scheduleId = scheduleId;
        this.circuitAndVoiceOverMappingId = circuitAndVoiceOverMappingId;
        this.audio = audio;
        this.audioResponseView = audioResponseView;
        this.description = description;
        this.playType = playType;
        this.setsCount = setsCount;
        this.repsCount = repsCount;
        this.circuitScheduleId = circuitScheduleId;
        this.isTourVideo = isTourVideo;
        this.dummyOrder = dummyOrder;
        this.isOnlySupportVideo = isOnlySupportVideo;
        this.trainerName = trainerName;
        this.isInstructorPromo = isInstructorPromo;
    }

    /**
     * Compares all 33 fields. Primitives use ==. References go through Intrinsics.areEqual, which
     * treats two nulls as equal and otherwise calls equals, so lists match element by element and
     * boxed ids match by value.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Exercise) {
                Exercise exercise = (Exercise) obj;
                // Most fields are public and mutable. Two exercises that are equal now can stop
                // being equal after either one changes, and an exercise changed while used as a
                // hash key is no longer found under that key.
                if (this.order == exercise.order && Intrinsics.areEqual(this.exerciseId, exercise.exerciseId) && Intrinsics.areEqual(this.title, exercise.title) && Intrinsics.areEqual(this.thumbnailUrl, exercise.thumbnailUrl) && this.exerciseDuration == exercise.exerciseDuration && Intrinsics.areEqual(this.parsedUrl, exercise.parsedUrl) && Intrinsics.areEqual(this.url, exercise.url) && Intrinsics.areEqual(this.loopCount, exercise.loopCount) && this.restDuration == exercise.restDuration && this.isTransition == exercise.isTransition && this.isRestVideo == exercise.isRestVideo && Intrinsics.areEqual(this.equipments, exercise.equipments) && Intrinsics.areEqual(this.workoutRestVideo, exercise.workoutRestVideo) && Intrinsics.areEqual(this.videoStandards, exercise.videoStandards) && Intrinsics.areEqual(this.supportingVideoMappingModel, exercise.supportingVideoMappingModel) && this.isIntro == exercise.isIntro && this.containsHelpVideo == exercise.containsHelpVideo && this.isThisHelpExercise == exercise.isThisHelpExercise && this.isPromo == exercise.isPromo && this.scheduleId == exercise.scheduleId && this.circuitAndVoiceOverMappingId == exercise.circuitAndVoiceOverMappingId && this.audio == exercise.audio && Intrinsics.areEqual(this.audioResponseView, exercise.audioResponseView) && Intrinsics.areEqual(this.description, exercise.description) && Intrinsics.areEqual(this.playType, exercise.playType) && this.setsCount == exercise.setsCount && this.repsCount == exercise.repsCount && this.circuitScheduleId == exercise.circuitScheduleId && this.isTourVideo == exercise.isTourVideo && this.dummyOrder == exercise.dummyOrder && this.isOnlySupportVideo == exercise.isOnlySupportVideo && Intrinsics.areEqual(this.trainerName, exercise.trainerName) && this.isInstructorPromo == exercise.isInstructorPromo) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step and letting int
     * arithmetic wrap, so the result can be negative. A null reference adds 0, and a boolean adds
     * 1 or 0.
     */
    public int hashCode() {
        int result = this.order * 31;
        result = (result + (this.exerciseId != null ? this.exerciseId.hashCode() : 0)) * 31;
        result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
        // Some statements fold two or more fields at once; here the thumbnailUrl hash is
        // multiplied by 31 and then exerciseDuration is added.
        result = ((result + (this.thumbnailUrl != null ? this.thumbnailUrl.hashCode() : 0)) * 31 + this.exerciseDuration) * 31;
        result = (result + (this.parsedUrl != null ? this.parsedUrl.hashCode() : 0)) * 31;
        result = (result + (this.url != null ? this.url.hashCode() : 0)) * 31;
        result = ((result + (this.loopCount != null ? this.loopCount.hashCode() : 0)) * 31 + this.restDuration) * 31;
        result = (result + (this.isTransition ? 1 : 0)) * 31;
        result = (result + (this.isRestVideo ? 1 : 0)) * 31;
        result = (result + (this.equipments != null ? this.equipments.hashCode() : 0)) * 31;
        result = (result + (this.workoutRestVideo != null ? this.workoutRestVideo.hashCode() : 0)) * 31;
        result = (result + (this.videoStandards != null ? this.videoStandards.hashCode() : 0)) * 31;
        result = (result + (this.supportingVideoMappingModel != null ? this.supportingVideoMappingModel.hashCode() : 0)) * 31;
        result = (result + (this.isIntro ? 1 : 0)) * 31;
        result = (result + (this.containsHelpVideo ? 1 : 0)) * 31;
        result = (result + (this.isThisHelpExercise ? 1 : 0)) * 31;
        result = (((result + (this.isPromo ? 1 : 0)) * 31 + this.scheduleId) * 31 + this.circuitAndVoiceOverMappingId) * 31;
        result = (result + (this.audio ? 1 : 0)) * 31;
        result = (result + (this.audioResponseView != null ? this.audioResponseView.hashCode() : 0)) * 31;
        result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
        result = ((((result + (this.playType != null ? this.playType.hashCode() : 0)) * 31 + this.setsCount) * 31 + this.repsCount) * 31 + this.circuitScheduleId) * 31;
        result = ((result + (this.isTourVideo ? 1 : 0)) * 31 + this.dummyOrder) * 31;
        result = (result + (this.isOnlySupportVideo ? 1 : 0)) * 31;
        result = (result + (this.trainerName != null ? this.trainerName.hashCode() : 0)) * 31;
        // The last field is added without a further multiply, so two exercises that differ only in
        // isInstructorPromo hash exactly 1 apart.
        return result + (this.isInstructorPromo ? 1 : 0);
    }

    /**
     * Several values are labelled with names other than their fields: title as exerciseTitle,
     * thumbnailUrl as exerciseThumbnail, parsedUrl as exerciseVideoUrl, url as exerciseVideoId,
     * restDuration as restTime and scheduleId as exerciseScheduleId.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Exercise(order=");
        sb.append(this.order);
        sb.append(", ");
        sb.append("exerciseId=");
        sb.append(this.exerciseId);
        sb.append(", ");
        sb.append("exerciseTitle=");
        sb.append(this.title);
        sb.append(", ");
        sb.append("exerciseThumbnail=");
        sb.append(this.thumbnailUrl);
        sb.append(", ");
        sb.append("exerciseDuration=");
        sb.append(this.exerciseDuration);
        sb.append(", ");
        sb.append("exerciseVideoUrl=");
        sb.append(this.parsedUrl);
        sb.append(", ");
        // This label matches the name used in the null-check message, not the field name.
        sb.append("exerciseVideoId=");
        sb.append(this.url);
        sb.append(", ");
        sb.append("loopCount=");
        sb.append(this.loopCount);
        sb.append(", ");
        sb.append("restTime=");
        sb.append(this.restDuration);
        sb.append(", ");
        sb.append("isTransition=");
        sb.append(this.isTransition);
        sb.append(", ");
        sb.append("isRestVideo=");
        sb.append(this.isRestVideo);
        sb.append(", ");
        sb.append("equipments=");
        // Lists and nested objects print through their own toString, so the output grows with the
        // equipment and video standards lists.
        sb.append(this.equipments);
        sb.append(", ");
        sb.append("workoutRestVideo=");
        sb.append(this.workoutRestVideo);
        sb.append(", ");
        sb.append("videoStandards=");
        sb.append(this.videoStandards);
        sb.append(", ");
        sb.append("supportingVideoMappingModel=");
        sb.append(this.supportingVideoMappingModel);
        sb.append(", ");
        sb.append("isIntro=");
        sb.append(this.isIntro);
        sb.append(", ");
        sb.append("containsHelpVideo=");
        sb.append(this.containsHelpVideo);
        sb.append(", ");
        sb.append("isThisHelpExercise=");
        sb.append(this.isThisHelpExercise);
        sb.append(", ");
        sb.append("isPromo=");
        sb.append(this.isPromo);
        sb.append(", ");
        sb.append("exerciseScheduleId=");
        sb.append(this.scheduleId);
        sb.append(", ");
        sb.append("circuitAndVoiceOverMappingId=");
        sb.append(this.circuitAndVoiceOverMappingId);
        sb.append(", ");
        sb.append("audio=");
        sb.append(this.audio);
        sb.append(", ");
        sb.append("audioResponseView=");
        sb.append(this.audioResponseView);
        sb.append(", ");
        sb.append("description=");
        sb.append(this.description);
        sb.append(", ");
        sb.append("playType=");
        sb.append(this.playType);
        sb.append(", ");
        sb.append("setsCount=");
        sb.append(this.setsCount);
        sb.append(", ");
        sb.append("repsCount=");
        sb.append(this.repsCount);
        sb.append(", ");
        sb.append("circuitScheduleId=");
        sb.append(this.circuitScheduleId);
        sb.append(", ");
        sb.append("isTourVideo=");
        sb.append(this.isTourVideo);
        sb.append(", ");
        sb.append("dummyOrder=");
        sb.append(this.dummyOrder);
        sb.append(", ");
        sb.append("isOnlySupportVideo=");
        sb.append(this.isOnlySupportVideo);
        sb.append(", ");
        sb.append("trainerName=");
        sb.append(this.trainerName);
        sb.append(", ");
        sb.append("isInstructorPromo=");
        sb.append(this.isInstructorPromo);
        sb.append(")");
        return sb.toString();
    }
}
