package androidx.databinding;

/**
 * The app's merged mapper, used by DataBindingUtil. It adds the app module's mapper; that mapper's
 * collectDependencies brings in every other module's mapper (each added once).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belrotix.music.DataBinderMapperImpl());
  }
}
