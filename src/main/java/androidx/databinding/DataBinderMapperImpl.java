/* The app-level mapper DataBindingUtil asks: merges the app's mapper and, through it, its libraries' mappers. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galranex.ydykj.DataBinderMapperImpl());
    }
}
