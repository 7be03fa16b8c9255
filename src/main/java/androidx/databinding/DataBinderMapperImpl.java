package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name: it merges the app's own mapper, which names the
 * base-adapters mapper in its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's mapper is added; the base-adapters mapper comes in through that mapper's
        // dependencies.
        addMapper(new net.torvelin.lightcontrol.DataBinderMapperImpl());
    }
}
