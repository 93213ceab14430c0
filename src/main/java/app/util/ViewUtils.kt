/*
 * Top-level helpers compiled into the static class ViewUtils. They cover visibility and enabled
 * toggles in receiver and argument form, an activity launcher, a resettable lazy factory, binding
 * adapters for errors, images and the expertise list, Glide loaders and the screen width. Where a
 * receiver form and an argument form would compile to the same static signature, one gets a
 * distinct JvmName, so Java sees showView, hideView, showViewReceiver and similar names.
 */
@file:JvmName("ViewUtils")

package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.sync.ManagedLazy
import app.sync.ResettableRegistry

// View visibility and state helpers. Kotlin callers use either the receiver form (view.show())
// or the argument form (show(view)); Java callers use the static ViewUtils.show(view).

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

// Keeps the view's layout space, unlike hide().
fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.enable() {
    this.isEnabled = true
}

fun View.disable() {
    this.isEnabled = false
}

/**
 * On the JVM both View.show() and show(view) become a static show(View), so this one is renamed;
 * Java's ViewUtils.show(view) therefore reaches the receiver form.
 */
@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

/**
 * Does the same as hideView; it needs no rename, because no receiver form is named gone.
 */
fun gone(view: View) = view.hide()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

/**
 * Starts [cls] from this activity with the extras that [extras] puts into a new Bundle.
 * [clearTask] starts it as the root of a new task; [finishActivity] finishes this activity after
 * starting the other one.
 */
fun Activity.openActivity(
    cls: Class<*>,
    finishActivity: Boolean = false,
    clearTask: Boolean = false,
    extras: (Bundle.() -> Unit)? = null
) {
    val intent = Intent(this, cls)
    if (clearTask) {
        // CLEAR_TASK only takes effect together with NEW_TASK; combined, they drop the current
        // task's activities so that cls becomes the root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    if (extras != null) {
        val bundle = Bundle()
        // The lambda fills the bundle before it is copied into the intent; with no lambda the
        // intent carries no extras.
        bundle.extras()
        intent.putExtras(bundle)
    }
    startActivity(intent)
    // finish runs after startActivity, so the new screen has already been requested when this one
    // closes.
    if (finishActivity) {
        finish()
    }
}

/**
 * A lazy value that [manager] can reset: after ResettableRegistry.resetAll the next read runs
 * [init] again.
 */
fun <T> resettableLazy(manager: ResettableRegistry, init: () -> T): ManagedLazy<T> = ManagedLazy(manager, init)

// area program: the workout player's exercise check
/**
 * True for the entries of a workout that are not exercises of their own (rest videos,
 * transitions and voice-overs): the player's replay goes back to the exercise before them.
 */
fun isRepeatAllowed(exercise: app.course.model.Exercise): Boolean =
    exercise.isRestVideo || exercise.isTransition || exercise.audio
// area program end

// area auth: the binding adapter for a TextInputLayout's error text (null clears it)
fun setError(layout: com.google.android.material.textfield.TextInputLayout, message: String?) {
    layout.error = message
}

// area bindings: the image binding adapters of the generated bindings (app/ui/binding); a null
// path or URL clears the image.
fun setImagePath(view: android.widget.ImageView, path: String?) {
    com.bumptech.glide.Glide.with(view.context).load(path).into(view)
}

fun setImageUrl(view: android.widget.ImageView, url: String?) {
    com.bumptech.glide.Glide.with(view.context).load(url).into(view)
}

/**
 * Reuses the InstructorExpertiseAdapter already on [recyclerView], or sets a new one on [items]
 * ([fullList] shows every item instead of two and a "more" card); returns the adapter.
 */
fun setUpAdapter(recyclerView: androidx.recyclerview.widget.RecyclerView, items: List<app.course.model.OtherExpertise>?,
                 fullList: Boolean): app.instructor.InstructorExpertiseAdapter {
    val current = recyclerView.adapter
    // An adapter that is already of this type is returned as it is, so later calls ignore new
    // items and fullList. Any other adapter, or none, is replaced.
    if (current is app.instructor.InstructorExpertiseAdapter) {
        return current
    }
    val adapter = app.instructor.InstructorExpertiseAdapter(items, fullList)
    recyclerView.adapter = adapter
    return adapter
}
// area bindings end

/** Loads the image at [url] into [imageView] (nothing for a null url). */
fun loadImage(imageView: android.widget.ImageView, url: String?) {
    // Unlike setImageUrl, a null url starts no load, so the view keeps the image it had.
    if (url == null) return
    com.bumptech.glide.Glide.with(imageView.context).load(url).into(imageView)
}

/** Loads a profile picture at [url] into [imageView], with the placeholder avatar meanwhile. */
fun loadProfileImage(imageView: android.widget.ImageView, url: String?) {
    com.bumptech.glide.Glide.with(imageView.context).load(url)
        .placeholder(com.almevik.trainnr.member.R.drawable.ic_dummy_profile).into(imageView)
}

// Receiver-form names the search fragments use (app.util.showView / hideView / makeInvisible).
@JvmName("showViewReceiver")
fun View.showView() = show()

/**
 * As receiver functions, showView and hideView would compile to the same static signatures as the
 * renamed argument forms, hence the Receiver suffix.
 */
@JvmName("hideViewReceiver")
fun View.hideView() = hide()

/**
 * makeInvisible needs no rename, because nothing else compiles to that name.
 */
fun View.makeInvisible() = invisible()
// area browse end

/** The width of the screen, in pixels. */
fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels
