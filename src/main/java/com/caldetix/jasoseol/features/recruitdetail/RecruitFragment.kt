/*
 * Shows a recruit posting's HTML in a WebView with a fixed notice block appended, fed by flows
 * from the injected RecruitViewModel. Once the view is created, it collects non-blank content to
 * load and scroll events equal to 0 to jump back to the top. A back press returns the view model's
 * favorite value as a result extra and finishes the host activity. The WebView is paused and
 * resumed alongside the fragment.
 */
package com.caldetix.jasoseol.features.recruitdetail

import android.os.Bundle
import android.util.Base64
import android.view.View
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import app.databinding.RecruitDetailWebBinding
import kotlinx.coroutines.flow.filter
import app.navigation.Navigator
import javax.inject.Inject
import kotlinx.coroutines.launch

class RecruitFragment(
    override val layoutId: Int = R.layout.recruit_detail_web
) : BaseFragment<RecruitDetailWebBinding>() {

    companion object {

        fun newInstance(): RecruitFragment {
            return RecruitFragment()
        }
    }

    /**
     * Read by resultAction and by both collectors in onViewCreated, so it must be injected before
     * the view is created or back is pressed.
     */
    @Inject
    lateinit var parentViewModel: RecruitViewModel


    // Hands the current favorite state back to the caller and closes the screen.
    private val resultAction: () -> Unit = {
        Navigator.finishWithResult(requireContext()) {
                // The caller reads the result under the "favorite" key, so the key must match
                // there.
                it.putExtra("favorite", parentViewModel.favorite)
            }
            requireActivity().finish()
    }

    /**
     * Back presses run resultAction, so the favorite value is always passed back before the
     * activity closes.
     */
    override fun getBackPressedAction(): (() -> Unit)? = resultAction

    private fun loadContentWithNotice(content: String) {
        val notice = """
            <div style="
                background-color: #fafafa;
                border-radius: 4px;
                margin: 20px 16px 36px 16px;
                padding: 8px;
                box-sizing: border-box;
            ">
                <div style="
                    font-family: Pretendard, sans-serif;
                    font-size: 12px;
                    line-height: 18px;
                    letter-spacing: 0.01em;
                    font-weight: 400;
                    color: #333333;
                    margin-bottom: 8px;
                ">📢 꼭 알아두세요</div>
                <div style="
                    font-family: Pretendard, sans-serif;
                    font-size: 12px;
                    line-height: 18px;
                    letter-spacing: 0.01em;
                    font-weight: 400;
                    color: #999999;
                ">
                    <div style="display: flex;">
                        <span style="flex-shrink: 0; margin-right: 4px;">•</span>
                        <span>서비스에서 제공하는 모든 콘텐츠는 서비스의 자산이며, 
                        서비스의 허락 없이 무단 복제, 배포, 변경할 수 없습니다.</span>
                    </div>
                    <div style="display: flex;">
                        <span style="flex-shrink: 0; margin-right: 4px;">•</span>
                        <span>공고 정보 및 자기소개서 문항 등은 기업 사정에 따라 변경될 수 있으니, 
                        지원 전 기업의 공식 사이트에서 최신 내용을 확인해 주세요.</span>
                    </div>
                </div>
            </div>
        """

        // The notice follows the content, so it renders below the posting.
        val fullHtml = content + notice

        val webView = requiredBinding.webView

        // Base64 lets loadData take the HTML as is; otherwise characters such as the '#' in colors
        // like #fafafa would need percent-encoding.
        val data = Base64.encodeToString(fullHtml.toByteArray(Charsets.UTF_8), Base64.DEFAULT)

        // The "base64" argument must match how the data string was encoded above.
        webView.loadData(data, "text/html; charset=UTF-8", "base64")
    }

    fun scrollToTop() {
        requiredBinding.webView.scrollTo(0,0)
    }

    override fun onPause() {
        // The WebView pauses before the fragment's own pause and resumes after super.onResume,
        // mirroring the lifecycle order.
        requiredBinding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requiredBinding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        repeatOnStarted {
            // Each collector gets its own launch because collecting suspends, so one stream would
            // otherwise block the other.
            launch {
                // Blank strings are skipped, so an empty value never replaces a page that is
                // already loaded.
                parentViewModel.contentForRecruitFragment.filter { it.isNotBlank() }.collectFlow {
                    loadContentWithNotice(it)
                }
            }
            launch {
                // Only the value 0 triggers a scroll; any other emitted value is ignored.
                parentViewModel.scrollTopEventFlow.filter { it == 0 }.collectFlow {
                    scrollToTop()
                }
            }
        }
    }
}
