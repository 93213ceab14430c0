// Stands in for the class the data-binding compiler generates into every app that uses data binding
// (androidx.databinding.DataBinderMapperImpl, read by DataBindingUtil): it hands layouts to the
// app's own mapper, app.binding.LayoutBinderMapper (the generated mapper of the first commit). That
// mapper names every binding of the app, so it is loaded by name: until all of them are in the
// build, no layout is bound.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("app.binding.LayoutBinderMapper").getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // app.binding.LayoutBinderMapper is not in this build yet.
        }
    }
}
