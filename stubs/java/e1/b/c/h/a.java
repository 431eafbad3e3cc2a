/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package e1.b.c.h;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Properties;
import org.koin.core.qualifier.Qualifier;

/**
 * org.koin.core.definition.BeanDefinition (a final class), built with the arguments of its constructor with
 * defaults (properties and callbacks null: their defaults). The definition, written in Java, gets the
 * Scope and DefinitionParameters under their ProGuard names.
 */
public final class a<T> {
    public final BeanDefinition<T> definition;

    @SuppressWarnings("unchecked")
    public a(e1.b.c.p.b scope, KClass<?> primaryType, Qualifier qualifier, Function2 definition, c kind,
             List secondaryTypes, d options, Properties properties, Callbacks<T> callbacks, int mask) {
        this.definition = new BeanDefinition<T>(scope.definition, primaryType, qualifier,
                (s, p) -> (T) definition.invoke(new e1.b.c.p.a(s), new e1.b.c.m.a(p)),
                kind.kind, secondaryTypes, options.options,
                properties != null ? properties : new Properties(),
                callbacks != null ? callbacks : new Callbacks<T>());
    }
}
