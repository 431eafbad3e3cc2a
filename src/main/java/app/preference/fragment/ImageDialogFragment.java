/*
 * Shows one image. onCreateView inflates preference_fragment_dialog_image, and onViewCreated uses
 * Glide to load the URL from the "image_url" argument into that layout's image view. The load uses
 * an error drawable, a center crop and corners rounded by ViewUtils.dp(24.0f). The image view is
 * looked up once per view and kept in viewCache, which onDestroyView clears.
 */
package app.preference.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.ViewUtils;

import b1.t.c.j;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

import x0.l.b.c;

import y0.o.a.i;

public final class ImageDialogFragment extends c {
    /**
     * Maps view ids to views. Because the HashMap is raw, ids are boxed to Integer keys and values
     * are cast back to View.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            // Clearing drops views of the destroyed hierarchy, so a recreated view is searched
            // afresh.
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        m(true);
        com.bumptech.glide.RequestManager imageRequests = com.bumptech.glide.Glide.with(this);
        Bundle arguments = getArguments();
        // With no arguments bundle, Glide receives a null model; the lookup itself does not throw.
        com.bumptech.glide.RequestBuilder<Drawable> loadString = imageRequests.load(arguments != null ? arguments.getString("image_url") : null);
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        requestOptions = requestOptions.error(R.drawable.base_ic_load_error);
        requestOptions = requestOptions.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dp(24.0f)));
        com.bumptech.glide.RequestBuilder<Drawable> builder = loadString.apply(requestOptions);
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Checks the cache first. On a miss, it searches the root view and stores the result under
        // R.id.image.
        View imageView = (View) viewCache.get(R.id.image);
        if (imageView == null) {
            View root = getView();
            if (root != null) {
                imageView = root.findViewById(R.id.image);
                viewCache.put(R.id.image, imageView);
            }
        }
        builder.into((AppCompatImageView) imageView);
    }

    @Override
    public int j() {
        return R.style.base_DialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.e(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.preference_fragment_dialog_image, viewGroup, false);
    }
}
