package app.media

import adcallback.AdFlowCallback
import adcallback.AdReadyCallback
import ads.AdLoader
import ads.AdsHelper
import adunit.AdManager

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

import api.ApiService
import audio.CodecAudioRenderer
import app.dispatch.DispatchRunnable
import background.BackgroundRunner
import app.ads3.LiftoffAdHolder
import app.music.dialog.DismissCallback
import callback.RefreshCallback
import checks.Checks

import com.bumptech.glide.load.data.DataFetcher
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
import coroutines.PendingContinuation
import dialog.OptionsDialog
import dialogpresenter.OptionsPresenter
import dialogpresenter.PlaylistDialogPresenter
import engine.Engine
import engine.EngineJob
import events.EventListener
import executor.TaskExecutor
import extractor.PeekInput
import header.ByteReader
import header.EndOfStreamException
import http.Call
import http.Callback
import http.Invocation
import http.Response
import id3.FramePredicate
import id3.Id3Decoder
import inject.Provider
import intro.IntroCallback

import java.io.EOFException
import java.io.InputStream

import lang.HttpStatusException
import lang.MissingBodyException
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ModelLoader
import loader.UriFetcherFactory
import loader.UriLoader
import mediation.AppOpenAdapter
import mediautil.Logger
import mediautil.ParsableBytes
import net.Request
import options.OptionCallback
import platform.ActivityRef
import platform.ContentHelper
import playlist.PlaylistCallback
import app.music.ui.PlaylistFragment
import pool.ObjectPool
import presenterimpl.DetailPresenter
import presenterimpl.PlaylistPresenter
import presenterimpl.VideoPresenter

import pvm.hd.video.player.activity.DirectPlayerActivity
import pvm.hd.video.player.activity.IntroActivity
import pvm.hd.video.player.activity.PermissionActivity
import pvm.hd.video.player.activity.ThemesActivity
import pvm.hd.video.player.activity.VideoPlayerActivity
import pvm.hd.video.player.dialog.video.DialogFragmentVideoPlaylist

import runner.AdRunnable
import screen.DetailFragment
import screen.VideoListFragment
import settings.Configuration
import shared.MultiHandle
import sink.SinkListener
import storage.LocalStore
import tasks.StoreTask
import views.PlaylistView
import widget.ValueHolder
import widget.ValueListener

class ObjectAdapter : DismissCallback, PlaylistCallback, EventListener, OptionCallback, SinkListener, IntroCallback,
    AdFlowCallback, RefreshCallback, LoaderFactory, UriFetcherFactory, ByteReader, AdReadyCallback, Callback,
    ContentBuilder, BaseAdListener, Provider, PAGAppOpenAdInteractionListener, ValueListener {

    val kind: Int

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

    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            25 -> FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)

            else -> ParsableBytes(10)
        }
    }

    constructor(data: ClipData, i: Int) {
        this.kind = 21
        target = ContentHelper.newBuilder(data, i)
    }

    override fun createDataFetcher(uri: Uri): DataFetcher {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }


    override fun createSource(factory: LoaderRegistry): ModelLoader {
        return UriLoader(this)
    }

    override fun readUnsignedShort(): Int {
        return (this.readByte().toInt() shl 8) or this.readByte().toInt()
    }

    fun notifyPlaylist(list: List<*>) {
        when (this.kind) {
            7 -> {
                val view = (target as PlaylistPresenter).view as PlaylistView?
                if (view != null) {
                    (view as PlaylistFragment).setPlaylist(list)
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

    fun onAudioSinkError(e1: Exception) {
        Logger.error(
            "MediaCodecAudioRenderer", "Audio sink error", e1
        )
        val eventDispatcher =
            (target as CodecAudioRenderer).eventDispatcher
        val handler = eventDispatcher.handler as Handler?
        if (handler != null) {
            handler.post(
                DispatchRunnable(
                    eventDispatcher, e1, 6
                )
            )
        }
    }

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

    override fun onFailure(call: Call, e1: Throwable) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as PendingContinuation<Any?>
        continuation.resumeWith(Result.failure(e1))
    }

    override fun onResponse(call: Call, response: Response) {
        val stashedValue = response.raw.isSuccessful()
        @Suppress("UNCHECKED_CAST")
        val evaluatedValue = target as PendingContinuation<Any?>
        if (stashedValue) {
            val nonNullBody = response.body
            if (nonNullBody == null) {
                val request: Request = call.request()
                val o1 = Invocation::class.java.cast(
                    request.tags.get(
                        Invocation::class.java
                    )
                )
                val invocation = o1!! as Invocation
                val exception = MissingBodyException(
                    "Response from " + ApiService::class.java.getName() + '.' + invocation.method.getName() + " was null but response body type was declared as non-null"
                )
                evaluatedValue.resumeWith(Result.failure(exception))
                return
            }
            evaluatedValue.resumeWith(Result.success(nonNullBody))
            return
        }
        evaluatedValue.resumeWith(Result.failure(HttpStatusException(response)))
    }


    override fun `get`(): Any {
        val configuration = (target as TaskHolder).holder as Configuration
        Checks.checkNotNull(configuration)
        return configuration
    }

    override fun setExtras(bundle: Bundle) {
        ContentHelper.setExtras(target as ContentInfo.Builder, bundle)
    }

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

    override fun updateProgressText(i: Int) {
        when (kind) {
            12 -> {
                val directPlayerActivity = target as DirectPlayerActivity
                directPlayerActivity.countText.setText("" + i)
            }

            else -> {

                val videoPlayerActivity = target as VideoPlayerActivity
                videoPlayerActivity.countText.setText("" + i)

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

    override fun onAdClicked() {
        val bVar = target as AppOpenAdapter
        val mediationAdCallback = bVar.adCallback as MediationAdCallback?
        mediationAdCallback?.reportAdClicked()

    }

    override fun onDismiss() {
        when (kind) {

            3 -> {
                val b4 = (target as DetailFragment)
                val eVar3 = b4.presenter
                if (eVar3 != null) {
                    (eVar3 as DetailPresenter).refresh()
                }
            }
            else -> {
                val b4 = (target as OptionsDialog)
                val bVar3 = b4.presenter
                if (bVar3 != null) {
                    (bVar3 as OptionsPresenter).refresh()
                }
            }
        }
    }

    override fun onAdDismissed() {
        val bVar2 = target as AppOpenAdapter
        val mediationAdCallback = bVar2.adCallback as MediationAdCallback?
        mediationAdCallback?.onAdClosed()
    }

    override fun onAdEnd(baseAd: BaseAd) {

    }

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

    override fun onAdLoaded(baseAd: BaseAd) {

        val item = target as LiftoffAdHolder
        item.loaded = true
        Log.d("MyBannerAds", "run: Liftoff onAdLoaded")
        item.timeoutHandler?.removeCallbacksAndMessages(null)

        val dVar = item.listener
        dVar?.onAdLoaded()

    }

    override fun onAdShowed() {
        val bVar = target as AppOpenAdapter
        val adCallback = bVar.adCallback as MediationAdCallback?
        adCallback?.let {
            it.onAdOpened()
            adCallback.reportAdImpression()
        }
    }

    override fun onAdStart(baseAd: BaseAd) {

    }

    override fun showNextAd() {
        val themesActivity = (target as ActivityRef).activity as ThemesActivity
        val adsHelper = themesActivity.adsHelper
        if (adsHelper.index < adsHelper.adManagers.size) {
            val adManagerV2 = adsHelper.adManagers[adsHelper.index] as AdManager
            adManagerV2.setListener(adsHelper.listener)
            if (adManagerV2.isAdLoaded) {
                if (!adsHelper.activity.isFinishing) {
                    adsHelper.loadingDialog.show()
                }
                AdsHelper.handler.postDelayed(
                    AdRunnable(
                        12,
                        adsHelper,
                        adManagerV2,
                        false
                    ),
                    AdConfig.current.showDelay.toLong()
                )
            } else {
                adsHelper.listener?.proceed()
            }
        }
    }

    override fun build(): ContentPayload {

        return ContentPayload(MultiHandle((target as ContentInfo.Builder).build()))


    }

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
        ContentHelper.setUri(target as ContentInfo.Builder, uri)
    }

    override fun setFlags(i: Int) {
        ContentHelper.setFlags(target as ContentInfo.Builder, i)
    }

    override fun buildSession(): Any {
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
            c.seventh as ObjectPool
        )
    }

    fun readId3Metadata(input: PeekInput, predicate: FramePredicate): Metadata? {
        val parsableByteArray = target as ParsableBytes
        var metadata: Metadata? = null
        var i = 0
        while (true) {
            try {
                input.peekFully(parsableByteArray.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            parsableByteArray.setPosition(0)
            // 4801587 == 0x494433, the "ID3" header bytes
            if (parsableByteArray.readUnsignedInt24() != 4801587) {
                break
            }
            parsableByteArray.skipBytes(3)
            val y = parsableByteArray.readTagSize()
            val tagLength = y + 10
            if (metadata == null) {
                val bArr = ByteArray(tagLength)
                System.arraycopy(parsableByteArray.data, 0, bArr, 0, 10)
                input.peekFully(bArr, 10, y, false)
                metadata = Id3Decoder(predicate).decode(tagLength, bArr)
            } else {
                input.advancePeek(y, false)
            }
            i += tagLength
        }
        input.peekPosition = 0
        input.advancePeek(i, false)
        return metadata
    }

    override fun readByte(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    override fun refreshList() {
        val fragment = target as VideoListFragment
        val a = fragment.presenter
        if (a != null) {
            val d = (a as VideoPresenter).model.store as LocalStore
            BackgroundRunner.run(StoreTask(d, 9))
            val dVar = fragment.adapter
            (dVar.items as MutableList<*>).clear()
            dVar.notifyDataSetChanged()
            val string = fragment.getString(pvm.hd.video.player.R.string.lbl_videos)
            val string2 = fragment.getString(pvm.hd.video.player.R.string.lbl_video, fragment.adapter.itemCount)
            fragment.titleText.text = "$string $string2"
        }
    }

    override fun reset() {
        val b = target as AdLoader
        b.loading = false
        b.attempts = 0
        b.load()
    }

}
