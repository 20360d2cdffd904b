/*
 * Shows each MessageMedia of a list as one full image row. URL sources are loaded through Picasso
 * and Base64 sources are decoded to a bitmap, and any other source type sets no image. Each image
 * gets a transition name built from parentPosition and its own position, so a shared-element
 * transition can pair it with a thumbnail of the same name.
 */
package com.dordetor.core.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dordetor.core.R
import com.dordetor.core.model.ThreadModel.MediaSourceType
import com.dordetor.core.model.ThreadModel.MessageMedia
import com.dordetor.library.util.Utils
import com.squareup.picasso.Picasso

class MediaViewerAdapter(private val mediaList: ArrayList<MessageMedia>, private val parentPosition: Int) : RecyclerView.Adapter<MediaViewerAdapter.ViewHolder>() {

    fun getItem(position: Int): MessageMedia {
        return mediaList[position]
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(getItem(position)) {
            // The name has the form "media_image_<parentPosition>_<position>", so parent 3 and
            // item 1 give "media_image_3_1". This is the same format MessageMediaAdapter uses,
            // which is what lets the two images match.
            ViewCompat.setTransitionName(
                holder.ivImage,
                "media_image_${parentPosition}_$position"
            )

            if (this.mediaSourceType === MediaSourceType.mediaSourceTypeURL) {
                Picasso.with(holder.ivImage.context?.applicationContext).load(this.mediaValue).into(holder.ivImage)
            } else if (this.mediaSourceType === MediaSourceType.mediaSourceTypeBase64) {
                // The whole Base64 string is decoded on the main thread during the bind.
                holder.ivImage.setImageBitmap(Utils.bitmapFromBase64String(this.mediaValue))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context.applicationContext).inflate(R.layout.adapter_media_viewer_image, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once per holder and then reused across binds.
         */
        val ivImage: ImageView = itemView.findViewById<ImageView>(R.id.ivMedia)
    }
}
