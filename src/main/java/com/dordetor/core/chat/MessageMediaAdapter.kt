/*
 * Shows a message's media as at most four thumbnails. When there are more, the last cell carries a
 * "+N" label. Each thumbnail is named for shared-element transitions in the same format as
 * MediaViewerAdapter. Taps go to an internal lambda and to an optional OnMediaClickListener, which
 * receives the image view and the current adapter position.
 */
package com.dordetor.core.chat

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dordetor.core.R
import com.dordetor.core.model.ThreadModel.MediaSourceType
import com.dordetor.core.model.ThreadModel.MessageMedia
import com.dordetor.library.util.Utils
import com.squareup.picasso.Picasso

class MessageMediaAdapter(private val mediaList: List<MessageMedia>, val parentPosition: Int) : RecyclerView.Adapter<MessageMediaAdapter.ViewHolder>() {

    interface OnMediaClickListener {
        /**
         * The empty default body means an implementer may leave this method out.
         */
        fun onImageClicked(view: View, position: Int) {

        }
    }

    companion object {
        /**
         * Caps both the number of cells and the position where the "+N" label goes.
         */
        private const val MaxItemsPerPage = 4
    }

    private var onMediaClicked: (Int) -> Unit = {}
    private var onMediaClickedListener: OnMediaClickListener? = null

    fun getItem(position: Int): MessageMedia {
        return mediaList[position]
    }

    override fun getItemCount(): Int {
        // For example, 7 items give 4 cells, and 2 items give 2.
        return mediaList.size.coerceAtMost(MaxItemsPerPage)
    }

    fun setOnMediaClickedListener(mediaClickedListener: OnMediaClickListener){
        onMediaClickedListener = mediaClickedListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(getItem(position)) {

            if(this.mediaSourceType === MediaSourceType.mediaSourceTypeBase64){
                holder.ivImage.setImageBitmap(Utils.bitmapFromBase64String(this.mediaValue))
            }else if(this.mediaSourceType === MediaSourceType.mediaSourceTypeURL){
                Picasso.with(holder.ivImage.getContext().applicationContext).load(this.mediaValue).into(holder.ivImage)
            }

            ViewCompat.setTransitionName(
                    holder.ivImage,
                    "media_image_${parentPosition}_${position}"
            )

            // The click reads bindingAdapterPosition when the tap happens, not the bound position,
            // so it reports the holder's current place. RecyclerView gives NO_POSITION (-1) if the
            // holder is no longer bound.
            holder.cvImageContainer.setOnClickListener {
                Log.i("wwwww", "clicked??")
                onMediaClicked(holder.bindingAdapterPosition)

                onMediaClickedListener?.onImageClicked(holder.ivImage, holder.bindingAdapterPosition)
            }

            // Holders are recycled, so the label is hidden first. Otherwise a cell that once
            // showed a count would keep it.
            holder.txtMoreCount.visibility = View.GONE
            if(mediaList.size > itemCount){
                if(position == (itemCount - 1)){
                    // With 7 items and 4 cells this shows "+ 4": the covered fourth item plus the
                    // three never shown.
                    holder.txtMoreCount.text = "+ ${mediaList.size - (itemCount - 1)}"

                    holder.txtMoreCount.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_message_media, parent, false)
        return ViewHolder(view)
    }

    /**
     * All three views are found once per holder. The layout must contain the ids ivMedia,
     * cvImageContainer and txtMoreCount.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById<ImageView>(R.id.ivMedia)
        val cvImageContainer: CardView = itemView.findViewById<CardView>(R.id.cvImageContainer)
        val txtMoreCount: TextView = itemView.findViewById<TextView>(R.id.txtMoreCount)
    }
}
