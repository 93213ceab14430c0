/*
 * Wraps the JSON "payload" array of featured program groups in an observable, serializable holder
 * whose list starts empty instead of null.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class FeaturedProgramResponse extends androidx.databinding.BaseObservable implements Serializable {
  @SerializedName("payload")
  public List<FeaturedProgram> payload = new ArrayList<>();
}
