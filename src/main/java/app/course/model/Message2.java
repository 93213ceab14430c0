/*
 * Holds one chat message as Gson maps it from JSON, with no-arg defaults of not new, empty text,
 * time and day, sent true and timestamp -1. It overrides neither equals nor hashCode, so two
 * instances are equal only when they are the same object.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class Message2 {

    @SerializedName("messageNew")
    public boolean isNew;

    @SerializedName("messageContent")
    public String messageContent;

    @SerializedName("messageTime")
    public String messageTime;

    @SerializedName("messageDay")
    public String messageDay;

    @SerializedName("messageSent")
    public Boolean messageSent;

    @SerializedName("messageTimeStamp")
    public long messageTimeStamp;

    public Message2() {
        this.isNew = false;
        this.messageContent = "";
        this.messageTime = "";
        this.messageDay = "";
        this.messageSent = true;
        this.messageTimeStamp = -1L;
    }

    public final long getLocalTimeMillis() {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, "cal");
        cal.setTimeInMillis(this.messageTimeStamp);
        cal.setTimeZone(TimeZone.getDefault());
        return cal.getTimeInMillis();
    }
}
