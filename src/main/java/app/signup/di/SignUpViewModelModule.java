/*
 * Supplies SignUpViewModel by handing SignUpActivity and a ViewModelProvider.Factory to
 * SignUpModule.getSignUpViewModel; the result passes through n9.e_2.e before it is returned.
 */
package app.signup.di;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.signup.SignUpActivity;
import com.caldetix.jasoseol.features.signup.SignUpViewModel;

public final class SignUpViewModelModule implements n9.f_2 {
    /**
     * Reads SignUpViewModel from the activity's provider rather than constructing it directly.
     */
    public static SignUpViewModel provideSignUpViewModel(SignUpActivity activity,
                                                         ViewModelProvider.Factory factory){
        return n9.e_2.e(SignUpModule.INSTANCE.getSignUpViewModel(activity, factory));
    }
}
