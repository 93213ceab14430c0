// Stands in for the class the data-binding compiler generates into every app that uses data binding
// (androidx.databinding.DataBinderMapperImpl, read by DataBindingUtil): it hands layouts to the
// app's own mapper (app.binding.LayoutBinderMapper), named as a feature mapper so that it is loaded
// by name.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("app.binding.LayoutBinderMapper");
    }
}
