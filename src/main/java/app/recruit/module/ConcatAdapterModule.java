/*
 * Builds the ConcatAdapter that joins the recommended-ad, divider, order and all-employments
 * adapters under the given config, delegating construction to RecruitListFilterModule.
 */
package app.recruit.module;

import androidx.recyclerview.widget.ConcatAdapter;

import com.caldetix.jasoseol.features.main.recruit.listadapter.AllEmploymentsListAdapter;
import com.caldetix.jasoseol.features.main.recruit.listadapter.RecommendedAdListAdapter;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.adapter.RecruitListOrderAdapter;
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.DividerAdapter;

public final class ConcatAdapterModule implements n9.f_2 {
    public static ConcatAdapter provideConcatAdapter(ConcatAdapter.Config config, RecommendedAdListAdapter recommendedAdListAdapter,
                                              DividerAdapter dividerAdapter, RecruitListOrderAdapter recruitListOrderAdapter,
                                              AllEmploymentsListAdapter allEmploymentsListAdapter){
        // Arguments reach createConcatAdapter in the order received, config first, so a change
        // here must match that method's parameters; its result goes through n9.e_2.e.
        return n9.e_2.e(RecruitListFilterModule.INSTANCE
                .createConcatAdapter(config, recommendedAdListAdapter, dividerAdapter, recruitListOrderAdapter, allEmploymentsListAdapter));
    }
}
