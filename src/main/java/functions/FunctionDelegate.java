package functions;

/** Kotlin's base of all function types, as Java interfaces extend it. */
public interface FunctionDelegate extends kotlin.Function<Object> {
}
