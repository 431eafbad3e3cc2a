/* Stand-in for the Flutter embedding (not served; the Flutter engine is not rebuilt): called members only. See README, stubs/. */
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under KEY of a map of arguments. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) { return ((java.util.Map<String, T>) arguments).get(key); }
}
