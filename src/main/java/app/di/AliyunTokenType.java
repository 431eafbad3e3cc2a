package app.di;

import com.google.gson.reflect.TypeToken;

import tech.velvivan.jalrivia.data.model.AliyunToken;

/**
 * Gson type token for {@link AliyunToken}.
 */
public final class AliyunTokenType extends TypeToken<AliyunToken> {
    /**
     * The subclass keeps the AliyunToken type argument available to Gson at runtime.
     */
    public AliyunTokenType() {
        super();
    }
}
