/*
 * Shows media rows from a MediaStore cursor in a RecyclerView, turning each bound row into a
 * MediaItem whose file Glide loads into the row's image. The caller hands in the cursor through
 * addMedias, and the list stays empty until then. Taps on a row's image go to the listener. From
 * API 29 on, each bind runs a second query for the file path; before that the path comes from the
 * DATA column.
 */
package com.renvolin.adapter

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renvolin.R
import com.renvolin.model.MediaItem

class MediaCursorAdapter(
    private val listener: ItemClickListener,
    var activity: Activity
) : RecyclerView.Adapter<MediaCursorAdapter.ViewHolder>() {

    /**
     * The adapter only holds the cursor passed to addMedias; null counts as zero items.
     */
    private var mMedias: Cursor? = null
    private val DURATION = "duration"
    /**
     * onBindViewHolder reads columns by position in this array, so [0] is _ID, [1] DATA, [2]
     * MIME_TYPE, [3] WIDTH, [4] HEIGHT and [5] duration, and reordering it changes which column
     * each value comes from.
     */
    private val PROJECTION = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.WIDTH,
        MediaStore.MediaColumns.HEIGHT,
        DURATION
    )
    private val QUERY_URI = MediaStore.Files.getContentUri("external")

    /**
     * Replaces the cursor and redraws every row; the previous cursor is not closed here.
     */
    fun addMedias(cursor: Cursor) {
        mMedias = cursor
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_media, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mMedias?.count ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // All reads below use the row this move selects.
        mMedias?.moveToPosition(position)
        var id = mMedias?.getLong(mMedias?.getColumnIndexOrThrow(PROJECTION[0])!!)
        // From Android 10 on, the file path is resolved through the content URI of the media item
        var data = if (Build.VERSION.SDK_INT >= 29) {
            val contentUri: Uri =
                QUERY_URI.buildUpon().appendPath(id.toString()).build()
            val mediaUri: String = contentUri.toString()
            val projection = arrayOf(
                MediaStore.MediaColumns.DATA
            )
            // This runs one extra query for each bind, on the thread that binds.
            val cursor: Cursor? =
                activity.getContentResolver().query(Uri.parse(mediaUri), projection, null, null, null)
            val hasRow: Boolean = cursor?.moveToFirst() == true
            val column_index: Int = cursor?.getColumnIndex(projection[0]) ?: 0
            // A null cursor or an empty result gives an empty path.
            val path: String = if (hasRow) cursor?.getString(column_index) ?: "" else ""
            cursor?.close()
            path
        } else {
            mMedias?.getString(mMedias?.getColumnIndexOrThrow(PROJECTION[1])!!)
        }
        var mime = mMedias?.getString(mMedias?.getColumnIndexOrThrow(PROJECTION[2])!!)
        var width = mMedias?.getInt(mMedias?.getColumnIndexOrThrow(PROJECTION[3])!!)
        var height = mMedias?.getInt(mMedias?.getColumnIndexOrThrow(PROJECTION[4])!!)
        var duration = mMedias?.getInt(mMedias?.getColumnIndexOrThrow(PROJECTION[5])!!)

        val item = MediaItem(
            data as String, mime as String, width as Int, height as Int
        )
        // The duration is set after construction because the constructor takes only path, MIME
        // type and size.
        item.duration = duration as Int

        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()

        Glide.with(holder.itemView.context)
            .asBitmap()
            .load(item.path)
            .apply(options)
            .into(holder.imageView)

        // The listener gets the item built in this bind and the position it was bound at.
        holder.imageView.setOnClickListener { listener.onItemClick(item, position) }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.media_image)
        val textView: TextView = itemView.findViewById(R.id.select_count)
    }

    interface ItemClickListener {
        fun onItemClick(item: MediaItem, position: Int)
    }
}
