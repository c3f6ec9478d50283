/*
 * Supplies the ConcatAdapter.Config from createConcatConfig, returned through n9.e_2.e.
 */
package app.recruit.module;

import androidx.recyclerview.widget.ConcatAdapter;

public final class ConcatConfigModule implements n9.f_2 {
    public static ConcatAdapter.Config provideConcatConfig(){
        return n9.e_2.e(RecruitListFilterModule.INSTANCE.createConcatConfig());
    }
}
