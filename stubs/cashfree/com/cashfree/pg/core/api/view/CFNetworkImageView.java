package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for the Cashfree PG SDK's network image view: shows the placeholder and hands the
 * URL to Picasso, which replaces it once the image has loaded.
 */
public class CFNetworkImageView extends AppCompatImageView {
    private static Picasso picasso;

    public CFNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadUrl(String url, int placeholderRes) {
        setImageResource(placeholderRes);
        if (url != null && !url.isEmpty()) picasso().load(url).placeholder(placeholderRes).into(this);
    }

    public void loadUrl(String url, Drawable placeholder) {
        setImageDrawable(placeholder);
        if (url == null || url.isEmpty()) return;
        RequestCreator request = picasso().load(url);
        if (placeholder != null) request.placeholder(placeholder);
        request.into(this);
    }

    private Picasso picasso() {
        if (picasso == null) picasso = new Picasso.Builder(getContext().getApplicationContext()).build();
        return picasso;
    }
}
