/*
 * Full-screen media viewer built only through newInstance. onCreate reads the arguments, sets move
 * transitions for shared elements on newer APIs and creates the adapter. onViewCreated binds the
 * layout, attaches that adapter and scrolls to the chosen item. onViewCreated reads the lateinit
 * adapter, so the arguments must contain the media list or the attach fails.
 */
package com.dordetor.core.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import com.dordetor.core.R
import com.dordetor.core.databinding.FragmentMediaViewerBinding
import com.dordetor.core.model.ThreadModel.MessageMedia
import com.dordetor.library.util.Utils

class MediaViewerFragment : Fragment() {

    companion object {
        private const val SELECTED_MEDIA_POSITION = "selected_media_position"
        private const val SELECTED_ITEM_POSITION = "selected_item_position"
        private const val MEDIA_LIST = "list"

        /**
         * aSelectedItemPosition becomes the adapter's parentPosition and so is part of every
         * transition name. aSelectedMediaPosition is the row scrolled to on display.
         */
        fun newInstance(aMediaList: ArrayList<MessageMedia>, aSelectedItemPosition: Int, aSelectedMediaPosition: Int): MediaViewerFragment {
            val result = MediaViewerFragment()

            // The bundle is sized for the three entries put below.
            val aData = Bundle(3)
            aData.putParcelableArrayList(MEDIA_LIST, aMediaList)
            aData.putInt(SELECTED_ITEM_POSITION, aSelectedItemPosition)
            aData.putInt(SELECTED_MEDIA_POSITION, aSelectedMediaPosition)

            result.arguments = aData

            return result
        }
    }

    private lateinit var binding: FragmentMediaViewerBinding
    private lateinit var mediaViewerAdapter: MediaViewerAdapter

    /**
     * Stays 0 unless the arguments supply a position, so the list then opens at the first item.
     */
    private var selectedMediaPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same move transition is used for entering and returning, so the image animates
        // between thumbnail and viewer both ways.
        if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
            context?.let { context ->
                sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
                sharedElementReturnTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
            }
        }

        arguments?.let {
            if(it.containsKey(MEDIA_LIST)){
                // A null list falls back to an empty list, which gives an adapter with no rows
                // instead of a crash.
                val mediaList = it.getParcelableArrayList<MessageMedia>(MEDIA_LIST) ?: arrayListOf()

                val selectedItemPosition = it.getInt(SELECTED_ITEM_POSITION, 0)
                selectedMediaPosition = it.getInt(SELECTED_MEDIA_POSITION, 0)

                // The adapter is created here, before any view exists, so onViewCreated can attach
                // it straight away.
                mediaViewerAdapter = MediaViewerAdapter(mediaList, selectedItemPosition)

            }
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_media_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding wraps the view inflated in onCreateView rather than inflating a new one.
        binding = FragmentMediaViewerBinding.bind(view)

        binding.rvMedia.layoutManager = LinearLayoutManager(activity?.applicationContext, LinearLayoutManager.VERTICAL, false)
        binding.rvMedia.adapter = mediaViewerAdapter
        // For example, 2 shows the third image, whose transition name then matches the thumbnail
        // that was tapped.
        binding.rvMedia.scrollToPosition(selectedMediaPosition)
    }
}
