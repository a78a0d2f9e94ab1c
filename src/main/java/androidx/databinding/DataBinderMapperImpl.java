package androidx.databinding;

/** What the data-binding compiler generates for the app module: merges the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Only the app module's generated mapper is merged into this one.
   */
  DataBinderMapperImpl() {
    addMapper(new com.dorronor.shbbiz.DataBinderMapperImpl());
  }
}
