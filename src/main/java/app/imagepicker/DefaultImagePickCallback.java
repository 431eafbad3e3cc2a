/*
 * Kotlin two-argument function used as the default image-pick callback. It ignores both arguments
 * and returns Unit, so a pick triggers nothing beyond ImagePickerDialog's own work.
 */
package app.imagepicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Default {@code onImagePick} callback that ignores the picked image.
 */
public final class DefaultImagePickCallback extends Lambda implements Function2 {
    /**
     * A shared stateless instance that ImagePickerDialog uses when bit 4 of defaultsMask is set.
     */
    public static final DefaultImagePickCallback INSTANCE = new DefaultImagePickCallback();

    public DefaultImagePickCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object uri, Object bitmap) {
        return Unit.INSTANCE;
    }
}
