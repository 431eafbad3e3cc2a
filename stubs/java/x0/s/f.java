/* Stand-in: the ProGuard name of a served library class (see README, stubs/). androidx.navigation.NavArgsLazy (navigation-common-ktx, not in the build): the args class's fromBundle on the producer's Bundle, read once. */
package x0.s;

import android.os.Bundle;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public class f<Args extends androidx.navigation.NavArgs> implements kotlin.Lazy<Args> {
    private final KClass<Args> navArgsClass;
    private final Function0<Bundle> argumentProducer;
    private Args cached;

    public f(KClass<Args> navArgsClass, Function0<Bundle> argumentProducer) {
        this.navArgsClass = navArgsClass;
        this.argumentProducer = argumentProducer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Args getValue() {
        if (cached == null) {
            try {
                cached = (Args) JvmClassMappingKt.getJavaClass(navArgsClass).getMethod("fromBundle", Bundle.class).invoke(null, argumentProducer.invoke());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return cached;
    }

    @Override
    public boolean isInitialized() { return cached != null; }
}
