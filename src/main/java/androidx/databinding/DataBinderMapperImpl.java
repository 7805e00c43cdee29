package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates in its static initializer; normally generated into the
 * app module. It merges the modules' mappers (and, through collectDependencies, theirs).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zaltavik.DataBinderMapperImpl());
  }
}
