/*
 * Describes one filter group read from JSON, with its type, a display name and the list of filter
 * entries, plus value-based toString, hashCode and equals.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterData {
  @SerializedName("type")
  public String type;

  @SerializedName("filterName")
  public String filterName;

  @SerializedName("filters")
  public List<Filters> filters;

  @Override
  public String toString() {
    return "FilterData(type=" + this.type + ", filterName=" + this.filterName + ", filters=" + this.filters + ")";
  }

  @Override
  public int hashCode() {
    String value = this.type;
    // Hashes type, then filterName, then filters, multiplying by 31 before each next term is
    // added; null values add 0, so an all-null instance hashes to 0.
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.filterName;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    List<Filters> list = this.filters;
    return result + (list != null ? list.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FilterData) {
        FilterData that = (FilterData)other;
        return Intrinsics.areEqual(this.type, that.type)
          && Intrinsics.areEqual(this.filterName, that.filterName)
          && Intrinsics.areEqual(this.filters, that.filters);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
