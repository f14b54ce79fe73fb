package app.function.mapping;

/**
 * 映射器
 */
public interface Mapper<I, R>{
    R apply(I value);
}
