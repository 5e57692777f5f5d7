/*
 * Routes a View click to one of seventeen actions chosen by kind, each applied to target after
 * casting it to the type that branch expects. A mismatched kind and target fails with
 * ClassCastException, but only when the click arrives. Most branches dismiss, cancel or finish
 * their target. The rest reset search screens, switch the video folder grid between one and three
 * columns, clear a text field or toggle password masking. No state is kept beyond the two fields,
 * so repeated clicks repeat the same action.
 */
package app.base.ui

import android.app.Dialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.mediarouter.app.e_2
import app.compat.MultiTypeHandler
import com.facebook.internal.WebDialog
import com.google.android.material.datepicker.m
import androidx.core.content.ContextCompat
import app.listener.AlertDialogBuilder
import app.media.ObjectAdapter
import cache.MusicCache
import app.music.ui.MusicFragment
import app.music.ui.SearchFragment
import app.music.ui.SongListFragment
import dialog.DialogBuilder
import prefs.PreferenceStore
import pvm.hd.video.player.activity.ThemesActivity
import pvm.hd.video.player.util.AppUtils
import app.data.repo.SettingsHolder
import textfield.ListHolder
import textfield.PasswordToggleHolder
import textfield.SearchTextHolder
import app.music.search.VideoFolderFragment
import app.music.search.SearchPanelFragment
import datastore.DialogHolder

class ClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    override fun onClick(view: View) {
        // Values 0 to 15 pick a branch; any other kind, negatives included, reaches the last one,
        // which expects a SettingsHolder.
        when (kind) {
            0 -> (target as Dialog).dismiss()
            1 -> {
                val fragment = target as MusicFragment
                val builder = AlertDialogBuilder(fragment.context, ObjectAdapter(fragment, 2))
                ContextCompat.getColor(fragment.context, 2131100546)
                builder.setTitleRes(2131886254)
                builder.setMessageRes(2131886578)
                (builder.dialog as Dialog).show()
            }
            2 -> {
                val fragment = target as SongListFragment
                MusicCache.getInstance().load(fragment.context, MultiTypeHandler(fragment, 3))
            }
            3 -> {
                val fragment = target as SearchFragment
                // The adapter is reset to the full songs list before the query is cleared, then
                // the keyboard is hidden and this screen is popped off the back stack.
                fragment.adapter.updateList(fragment.songs)
                fragment.searchInput.clearFocus()
                fragment.searchInput.setText("")
                AppUtils.hideKeyboard(view)
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
            4 -> {
                val fragment = target as VideoFolderFragment
                val layoutManager = fragment.gridLayoutManager
                // Without a grid layout manager nothing changes, not even the saved preference.
                if (layoutManager != null) {
                    // Mode 1 switches to three columns and mode 2; any other mode switches to one
                    // column and mode 1.
                    if (fragment.viewMode == 1) {
                        layoutManager.spanCount = 3
                        fragment.viewModeButton.setImageResource(2131231096)
                        fragment.viewMode = 2
                        PreferenceStore.editor.putInt("video_folder_view_mode", 2)
                        PreferenceStore.editor.apply()
                    } else {
                        layoutManager.spanCount = 1
                        fragment.viewModeButton.setImageResource(2131231134)
                        fragment.viewMode = 1
                        PreferenceStore.editor.putInt("video_folder_view_mode", 1)
                        PreferenceStore.editor.apply()
                    }
                    val adapter = VideoFolderFragment.adapter
                    if (adapter != null) {
                        val viewMode = fragment.viewMode
                        // The adapter, reached through VideoFolderFragment rather than this
                        // instance, is rebound only when its mode differs from the new one.
                        if (adapter.viewMode != viewMode) {
                            adapter.viewMode = viewMode
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            5 -> {
                val fragment = target as SearchPanelFragment
                val adapter = fragment.adapter
                // This is the same reset as kind 3, but it is skipped entirely, back-stack pop
                // included, while the adapter is null.
                if (adapter != null) {
                    adapter.setVideos(fragment.videos)
                    fragment.searchInput.clearFocus()
                    fragment.searchInput.setText("")
                    AppUtils.hideKeyboard(view)
                    fragment.requireActivity().supportFragmentManager.popBackStack()
                }
            }
            6 -> (target as ThemesActivity).finish()
            7 -> {
                val holder = target as SearchTextHolder
                val editText = holder.editText
                if (editText != null) {
                    editText.text?.clear()
                    holder.updateIcon()
                }
            }
            8 -> (target as ListHolder).onEndIconClick()
            9 -> {
                val holder = target as PasswordToggleHolder
                val editText = holder.editText
                if (editText != null) {
                    // The cursor end is saved before switching and restored after it, since
                    // changing the transformation method can move the cursor; -1 means no
                    // selection and is not restored.
                    val selectionEnd = editText.selectionEnd
                    val current = holder.editText
                    // Masked text loses its PasswordTransformationMethod so it shows plain;
                    // anything else, null included, gets the shared mask.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        holder.editText.transformationMethod = null
                    } else {
                        holder.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        holder.editText.setSelection(selectionEnd)
                    }
                    holder.updateIcon()
                }
            }
            10 -> (target as e_2).dismiss()
            11 -> (target as WebDialog).cancel()
            12 -> {
                (target as m).m()
            }
            // Kinds 13 to 15 and the last branch dismiss the dialog held by a builder or holder,
            // not the target itself.
            13 -> ((target as DialogBuilder).dialog as Dialog).dismiss()
            14 -> ((target as AlertDialogBuilder).dialog as Dialog).dismiss()
            15 -> ((target as DialogHolder).target as Dialog).dismiss()
            else -> ((target as SettingsHolder).primary as Dialog).dismiss()
        }
    }
}
