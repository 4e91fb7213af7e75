/*
 * Maps a ValuePair to a MappedResult built from the first element's id and the second element's
 * index. It reports the MapperSource passed to its constructor as its source and
 * ResultDefaults.DEFAULT as its default value.
 */
package unnamed;

public final class ResultMapper extends BaseMapper {

    public final MapperSource source;

    public ResultMapper(MapperSource releaseManager) {
        this.source = releaseManager;
    }

    @Override
    public final MapperSource getSource() {
        return this.source;
    }

    @Override
    public final MapperValue getDefaultValue() {
        return ResultDefaults.DEFAULT;
    }

    @Override
    public final Object map(MapperValue pair) {
        ValuePair objects = (ValuePair) pair;
        objects.getClass();
        return new MappedResult(objects.first.getId(), objects.second.getIndex());
    }
}
