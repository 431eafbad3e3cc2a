/*
 * Holds the class sequence argument for a normal class report. fromBundle reads it into a map
 * keyed by the bundle key, and equals, hashCode and toString work on that value.
 */
package app.report.fragment;

import android.os.Bundle;

import java.util.HashMap;

import x0.s.e_2;

public class NormalClassReportFragmentArgs implements e_2 {
    public final HashMap values = new HashMap();

    public NormalClassReportFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static NormalClassReportFragmentArgs fromBundle(Bundle bundle) {
        NormalClassReportFragmentArgs res = new NormalClassReportFragmentArgs();
        // Setting the class loader lets the bundle resolve app classes when it unparcels its
        // contents.
        bundle.setClassLoader(NormalClassReportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("extra_class_seq")) {
            long classSeq = bundle.getLong("extra_class_seq");
            res.values.put("extra_class_seq", classSeq);
        } else {
            // A missing extra_class_seq defaults to 0L, so every instance from fromBundle has the
            // key.
            res.values.put("extra_class_seq", 0L);
        }
        return res;
    }

    @SuppressWarnings("unchecked")
    public long getExtraClassSeq() {
        // Unboxes the stored Long. On an instance from the no-argument constructor the map is
        // empty, and the unboxing throws NullPointerException.
        return (long) values.get("extra_class_seq");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || NormalClassReportFragmentArgs.class != object.getClass()) {
            return false;
        }
        NormalClassReportFragmentArgs that = (NormalClassReportFragmentArgs) object;
        if (values.containsKey("extra_class_seq") != that.values.containsKey("extra_class_seq")) {
            return false;
        }
        if (getExtraClassSeq() != that.getExtraClassSeq()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the high and low 32 bits of the long, as Long.hashCode does: classSeq 5 gives 31 *
        // 1 + 5 = 36.
        result = 31 * result + (int) (getExtraClassSeq() ^ (getExtraClassSeq() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "NormalClassReportFragmentArgs{"
            + "extraClassSeq=" + getExtraClassSeq()
            + "}";
    }
}
