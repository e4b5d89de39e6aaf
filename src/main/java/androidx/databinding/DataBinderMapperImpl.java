/*
 * Builds one mapper from the package names of ten modules, handing each name to the base class as
 * the constructor runs. A layout or variable lookup is then answered by whichever of those module
 * mappers knows it.
 */
package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil asks. It merges the mapper of the app module (which
 * brings those of the modules it depends on), the mappers that no other mapper names, and those
 * of the modules with layouts, so that their layouts bind while the app module is not yet in the
 * build. A module that is not in the build has no mapper and is left out.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create it. All registrations happen
   * here, before the first lookup.
   */
  DataBinderMapperImpl() {
    addMapper("com.is.android");
    addMapper("com.calberio.authentication");
    addMapper("com.calberio.homearoundme");
    addMapper("com.calberio.route");
    addMapper("com.calberio.search");
    addMapper("com.calberio.core");
    addMapper("com.calberio.core.utilities.uicomponents");
    addMapper("com.calberio.commonservices.google");
    addMapper("com.calberio.webservice.ridesharing");
    addMapper("com.calberio.webservice.route");
  }
}
