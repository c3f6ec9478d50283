/*
 * Shows the home screen: a RecyclerView of sections from HomeViewModel, with ObleRia native ads
 * appended to banner sections, an app bar that fades in as the list scrolls, and a single tooltip
 * popup. onViewCreated first makes the status bar transparent and installs the scroll listener,
 * then binds viewModel and listAdapter to the layout and starts three observers. Scrolling does
 * not touch the app bar views directly; it writes logoAlpha, appbarBackgroundColor and iconTint on
 * the view model. The tooltip popup is held in a field, so at most one is shown per view, and it
 * is dismissed on navigation to settings and when the view is destroyed.
 */
package com.caldetix.jasoseol.features.main.home

import android.os.Bundle
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coachmark.CoachMarkPopup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.mergeMatching
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.model.model.BannerImages
import com.caldetix.jasoseol.core.model.model.HomeTooltipMessage
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.core.ui.binding.adapter.bindScrollListener
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.main.ObleRiaHelper
import com.caldetix.jasoseol.features.main.home.adapter.HomeListAdapter
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd
import api.UserService
import app.databinding.HomeBinding2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import resource.ResourceProvider
import kotlin.math.abs

class HomeFragment(override val layoutId: Int = R.layout.home) : BaseFragment<HomeBinding2>() {
    
    companion object {
        
        // Extra key for subBannerId in arguments
        private const val ARG_SUB_BANNER_ID = "homeSubBannerId"
        
        /**
         * When subBannerId is null no key is written, so the delegated property falls back to its
         * null default.
         */
        fun newInstance(subBannerId: Int?): HomeFragment {
            return HomeFragment().apply {
                arguments = Bundle().apply {
                    subBannerId?.let { putInt(ARG_SUB_BANNER_ID, it) }
                }
            }
        }
    }
    
    private var tooltip: CoachMarkPopup? = null
    
    private var subBannerId: Int? by bundle(ARG_SUB_BANNER_ID, null)
    
    /**
     * Scroll state read and written through the bundle delegate: currentAlpha is the app bar
     * opacity in progress and starts from originAlpha, which defaults to 0; iconAlpha is the icon
     * tint opacity and moves opposite to it.
     */
    private val originAlpha: Float by bundle("originAlpha", 0f)
    private var currentAlpha: Float by bundle("currentAlpha", originAlpha)
    private var iconAlpha: Float by bundle("iconAlpha", 1f)
    
    // нҲҙл°” л°°кІҪмқҙ мҷ„м „нһҲ л¶ҲнҲ¬лӘ…н•ҙм§Җкё°к№Ңм§Җмқҳ мҲҳм§Ғ мҠӨнҒ¬лЎӨ кұ°лҰ¬.
    private val collapseDistance: Float = DisplayUtils.dpToPx(240).toFloat()
    
    /**
     * Back press goes to openMenu, which casts the host activity to MainActivity, so hosting this
     * fragment in another activity would throw ClassCastException there.
     */
    override fun getBackPressedAction(): (() -> Unit)? = { openMenu() }
    
    @Inject
    lateinit var userRepository: UserService
    
    @Inject
    lateinit var resourceProvider: ResourceProvider
    
    @Inject
    lateinit var viewModel: HomeViewModel
    
    @Inject
    lateinit var listAdapter: HomeListAdapter
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Called from onCreate rather than onViewCreated, so it runs once per fragment instance
        // even when the view is recreated.
        viewModel.onCreate()
    }
    
    override fun onDestroyView() {
        // The popup must be cleared here because observeTooltip only creates one while this field
        // is null; leaving it set would block the tooltip on the next view.
        tooltip?.dismiss()
        tooltip = null
        super.onDestroyView()
        
        // Undoes the transparent status bar set in applyWindowInsets.
        activity?.let { DisplayUtils.resetSystemBars(it) }
    }
    
    override fun onResume() {
        super.onResume()
        
        sendScreenView(Screen.HOME_FRAGMENT)
        // Runs on every resume, so returning to this screen pushes HOME again.
        PathTracker.push(Path.HOME)
        viewModel.onResume()
    }
    
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        
        // Runs before the observers start and also installs the scroll listener that feeds app bar
        // colors to the view model.
        applyWindowInsets()
        
        requiredBinding.run {
            setVariable(BR.devMode, false)
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.listAdapter, listAdapter)
            // Applies the bindings now instead of waiting for the next frame.
            executePendingBindings()
        }
        
        observeSectionFlow()
        observeMoveActivity()
        observeTooltip()
    }
    
    private fun observeMoveActivity() {
        // Each event destructures into a navigation target and a bundle; the result of navigateTo
        // is subscribed through baseSubscribe with an empty handler.
        viewModel.getMoveActivity().observe(viewLifecycleOwner, Observer { (targets, bundle) ->
            if (targets is NavigationTargets.Setting) {
                tooltip?.dismiss()
            }
            
            navigateTo(targets, bundle).baseSubscribe { }
        })
    }
    
    private fun observeSectionFlow() {
        // Launched in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Empty section lists are dropped. For each non-empty list, flatMapLatest starts a
            // fresh ad load and cancels the previous one, so ads are always paired with the latest
            // sections, and each ad emission submits the list again.
            collectFlow(
                viewModel.sectionFlow
                    .filter { sections -> sections.isNotEmpty() }
                    .flatMapLatest { sections ->
                        fetchObleRia().map { obleRia ->
                            sections to obleRia
                        }
                    }
                    .map { (sections, obleRia) ->
                        // л°°л„Ҳ м„№м…ҳм—җ ObleRia кҙ‘кі лҘј л°°л„ҲлЎң лҚ§л¶ҷмһ„
                        sections.mergeMatching(
                            condition = { it is BannerImages },
                            transform = { section ->
                                when (section) {
                                    is BannerImages -> {
                                        // copy keeps the rest of the section and only extends
                                        // banners, with ads placed after the existing ones; for
                                        // example, 3 banners plus 2 loaded ads gives 5.
                                        section.copy(
                                            banners = section.banners + obleRia.toBannerImages()
                                        )
                                    }
                                    else -> section
                                }
                            }
                        )
                    }
            ) { mergedSections ->
                listAdapter.submitList(mergedSections)
            }
        }
    }
    
    private fun observeTooltip() {
        // Events are moved to the main thread before the binding is touched; while a popup exists,
        // further events are ignored.
        viewModel.tooltipRelay.observeOn(AndroidSchedulers.mainThread()).observeNext { data ->
            if (tooltip == null) {
                tooltip = createPopup(anchorView = requiredBinding.appBarBinding.bottomLayout, data = data)
                tooltip?.show()
            }
        }
    }
    
    private fun setupListScroll() {
        // м•ҢнҢҢлҘј 0~1 лІ”мң„лЎң ліҙм •н•ҙ мғүмғҒм—җ м Ғмҡ©н•ҳкі , NaNмқҙл©ҙ nullмқ„ л°ҳнҷҳ
        fun getAlphaColor(alpha: Float, colorRes: Int = R.color.surface): Int? {
            // NaN fails all three range checks and falls through to null. For example, 1.4 becomes
            // 1, -0.2 becomes 0, and 0.5 gives an alpha component of 127.
            val coercedAlpha = when {
                alpha in 0f..1f -> alpha
                alpha > 1f -> 1f
                alpha < 0f -> 0f
                else -> null
            }
            return coercedAlpha?.let {
                ColorUtils.setAlphaComponent(resourceProvider.getColor(colorRes), (it * 255).toInt())
            }
        }
        
        // Clears earlier listeners so that running the setup again does not stack a second
        // listener.
        requiredBinding.recyclerView.clearOnScrollListeners()
        requiredBinding.recyclerView.bindScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                // Both branches add dy divided by collapseDistance to currentAlpha; if dpToPx(240)
                // gives 720 px, dy 72 adds 0.1. currentAlpha itself is not clamped and can leave
                // 0..1. iconAlpha follows 1 minus currentAlpha only while it is inside that range,
                // and getAlphaColor clamps the value used for colors.
                var alpha = when {
                    dy >= 0 -> {
                        currentAlpha += abs(dy) / collapseDistance
                        if (currentAlpha in 0f..1f) {
                            iconAlpha = abs(1 - currentAlpha)
                        }
                        currentAlpha
                    }
                    else -> {
                        currentAlpha -= abs(dy) / collapseDistance
                        val smoothAlpha = currentAlpha
                        if (currentAlpha in 0f..1f) {
                            iconAlpha = abs(1 - smoothAlpha)
                        }
                        smoothAlpha
                    }
                }
                
                // мөңмғҒлӢЁм—җм„ң н•ӯмғҒ мҷ„м „ нҲ¬лӘ…н•ҳкІҢ
                alpha = when {
                    // мҷ„м „нһҲ нҲ¬лӘ…н•ҳкІҢ м „нҷҳ л°Ҹ iconTint alpha reset
                    !recyclerView.canScrollVertically(-1) -> {
                        // At the top of the list all state is reset: a fully clear background,
                        // fully opaque icons, and the accumulator back to 0, which drops any drift
                        // in currentAlpha.
                        iconAlpha = 1f; currentAlpha = 0f; 0f
                    }
                    else -> alpha
                }
                viewModel.logoAlpha = alpha
                
                // The background uses the surface color and the elevation uses black, both at the
                // same alpha; the pair is published only when both colors are non-null.
                val backgroundColor = getAlphaColor(alpha)
                val elevationColor = getAlphaColor(alpha, R.color.black)
                letNotNull2(backgroundColor, elevationColor) { background, elevation ->
                    viewModel.appbarBackgroundColor = background to elevation
                }
                // Icons use the surface color at iconAlpha, so they fade out as the app bar fades
                // in.
                val iconTintColor = getAlphaColor(iconAlpha)
                iconTintColor?.let {
                    viewModel.iconTint = iconTintColor
                }
            }
        })
    }
    
    private fun openMenu() {
        (requireActivity() as MainActivity).tickTime()
    }
    
    private fun createPopup(anchorView: View, data: HomeTooltipMessage): CoachMarkPopup {
        return CoachMarkPopup.CoachMarkBuilder(anchorView, data.message)
            .setAlign(CoachMarkPopup.BubbleAlign.EndAlign)
            .setShowBelowAnchor(true)
            .setTimeout(10000L)
            .setAutoClose(true)
            .setAnimationStyle(R.style.PopupAnimationStyle)
            .build()
    }
    
    private fun applyWindowInsets() {
        activity?.let { DisplayUtils.setTransparentStatusBar(it) }
        requiredBinding.appBarBinding.root.run {
            // Top padding equals the status bar height, so app bar content sits below the
            // transparent status bar; it is 0 without a context.
            setPadding(0, context?.let { DisplayUtils.getStatusBarHeight(it) } ?: 0, 0, 0)
        }
        setupListScroll()
    }
    
    private fun fetchObleRia(): Flow<List<ObleRiaNativeCustomAd>> {
        // Ads load only while the fragment is attached and has a context, because loading needs
        // the activity. Otherwise, and on any load error, an empty list is emitted, so the section
        // pipeline still submits the sections without ads.
        val obleRiaFlow = if (isAdded && context != null) {
            requireContext().let {
                ObleRiaHelper.loadMainBannerAds(
                    activityContext = requireActivity(),
                    publisherProvidedId = userRepository.getUserIdentifier().toString()
                ).catch {
                    emit(emptyList())
                }
            }
        } else {
            null
        }
        return obleRiaFlow ?: flow { emit(emptyList()) }
    }
}
