/* Stand-in: the ProGuard name of Anko's AnkoInternals (Anko is not served; see README, stubs/). Own code, called members only. */
package e1.a.a.b;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import java.io.Serializable;
import kotlin.Pair;

/** org.jetbrains.anko.internals.AnkoInternals. */
public final class a {
    private a() {}

    /** createIntent(context, class, extras): an explicit intent carrying each pair as an extra. */
    public static Intent a(Context context, Class<?> target, Pair[] extras) {
        Intent intent = new Intent(context, target);
        Bundle bundle = new Bundle();
        for (Pair pair : extras) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A value that matches none of these types throws IllegalArgumentException in this
            // stub, where Anko throws its own AnkoException.
            if (value == null) bundle.putSerializable(key, null);
            else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Long) bundle.putLong(key, (Long) value);
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else if (value instanceof Double) bundle.putDouble(key, (Double) value);
            else if (value instanceof Float) bundle.putFloat(key, (Float) value);
            else if (value instanceof CharSequence) bundle.putCharSequence(key, (CharSequence) value);
            else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
            else if (value instanceof Serializable) bundle.putSerializable(key, (Serializable) value);
            else throw new IllegalArgumentException("Intent extra " + key + " has wrong type " + value.getClass().getName());
        }
        if (extras.length > 0) intent.putExtras(bundle);
        return intent;
    }
}
