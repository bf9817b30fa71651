// Stand-in for kotlin.Function under its renamed name: the marker that functional/* extends.
package base;

public interface FunctionBase extends kotlin.Function<Object> {}
