package app.signup.di;

import com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerFragment;

/**
 * Declared only to fix the type argument to UserSelectCareerFragment; adds no members.
 */
public interface UserSelectCareerFragmentInjectorFactory extends dagger.android.b_2<UserSelectCareerFragment> {}
