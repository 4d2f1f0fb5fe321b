package androidx.databinding;

/**
 * What the data binding compiler generates in every app: DataBindingUtil instantiates this class by
 * name and asks the app's mappers for the binding of each layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.callador.momentum.DataBinderMapperImpl());
        addMapper(new ch.callador.momentum_shared.DataBinderMapperImpl());
    }
}
