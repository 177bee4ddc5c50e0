// Stand-in for the androidx.databinding.DataBinderMapperImpl that a data-binding build writes
// for the app: the mapper DataBindingUtil loads, reaching the app's own table
// (com.ixdetec.gcc_admin.DataBinderMapperImpl) and, through it, its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.ixdetec.gcc_admin.DataBinderMapperImpl());
    }
}
