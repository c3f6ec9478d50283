/*
 * Turns an incoming deep-link Uri into an Intent for a target screen, and later launches screens
 * from such an Intent. observeIntent strips a prefix from the uri text and matches the rest
 * against template Uris built from each DeepLinkType. navigateTo then builds the Intent, and
 * DeepLinkExtrasMapper stores the type name and the numeric path values as extras; the web and
 * browser cases add further mappers. handleIntent reads those extras back in emitDeepLink to pick
 * which activity to start. The template list must stay in DeepLinkType.values() order, because
 * matching returns an index into that enum.
 */
package app.deeplink

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import logging.Logger
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.ActivityLifecycleTracker
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.toUri
import com.caldetix.jasoseol.core.constant.AppStatus
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.caldetix.jasoseol.core.utils.toMaybe
import com.caldetix.jasoseol.features.channel.ChannelActivity
import com.caldetix.jasoseol.features.companyinformation.CompanyInformationActivity
import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity
import com.caldetix.jasoseol.features.resume.ResumeActivity
import com.caldetix.jasoseol.features.splash.SplashActivity
import com.caldetix.jasoseol.features.webview.WebViewActivity
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import com.caldetix.jasoseol.newer.utils.provider.deeplink.DeepLinkType
import com.caldetix.jasoseol.newer.utils.provider.deeplink.TargetActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import resource.ResourceProvider
import java.io.File

@Suppress("unused")
class DeepLinkHandler @Inject constructor(private val resourceProvider: ResourceProvider) {

    private val disposables = CompositeDisposable()
    /**
     * Built once on first use; the entry at index i is the template for DeepLinkType.values()[i],
     * because buildUriList walks values() in order, and findDeepLinkType depends on that pairing.
     */
    private val deepLinkUris: List<Uri> by lazy { buildUriList() }

    /**
     * 딥링크 uri를 이동할 화면의 Intent로 변환한다.
     *@param uri deepLink Uri
     */
    fun observeIntent(context: Context, uri: Uri?): Maybe<Intent> {
        // Parsing and matching run on the io scheduler, and the resulting Intent is delivered on
        // the Android main thread.
        val intent = uri.toMaybe()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                val uriString = it.toString()
                // The first occurrence of the scheme_host string followed by File.separator ("/"
                // on Android) is removed, and the remainder is parsed again so that its authority
                // and path segments can be compared with the templates.
                val replaceUri = Uri.parse(uriString.replaceFirst("${resourceProvider.getString(R.string.scheme_host)}${File.separator}", ""))
                return@flatMap this.createIntentObservable(context, replaceUri).toMaybe()
            }
            .observeOn(AndroidSchedulers.mainThread())

        return intent
    }

    /**
     * Nothing runs until the Completable is subscribed; emitDeepLink then runs on the subscribing
     * thread, and an exception it throws reaches the subscriber as onError.
     */
    fun handleIntent(context: Context, deepLinkIntent: Intent?): Completable {
        return Completable.create { emitDeepLink(deepLinkIntent, context, it)}
    }

    /**
     * Because this when is an expression over the enum, Kotlin requires it to be exhaustive, so
     * adding a DeepLinkType requires a branch here. Plain types go straight to navigateTo;
     * COMMERCE and OPEN_BROWSER first derive a web URL from the uri.
     */
    private fun createIntentObservable(context: Context, uri:Uri) : Single<Intent> {
        val type = findDeepLinkType(uri)
        return when (type) {
            DeepLinkType.MAIN,
            DeepLinkType.RECRUIT_LIST,
            DeepLinkType.RECRUIT_DETAIL,
            DeepLinkType.CHANNEL,
            DeepLinkType.CHANNEL_MESSAGE,
            DeepLinkType.CHANNEL_LIST,
            DeepLinkType.RESUME_LIST,
            DeepLinkType.RESUME_DETAIL,
            DeepLinkType.BRAVIRA,
            DeepLinkType.EDUCATION_SURVEY,
            DeepLinkType.DATALAB_DETAIL,
            DeepLinkType.ALARM,
            DeepLinkType.SETTING,
            DeepLinkType.COMPANY_INFORMATION,
            DeepLinkType.INQUIRY-> {
                navigateTo(context, type, uri)
            }
            DeepLinkType.COMMERCE -> {
                // Falls back to the fixed shop URL when neither helper yields a URL;
                // NavigationWebViewMapper always sets the mode to "navigation".
                val url = DisplayUtils.getWebViewUrl(uri) ?: DisplayUtils.getFallbackUrl(uri)
                ?: "https://shop.example/"
                Logger.log("Activated webView Url : $url")

                navigateTo(context, DeepLinkType.COMMERCE, uri).map(NavigationWebViewMapper(url))
            }
            DeepLinkType.OPEN_BROWSER -> {
                val url = DisplayUtils.getWebViewUrl(uri)?: DisplayUtils.getFallbackUrl(uri) ?: ""
                Logger.log("Activated webView Url : $url")
                // The mode is kept only when the target URL's jss_webview query value is exactly
                // "default" or "navigation"; a missing or different value gives null.
                val mode = Uri.parse(url).getQueryParameter("jss_webview")?.takeIf {
                    it == "default" || it == "navigation"
                }

                when {
                    url.isNotEmpty() && mode != null -> {
                        navigateTo(context, DeepLinkType.OPEN_BROWSER, uri).map(WebViewUrlMapper(url, mode))
                    }
                    // No usable mode, so the main screen is opened with the URL stored under
                    // URL_FOR_OUTER_BROWSER; emitDeepLink's MAIN branch later opens it in an
                    // external app.
                    url.isNotEmpty() && mode == null -> {
                        navigateTo(context, DeepLinkType.MAIN, "jasoseol://main".toUri()).map(OuterBrowserMapper(url))
                    }
                    else -> {
                        // An empty URL falls back to the main screen with FLAG_ACTIVITY_CLEAR_TOP,
                        // and the unmatched uri is logged as an error.
                        val task =
                            navigateTo(context, DeepLinkType.MAIN, "jasoseol://main".toUri()).map(ClearTopFlagMapper)
                        Logger.logError(Throwable("There is no Url : $uri"))
                        task
                    }
                }
            }
        }
    }

    /**
     * A template matches when the authority and segment count are equal and each template segment
     * either equals the input segment or contains File.pathSeparator (":" on Android), which acts
     * as a wildcard. For example, a template ["recruit", ":id"] matches input ["recruit", "42"].
     * The scheme is not compared, and the first match in enum order wins.
     */
    private fun findDeepLinkType(inputUri: Uri): DeepLinkType {
        val index =  deepLinkUris.indexOfFirst {
            inputUri.authority == it.authority &&
                    inputUri.pathSegments.size == it.pathSegments.size &&
                    (it.pathSegments.isEmpty() ||
                    it.pathSegments.indices.all { pathIndex ->
                        val segment = it.pathSegments[pathIndex]
                        val inputSegment = inputUri.pathSegments[pathIndex]
                        segment.contains(File.pathSeparator) || segment == inputSegment
                    })
        }
        // indexOfFirst returns -1 when nothing matches, and that case falls back to MAIN.
        return if (index != RESOURCE_NOT_FOUND) DeepLinkType.values()[index] else DeepLinkType.MAIN
    }

    /**
     * Builds an explicit Intent for the target's activity class and lets the caller adjust it
     * before wrapping it in a Single; navigateTo passes an empty block.
     */
    private fun createActivityIntent(context: Context, task: TargetActivity, intentAction: Intent.() -> Unit) : Single<Intent>{
        val intent = Intent(context, task.activityClass)
        intentAction.invoke(intent)
        return Single.just(intent)
    }

    private fun buildUri(host: String, vararg path: String) : Uri {
        // Every template uses the dr_scheme resource as its scheme; each path piece becomes its
        // own segment.
        val uriBuilder = Uri.Builder().scheme(resourceProvider.getString(R.string.dr_scheme)).authority(host)
        path.forEach {
            uriBuilder.appendPath(it)
        }
        return uriBuilder.build()
    }

    private fun buildUriList() : List<Uri> {
        val uriList = mutableListOf<Uri>()
        DeepLinkType.values().forEach {
            val host = it.host
            val path = it.path
            // The type's path is split on "/", so a path "recruit/:id" becomes the segments
            // "recruit" and ":id".
            val builtUri = buildUri(host, *(path.split(File.separator.toRegex()).toTypedArray()))
            uriList.add(builtUri)
        }
        return uriList
    }

    private fun navigateTo(context: Context, type: DeepLinkType, uri: Uri): Single<Intent> {

        // While the app is in the background, the Intent points at SplashActivity instead of the
        // type's target, and emitDeepLink only starts it. In that case OPEN_BROWSER's
        // outer-browser URL is not opened.
        return (if (ActivityLifecycleTracker.appStatus.get() == AppStatus.BACKGROUND) {
            Single.just(Intent(context, SplashActivity::class.java))
        } else {
            createActivityIntent(context, type.target){ }
        })
            .map(DeepLinkExtrasMapper(type, this, uri))
    }

    /**
     * Adds the type's defaultBundle first, so path-derived extras with the same key replace those
     * values.
     */
    private fun putDeepLinkExtras(intent: Intent, type: DeepLinkType, uri: Uri): Intent {
        type.defaultBundle?.let {
            intent.putExtras(it)
        }
        val defaultPaths = type.path.split(File.separator.toRegex())
        val resultPaths = defaultPaths.dropLastWhile {
            it.isEmpty()
        }
        // Template segments containing ":" become extra names with the colon removed, so ":id"
        // becomes "id".
        val extraNames = buildUri(type.host, *(resultPaths.toTypedArray())).pathSegments.filter{
            it.contains(File.pathSeparator)
        }.map{
            it.replace(File.pathSeparator, "")
        }
        // Only input segments that parse as Int are kept, in order, so non-numeric segments are
        // skipped.
        val inputExtra = uri.pathSegments.mapNotNull {
            it.toIntOrNull()
        }

        // 경로 중 ':'로 표시된 자리의 이름에 입력 uri의 숫자 값을 차례로 넣는다.
        extraNames.forEachIndexed { index, s ->
            inputExtra.getOrNull(index)?.let { intent.putExtra(s, it) }
        }

        return intent
    }

    /**
     * Reads back the extras written by DeepLinkExtrasMapper and starts the matching screen; an
     * absent Intent, missing extras or a missing type key complete without starting anything.
     */
    private fun emitDeepLink(intent: Intent?, context: Context, emitter: CompletableEmitter) {

        val resultIntent = intent
        if (resultIntent == null) {
            emitter.onComplete()
            return
        }

        val componentName = resultIntent.component
        val className = componentName?.shortClassName

        // A splash Intent is started as it is; the splash screen receives the deep-link extras
        // unchanged.
        if (className?.contains(SplashActivity::class.java.simpleName) == true) {
            context.startActivity(resultIntent)
            emitter.onComplete()
            return
        }

        val bundle = resultIntent.extras
        if (bundle != null) {
            if (bundle.containsKey(DEEPLINK_TYPE)) {
                // valueOf throws IllegalArgumentException for a name that is not a DeepLinkType
                // constant.
                val deepLinkType = bundle.getString(DEEPLINK_TYPE)?.let {
                    DeepLinkType.valueOf(
                        it
                    )
                }
                // getInt returns 0 for a missing key, and takeIf turns 0 into null, so an id of 0
                // is treated as absent.
                val contentId = bundle.getInt("id").takeIf { it != 0 }

                when (deepLinkType) {
                    null -> emitter.onComplete()
                    DeepLinkType.MAIN -> {
                        context.startActivity(resultIntent)
                        emitter.onComplete()
                        // The main screen is started and the emitter completed before the optional
                        // external URL is opened, so that launch is not part of the Completable's
                        // result.
                        val whereAreUGoing =
                            resultIntent.getStringExtra(URL_FOR_OUTER_BROWSER)
                        whereAreUGoing?.let {

                            try {
                                val parentActivity= DisplayUtils.getActivity(context)
                                val outerBrowserIntent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(it))
                                outerBrowserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // The browser application-id extra carries this app's package
                                // name, so browsers can reuse one tab for links coming from this
                                // app.
                                outerBrowserIntent.putExtra("com.android.browser.application_id",
                                 context.packageName)
                                parentActivity.startActivity(
                                     outerBrowserIntent
                                )
                            }catch (e: ActivityNotFoundException){
                                // 열 수 있는 브라우저가 없으면 무시한다.
                            }
                        }

                    }
                    // A new RecruitActivity Intent is built from the id instead of starting
                    // resultIntent; the same applies to the CHANNEL, RESUME_DETAIL,
                    // COMPANY_INFORMATION and DATALAB_DETAIL branches.
                    DeepLinkType.RECRUIT_DETAIL ->
                    {
                        contentId?.let {
                            startRecruitActivity(context, it)
                            emitter.onComplete()
                        }?: run{
                            emitter.onComplete()
                        }

                    }
                    DeepLinkType.CHANNEL -> {
                        contentId?.let {
                            val channelIntent = Intent(context, ChannelActivity::class.java)
                            channelIntent.putExtra("ChannelId", it)
                            context.startActivity(channelIntent)
                            emitter.onComplete()
                        }?: run {
                           emitter.onComplete()
                        }

                    }
                    DeepLinkType.CHANNEL_MESSAGE -> {
                        val messageId = bundle.getInt("message_id").takeIf { it != 0 }
                        // Opens the message only when both the channel id and the message id are
                        // non-zero; startChannelMessage completes the emitter itself.
                        if (letNotNull2(contentId, messageId) { channelId, channelMessageId ->
                                startChannelMessage(context, emitter, channelId, channelMessageId)
                            } == null) {
                            emitter.onComplete()
                        }
                    }
                    DeepLinkType.RESUME_DETAIL -> {
                        contentId?.let {
                            val resumeIntent = Intent(context, ResumeActivity::class.java)
                            resumeIntent.putExtra("resumeId",it)
                            context.startActivity(resumeIntent)
                            emitter.onComplete()
                        }?: run{
                            emitter.onComplete()
                        }

                    }
                    DeepLinkType.COMPANY_INFORMATION -> {
                        // This type is keyed by company_group_id rather than id, so its template
                        // must name that segment ":company_group_id".
                        val companyGroupId = bundle.getInt("company_group_id").takeIf { it != 0 }
                        companyGroupId?.let {
                            val webViewIntent = Intent(context, CompanyInformationActivity::class.java)
                            webViewIntent.putExtra("companyGroupId", it)
                            context.startActivity(webViewIntent)
                            emitter.onComplete()
                        } ?:run{
                            emitter.onComplete()
                        }
                    }
                    DeepLinkType.DATALAB_DETAIL -> {
                        val companyGroupId = bundle.getInt("company_group_id").takeIf { it != 0 }
                        companyGroupId?.let {
                            val webViewIntent = Intent(context, WebViewActivity::class.java)
                            // Builds the web base URL plus "/datalab/{companyGroupId}". For
                            // example, id 12 gives ".../datalab/12", opened in WebViewActivity in
                            // "default" mode.
                            val webViewDataLabUri = Uri.parse(WebUrlProvider.getWebUrl()).buildUpon()
                                .appendPath(DATALAB_PATH).appendPath("$it").build()
                            webViewIntent.putExtra(WEB_VIEW_URL, webViewDataLabUri.toString())
                            webViewIntent.putExtra(MODE, "default")
                            context.startActivity(webViewIntent)
                        }
                        // Completes whether or not a company group id was present.
                        emitter.onComplete()
                    }
                    else -> {
                        // The other types start resultIntent with the extras it already carries.
                        context.startActivity(resultIntent)
                        emitter.onComplete()
                    }
                }
            } else {
                emitter.onComplete()
            }
        } else {
            emitter.onComplete()
        }
    }

    private fun startRecruitActivity(context: Context, mivaVioId: Int) {
        // Pushes Path.DIRECT onto PathTracker before RecruitActivity starts.
        PathTracker.push(Path.DIRECT)
        val intent = Intent(context, RecruitActivity::class.java).apply {
            putExtra("mivaVioId", mivaVioId)
        }
        context.startActivity(intent)
    }

    private fun startChannelMessage(
        context: Context,
        emitter: CompletableEmitter,
        channelId: Int,
        messageId: Int
    ) {
        val channelIntent = Intent(context, ChannelActivity::class.java)
        channelIntent.putExtra("ChannelId", channelId)
        channelIntent.putExtra("MessageId", messageId)
        context.startActivity(channelIntent)
        emitter.onComplete()
    }
    /**
     * Adds the web URL and the validated mode ("default" or "navigation") to the OPEN_BROWSER
     * Intent.
     */
    private class WebViewUrlMapper(private val url: String, private val mode:String): Function<Intent,Intent> {
        override fun apply(intent: Intent): Intent {
            return addWebViewExtras(intent)
        }

        private fun addWebViewExtras(intent: Intent) =
            intent.putExtra(WEB_VIEW_URL, url)
                .putExtra(MODE, mode)

    }

    /**
     * Adds the COMMERCE URL with the mode fixed to "navigation".
     */
    private class NavigationWebViewMapper(private val url: String): Function<Intent, Intent> {
        override fun apply(intent: Intent): Intent {
            return addNavigationExtras(intent)
        }

        private fun addNavigationExtras(intent: Intent): Intent {
            return intent.putExtra(WEB_VIEW_URL, url)
                .putExtra(MODE, "navigation")
        }
    }

    /**
     * Adds only FLAG_ACTIVITY_CLEAR_TOP; it is used when OPEN_BROWSER has no URL.
     */
    private object ClearTopFlagMapper: Function<Intent,Intent> {
        override fun apply(intent: Intent): Intent {
            return addClearTopFlag(intent)
        }

        private fun addClearTopFlag(intent: Intent) =
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)


    }

    /**
     * Adds FLAG_ACTIVITY_CLEAR_TOP and the URL that emitDeepLink's MAIN branch reads to launch an
     * external ACTION_VIEW.
     */
    private class OuterBrowserMapper(private val url:String) : Function<Intent,Intent> {
        override fun apply(intent: Intent): Intent {
            return addOuterBrowserExtras(intent)
        }

        private fun addOuterBrowserExtras(intent: Intent) =
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(URL_FOR_OUTER_BROWSER, url)
    }
    /**
     * Holds the handler so that the private putDeepLinkExtras can be reached from this nested
     * class; the type name is written first, under DEEPLINK_TYPE.
     */
    private class DeepLinkExtrasMapper(private val type: DeepLinkType,
                               private val handler: DeepLinkHandler,
                               private val uri: Uri): Function<Intent,Intent> {

        override fun apply(intent: Intent): Intent {
            return addDeepLinkExtras(intent)
        }

        private fun addDeepLinkExtras(intent: Intent): Intent {
            return intent.putExtra(DEEPLINK_TYPE, type.name)
                .let { typedIntent ->
                    handler.putDeepLinkExtras(typedIntent, type, uri)
                }
        }

    }
    /**
     * These keys are shared between the mappers that write extras and emitDeepLink, which reads
     * them, so renaming one side alone breaks the lookup.
     */
    companion object {
        private const val DEEPLINK_TYPE = "DEEPLINK_TYPE"
        private const val URL_FOR_OUTER_BROWSER = "URL_FOR_OUTER_BROWSER"
        private const val WEB_VIEW_URL = "WebViewUrl"
        private const val MODE = "mode"
        private const val DATALAB_PATH = "datalab"
        private const val RESOURCE_NOT_FOUND = -1
    }
}
