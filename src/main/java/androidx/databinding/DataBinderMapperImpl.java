package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name; it merges in the app's own mapper, which in turn
 * brings the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this line DataBindingUtil finds no binding class for the app's layouts.
    addMapper(new app.com.kickass.DataBinderMapperImpl());
  }
}
