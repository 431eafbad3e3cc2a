/*
 * Turns report-loading exceptions into messages on messageSubject. An ApiException passes its
 * description, and any other exception passes an empty string, which BaseReportFragment replaces
 * with the generic load warning.
 */
package report.ui.base;

import app.network.error.ApiException;

import x0.n.r0;

import y0.l.a.g;

public abstract class BaseReportViewModel extends r0 {
    public final a1.b.n.a<String> messageSubject = new a1.b.n.a<>();

    public final void handleReportException(Exception exc) {
        b1.t.c.j.e(exc, "e");
        if (exc instanceof ApiException) {
            this.messageSubject.e(((ApiException) exc).description);
        } else {
            g.c(exc, "BaseReportViewModel handleReportException");
            this.messageSubject.e("");
        }
    }
}
