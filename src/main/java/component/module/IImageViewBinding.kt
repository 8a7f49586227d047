/*
 * Declares the image attributes as instance binding adapters. setImageRoundCorner is declared
 * twice under one attribute name, and data binding picks the overload whose view and value types
 * match the bound expression.
 */
package component.module

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

interface IImageViewBinding {
    @BindingAdapter("customImageFileFromURL")
    fun setImageFromFileURL(imageView: ImageView, filePath: String?)

    @BindingAdapter("setImageFan")
    fun setImageFromFan(imageView: ImageView, fanStatus: String?)

    @BindingAdapter("setImageRoundCorner")
    fun setImageRoundCorner(imageView: ImageView, filePath: String?)

    @BindingAdapter("setImageRoundCorner")
    fun setImageRoundCorner(imageView: AppCompatImageView, filePath: Uri?)

    @BindingAdapter("setImageRoundCornerDrawable")
    fun setImageRoundCornerDrawable(imageView: AppCompatImageView, drawableId: Int)

    /**
     * With two attribute names and the default requireAll, this adapter applies only when a layout
     * sets both attributes on the same view.
     */
    @BindingAdapter("setImageCircleFilePath", "setImageCirclePlaceholder")
    fun setImageCircle(imageView: AppCompatImageView, filePath: String?, placeholder: Drawable?)
}
