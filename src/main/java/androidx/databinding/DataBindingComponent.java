package androidx.databinding;

/**
 * What the data binding compiler generates in every app that uses data binding: one getter per
 * class with instance binding adapters. The app's binding adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
