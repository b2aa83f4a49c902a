/*
 * Loads images into ImageViews through Glide. Each method builds one request from a URL or a
 * drawable resource. Depending on the method, it adds a shape transform, a placeholder and error
 * drawable, or a grey colour filter. Every request starts from Glide.with on the view's own
 * context, so it follows that context's lifecycle. A later call on the same view replaces the
 * earlier request.
 */
package com.company.daka.util

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.company.daka.R

object GlideUtils {

    /**
     * DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, while the
     * other methods leave Glide's default strategy.
     */
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView.context)
            .load(url)
            .placeholder(R.drawable.ic_launcher)
            .error(R.drawable.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    /**
     * The radius is given in dp and passed through SizeUtils.dp2px, because RoundedCorners works
     * in pixels and rejects a radius of 0.
     */
    fun loadRoundImage(imageView: ImageView, url: String?, radiusDp: Int) {
        val requestOptions = RequestOptions()
            .transform(RoundedCorners(SizeUtils.dp2px(imageView.context, radiusDp.toFloat())))
            .placeholder(R.drawable.ic_launcher)
            .error(R.drawable.ic_launcher)

        Glide.with(imageView.context)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * No placeholder or error drawable is set, so the view is blank while loading and after a
     * failure.
     */
    fun loadImageRes(imageView: ImageView, resId: Int) {
        Glide.with(imageView.context)
            .load(resId)
            .into(imageView)
    }

    fun loadRoundImageRes(imageView: ImageView, resId: Int, radiusDp: Int) {
        val requestOptions = RequestOptions()
            .transform(RoundedCorners(SizeUtils.dp2px(imageView.context, radiusDp.toFloat())))

        Glide.with(imageView.context)
            .load(resId)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * circleCrop scales and crops the image to a circle whose diameter is the shorter side of the
     * target.
     */
    fun loadCircleImage(imageView: ImageView, url: String?) {
        val requestOptions = RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.ic_launcher)
            .error(R.drawable.ic_launcher)

        Glide.with(imageView.context)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadCircleImageRes(imageView: ImageView, resId: Int) {
        val requestOptions = RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.ic_launcher)
            .error(R.drawable.ic_launcher)

        Glide.with(imageView.context)
            .load(resId)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * setSaturation(0f) turns the matrix into a greyscale one. Glide shows placeholder and error
     * drawables through setDrawable rather than setResource, so only the loaded image is grey and
     * those stay in colour.
     */
    fun loadGrayImage(imageView: ImageView, url: String?) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(matrix)

        Glide.with(imageView.context)
            .load(url)
            .placeholder(R.drawable.ic_launcher)
            .error(R.drawable.ic_launcher)
            .into(object : ImageViewTarget<Drawable>(imageView) {
                override fun setResource(resource: Drawable?) {
                    // resource is null when Glide clears the target or starts a new load, hence
                    // the safe call.
                    resource?.colorFilter = filter
                    view.setImageDrawable(resource)
                }
            })
    }

    /**
     * dontAnimate makes animated sources such as GIFs decode as still images.
     */
    fun loadNoAnimation(imageView: ImageView, url: String?) {
        Glide.with(imageView.context)
            .load(url)
            .dontAnimate()
            .placeholder(R.drawable.ic_launcher)
            .error(R.drawable.ic_launcher)
            .into(imageView)
    }
}
