/*
 * Makes the clicked VideoQuality, read from the view's tag, the only userSelected item by matching
 * videoQualityId, then redraws the whole list.
 */
package app.downloads.ui

import android.view.View
import app.videocache.VideoQuality

class VideoQualityClickListener(private val adapter: VideoQualityAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        val qualitySelected = view.tag as VideoQuality

        adapter.items.map { quality ->
            if(qualitySelected.videoQualityId == quality.videoQualityId){
                quality.userSelected = true
            } else {
                quality.userSelected = false
            }
        }
        adapter.notifyDataSetChanged()


    }

}
