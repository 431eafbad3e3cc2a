/*
 * Subclassing TypeToken keeps the generic type List<? extends Float> available to Gson at runtime.
 */
package app.type;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FloatListTypeToken extends TypeToken<List<? extends Float>> {
}
