/*
 * A frame holding a verification-code image, a progress indicator and a retry label, shown as one
 * of three states. setLoading(true) shows only the progress and disables the view. setImage
 * decodes a Base64 string and has Coil load the bytes into the image view. showRetry shows only
 * the retry label. setImage and showRetry both call setLoading(false) first, which hides the
 * progress and enables the view again.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bolan.android.international.R;
import com.norvivel.zysx.databinding.LayoutVerificationCodeBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.text.Charsets;

public final class VerificationCodeView extends FrameLayout {
    public final LayoutVerificationCodeBinding binding;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_verification_code, this);
        binding = LayoutVerificationCodeBinding.bind(this);
    }

    public final LayoutVerificationCodeBinding getBinding() {
        return binding;
    }

    public final void setImage(String base64) {
        setLoading(false);

        binding.iv.setVisibility(View.VISIBLE);
        binding.tvRetry.setVisibility(View.GONE);

        // The string's UTF-8 bytes are decoded as Base64; malformed input makes Base64.decode
        // throw IllegalArgumentException.
        byte[] data = base64.getBytes(Charsets.UTF_8);
        byte[] decode = Base64.decode(data, Base64.NO_WRAP);
        final ImageView iv = binding.iv;
        ImageLoader imageLoader = Coil.imageLoader(iv.getContext());
        // The request is enqueued, so the image can appear after this method has returned.
        imageLoader.enqueue(new ImageRequest.Builder(iv.getContext()).data(decode).target(iv).build());
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            binding.iv.setVisibility(View.GONE);
            binding.tvRetry.setVisibility(View.GONE);
            binding.progress.setVisibility(View.VISIBLE);
            // While loading, the view is disabled, so it does not take clicks until another state
            // is shown.
            setEnabled(false);
        } else {
            // iv and tvRetry are left as they are; setImage and showRetry choose which one to
            // show.
            binding.progress.setVisibility(View.GONE);
            setEnabled(true);
        }
    }

    public final void showRetry() {
        setLoading(false);

        binding.iv.setVisibility(View.GONE);
        binding.tvRetry.setVisibility(View.VISIBLE);
    }
}
