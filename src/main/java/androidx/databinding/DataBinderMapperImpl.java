package androidx.databinding;

/**
 * The mapper that {@link DataBindingUtil} loads: the app's module mapper, which brings in the
 * mappers of the modules it builds on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.caldetix.jasoseol.DataBinderMapperImpl());
    }
}
