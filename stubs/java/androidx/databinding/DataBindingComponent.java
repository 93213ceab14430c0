// Stands in for the class the data-binding compiler generates into every app that uses data binding
// (androidx.databinding.DataBindingComponent): with no instance binding adapters it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
