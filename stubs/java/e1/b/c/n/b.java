/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package e1.b.c.n;

/** org.koin.core.qualifier.StringQualifier (a final class): a qualifier is matched by its value. */
public final class b implements a {
    private final String value;

    public b(String value) { this.value = value; }

    @Override public String getValue() { return value; }

    @Override public boolean equals(Object o) { return o instanceof org.koin.core.qualifier.Qualifier && value.equals(((org.koin.core.qualifier.Qualifier) o).getValue()); }

    @Override public int hashCode() { return value.hashCode(); }

    @Override public String toString() { return value; }
}
