// Stands in for androidx.databinding.DataBindingComponent, which the data binding compiler generates
// into each app (it is in no library jar). The app declares no instance binding adapters, so the
// generated interface would have no members.
package androidx.databinding;

public interface DataBindingComponent {
}
