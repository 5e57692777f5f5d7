/*
 * Acts as a single adapter for many unrelated callback, factory and reader interfaces. Each
 * instance keeps one target and a kind code, and every method casts target to the type it needs
 * before forwarding to it or changing its state. A constructor fixes the target, so only the
 * methods that expect that target's type can run; any other one fails with a ClassCastException at
 * its cast. The InputStream methods (readByte, readUnsignedShort, readFully, skip) share one
 * target stream and consume it in call order. The ContentInfo.Builder setters must run before
 * build() finishes that same builder. Methods that serve several screens branch on kind.
 */
package app.media

import adcallback.AdFlowCallback
import adcallback.AdReadyCallback
import ads.AdLoader
import app.ads2.ThemesAdView as AdsHelper
import ads.reward.RewardedAdWrapper as AdManager

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.ContentInfo

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import callbacks.AdResultListener
import audio.CodecAudioRenderer
import app.executor.BackgroundRunner
import app.ads3.LiftoffAdHolder
import app.music.dialog.DismissCallback
import callback.RefreshCallback
import app.checks.NullChecks as Checks

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.util.ParsableByteArray
import kotlin.coroutines.Continuation
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.facebook.FacebookSdk
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseAdListener
import com.vungle.ads.VungleError

import compat.ContentBuilder
import compat.ContentPayload
import config.AdConfig
import app.music.search.NativeAdFragment as OptionsDialog
import app.viewmodel.PlaylistViewModel as OptionsPresenter
import presenter.VideoPlaylistPresenter as PlaylistDialogPresenter
import engine.Engine
import engine.EngineJob
import events.EventListener
import com.bumptech.glide.load.engine.executor.GlideExecutor as TaskExecutor
import header.ByteReader
import header.EndOfStreamException
import inject.Provider
import intro.IntroCallback

import java.io.EOFException
import java.io.InputStream

import mediation.PangleAdCallbacks as AppOpenAdapter
import com.google.android.exoplayer2.util.Log as Logger
import dialog.DismissListener as OptionCallback
import callback.ChoiceCallback
import app.ads2.ThemesAdView as ActivityRef
import playlist.PlaylistCallback
import app.music.dialog.MusicDetailDialog
import androidx.core.util.Pools.Pool as ObjectPool
import app.music.presenter.FolderListLoader as DetailPresenter
import app.music.presenter.PlaylistLoader as PlaylistPresenter
import presenter.VideoListPresenter as VideoPresenter

import pvm.hd.video.player.activity.DirectPlayerActivity
import pvm.hd.video.player.activity.IntroActivity
import pvm.hd.video.player.activity.PermissionActivity
import pvm.hd.video.player.activity.ThemesActivity
import pvm.hd.video.player.activity.VideoPlayerActivity
import pvm.hd.video.player.dialog.video.DialogFragmentVideoPlaylist
import app.music.ui.MusicFragment
import app.music.presenter.SongListLoader
import app.dispatch.DispatchRunnable
import provider.DbProvider

import app.concurrent.ListUpdateRunnable as AdRunnable
import app.music.ui.PlaylistFragment as DetailFragment
import pvm.hd.video.player.fragment.video.VideoListFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig as Configuration
import app.dispatch2.MultiRoleHandler
import sink.SinkListener
import cache.MusicCache as LocalStore
import tasks.StoreTask
import app.contract.playlist.PlaylistView
import widget.ValueHolder
import com.bumptech.glide.util.pool.FactoryPools

/**
 * Every interface method below assumes one particular target type, and the constructors decide
 * that type. Only notifyPlaylist, updateProgressText and onDismiss read kind.
 */
class ObjectAdapter : DismissCallback, PlaylistCallback, EventListener, OptionCallback, SinkListener, IntroCallback,
    AdFlowCallback, RefreshCallback, ModelLoaderFactory<Any, Any>, UriLoader.LocalUriFetcherFactory<Any>, ByteReader,
    AdReadyCallback, Callback<Any>,
    ContentBuilder, BaseAdListener, Provider, PAGAppOpenAdInteractionListener, FactoryPools.Factory<Any>, AdResultListener, ChoiceCallback {

    /**
     * Branch selector. The fixed constructors set 0, 11, 29 or 21, and the other two take it from
     * the caller.
     */
    val kind: Int

    /**
     * The one delegate object. Its runtime type must match whatever the called method casts it to.
     */
    val target: Any?

    constructor(b1: WorkDatabase_Impl) {
        this.kind = 0
        target = b1
        SchemaCallback(b1, 3)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(context: Context) {
        this.kind = 11
        target = LocalStore(
            context, 0
        )
    }

    constructor(workDatabase: WorkDatabase) {
        this.kind = 29
        target = workDatabase
    }

    /**
     * Only kind 25 gets the shared preferences. Any other kind gets a 10-byte buffer, which
     * readId3Metadata needs because an ID3v2 header is exactly 10 bytes long.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            25 -> FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)

            else -> ParsableByteArray(10)
        }
    }

    /**
     * Wraps the clip in a ContentInfo.Builder, which setExtras, setContentUri, setFlags and build
     * then fill in and finish. The value i is passed as the builder's source argument.
     */
    constructor(data: ClipData, i: Int) {
        this.kind = 21
        target = ContentInfo.Builder(data, i)
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(uri: Uri): DataFetcher<Any> {
        return FileDescriptorLocalUriFetcher(target as ContentResolver, uri) as DataFetcher<Any>
    }


    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return UriLoader(this) as ModelLoader<Any, Any>
    }

    override fun teardown() {
    }

    override fun readUnsignedShort(): Int {
        // Reads big-endian: the first byte is the high byte, so bytes 0x12 then 0x34 give 0x1234
        // (4660). An end of stream during either read throws from readByte.
        return (this.readByte().toInt() shl 8) or this.readByte().toInt()
    }

    /**
     * Kind 7 sends the list to a MusicDetailDialog, and any other kind sends it to a
     * DialogFragmentVideoPlaylist. When the presenter has no view attached, the list is dropped.
     */
    override fun notifyPlaylist(list: List<*>) {
        when (this.kind) {
            7 -> {
                val view = (target as PlaylistPresenter).view as PlaylistView?
                if (view != null) {
                    (view as MusicDetailDialog).showMusic(list)
                }
            }

            else -> {
                val view = (target as PlaylistDialogPresenter).view as PlaylistView?
                if (view != null) {
                    (view as DialogFragmentVideoPlaylist).setPlaylist(list)
                }
            }
        }
    }

    /**
     * Logs the sink error, then hands it to the renderer's event dispatcher so its listeners are
     * told.
     */
    override fun onAudioSinkError(e1: Exception) {
        Logger.e(
            "MediaCodecAudioRenderer", "Audio sink error", e1
        )
        val eventDispatcher =
            (target as CodecAudioRenderer).eventDispatcher
        eventDispatcher.audioSinkError(e1)
    }

    /**
     * Reads up to i bytes into bs from index 0, looping because one InputStream.read may return
     * fewer bytes than asked. It returns a short count only when the stream ends: with i = 10 and
     * 4 bytes left it returns 4. It throws only when the stream was already at its end, and i = 0
     * returns 0 without reading.
     */
    override fun readFully(i: Int, bs: ByteArray): Int {
        var k = 0
        var l = 0
        while (k < i) {
            l = (target as InputStream).read(bs, k, i - k)
            if (l == -1) {
                break
            }
            k += l
        }
        if (k == 0 && l == -1) {
            throw EndOfStreamException()
        }
        return k
    }

    /**
     * Resumes the suspended caller with the transport error, so the error is thrown at the
     * suspension point.
     */
    override fun onFailure(call: Call<Any>, e1: Throwable) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as Continuation<Any?>
        continuation.resumeWith(Result.failure(e1))
    }

    /**
     * Only a 2xx raw response counts as success. Any other status resumes the caller with an
     * HttpException that carries the response.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val stashedValue = response.raw().isSuccessful
        @Suppress("UNCHECKED_CAST")
        val evaluatedValue = target as Continuation<Any?>
        if (stashedValue) {
            val nonNullBody = response.body()
            // A successful response with a null body becomes a KotlinNullPointerException. Its
            // message names the declaring class and method, taken from the request's Invocation
            // tag.
            if (nonNullBody == null) {
                val request: Request = call.request()
                val o1 = Invocation::class.java.cast(
                    request.tag(
                        Invocation::class.java
                    )
                )
                val invocation = o1!! as Invocation
                val exception = KotlinNullPointerException(
                    "Response from " + invocation.method().declaringClass.getName() + '.' + invocation.method().getName() + " was null but response body type was declared as non-null"
                )
                evaluatedValue.resumeWith(Result.failure(exception))
                return
            }
            evaluatedValue.resumeWith(Result.success(nonNullBody))
            return
        }
        evaluatedValue.resumeWith(Result.failure(HttpException(response)))
    }


    /**
     * Takes the holder slot of a TaskHolder target and rejects null with the given message before
     * returning it.
     */
    override fun `get`(): Any {
        val configuration = (target as TaskHolder).holder as Configuration
        Checks.checkNotNull(configuration, "Cannot return null from a non-@Nullable @Provides method")
        return configuration
    }

    override fun setExtras(bundle: Bundle) {
        (target as ContentInfo.Builder).setExtras(bundle)
    }

    /**
     * Skips up to l1 bytes and returns how many were really skipped; a negative l1 skips nothing.
     * InputStream.skip may return 0 before the end, so one byte is then read as a probe: -1 stops
     * the loop, otherwise that byte counts as skipped. For example, with l1 = 5, skip returns 3
     * and then 0, so one byte is read and the loop goes on with 1 left.
     */
    override fun skip(l1: Long): Long {
        if (l1 < 0L) {
            return 0L
        }
        var l2 = l1
        while (l2 > 0L) {
            val skipped = (target as InputStream).skip(l2)
            if (skipped > 0L) {
                l2 -= skipped
            } else if ((target as InputStream).read() == -1) {
                break
            } else {
                l2--
            }
        }
        return l1 - l2
    }

    /**
     * Kind 12 only writes the number into a DirectPlayerActivity. Other kinds update a
     * VideoPlayerActivity and also change its icon.
     */
    override fun updateProgressText(i: Int) {
        when (kind) {
            12 -> {
                val directPlayerActivity = target as DirectPlayerActivity
                directPlayerActivity.countText.setText("" + i)
            }

            else -> {

                val videoPlayerActivity = target as VideoPlayerActivity
                videoPlayerActivity.countText.setText("" + i)

                // At zero, the repeat label and the off icon replace the number just set. Any
                // other value shows the play icon.
                if (i == 0) {
                    videoPlayerActivity.countIcon.setImageResource(pvm.hd.video.player.R.drawable.video_player_play_off)
                    videoPlayerActivity.countText.text = videoPlayerActivity.getResources()
                        .getString(pvm.hd.video.player.R.string.label_repeat)
                } else {
                    videoPlayerActivity.countIcon.setImageResource(pvm.hd.video.player.R.drawable.video_player_play)
                }
            }
        }
    }

    override fun onAdClicked(baseAd: BaseAd) {
    }

    /**
     * Forwards the click only when a mediation callback has been set; otherwise the click goes
     * unreported.
     */
    override fun onAdClicked() {
        val bVar = target as AppOpenAdapter
        val mediationAdCallback = bVar.appOpenAdCallback as MediationAdCallback?
        mediationAdCallback?.reportAdClicked()

    }

    /**
     * Kind 3 reloads folders through a DetailFragment's presenter. Any other kind reloads
     * playlists through an OptionsDialog's view model. A null presenter or view model means
     * nothing is reloaded.
     */
    override fun onDismiss() {
        when (kind) {

            3 -> {
                val b4 = (target as DetailFragment)
                val eVar3 = b4.presenter
                if (eVar3 != null) {
                    (eVar3 as DetailPresenter).loadFolders()
                }
            }
            else -> {
                val b4 = (target as OptionsDialog)
                val bVar3 = b4.viewModel
                if (bVar3 != null) {
                    (bVar3 as OptionsPresenter).loadPlaylists()
                }
            }
        }
    }

    // 2: MusicFragment's "clear history" confirm: empties the music history table off the main thread, then loads
    // the list again.
    override fun onConfirm() {
        val fragment = target as MusicFragment
        val provider = DbProvider()
        provider.context = fragment.context
        BackgroundRunner.execute {
            DispatchRunnable(provider, 9).run()
            // The reload is posted to the fragment's handler, so it runs after the delete and on
            // that handler's thread rather than on the background runner.
            fragment.handler.post { (fragment.presenter as SongListLoader?)?.loadSongs() }
        }
    }

    /**
     * Reports that the ad closed, but only when a mediation callback is registered.
     */
    override fun onAdDismissed() {
        val bVar2 = target as AppOpenAdapter
        val mediationAdCallback = bVar2.appOpenAdCallback as MediationAdCallback?
        mediationAdCallback?.onAdClosed()
    }

    override fun onAdEnd(baseAd: BaseAd) {

    }

    /**
     * Marks the holder unloaded and removes every pending callback and message from its timeout
     * handler, so no earlier timeout fires for this load. It then lets the listener move on to the
     * next ad.
     */
    override fun onAdFailedToLoad(
        baseAd: BaseAd,
        error: VungleError
    ) {

        val item = target as LiftoffAdHolder
        item.loaded = false

        item.timeoutHandler?.removeCallbacksAndMessages(null)

        val dVar = item.listener
        dVar?.showNextAd()

    }

    override fun onAdFailedToPlay(baseAd: BaseAd, error: VungleError) {

    }


    override fun onAdImpression(baseAd: BaseAd) {

    }

    override fun onAdLeftApplication(baseAd: BaseAd) {

    }

    /**
     * Does the same cleanup as a failed load, but marks the holder loaded and reports success to
     * the listener.
     */
    override fun onAdLoaded(baseAd: BaseAd) {

        val item = target as LiftoffAdHolder
        item.loaded = true
        Log.d("MyBannerAds", "run: Liftoff onAdLoaded")
        item.timeoutHandler?.removeCallbacksAndMessages(null)

        val dVar = item.listener
        dVar?.onAdLoaded()

    }

    /**
     * Reports the opening and then the impression, in that order, and only when a callback is set.
     */
    override fun onAdShowed() {
        val bVar = target as AppOpenAdapter
        val adCallback = bVar.appOpenAdCallback as MediationAdCallback?
        adCallback?.let {
            it.onAdOpened()
            adCallback.reportAdImpression()
        }
    }

    override fun onAdStart(baseAd: BaseAd) {

    }

    /**
     * Does nothing once index has reached the end of the ads list. A loaded ad gets the shared
     * listener, the loading dialog (if the activity is not finishing) and an AdRunnable posted on
     * the main handler after the configured timeout. An ad that is not loaded makes the listener
     * proceed instead.
     */
    override fun showNextAd() {
        val themesActivity = (target as ActivityRef).activity as ThemesActivity
        val adsHelper = themesActivity.adsHelper
        if (adsHelper.index < adsHelper.ads.size) {
            val adManagerV2 = adsHelper.ads[adsHelper.index] as AdManager
            adManagerV2.setCallback(adsHelper.listener)
            if (adManagerV2.isAdLoaded) {
                if (!adsHelper.activity.isFinishing) {
                    adsHelper.loadingDialog.show()
                }
                AdsHelper.mainHandler.postDelayed(
                    AdRunnable(
                        12,
                        adsHelper,
                        adManagerV2,
                        false
                    ),
                    AdConfig.settings.timeoutMs.toLong()
                )
            } else {
                adsHelper.listener?.proceed()
            }
        }
    }

    /**
     * Finishes the ContentInfo.Builder that the setters above filled in, and wraps the result for
     * the caller.
     */
    override fun build(): ContentPayload {

        return ContentPayload(MultiRoleHandler((target as ContentInfo.Builder).build()))


    }

    // 19: a splash app-open unit had nothing to show
    override fun onAdFailed() {
        (target as openad.AdCallbackHelper).loadNextUnit()
    }

    /**
     * Unlike onAdFailed, which moves on to the next unit, a failure to show asks the listener to
     * finish.
     */
    override fun onAdFailedToShow() {
        (target as openad.AdCallbackHelper).listener.onFinishRequested()
    }

    /**
     * Starts the permission screen, then finishes the intro so Back does not return to it.
     */
    override fun openPermissionScreen() {
        val mainIntroFragment = target as IntroActivity
        mainIntroFragment.startActivity(
            Intent(
                mainIntroFragment,
                PermissionActivity::class.java
            )
        )
        mainIntroFragment.finish()
    }

    override fun setContentUri(uri: Uri) {
        (target as ContentInfo.Builder).setLinkUri(uri)
    }

    override fun setFlags(i: Int) {
        (target as ContentInfo.Builder).setFlags(i)
    }

    /**
     * Builds an EngineJob from the seven slots of a ValueHolder target: slots one to four as
     * executors, five and six as engines, and seven as the pool. They are passed in slot order, so
     * the slot layout must match the EngineJob constructor.
     */
    override fun create(): Any {
        val c = target as ValueHolder

        val regExp = c.first as TaskExecutor
        val atomicSutInitializer = c.fifth as Engine
        val atomicSutInitializer3 = c.sixth as Engine
        val map = c.second as TaskExecutor
        val third = c.third as TaskExecutor
        val map2 = c.fourth as TaskExecutor
        return EngineJob(
            regExp,
            map,
            third,
            map2,
            atomicSutInitializer,
            atomicSutInitializer3,
            c.seventh as ObjectPool<*>
        )
    }

    /**
     * Peeks past every consecutive ID3 tag at the current position and decodes only the first into
     * Metadata. It leaves the peek position just after the tags without moving the read position,
     * and returns null when no ID3 header is present.
     */
    fun readId3Metadata(input: ExtractorInput, predicate: Id3Decoder.FramePredicate?): Metadata? {
        val parsableByteArray = target as ParsableByteArray
        var metadata: Metadata? = null
        var i = 0
        while (true) {
            try {
                input.peekFully(parsableByteArray.getData(), 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            parsableByteArray.setPosition(0)
            // 4801587 == 0x494433, the "ID3" header bytes
            if (parsableByteArray.readUnsignedInt24() != 4801587) {
                break
            }
            // After the 3 magic bytes, skips the 2 version bytes and the flags byte. This leaves
            // the synchsafe size, which does not include the 10-byte header.
            parsableByteArray.skipBytes(3)
            val y = parsableByteArray.readSynchSafeInt()
            // For example, a synchsafe size of 1000 gives a 1010-byte tag, which is the amount the
            // loop adds to i.
            val tagLength = y + 10
            if (metadata == null) {
                val bArr = ByteArray(tagLength)
                // The header already peeked is copied in first, so only the body is peeked into
                // the rest of the array and the decoder sees the whole tag.
                System.arraycopy(parsableByteArray.getData(), 0, bArr, 0, 10)
                input.peekFully(bArr, 10, y, false)
                metadata = Id3Decoder(predicate).decode(bArr, tagLength)
            } else {
                // Later tags are skipped, not decoded.
                input.advancePeekPosition(y, false)
            }
            i += tagLength
        }
        // Resetting and then advancing by the summed length leaves the peek position after all
        // tags; for example, tags of 1010 and 30 bytes give 1040.
        input.resetPeekPosition()
        input.advancePeekPosition(i, false)
        return metadata
    }

    /**
     * Returns the byte as a value from 0 to 255 in a Short. At end of stream it throws instead of
     * returning -1.
     */
    override fun readByte(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    /**
     * Runs only when the fragment has a presenter. It queues StoreTask with code 9 on the
     * presenter's cache in the background, empties the shown list at once and rebuilds the title
     * from the adapter's item count.
     */
    override fun refreshList() {
        val fragment = target as VideoListFragment
        val a = fragment.presenter
        if (a != null) {
            val d = (a as VideoPresenter).cache as LocalStore
            BackgroundRunner.execute(StoreTask(d, 9))
            val dVar = fragment.adapter
            (dVar.videos as MutableList<*>).clear()
            dVar.notifyDataSetChanged()
            val string = fragment.getString(pvm.hd.video.player.R.string.lbl_videos)
            val string2 = fragment.getString(pvm.hd.video.player.R.string.lbl_video, fragment.adapter.itemCount)
            fragment.titleText.text = "$string $string2"
        }
    }

    /**
     * Clears the loading flag and the attempt count before load is called again, so load runs with
     * attempts back at zero.
     */
    override fun reset() {
        val b = target as AdLoader
        b.loading = false
        b.attempts = 0
        b.load()
    }

}
