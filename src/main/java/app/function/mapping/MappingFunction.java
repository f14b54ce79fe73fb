/*
 * Adapts a Mapper to java.util.function.Function by forwarding apply with raw types.
 */
package app.function.mapping;

import app.download.task.FileNameMapper;

import java.util.function.Function;

public final class MappingFunction implements Function {
    public final Mapper mapper;

    @Override
    public final Object apply(Object obj) {
        // The mapper must be a FileNameMapper, or this cast throws ClassCastException.
        return ((FileNameMapper) this.mapper).apply(obj);
    }

    public MappingFunction(Mapper mapper) {
        this.mapper = mapper;
    }
}
