/*
 * Holds the body and subject text for a support ticket, serialized by Gson under the keys body and
 * subject. Both fields are public and mutable. The constructors only ensure that the fields start
 * non-null, and equals, hashCode and toString read both fields.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;

/**
 * Support ticket text. This is a plain class: it is not Serializable and does not extend BaseObservable.
 */
public final class CreateTicketRequest {

    @SerializedName("body")
    public String body;
    @SerializedName("subject")
    public String subject;

    public CreateTicketRequest(String body, String subject) {
        // Throws before assignment if either argument is null, so neither field is ever set from a
        // null argument by this constructor.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subject, "subject");

        this.body = body;
        this.subject = subject;
    }

    public CreateTicketRequest() {
        // These checks are on literal empty strings and always pass; this constructor starts both
        // fields empty.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "body");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "subject");
        this.body = "";
        this.subject = "";
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CreateTicketRequest) {
                CreateTicketRequest other = (CreateTicketRequest) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.body, other.body) && kotlin.jvm.internal.Intrinsics.areEqual(this.subject, other.subject)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.body;
        // Body is weighted by 31 before subject is added, so swapping the two texts changes the
        // hash.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.subject;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilderFrom("CreateTicketRequest(body=");
        return StringHelpers.appendTwoAndBuild(builder.append(this.body).append(", subject="), this.subject, ")");
    }

}
