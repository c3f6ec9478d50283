/*
 * Creates the ViewModelProvider for SignUpActivity from the activity and a
 * ViewModelProvider.Factory, delegating to SignUpModule and returning the result through n9.e_2.e.
 */
package app.signup.di;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.signup.SignUpActivity;

public final class SignUpViewModelProviderModule implements n9.f_2 {
    public static ViewModelProvider provideSignUpViewModelProvider(SignUpActivity activity,
                                                            ViewModelProvider.Factory factory){
        return n9.e_2.e(SignUpModule.INSTANCE.createSignUpViewModelProvider(activity, factory));
    }
}
