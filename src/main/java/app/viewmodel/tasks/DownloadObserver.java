package app.viewmodel.tasks;

import y0.o.a.i;

public final class DownloadObserver<T> implements a1.b.j.b {
    public final DownloadViewModel viewModel;

    public DownloadObserver(DownloadViewModel downloadViewModel) {
        this.viewModel = downloadViewModel;
    }

    /**
     * The emitted value is ignored; each emission only starts
     * UploadHeadbandInfoBlock through i.l0 for this view model.
     */
    @Override // a1.b.j.b
    public void a(Object value) {
        i.l0(x0.h.b.f.F(this.viewModel), null, null, new UploadHeadbandInfoBlock(this.viewModel, null), 3, null);
    }
}
