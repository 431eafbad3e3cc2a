/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.j.c;

import com.google.gson.Gson;

/** com.google.gson.Gson (a final class). */
public final class i {
    public final Gson gson = new Gson();

    /** fromJson(json, typeOfT) */
    public <T> T e(String json, java.lang.reflect.Type type) { return gson.fromJson(json, type); }

    /** toJson(src) */
    public String i(Object src) { return gson.toJson(src); }
}
