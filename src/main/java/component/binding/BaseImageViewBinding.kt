/*
 * Loads images into image views with Glide for the image binding attributes. Path and Uri sources
 * are either rounded to a 16 pixel corner radius after center-inside scaling or circle cropped.
 * The fan adapter instead maps a status string to a bundled resource sized to 50 by 50. Each call
 * starts its own Glide request tied to the view's context.
 */
package component.binding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.com.kickass.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import component.module.IImageViewBinding

class BaseImageViewBinding : IImageViewBinding {
    override fun setImageFromFileURL(imageView: ImageView, filePath: String?) {
        when {
            // A null or empty path starts no request, so the view keeps whatever image it had.
            !filePath.isNullOrEmpty() -> {
                Glide.with(imageView.context).load(filePath).into(imageView)
            }
        }
    }

    override fun setImageFromFan(imageView: ImageView, fanStatus: String?) {
        // Any status other than the three exact strings, null included, falls through to the same
        // red image as FAN_OFF; for example "fan_on" in lower case shows red.
        when (fanStatus) {
            "FAN_OFF" -> {
                Glide.with(imageView.context).load(R.drawable.fan_red).override(50, 50)
                    .into(imageView)
            }

            "FAN_ON" -> {
                Glide.with(imageView.context).load(R.drawable.fan_green).override(50, 50)
                    .into(imageView)
            }

            "FAN_RUN" -> {
                Glide.with(imageView.context).load(R.raw.fan_2).override(50, 50).into(imageView)
            }

            else -> {
                Glide.with(imageView.context).load(R.drawable.fan_red).override(50, 50)
                    .into(imageView)
            }
        }
    }

    override fun setImageRoundCorner(imageView: ImageView, filePath: String?) {
        when {
            !filePath.isNullOrEmpty() -> {
                // CenterInside first scales the image to fit within the view, then RoundedCorners
                // clips it with a 16 pixel radius, so the rounding lands on the scaled bitmap.
                Glide.with(imageView.context)
                    .load(filePath)
                    .transform(CenterInside(), RoundedCorners(16))
                    .into(imageView)
            }
        }
    }

    override fun setImageRoundCorner(imageView: AppCompatImageView, filePath: Uri?) {
        when {
            filePath.toString().isNotEmpty() -> {
                Glide.with(imageView.context)
                    .load(filePath)
                    .transform(CenterInside(), RoundedCorners(16))
                    .into(imageView)
            }
        }
    }

    override fun setImageRoundCornerDrawable(imageView: AppCompatImageView, drawableId: Int) {
        Glide.with(imageView.context)
            .load(drawableId)
            .transforms(CenterInside(), RoundedCorners(16))
            .into(imageView)
    }

    override fun setImageCircle(
        imageView: AppCompatImageView,
        filePath: String?,
        placeholder: Drawable?
    ) {
        when {
            // The placeholder is attached only when one is given; otherwise the same circle
            // cropped request runs without it.
            filePath.toString().isNotEmpty() && placeholder != null -> {
                Glide.with(imageView.context)
                    .load(filePath)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(placeholder)
                    .into(imageView)
            }

            else -> {
                Glide.with(imageView.context)
                    .load(filePath)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageView)
            }
        }
    }
}
