/*
 * Supplies a DividerAdapter from RecruitListFilterModule; it takes no inputs, and each call asks
 * the module again.
 */
package app.recruit.module;

import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.DividerAdapter;

public final class DividerAdapterModule implements n9.f_2 {
    public static DividerAdapter provideDividerAdapter(){
        return n9.e_2.e(RecruitListFilterModule.INSTANCE.createDividerAdapter());
    }
}
