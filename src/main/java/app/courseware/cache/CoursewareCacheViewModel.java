/*
 * Looks up a cached courseware file for a URL under the external cache directory; the constructor
 * only creates loading and pdfPath.
 */
package app.courseware.cache;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import app.appstate.AppHolder;
import app.base.ViewUtils;
import app.course.repository.CourseRepository;
import b1.t.c.Intrinsics;

import java.io.File;
import java.util.Objects;

import x0.n.e0;
import x0.n.r0;

public final class CoursewareCacheViewModel extends r0 {

  public final e0<Boolean> loading;
  public final e0<String> pdfPath;

  public final CourseRepository repository;

  public static final File findCachedFile(CoursewareCacheViewModel viewModel, String url) {
    Objects.requireNonNull(viewModel);
    File cachedFile = null;
    // The lookup needs external storage in the mounted state; otherwise the result is null and the
    // file system is not touched.
    if (Intrinsics.a(Environment.getExternalStorageState(), "mounted")) {
      Application application = AppHolder.application;
      if (application == null) {
        Intrinsics.k("sApplication");
        throw null;
      }

      Context applicationContext = application.getApplicationContext();
      Intrinsics.d(applicationContext, "Utils.app.applicationContext");
      File externalCacheDir = applicationContext.getExternalCacheDir();
      File dir = new File(externalCacheDir, "courseware");
      // The courseware folder is created even when the file turns out to be absent.
      if (!dir.exists()) {
        dir.mkdirs();
      }

      // For a URL whose download id is abc, the file looked for is courseware/abc.1. Only an
      // existing regular file is returned; anything else yields null.
      File file = new File(dir, ViewUtils.toDownloadId(url) + ".1");
      if (file.exists() && file.isFile()) {
        cachedFile = file;
      }
    }

    return cachedFile;
  }


  public CoursewareCacheViewModel(CourseRepository repository) {
    Intrinsics.e(repository, "repository");

    this.repository = repository;
    this.loading = new e0<>();
    this.pdfPath = new e0<>();
  }
}
