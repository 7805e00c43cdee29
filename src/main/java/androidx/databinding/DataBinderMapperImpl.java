package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates in its static initializer; normally generated into the
 * app module. It merges the app's mapper and, through collectDependencies, those of its libraries
 * and of the base module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.soldanix.oxygenspace.DataBinderMapperImpl());
  }
}
