/*
 * Supplies the sign-up NavigationController by passing SignUpActivity to
 * SignUpModule.provideNavigator, returned through n9.e_2.e.
 */
package app.signup.di;

import com.caldetix.jasoseol.core.navigation.NavigationController;
import com.caldetix.jasoseol.features.signup.SignUpActivity;

public final class SignUpNavigatorModule implements n9.f_2 {
    public static NavigationController provideNavigator(SignUpActivity activity){
        return n9.e_2.e(SignUpModule.INSTANCE.provideNavigator(activity));
    }
}
